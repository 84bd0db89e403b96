/*
 * Binds the five required views of the scheduled-trips layout to typed fields: two ImageViews, a
 * RecyclerView for trips, a Toolbar and a title TextView. The inflate methods inflate
 * activity_scheduled_trips and pass its root to bind. bind resolves each view by id in a fixed
 * order and returns the object only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
 * With a private constructor, bind is the only source of instances, so all five view fields are
 * always set.
 */
public final class ActivityScheduledTripsBinding implements ViewBinding {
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

  private ActivityScheduledTripsBinding(@NonNull LinearLayout rootView,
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
  public static ActivityScheduledTripsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params from its XML attributes
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduledTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is this layout's own root view, which bind needs; parent
    // only supplies the layout params here.
    View root = inflater.inflate(R.layout.activity_scheduled_trips, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduledTripsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The check order is add_trip_iv, img_back, rv_tripList, toolbar, tv_title; if img_back and
    // toolbar are both missing, the exception names img_back.
    missingId: {
      id = R.id.add_trip_iv;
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
      // The generic lookup is cast to RecyclerView at this assignment, so a different view class
      // under rv_tripList throws a ClassCastException instead of breaking out.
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

      // The two ImageView arguments share a type, so their order must match the constructor
      // exactly; rootView must be a LinearLayout, or the cast throws a ClassCastException.
      return new ActivityScheduledTripsBinding((LinearLayout) rootView, addTripIv, imgBack,
          rvTripList, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the fixed prefix plus the resource name, so the caller gets no binding
    // at all rather than one with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
