/*
 * Binds the widgets of the activity_add_scheduled_trip layout to typed fields, using the same path
 * as the other binding. inflate builds the tree and hands its root to bind, which checks every
 * required child id before it constructs an instance. The binding only stores references to the
 * toolbar, the cancel and next controls and the addTripFl container; it adds no behaviour to them.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class ActivityAddScheduledTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout container. The binding exposes it as a plain reference and never adds children
   * to it.
   */
  @NonNull
  public final FrameLayout addTripFl;

  @NonNull
  public final RelativeLayout cancelRl;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout nextRl;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views that bind resolved, in the same order bind passes them.
   */
  private ActivityAddScheduledTripBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout addTripFl, @NonNull RelativeLayout cancelRl, @NonNull TextView cancelTv,
      @NonNull ImageView imgBack, @NonNull RelativeLayout nextRl, @NonNull TextView nextTv,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addTripFl = addTripFl;
    this.cancelRl = cancelRl;
    this.cancelTv = cancelTv;
    this.imgBack = imgBack;
    this.nextRl = nextRl;
    this.nextTv = nextTv;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddScheduledTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddScheduledTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root passed to bind is always this layout's own root.
    // parent, if given, only supplies layout params, and it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_add_scheduled_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddScheduledTripBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and id tracks the view being checked so a break reports
      // exactly the first one missing. For example, if cancel_rl is present but next_rl is absent,
      // the error names next_rl.
      id = R.id.add_trip_fl;
      FrameLayout addTripFl = ViewBindings.findChildViewById(rootView, id);
      if (addTripFl == null) {
        break missingId;
      }

      id = R.id.cancel_rl;
      RelativeLayout cancelRl = ViewBindings.findChildViewById(rootView, id);
      if (cancelRl == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.next_rl;
      RelativeLayout nextRl = ViewBindings.findChildViewById(rootView, id);
      if (nextRl == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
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

      // The cast assumes the layout's root is a LinearLayout, matching the return type of getRoot.
      // Another root type throws ClassCastException here.
      return new ActivityAddScheduledTripBinding((LinearLayout) rootView, addTripFl, cancelRl,
          cancelTv, imgBack, nextRl, nextTv, toolbar, tvTitle);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
