/*
 * Binds the dialog_sort_trip_statistics layout, whose four TextViews and one LinearLayout become
 * public final fields. inflate creates the view tree from the layout and delegates to bind. bind
 * searches for each id in turn and constructs the binding only after all five are found. A missing
 * id stops the process with an exception carrying that id's resource name, so callers never see a
 * half-built binding.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class DialogSortTripStatisticsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the views that the public fields point to were all found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView driverTv;

  @NonNull
  public final LinearLayout sortByLl;

  @NonNull
  public final TextView studentCountTv;

  @NonNull
  public final TextView tripStartTimeTv;

  @NonNull
  public final TextView vehicleNumberTv;

  /**
   * Reached only from bind, with all arguments already checked for null.
   */
  private DialogSortTripStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView driverTv, @NonNull LinearLayout sortByLl,
      @NonNull TextView studentCountTv, @NonNull TextView tripStartTimeTv,
      @NonNull TextView vehicleNumberTv) {
    this.rootView = rootView;
    this.driverTv = driverTv;
    this.sortByLl = sortByLl;
    this.studentCountTv = studentCountTv;
    this.tripStartTimeTv = tripStartTimeTv;
    this.vehicleNumberTv = vehicleNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortTripStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortTripStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, yet still return the root itself.
    View root = inflater.inflate(R.layout.dialog_sort_trip_statistics, parent, false);
    // When true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortTripStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // The order driver_tv, sort_by_ll, student_count_tv, trip_start_time_tv, vehicle_number_tv
    // decides which id is reported when more than one is missing. With both student_count_tv and
    // vehicle_number_tv absent, student_count_tv is named.
    missingId: {
      id = R.id.driver_tv;
      TextView driverTv = ViewBindings.findChildViewById(rootView, id);
      if (driverTv == null) {
        break missingId;
      }

      id = R.id.sort_by_ll;
      LinearLayout sortByLl = ViewBindings.findChildViewById(rootView, id);
      if (sortByLl == null) {
        break missingId;
      }

      id = R.id.student_count_tv;
      TextView studentCountTv = ViewBindings.findChildViewById(rootView, id);
      if (studentCountTv == null) {
        break missingId;
      }

      id = R.id.trip_start_time_tv;
      TextView tripStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (tripStartTimeTv == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      TextView vehicleNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberTv == null) {
        break missingId;
      }

      return new DialogSortTripStatisticsBinding((LinearLayout) rootView, driverTv, sortByLl,
          studentCountTv, tripStartTimeTv, vehicleNumberTv);
    }
    // id holds the failing lookup's id, because each break directly follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
