/*
 * Gives typed access to the views of the item_view_pickup_points layout. inflate builds the tree
 * from R.layout.item_view_pickup_points and passes its root to bind. bind finds three children by
 * id, checks each for null in turn and casts the root to LinearLayout, so a successful call yields
 * a binding with no null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class ItemViewPickupPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLineRl;

  @NonNull
  public final TextView pickupPointAddress;

  @NonNull
  public final TextView pickupPointTitle;

  /**
   * Private, so all four fields come only from bind after its null checks.
   */
  private ItemViewPickupPointsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomLineRl, @NonNull TextView pickupPointAddress,
      @NonNull TextView pickupPointTitle) {
    this.rootView = rootView;
    this.bottomLineRl = bottomLineRl;
    this.pickupPointAddress = pickupPointAddress;
    this.pickupPointTitle = pickupPointTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPickupPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPickupPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation but may be attached just below. Passing parent
    // still lets the inflater apply parent-specific layout params. parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_view_pickup_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPickupPointsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so when a lookup breaks out, the throw after this block
    // reports exactly the id that returned null. With pickup_point_address missing, it reports
    // id/pickup_point_address and never tries pickup_point_title.
    missingId: {
      id = R.id.bottom_line_rl;
      RelativeLayout bottomLineRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineRl == null) {
        break missingId;
      }

      id = R.id.pickup_point_address;
      TextView pickupPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointAddress == null) {
        break missingId;
      }

      id = R.id.pickup_point_title;
      TextView pickupPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointTitle == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all three lookups have passed.
      return new ItemViewPickupPointsBinding((LinearLayout) rootView, bottomLineRl,
          pickupPointAddress, pickupPointTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
