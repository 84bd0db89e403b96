/*
 * Binds the fleet-manager list layout to five typed child views plus its LinearLayout root.
 * inflate loads R.layout.activity_fleet_managers, optionally adds it to a parent, and passes it to
 * bind. bind looks up each id and builds the object only when all five are found; otherwise it
 * throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;
import com.torvobex.transportmanager.custom_views.SwipeableRecyclerView;

public final class ActivityFleetManagersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addFleetManagerIv;

  @NonNull
  public final ImageView imgBack;

  /**
   * Declared as the custom SwipeableRecyclerView, so the layout element for rv_fleetManagerList
   * must be that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SwipeableRecyclerView rvFleetManagerList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityFleetManagersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addFleetManagerIv, @NonNull ImageView imgBack,
      @NonNull SwipeableRecyclerView rvFleetManagerList, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addFleetManagerIv = addFleetManagerIv;
    this.imgBack = imgBack;
    this.rvFleetManagerList = rvFleetManagerList;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFleetManagersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFleetManagersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root is returned; attaching, when requested,
    // happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_fleet_managers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFleetManagersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null; if add_fleet_manager_iv and tv_title were both missing, the
    // exception would name only add_fleet_manager_iv.
    missingId: {
      id = R.id.add_fleet_manager_iv;
      ImageView addFleetManagerIv = ViewBindings.findChildViewById(rootView, id);
      if (addFleetManagerIv == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rv_fleetManagerList;
      SwipeableRecyclerView rvFleetManagerList = ViewBindings.findChildViewById(rootView, id);
      if (rvFleetManagerList == null) {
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

      // Reached only when all five views are found; the root is cast to LinearLayout, so a layout
      // with another root type throws ClassCastException here.
      return new ActivityFleetManagersBinding((LinearLayout) rootView, addFleetManagerIv, imgBack,
          rvFleetManagerList, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
