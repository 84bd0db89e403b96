/*
 * Binds the five required views of the schedule-trips layout to typed fields: two ImageViews, a
 * RecyclerView for the trip list, a Toolbar and a title TextView. Either inflate method inflates
 * the layout and hands its root to bind. bind finds each view by id in a fixed order and
 * constructs the object only if none is missing. Otherwise it throws a NullPointerException naming
 * the first id not found.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

/**
 * The constructor is private, so every instance comes from bind with all five views present.
 */
public final class ActivityScheduleTripsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addTripIv;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rvTripList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityScheduleTripsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addTripIv, @NonNull ImageView imgBack, @NonNull RecyclerView rvTripList,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addTripIv = addTripIv;
    this.imgBack = imgBack;
    this.rvTripList = rvTripList;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleTripsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that root is the inflated layout and not parent; attaching,
    // when requested, happens on the next lines instead.
    View root = inflater.inflate(R.layout.activity_schedule_trips, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleTripsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked as add_trip_iv, img_back, rv_tripList, toolbar, tv_title; if add_trip_iv and
    // rv_tripList are both absent, the exception names add_trip_iv.
    missingId: {
      id = R.id.add_trip_iv;
      // Both ImageView fields are looked up separately by their own ids, so the layout must
      // declare add_trip_iv and img_back as distinct views.
      ImageView addTripIv = ViewBindings.findChildViewById(rootView, id);
      if (addTripIv == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rv_tripList;
      RecyclerView rvTripList = ViewBindings.findChildViewById(rootView, id);
      if (rvTripList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // addTripIv and imgBack share a type, so passing them in swapped order would compile and
      // bind each field to the other view; the cast requires a LinearLayout root.
      return new ActivityScheduleTripsBinding((LinearLayout) rootView, addTripIv, imgBack,
          rvTripList, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
