/*
 * Gives typed access to the item_selected_order_list layout, whose root is a LinearLayout. inflate
 * builds the view tree and passes its root to bind. bind looks up eight child views by id in a
 * fixed order and builds the binding through the private constructor only when all are found. The
 * first missing id ends the lookup with a NullPointerException naming that id.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class ItemSelectedOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * No public field refers to the root; it is reached only through getRoot.
   */
  @NonNull
  public final RelativeLayout bottomLineRl;

  @NonNull
  public final TextView customerNameTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final RelativeLayout deleteRl;

  @NonNull
  public final TextView orderNumberTv;

  @NonNull
  public final TextView orderQuantityTv;

  @NonNull
  public final RelativeLayout orderSeperatorRl;

  @NonNull
  public final LinearLayout tripStatusLl;

  /**
   * Private; bind is the only caller, so every field is non-null once constructed.
   */
  private ItemSelectedOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomLineRl, @NonNull TextView customerNameTv,
      @NonNull ImageView deleteIv, @NonNull RelativeLayout deleteRl,
      @NonNull TextView orderNumberTv, @NonNull TextView orderQuantityTv,
      @NonNull RelativeLayout orderSeperatorRl, @NonNull LinearLayout tripStatusLl) {
    this.rootView = rootView;
    this.bottomLineRl = bottomLineRl;
    this.customerNameTv = customerNameTv;
    this.deleteIv = deleteIv;
    this.deleteRl = deleteRl;
    this.orderNumberTv = orderNumberTv;
    this.orderQuantityTv = orderQuantityTv;
    this.orderSeperatorRl = orderSeperatorRl;
    this.tripStatusLl = tripStatusLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout, so the root comes back as the returned view. addView
    // attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_selected_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedOrderListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is set before each search, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.bottom_line_rl;
      RelativeLayout bottomLineRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineRl == null) {
        break missingId;
      }

      id = R.id.customer_name_tv;
      TextView customerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (customerNameTv == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      // The generic lookup result is converted to ImageView on assignment, so a view of an
      // unrelated class under this id fails with ClassCastException.
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.delete_rl;
      RelativeLayout deleteRl = ViewBindings.findChildViewById(rootView, id);
      if (deleteRl == null) {
        break missingId;
      }

      id = R.id.order_number_tv;
      TextView orderNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTv == null) {
        break missingId;
      }

      id = R.id.order_quantity_tv;
      TextView orderQuantityTv = ViewBindings.findChildViewById(rootView, id);
      if (orderQuantityTv == null) {
        break missingId;
      }

      id = R.id.order_seperator_rl;
      RelativeLayout orderSeperatorRl = ViewBindings.findChildViewById(rootView, id);
      if (orderSeperatorRl == null) {
        break missingId;
      }

      id = R.id.trip_status_ll;
      LinearLayout tripStatusLl = ViewBindings.findChildViewById(rootView, id);
      if (tripStatusLl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a root of another type
      // fails with ClassCastException rather than the missing-view error.
      return new ItemSelectedOrderListBinding((LinearLayout) rootView, bottomLineRl, customerNameTv,
          deleteIv, deleteRl, orderNumberTv, orderQuantityTv, orderSeperatorRl, tripStatusLl);
    }
    // Only reached through a break. For example, if delete_iv is missing, bottom_line_rl and
    // customer_name_tv were already found and the message names delete_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
