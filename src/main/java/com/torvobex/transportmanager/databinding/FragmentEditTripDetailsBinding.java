/*
 * Binds the trip details editing form to typed view references, so the form's fields can be read
 * and filled without searching the tree. inflate builds the layout and hands its LinearLayout root
 * to bind, which resolves twenty-five child views by id. These are six Spinners, seven
 * RelativeLayouts named for the days of the week, start and end point auto-complete fields, date
 * and time TextViews and ImageViews, a trip name EditText, a CardView and a ScrollView. Only when
 * all are found does the private constructor store them; the first one missing ends bind with a
 * NullPointerException naming its id.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class FragmentEditTripDetailsBinding implements ViewBinding {
  /**
   * Root type is LinearLayout because bind casts the view it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * driversListSp is one of six Spinner fields, with helperListSp, schoolHoursSp, tripTypesSp,
   * vehicleAssistantListSp and vehiclesListSp. Like every view field, it is final and never null
   * on a constructed binding.
   */
  @NonNull
  public final Spinner driversListSp;

  /**
   * fridayRl is one of seven RelativeLayout fields, one per weekday name from mondayRl to
   * sundayRl. They are declared and looked up alphabetically, not in week order.
   */
  @NonNull
  public final RelativeLayout fridayRl;

  @NonNull
  public final Spinner helperListSp;

  @NonNull
  public final CardView mapCv;

  @NonNull
  public final RelativeLayout mondayRl;

  @NonNull
  public final RelativeLayout saturdayRl;

  @NonNull
  public final Spinner schoolHoursSp;

  /**
   * The ScrollView's id is R.id.scrollView, in camel case unlike the other ids, and bind looks it
   * up under exactly that name.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout sundayRl;

  @NonNull
  public final RelativeLayout thursdayRl;

  /**
   * End date and end time each have an ImageView and a TextView field, and start time has both
   * too, while the start date has only tripStartDateTv.
   */
  @NonNull
  public final ImageView tripEndDateIv;

  @NonNull
  public final TextView tripEndDateTv;

  @NonNull
  public final AppCompatAutoCompleteTextView tripEndPointActv;

  @NonNull
  public final ImageView tripEndTimeIv;

  @NonNull
  public final TextView tripEndTimeTv;

  @NonNull
  public final EditText tripNameEt;

  @NonNull
  public final TextView tripStartDateTv;

  @NonNull
  public final AppCompatAutoCompleteTextView tripStartPointActv;

  @NonNull
  public final ImageView tripStartTimeIv;

  @NonNull
  public final TextView tripStartTimeTv;

  @NonNull
  public final Spinner tripTypesSp;

  @NonNull
  public final RelativeLayout tuesdayRl;

  @NonNull
  public final Spinner vehicleAssistantListSp;

  @NonNull
  public final Spinner vehiclesListSp;

  @NonNull
  public final RelativeLayout wednesdayRl;

  /**
   * Takes the root plus twenty-five views in the same alphabetical order bind uses. When adding a
   * view, its field, parameter, assignment and lookup all have to be kept in step.
   */
  private FragmentEditTripDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner driversListSp, @NonNull RelativeLayout fridayRl,
      @NonNull Spinner helperListSp, @NonNull CardView mapCv, @NonNull RelativeLayout mondayRl,
      @NonNull RelativeLayout saturdayRl, @NonNull Spinner schoolHoursSp,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout sundayRl,
      @NonNull RelativeLayout thursdayRl, @NonNull ImageView tripEndDateIv,
      @NonNull TextView tripEndDateTv,
      @NonNull AppCompatAutoCompleteTextView tripEndPointActv, @NonNull ImageView tripEndTimeIv,
      @NonNull TextView tripEndTimeTv, @NonNull EditText tripNameEt,
      @NonNull TextView tripStartDateTv,
      @NonNull AppCompatAutoCompleteTextView tripStartPointActv, @NonNull ImageView tripStartTimeIv,
      @NonNull TextView tripStartTimeTv, @NonNull Spinner tripTypesSp,
      @NonNull RelativeLayout tuesdayRl, @NonNull Spinner vehicleAssistantListSp,
      @NonNull Spinner vehiclesListSp, @NonNull RelativeLayout wednesdayRl) {
    this.rootView = rootView;
    this.driversListSp = driversListSp;
    this.fridayRl = fridayRl;
    this.helperListSp = helperListSp;
    this.mapCv = mapCv;
    this.mondayRl = mondayRl;
    this.saturdayRl = saturdayRl;
    this.schoolHoursSp = schoolHoursSp;
    this.scrollView = scrollView;
    this.sundayRl = sundayRl;
    this.thursdayRl = thursdayRl;
    this.tripEndDateIv = tripEndDateIv;
    this.tripEndDateTv = tripEndDateTv;
    this.tripEndPointActv = tripEndPointActv;
    this.tripEndTimeIv = tripEndTimeIv;
    this.tripEndTimeTv = tripEndTimeTv;
    this.tripNameEt = tripNameEt;
    this.tripStartDateTv = tripStartDateTv;
    this.tripStartPointActv = tripStartPointActv;
    this.tripStartTimeIv = tripStartTimeIv;
    this.tripStartTimeTv = tripStartTimeTv;
    this.tripTypesSp = tripTypesSp;
    this.tuesdayRl = tuesdayRl;
    this.vehicleAssistantListSp = vehicleAssistantListSp;
    this.vehiclesListSp = vehiclesListSp;
    this.wednesdayRl = wednesdayRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, the same object bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentEditTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller places the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the layout root, which bind needs, while
    // parent can still supply layout params. Attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_edit_trip_details, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, since addView is then called on it.
      parent.addView(root);
    }
    // The root is attached before bind checks its children, so a missing view throws with the tree
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEditTripDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // The twenty-five lookups follow field-name order. For example, if map_cv and trip_name_et are
    // both absent, drivers_list_sp, friday_rl and helper_list_sp pass, and the fourth step breaks
    // out with id = R.id.map_cv. trip_name_et is never reported.
    missingId: {
      id = R.id.drivers_list_sp;
      Spinner driversListSp = ViewBindings.findChildViewById(rootView, id);
      if (driversListSp == null) {
        break missingId;
      }

      id = R.id.friday_rl;
      RelativeLayout fridayRl = ViewBindings.findChildViewById(rootView, id);
      if (fridayRl == null) {
        break missingId;
      }

      id = R.id.helper_list_sp;
      Spinner helperListSp = ViewBindings.findChildViewById(rootView, id);
      if (helperListSp == null) {
        break missingId;
      }

      id = R.id.map_cv;
      CardView mapCv = ViewBindings.findChildViewById(rootView, id);
      if (mapCv == null) {
        break missingId;
      }

      id = R.id.monday_rl;
      RelativeLayout mondayRl = ViewBindings.findChildViewById(rootView, id);
      if (mondayRl == null) {
        break missingId;
      }

      id = R.id.saturday_rl;
      RelativeLayout saturdayRl = ViewBindings.findChildViewById(rootView, id);
      if (saturdayRl == null) {
        break missingId;
      }

      id = R.id.school_hours_sp;
      Spinner schoolHoursSp = ViewBindings.findChildViewById(rootView, id);
      if (schoolHoursSp == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sunday_rl;
      RelativeLayout sundayRl = ViewBindings.findChildViewById(rootView, id);
      if (sundayRl == null) {
        break missingId;
      }

      id = R.id.thursday_rl;
      RelativeLayout thursdayRl = ViewBindings.findChildViewById(rootView, id);
      if (thursdayRl == null) {
        break missingId;
      }

      id = R.id.trip_end_date_iv;
      ImageView tripEndDateIv = ViewBindings.findChildViewById(rootView, id);
      if (tripEndDateIv == null) {
        break missingId;
      }

      id = R.id.trip_end_date_tv;
      TextView tripEndDateTv = ViewBindings.findChildViewById(rootView, id);
      if (tripEndDateTv == null) {
        break missingId;
      }

      id = R.id.trip_end_point_actv;
      // The generic lookup result is cast to AppCompatAutoCompleteTextView here. If this id names
      // some other view class, a ClassCastException is thrown rather than the missing-view error.
      AppCompatAutoCompleteTextView tripEndPointActv = ViewBindings.findChildViewById(rootView, id);
      if (tripEndPointActv == null) {
        break missingId;
      }

      id = R.id.trip_end_time_iv;
      ImageView tripEndTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (tripEndTimeIv == null) {
        break missingId;
      }

      id = R.id.trip_end_time_tv;
      TextView tripEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (tripEndTimeTv == null) {
        break missingId;
      }

      id = R.id.trip_name_et;
      // Bound as EditText, so a plain TextView under trip_name_et would fail this cast.
      EditText tripNameEt = ViewBindings.findChildViewById(rootView, id);
      if (tripNameEt == null) {
        break missingId;
      }

      id = R.id.trip_start_date_tv;
      TextView tripStartDateTv = ViewBindings.findChildViewById(rootView, id);
      if (tripStartDateTv == null) {
        break missingId;
      }

      id = R.id.trip_start_point_actv;
      AppCompatAutoCompleteTextView tripStartPointActv = ViewBindings.findChildViewById(rootView, id);
      if (tripStartPointActv == null) {
        break missingId;
      }

      id = R.id.trip_start_time_iv;
      ImageView tripStartTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (tripStartTimeIv == null) {
        break missingId;
      }

      id = R.id.trip_start_time_tv;
      TextView tripStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (tripStartTimeTv == null) {
        break missingId;
      }

      id = R.id.trip_types_sp;
      Spinner tripTypesSp = ViewBindings.findChildViewById(rootView, id);
      if (tripTypesSp == null) {
        break missingId;
      }

      id = R.id.tuesday_rl;
      RelativeLayout tuesdayRl = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayRl == null) {
        break missingId;
      }

      id = R.id.vehicle_assistant_list_sp;
      Spinner vehicleAssistantListSp = ViewBindings.findChildViewById(rootView, id);
      if (vehicleAssistantListSp == null) {
        break missingId;
      }

      id = R.id.vehicles_list_sp;
      Spinner vehiclesListSp = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesListSp == null) {
        break missingId;
      }

      id = R.id.wednesday_rl;
      RelativeLayout wednesdayRl = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayRl == null) {
        break missingId;
      }

      // Reached only when all twenty-five views were found; the root still has to be a
      // LinearLayout or this cast throws.
      return new FragmentEditTripDetailsBinding((LinearLayout) rootView, driversListSp, fridayRl,
          helperListSp, mapCv, mondayRl, saturdayRl, schoolHoursSp, scrollView, sundayRl,
          thursdayRl, tripEndDateIv, tripEndDateTv, tripEndPointActv, tripEndTimeIv, tripEndTimeTv,
          tripNameEt, tripStartDateTv, tripStartPointActv, tripStartTimeIv, tripStartTimeTv,
          tripTypesSp, tuesdayRl, vehicleAssistantListSp, vehiclesListSp, wednesdayRl);
    }
    // id holds the value set just before the lookup that broke out. getResourceName expands it to
    // the package:type/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
