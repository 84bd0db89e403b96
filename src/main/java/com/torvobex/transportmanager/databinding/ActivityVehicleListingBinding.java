/*
 * Binds the vehicle listing layout to its five child views. The inflate overloads create the tree
 * from R.layout.activity_vehicle_listing and pass its root to bind. bind finds add_vehicle_iv,
 * img_back, rv_vehicleList, toolbar and tv_title in that order and hands them to the private
 * constructor. It either returns a binding with every field set or throws on the first id it
 * cannot find.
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

public final class ActivityVehicleListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addVehicleIv;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rvVehicleList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityVehicleListingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addVehicleIv, @NonNull ImageView imgBack,
      @NonNull RecyclerView rvVehicleList, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addVehicleIv = addVehicleIv;
    this.imgBack = imgBack;
    this.rvVehicleList = rvVehicleList;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is passed only so layout params can be resolved. Attaching
    // happens through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vehicle_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleListingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A successful pass returns from inside this block; any null lookup breaks out with id naming
    // the view that was not found.
    missingId: {
      id = R.id.add_vehicle_iv;
      ImageView addVehicleIv = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleIv == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rv_vehicleList;
      RecyclerView rvVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicleList == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityVehicleListingBinding((LinearLayout) rootView, addVehicleIv, imgBack,
          rvVehicleList, toolbar, tvTitle);
    }
    // For example, a layout lacking rv_vehicleList lets add_vehicle_iv and img_back pass, then
    // breaks with id set to R.id.rv_vehicleList, so the message ends in id/rv_vehicleList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
