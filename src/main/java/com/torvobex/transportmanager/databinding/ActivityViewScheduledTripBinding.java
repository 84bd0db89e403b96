/*
 * Wraps the views of the activity_view_scheduled_trip layout in typed, final fields so callers
 * reach each one without their own lookups. Either inflate overload builds the view tree from the
 * layout, optionally adds it to a parent, and hands the root to bind. bind finds each required
 * descendant by resource id in a fixed order and calls the private constructor only when all 44
 * are present; otherwise it throws naming the first id it could not find. The fields are set once
 * in the constructor and never reassigned, so one instance always points at one view tree.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class ActivityViewScheduledTripBinding implements ViewBinding {
  /**
   * Top-level view of the layout and the value getRoot returns; bind casts the root it is given to
   * LinearLayout, so any other root type fails with ClassCastException before the constructor
   * runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView baseSv;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final RelativeLayout deleteRl;

  @NonNull
  public final TextView driverNameTv;

  @NonNull
  public final RelativeLayout editRl;

  /**
   * First of seven per-day end-time views (Fri, Mon, Sat, Sun, Thu, Tue, Wed); the start-time
   * group further down mirrors it. The day-less endTimeTv and startTimeTv are separate views and
   * not part of either group.
   */
  @NonNull
  public final TextView endTimeFriTv;

  @NonNull
  public final TextView endTimeMonTv;

  @NonNull
  public final TextView endTimeSatTv;

  @NonNull
  public final TextView endTimeSunTv;

  @NonNull
  public final TextView endTimeThuTv;

  @NonNull
  public final TextView endTimeTueTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView endTimeWedTv;

  /**
   * The RelativeLayouts ending in Rl with a day prefix, such as friRl, monRl and satRl, are
   * containers matching the per-day time views by name; which time views each one holds depends on
   * the layout file, not on this class.
   */
  @NonNull
  public final RelativeLayout friRl;

  @NonNull
  public final TextView helperNameTv;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout monRl;

  @NonNull
  public final TextView noPickupPointsTv;

  @NonNull
  public final RelativeLayout satRl;

  @NonNull
  public final TextView schoolHourTv;

  @NonNull
  public final TextView startTimeFriTv;

  @NonNull
  public final TextView startTimeMonTv;

  @NonNull
  public final TextView startTimeSatTv;

  @NonNull
  public final TextView startTimeSunTv;

  @NonNull
  public final TextView startTimeThuTv;

  @NonNull
  public final TextView startTimeTueTv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView startTimeWedTv;

  @NonNull
  public final RelativeLayout sunRl;

  @NonNull
  public final RelativeLayout thuRl;

  /**
   * androidx appcompat Toolbar rather than the platform android.widget.Toolbar, so the layout
   * element must be the appcompat class or the typed lookup in bind fails its cast.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tripDurationTv;

  @NonNull
  public final TextView tripEndDateTv;

  @NonNull
  public final TextView tripNameTv;

  /**
   * Only handle on the list view; this class attaches no adapter or layout manager, so the caller
   * must supply both before the list shows anything.
   */
  @NonNull
  public final RecyclerView tripPointsRv;

  @NonNull
  public final TextView tripStartDateTv;

  @NonNull
  public final TextView tripTypeTv;

  @NonNull
  public final RelativeLayout tueRl;

  @NonNull
  public final TextView tvSchoolHourText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVehTypeText;

  @NonNull
  public final TextView vehicleNumberTv;

  @NonNull
  public final TextView vehicleTypeTv;

  @NonNull
  public final RelativeLayout wedRl;

  /**
   * Private, so instances come only from bind. Most parameters share the TextView or
   * RelativeLayout type, so the compiler cannot catch two swapped arguments in the call from bind;
   * the argument order there must match this parameter list exactly or fields get wired to the
   * wrong views.
   */
  private ActivityViewScheduledTripBinding(@NonNull LinearLayout rootView, @NonNull ScrollView baseSv,
      @NonNull CardView cvMain, @NonNull RelativeLayout deleteRl, @NonNull TextView driverNameTv,
      @NonNull RelativeLayout editRl, @NonNull TextView endTimeFriTv,
      @NonNull TextView endTimeMonTv, @NonNull TextView endTimeSatTv,
      @NonNull TextView endTimeSunTv, @NonNull TextView endTimeThuTv,
      @NonNull TextView endTimeTueTv, @NonNull TextView endTimeTv,
      @NonNull TextView endTimeWedTv, @NonNull RelativeLayout friRl,
      @NonNull TextView helperNameTv, @NonNull ImageView imgBack, @NonNull RelativeLayout monRl,
      @NonNull TextView noPickupPointsTv, @NonNull RelativeLayout satRl,
      @NonNull TextView schoolHourTv, @NonNull TextView startTimeFriTv,
      @NonNull TextView startTimeMonTv, @NonNull TextView startTimeSatTv,
      @NonNull TextView startTimeSunTv, @NonNull TextView startTimeThuTv,
      @NonNull TextView startTimeTueTv, @NonNull TextView startTimeTv,
      @NonNull TextView startTimeWedTv, @NonNull RelativeLayout sunRl,
      @NonNull RelativeLayout thuRl, @NonNull Toolbar toolbar, @NonNull TextView tripDurationTv,
      @NonNull TextView tripEndDateTv, @NonNull TextView tripNameTv,
      @NonNull RecyclerView tripPointsRv, @NonNull TextView tripStartDateTv,
      @NonNull TextView tripTypeTv, @NonNull RelativeLayout tueRl,
      @NonNull TextView tvSchoolHourText, @NonNull TextView tvTitle,
      @NonNull TextView tvVehTypeText, @NonNull TextView vehicleNumberTv,
      @NonNull TextView vehicleTypeTv, @NonNull RelativeLayout wedRl) {
    this.rootView = rootView;
    this.baseSv = baseSv;
    this.cvMain = cvMain;
    this.deleteRl = deleteRl;
    this.driverNameTv = driverNameTv;
    this.editRl = editRl;
    this.endTimeFriTv = endTimeFriTv;
    this.endTimeMonTv = endTimeMonTv;
    this.endTimeSatTv = endTimeSatTv;
    this.endTimeSunTv = endTimeSunTv;
    this.endTimeThuTv = endTimeThuTv;
    this.endTimeTueTv = endTimeTueTv;
    this.endTimeTv = endTimeTv;
    this.endTimeWedTv = endTimeWedTv;
    this.friRl = friRl;
    this.helperNameTv = helperNameTv;
    this.imgBack = imgBack;
    this.monRl = monRl;
    this.noPickupPointsTv = noPickupPointsTv;
    this.satRl = satRl;
    this.schoolHourTv = schoolHourTv;
    this.startTimeFriTv = startTimeFriTv;
    this.startTimeMonTv = startTimeMonTv;
    this.startTimeSatTv = startTimeSatTv;
    this.startTimeSunTv = startTimeSunTv;
    this.startTimeThuTv = startTimeThuTv;
    this.startTimeTueTv = startTimeTueTv;
    this.startTimeTv = startTimeTv;
    this.startTimeWedTv = startTimeWedTv;
    this.sunRl = sunRl;
    this.thuRl = thuRl;
    this.toolbar = toolbar;
    this.tripDurationTv = tripDurationTv;
    this.tripEndDateTv = tripEndDateTv;
    this.tripNameTv = tripNameTv;
    this.tripPointsRv = tripPointsRv;
    this.tripStartDateTv = tripStartDateTv;
    this.tripTypeTv = tripTypeTv;
    this.tueRl = tueRl;
    this.tvSchoolHourText = tvSchoolHourText;
    this.tvTitle = tvTitle;
    this.tvVehTypeText = tvVehTypeText;
    this.vehicleNumberTv = vehicleNumberTv;
    this.vehicleTypeTv = vehicleTypeTv;
    this.wedRl = wedRl;
  }

  /**
   * Returns the LinearLayout that bind received, which is what an activity passes to
   * setContentView.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attaching, so the root's layout
   * params are not resolved against any container.
   */
  @NonNull
  public static ActivityViewScheduledTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewScheduledTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, even when attachToParent is true. LayoutInflater.inflate
    // returns the parent when it attaches, so this keeps root as the layout's own top view, which
    // bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_view_scheduled_trip, parent, false);
    // Attaching is done by hand here, so attachToParent true requires a non-null parent; with a
    // null parent this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched for among the descendants of rootView through
   * ViewBindings.findChildViewById, so rootView should be the layout root itself, such as the view
   * inflate produces or an activity's content view.
   */
  @NonNull
  public static ActivityViewScheduledTripBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its resource id in `id` for the error.
    int id;
    // Every lookup below follows the same three steps: record the id, look it up, leave the block
    // on null. Only the successful path reaches the return at the end of the block.
    missingId: {
      // Lookups run in alphabetical order of the field names, and the first missing view stops the
      // scan. If cv_main and toolbar were both absent, the error would name only cv_main, and
      // fixing it would surface toolbar on the next run.
      id = R.id.base_sv;
      // The generic lookup takes its type from the variable it is assigned to, so a view that
      // exists under this id but has another class throws ClassCastException here instead of the
      // missing-view error.
      ScrollView baseSv = ViewBindings.findChildViewById(rootView, id);
      if (baseSv == null) {
        break missingId;
      }

      id = R.id.cv_main;
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.delete_rl;
      RelativeLayout deleteRl = ViewBindings.findChildViewById(rootView, id);
      if (deleteRl == null) {
        break missingId;
      }

      id = R.id.driver_name_tv;
      TextView driverNameTv = ViewBindings.findChildViewById(rootView, id);
      if (driverNameTv == null) {
        break missingId;
      }

      id = R.id.edit_rl;
      RelativeLayout editRl = ViewBindings.findChildViewById(rootView, id);
      if (editRl == null) {
        break missingId;
      }

      id = R.id.end_time_fri_tv;
      TextView endTimeFriTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeFriTv == null) {
        break missingId;
      }

      id = R.id.end_time_mon_tv;
      TextView endTimeMonTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeMonTv == null) {
        break missingId;
      }

      id = R.id.end_time_sat_tv;
      TextView endTimeSatTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeSatTv == null) {
        break missingId;
      }

      id = R.id.end_time_sun_tv;
      TextView endTimeSunTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeSunTv == null) {
        break missingId;
      }

      id = R.id.end_time_thu_tv;
      TextView endTimeThuTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeThuTv == null) {
        break missingId;
      }

      id = R.id.end_time_tue_tv;
      TextView endTimeTueTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTueTv == null) {
        break missingId;
      }

      // end_time_tv is a separate id from the seven day-suffixed end-time ids; deleting or
      // renaming it in the layout makes bind throw even when all per-day views are present.
      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.end_time_wed_tv;
      TextView endTimeWedTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeWedTv == null) {
        break missingId;
      }

      id = R.id.fri_rl;
      RelativeLayout friRl = ViewBindings.findChildViewById(rootView, id);
      if (friRl == null) {
        break missingId;
      }

      id = R.id.helper_name_tv;
      TextView helperNameTv = ViewBindings.findChildViewById(rootView, id);
      if (helperNameTv == null) {
        break missingId;
      }

      // The back image is only looked up here; no click handling is set by this class.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.mon_rl;
      RelativeLayout monRl = ViewBindings.findChildViewById(rootView, id);
      if (monRl == null) {
        break missingId;
      }

      // Fetched like every other view, so it must exist in the layout even on screens where it
      // stays hidden.
      id = R.id.no_pickup_points_tv;
      TextView noPickupPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (noPickupPointsTv == null) {
        break missingId;
      }

      id = R.id.sat_rl;
      RelativeLayout satRl = ViewBindings.findChildViewById(rootView, id);
      if (satRl == null) {
        break missingId;
      }

      id = R.id.school_hour_tv;
      TextView schoolHourTv = ViewBindings.findChildViewById(rootView, id);
      if (schoolHourTv == null) {
        break missingId;
      }

      id = R.id.start_time_fri_tv;
      TextView startTimeFriTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeFriTv == null) {
        break missingId;
      }

      id = R.id.start_time_mon_tv;
      TextView startTimeMonTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeMonTv == null) {
        break missingId;
      }

      id = R.id.start_time_sat_tv;
      TextView startTimeSatTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeSatTv == null) {
        break missingId;
      }

      id = R.id.start_time_sun_tv;
      TextView startTimeSunTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeSunTv == null) {
        break missingId;
      }

      id = R.id.start_time_thu_tv;
      TextView startTimeThuTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeThuTv == null) {
        break missingId;
      }

      id = R.id.start_time_tue_tv;
      TextView startTimeTueTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTueTv == null) {
        break missingId;
      }

      // start_time_tv is the start-time counterpart of end_time_tv, looked up separately from the
      // seven per-day start-time ids.
      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.start_time_wed_tv;
      TextView startTimeWedTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeWedTv == null) {
        break missingId;
      }

      id = R.id.sun_rl;
      RelativeLayout sunRl = ViewBindings.findChildViewById(rootView, id);
      if (sunRl == null) {
        break missingId;
      }

      id = R.id.thu_rl;
      RelativeLayout thuRl = ViewBindings.findChildViewById(rootView, id);
      if (thuRl == null) {
        break missingId;
      }

      // Matched against the appcompat Toolbar type of the local variable, as noted for the field.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trip_duration_tv;
      TextView tripDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (tripDurationTv == null) {
        break missingId;
      }

      id = R.id.trip_end_date_tv;
      TextView tripEndDateTv = ViewBindings.findChildViewById(rootView, id);
      if (tripEndDateTv == null) {
        break missingId;
      }

      id = R.id.trip_name_tv;
      TextView tripNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tripNameTv == null) {
        break missingId;
      }

      // Located like any other child; a RecyclerView from another package with the same id would
      // fail the cast here.
      id = R.id.trip_points_rv;
      RecyclerView tripPointsRv = ViewBindings.findChildViewById(rootView, id);
      if (tripPointsRv == null) {
        break missingId;
      }

      id = R.id.trip_start_date_tv;
      TextView tripStartDateTv = ViewBindings.findChildViewById(rootView, id);
      if (tripStartDateTv == null) {
        break missingId;
      }

      id = R.id.trip_type_tv;
      TextView tripTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeTv == null) {
        break missingId;
      }

      id = R.id.tue_rl;
      RelativeLayout tueRl = ViewBindings.findChildViewById(rootView, id);
      if (tueRl == null) {
        break missingId;
      }

      // This id and tv_vehTypeText use mixed-case resource names, so R field names differ in style
      // from the snake_case ids around them; a rename in the layout must keep the exact case.
      id = R.id.tv_schoolHourText;
      TextView tvSchoolHourText = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolHourText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vehTypeText;
      TextView tvVehTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvVehTypeText == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      TextView vehicleNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberTv == null) {
        break missingId;
      }

      id = R.id.vehicle_type_tv;
      TextView vehicleTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeTv == null) {
        break missingId;
      }

      // Last of the 44 lookups; passing it means every required view exists with its expected
      // type.
      id = R.id.wed_rl;
      RelativeLayout wedRl = ViewBindings.findChildViewById(rootView, id);
      if (wedRl == null) {
        break missingId;
      }

      // Reached only when no lookup hit null. The cast relies on the layout's root element being a
      // LinearLayout, and the argument list must keep the constructor's parameter order.
      return new ActivityViewScheduledTripBinding((LinearLayout) rootView, baseSv, cvMain,
          deleteRl, driverNameTv, editRl, endTimeFriTv, endTimeMonTv, endTimeSatTv, endTimeSunTv,
          endTimeThuTv, endTimeTueTv, endTimeTv, endTimeWedTv, friRl, helperNameTv, imgBack, monRl,
          noPickupPointsTv, satRl, schoolHourTv, startTimeFriTv, startTimeMonTv, startTimeSatTv,
          startTimeSunTv, startTimeThuTv, startTimeTueTv, startTimeTv, startTimeWedTv, sunRl,
          thuRl, toolbar, tripDurationTv, tripEndDateTv, tripNameTv, tripPointsRv, tripStartDateTv,
          tripTypeTv, tueRl, tvSchoolHourText, tvTitle, tvVehTypeText, vehicleNumberTv,
          vehicleTypeTv, wedRl);
    }
    // Reached only through a break, with id still holding the failed lookup's resource id.
    // getResourceName gives the full package:type/entry form, for example a name ending in
    // id/toolbar, which makes the error easier to trace than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException so a missing required view fails at bind time with the
    // resource name, not later as a null field inside the activity.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
