/*
 * Binds the fragment_all_vehicle_listing layout, exposing its RecyclerView rvVehicleList alongside
 * the LinearLayout root. Callers go through inflate, which inflates the layout detached so its own
 * root is returned, attaches it to parent only when asked, and passes the root to bind. bind finds
 * the list by id and throws, naming the id, if it is absent, so a built binding never holds a null
 * list.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class FragmentAllVehicleListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.rv_vehicleList by bind and never null on a built binding.
   */
  @NonNull
  public final RecyclerView rvVehicleList;

  private FragmentAllVehicleListingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVehicleList) {
    this.rootView = rootView;
    this.rvVehicleList = rvVehicleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllVehicleListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllVehicleListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_vehicle_listing, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllVehicleListingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rv_vehicleList;
      RecyclerView rvVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicleList == null) {
        break missingId;
      }

      return new FragmentAllVehicleListingBinding((LinearLayout) rootView, rvVehicleList);
    }
    // Converts the failed id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
