/*
 * Binds the fragment_add_trip_details layout to typed fields, so callers reach its spinners, text
 * fields, day rows and map card without looking up ids themselves. A caller starts with one of the
 * inflate overloads. These inflate the layout and hand its root to bind; bind can also be called
 * directly on a root that is already inflated. bind looks up each of the 23 child views by id in a
 * fixed order and builds the binding only when every one is found; otherwise it throws, naming the
 * first missing id. The root and all fields are final, so a binding stays tied to the one view
 * tree it was built from.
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

public final class FragmentAddTripDetailsBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts it to LinearLayout, so the layout's top element must be a
   * LinearLayout, or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the child that bind found under the matching id, so none is null
   * on a built binding and callers need no null checks.
   */
  @NonNull
  public final Spinner driversListSp;

  /**
   * The seven day rows, mondayRl through sundayRl, are separate fields, each found under its own
   * id rather than through a shared container.
   */
  @NonNull
  public final RelativeLayout fridayRl;

  @NonNull
  public final CardView mapCv;

  @NonNull
  public final RelativeLayout mondayRl;

  @NonNull
  public final RelativeLayout saturdayRl;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout sundayRl;

  @NonNull
  public final RelativeLayout thursdayRl;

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
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument order in bind's return statement, or views would
   * land in the wrong fields.
   */
  private FragmentAddTripDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner driversListSp, @NonNull RelativeLayout fridayRl, @NonNull CardView mapCv,
      @NonNull RelativeLayout mondayRl, @NonNull RelativeLayout saturdayRl,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout sundayRl,
      @NonNull RelativeLayout thursdayRl, @NonNull ImageView tripEndDateIv,
      @NonNull TextView tripEndDateTv, @NonNull AppCompatAutoCompleteTextView tripEndPointActv,
      @NonNull ImageView tripEndTimeIv, @NonNull TextView tripEndTimeTv, @NonNull EditText tripNameEt,
      @NonNull TextView tripStartDateTv,
      @NonNull AppCompatAutoCompleteTextView tripStartPointActv,
      @NonNull ImageView tripStartTimeIv, @NonNull TextView tripStartTimeTv,
      @NonNull Spinner tripTypesSp, @NonNull RelativeLayout tuesdayRl,
      @NonNull Spinner vehicleAssistantListSp, @NonNull Spinner vehiclesListSp,
      @NonNull RelativeLayout wednesdayRl) {
    this.rootView = rootView;
    this.driversListSp = driversListSp;
    this.fridayRl = fridayRl;
    this.mapCv = mapCv;
    this.mondayRl = mondayRl;
    this.saturdayRl = saturdayRl;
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

  /**
   * Returns the root passed to bind; every public field is a descendant of this view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached for the caller to attach.
   */
  @NonNull
  public static FragmentAddTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so inflate returns the layout's own
    // root rather than the parent, which is the view bind needs. The parent still supplies layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_add_trip_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id under rootView; ViewBindings.findChildViewById returns null
   * when no matching child exists, and that null triggers the break.
   */
  @NonNull
  public static FragmentAddTripDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in this sequence, so only the first absent one is reported. Example: if
      // both friday_rl and map_cv are missing, friday_rl fails first, the break leaves id set to
      // R.id.friday_rl, and the message names it.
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

      // Reached only when all 23 lookups succeeded. The cast assumes the layout's root element is
      // a LinearLayout.
      return new FragmentAddTripDetailsBinding((LinearLayout) rootView, driversListSp, fridayRl,
          mapCv, mondayRl, saturdayRl, scrollView, sundayRl, thursdayRl, tripEndDateIv,
          tripEndDateTv, tripEndPointActv, tripEndTimeIv, tripEndTimeTv, tripNameEt, tripStartDateTv,
          tripStartPointActv, tripStartTimeIv, tripStartTimeTv, tripTypesSp, tuesdayRl,
          vehicleAssistantListSp, vehiclesListSp, wednesdayRl);
    }
    // id still holds the id whose lookup failed; getResourceName turns it into a full
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
