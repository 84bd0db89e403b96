/*
 * Binds the all-vehicles screen's RelativeLayout root to three children: a LinearLayout, a
 * RecyclerView, and an included toolbar layout that is exposed as its own
 * CommonToolbarBackBinding. inflate inflates R.layout.activity_all_vehicles and passes the root to
 * bind, which looks up the ids in a fixed order and throws, naming the first one missing, unless
 * all of them are present.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class ActivityAllVehiclesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Holds a nested binding, not a raw view, so the toolbar layout's children are reached through
   * llSub's own fields.
   */
  @NonNull
  public final CommonToolbarBackBinding llSub;

  @NonNull
  public final RecyclerView rvVehicleList;

  private ActivityAllVehiclesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull CommonToolbarBackBinding llSub,
      @NonNull RecyclerView rvVehicleList) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llSub = llSub;
    this.rvVehicleList = rvVehicleList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is this layout's root, while the parent
    // still supplies its LayoutParams; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_all_vehicles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllVehiclesBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_sub;
      // Looked up only as a plain View, because this code checks nothing about it beyond its
      // presence; the child views inside it are resolved by CommonToolbarBackBinding.bind.
      View llSub = ViewBindings.findChildViewById(rootView, id);
      if (llSub == null) {
        break missingId;
      }
      // Runs before rv_vehicleList is checked, so the nested binding is built even when the list
      // turns out to be missing and the whole call then throws.
      CommonToolbarBackBinding binding_llSub = CommonToolbarBackBinding.bind(llSub);

      id = R.id.rv_vehicleList;
      RecyclerView rvVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicleList == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws after every lookup has succeeded.
      return new ActivityAllVehiclesBinding((RelativeLayout) rootView, llBottom, binding_llSub,
          rvVehicleList);
    }
    // The message carries the package:id/entry name of whichever of the three ids broke out of the
    // block first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
