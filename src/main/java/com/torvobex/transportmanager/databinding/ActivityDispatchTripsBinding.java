/*
 * Gives typed access to the views of the activity_dispatch_trips layout: a toolbar with a back
 * image and title, an add image, and a RecyclerView. inflate creates the tree and passes its root
 * to bind. bind finds the five children by ID, stops at the first missing one, and otherwise
 * builds an object that holds them in final fields next to the LinearLayout root.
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

public final class ActivityDispatchTripsBinding implements ViewBinding {
  /**
   * The LinearLayout handed to bind and returned by getRoot; bind's cast means a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two ImageViews, together with imgBack, so the constructor must receive them in the
   * order bind passes them.
   */
  @NonNull
  public final ImageView addTripIv;

  /**
   * Returned exactly as found; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView dispatchTripsListRv;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ActivityDispatchTripsBinding(@NonNull LinearLayout rootView, @NonNull ImageView addTripIv,
      @NonNull RecyclerView dispatchTripsListRv, @NonNull ImageView imgBack,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addTripIv = addTripIv;
    this.dispatchTripsListRv = dispatchTripsListRv;
    this.imgBack = imgBack;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDispatchTripsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDispatchTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent only lends layout params; the addView below attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dispatch_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDispatchTripsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // For example, if img_back is absent, add_trip_iv and dispatch_trips_list_rv were found, id
    // holds R.id.img_back, and toolbar and tv_title are never looked up.
    missingId: {
      id = R.id.add_trip_iv;
      ImageView addTripIv = ViewBindings.findChildViewById(rootView, id);
      if (addTripIv == null) {
        break missingId;
      }

      id = R.id.dispatch_trips_list_rv;
      RecyclerView dispatchTripsListRv = ViewBindings.findChildViewById(rootView, id);
      if (dispatchTripsListRv == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      // The order of the arguments follows the constructor, with addTripIv before imgBack; the two
      // are the same type, so a swap would compile.
      return new ActivityDispatchTripsBinding((LinearLayout) rootView, addTripIv,
          dispatchTripsListRv, imgBack, toolbar, tvTitle);
    }
    // Resolves the int still held in id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
