/*
 * Gives typed access to the views of the pick_up_point_infowindow layout. inflate builds the tree
 * from R.layout.pick_up_point_infowindow and passes the root to bind. bind looks up three children
 * in order, stops at the first one that is missing and throws a NullPointerException with its
 * resource name; otherwise it returns a binding holding all of them and the root.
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

public final class PickUpPointInfowindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout pickupPointsCountRl;

  @NonNull
  public final TextView pickupPointsCountTv;

  @NonNull
  public final TextView titleTv;

  private PickUpPointInfowindowBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout pickupPointsCountRl, @NonNull TextView pickupPointsCountTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.pickupPointsCountRl = pickupPointsCountRl;
    this.pickupPointsCountTv = pickupPointsCountTv;
    this.titleTv = titleTv;
  }

  /**
   * The declared type is LinearLayout rather than View, which matches the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickUpPointInfowindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickUpPointInfowindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, which
    // bind needs. Attaching follows only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.pick_up_point_infowindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickUpPointInfowindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to a single throw; id carries the failing id
    // out of the block.
    missingId: {
      id = R.id.pickup_points_count_rl;
      RelativeLayout pickupPointsCountRl = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointsCountRl == null) {
        break missingId;
      }

      id = R.id.pickup_points_count_tv;
      TextView pickupPointsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointsCountTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new PickUpPointInfowindowBinding((LinearLayout) rootView, pickupPointsCountRl,
          pickupPointsCountTv, titleTv);
    }
    // For example, if pickup_points_count_rl is found but pickup_points_count_tv is not, id holds
    // R.id.pickup_points_count_tv, and the name built here ends in id/pickup_points_count_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
