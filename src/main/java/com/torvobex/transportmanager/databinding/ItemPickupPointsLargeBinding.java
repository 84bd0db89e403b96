/*
 * Binds the large pickup point item layout, rooted at a CardView, to two RelativeLayouts, an
 * ImageView and two TextViews. inflate builds R.layout.item_pickup_points_large and passes the
 * view to bind. bind checks five child ids in order and builds the instance only when all of them
 * exist. cvMain is simply the root.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class ItemPickupPointsLargeBinding implements ViewBinding {
  /**
   * Also stored as cvMain. Both fields hold the view that bind cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final RelativeLayout dashRl;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final RelativeLayout deleteRl;

  @NonNull
  public final TextView pickupPointsCountTv;

  @NonNull
  public final TextView pickupPointsNameTv;

  /**
   * Only stores the views that bind has already resolved.
   */
  private ItemPickupPointsLargeBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull RelativeLayout dashRl, @NonNull ImageView deleteIv,
      @NonNull RelativeLayout deleteRl, @NonNull TextView pickupPointsCountTv,
      @NonNull TextView pickupPointsNameTv) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.dashRl = dashRl;
    this.deleteIv = deleteIv;
    this.deleteRl = deleteRl;
    this.pickupPointsCountTv = pickupPointsCountTv;
    this.pickupPointsNameTv = pickupPointsNameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupPointsLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupPointsLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root rather than parent, which the CardView cast in bind
    // requires.
    View root = inflater.inflate(R.layout.item_pickup_points_large, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupPointsLargeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was absent.
    missingId: {
      // This runs before any child lookup, so a root that is not a CardView throws
      // ClassCastException before any id is checked.
      CardView cvMain = (CardView) rootView;

      id = R.id.dash_rl;
      RelativeLayout dashRl = ViewBindings.findChildViewById(rootView, id);
      if (dashRl == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.delete_rl;
      RelativeLayout deleteRl = ViewBindings.findChildViewById(rootView, id);
      if (deleteRl == null) {
        break missingId;
      }

      id = R.id.pickup_points_count_tv;
      TextView pickupPointsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointsCountTv == null) {
        break missingId;
      }

      id = R.id.pickup_points_name_tv;
      TextView pickupPointsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointsNameTv == null) {
        break missingId;
      }

      return new ItemPickupPointsLargeBinding((CardView) rootView, cvMain, dashRl, deleteIv,
          deleteRl, pickupPointsCountTv, pickupPointsNameTv);
    }
    // For example, if delete_rl is absent, dash_rl and delete_iv pass, and the message carries
    // delete_rl's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
