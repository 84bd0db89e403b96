/*
 * Gives typed access to the views of the item_upcoming_trips layout, whose root is a LinearLayout
 * holding a card, a relative layout and four text views. Both inflate overloads build the tree and
 * pass it to bind. bind takes the root as llMain, finds the six children by ID in a fixed order,
 * and returns a binding or throws, naming the first absent ID.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class ItemUpcomingTripsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root layout itself, the same object getRoot returns, obtained by a cast rather than by ID
   * lookup.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final CardView scheduledTripCv;

  @NonNull
  public final RelativeLayout startDurationRl;

  @NonNull
  public final TextView startDurationTv;

  @NonNull
  public final TextView tripNameTv;

  @NonNull
  public final TextView tripStartTimeTv;

  @NonNull
  public final TextView tripTypeTv;

  private ItemUpcomingTripsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain,
      @NonNull CardView scheduledTripCv, @NonNull RelativeLayout startDurationRl,
      @NonNull TextView startDurationTv, @NonNull TextView tripNameTv,
      @NonNull TextView tripStartTimeTv, @NonNull TextView tripTypeTv) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.scheduledTripCv = scheduledTripCv;
    this.startDurationRl = startDurationRl;
    this.startDurationTv = startDurationTv;
    this.tripNameTv = tripNameTv;
    this.tripStartTimeTv = tripStartTimeTv;
    this.tripTypeTv = tripTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpcomingTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpcomingTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout params. The view is attached below only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_upcoming_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpcomingTripsBinding bind(@NonNull View rootView) {
    int id;
    // The cast comes first, so a root that is not a LinearLayout throws a ClassCastException
    // before any ID is checked. After that, each lookup records its ID in id before the null test,
    // so a break leaves the missing ID in place.
    missingId: {
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.scheduled_trip_cv;
      CardView scheduledTripCv = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTripCv == null) {
        break missingId;
      }

      id = R.id.start_duration_rl;
      RelativeLayout startDurationRl = ViewBindings.findChildViewById(rootView, id);
      if (startDurationRl == null) {
        break missingId;
      }

      id = R.id.start_duration_tv;
      TextView startDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (startDurationTv == null) {
        break missingId;
      }

      id = R.id.trip_name_tv;
      TextView tripNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tripNameTv == null) {
        break missingId;
      }

      id = R.id.trip_start_time_tv;
      TextView tripStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (tripStartTimeTv == null) {
        break missingId;
      }

      id = R.id.trip_type_tv;
      TextView tripTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeTv == null) {
        break missingId;
      }

      // The root is cast again for the private root field, so rootView and llMain refer to one
      // layout.
      return new ItemUpcomingTripsBinding((LinearLayout) rootView, llMain, scheduledTripCv,
          startDurationRl, startDurationTv, tripNameTv, tripStartTimeTv, tripTypeTv);
    }
    // The numeric ID is turned into its resource name so that the exception reads, for example, as
    // a missing trip_type_tv rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
