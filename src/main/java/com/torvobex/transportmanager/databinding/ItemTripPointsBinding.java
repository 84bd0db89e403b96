/*
 * Binds an inflated item_trip_points layout, whose root is a LinearLayout, to its two TextViews.
 * The inflate overloads build the tree and hand its root to bind. bind looks up both TextViews and
 * builds the instance only if both exist; otherwise it throws a NullPointerException naming the
 * missing id.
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

public final class ItemTripPointsBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tripPointAddressTv;

  @NonNull
  public final TextView tripPointTypeTv;

  /**
   * Only bind calls this, and only once both TextViews have been found.
   */
  private ItemTripPointsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tripPointAddressTv, @NonNull TextView tripPointTypeTv) {
    this.rootView = rootView;
    this.tripPointAddressTv = tripPointAddressTv;
    this.tripPointTypeTv = tripPointTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching it, so parent only provides layout
    // params; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trip_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripPointsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // If trip_point_address_tv is missing, id keeps this value, the break fires, and
      // trip_point_type_tv is never searched.
      id = R.id.trip_point_address_tv;
      TextView tripPointAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (tripPointAddressTv == null) {
        break missingId;
      }

      id = R.id.trip_point_type_tv;
      TextView tripPointTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (tripPointTypeTv == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException, and only after
      // both lookups have succeeded.
      return new ItemTripPointsBinding((LinearLayout) rootView, tripPointAddressTv, tripPointTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
