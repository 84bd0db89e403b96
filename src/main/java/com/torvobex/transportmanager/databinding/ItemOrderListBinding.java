/*
 * Holds typed references to the views of one order list item so callers can reach them without
 * repeated lookups. Callers either call inflate, which builds R.layout.item_order_list and hands
 * the view to bind, or call bind on a view they already have. bind resolves thirteen child views
 * by id in a fixed order and constructs an instance only once every one is found. The first absent
 * id ends the search with a NullPointerException naming that id. All fields are final, so a
 * binding describes one view tree for its whole life.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

/**
 * getRoot satisfies the ViewBinding contract by returning the LinearLayout the instance was built
 * from.
 */
public final class ItemOrderListBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts it to LinearLayout only after all child lookups succeed, so
   * a layout with another root type fails with ClassCastException at the very end.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView addOrderCv;

  @NonNull
  public final TextView collectionPointTv;

  @NonNull
  public final TextView customerNameTv;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView deliveryPointTv;

  @NonNull
  public final TextView orderAmountTv;

  @NonNull
  public final TextView orderNumberTv;

  @NonNull
  public final TextView orderQuantityTv;

  @NonNull
  public final RelativeLayout orderSeperatorRl;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final LinearLayout tripStatusLl;

  @NonNull
  public final TextView vehicleNameTv;

  /**
   * Private, so instances come only from bind, which has already checked that every child argument
   * is non-null.
   */
  private ItemOrderListBinding(@NonNull LinearLayout rootView, @NonNull CardView addOrderCv,
      @NonNull TextView collectionPointTv, @NonNull TextView customerNameTv,
      @NonNull CardView cvMain, @NonNull TextView dateTv, @NonNull TextView deliveryPointTv,
      @NonNull TextView orderAmountTv, @NonNull TextView orderNumberTv,
      @NonNull TextView orderQuantityTv, @NonNull RelativeLayout orderSeperatorRl,
      @NonNull TextView timeTv, @NonNull LinearLayout tripStatusLl,
      @NonNull TextView vehicleNameTv) {
    this.rootView = rootView;
    this.addOrderCv = addOrderCv;
    this.collectionPointTv = collectionPointTv;
    this.customerNameTv = customerNameTv;
    this.cvMain = cvMain;
    this.dateTv = dateTv;
    this.deliveryPointTv = deliveryPointTv;
    this.orderAmountTv = orderAmountTv;
    this.orderNumberTv = orderNumberTv;
    this.orderQuantityTv = orderQuantityTv;
    this.orderSeperatorRl = orderSeperatorRl;
    this.timeTv = timeTv;
    this.tripStatusLl = tripStatusLl;
    this.vehicleNameTv = vehicleNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item view itself rather than the
    // parent. Passing parent still lets the inflater create layout params that suit it.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    // Attaching is done by hand. A true flag with a null parent makes addView throw
    // NullPointerException, so callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a lookup fails the view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported.
    int id;
    // id is updated before each lookup, so when a break leaves the block it still holds the id
    // that was not found.
    missingId: {
      id = R.id.add_order_cv;
      // findChildViewById looks among rootView's descendants. The order of these checks only
      // decides which missing id is reported first.
      CardView addOrderCv = ViewBindings.findChildViewById(rootView, id);
      if (addOrderCv == null) {
        break missingId;
      }

      id = R.id.collection_point_tv;
      TextView collectionPointTv = ViewBindings.findChildViewById(rootView, id);
      if (collectionPointTv == null) {
        break missingId;
      }

      id = R.id.customer_name_tv;
      TextView customerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (customerNameTv == null) {
        break missingId;
      }

      id = R.id.cv_main;
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.delivery_point_tv;
      TextView deliveryPointTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPointTv == null) {
        break missingId;
      }

      id = R.id.order_amount_tv;
      TextView orderAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountTv == null) {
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

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.trip_status_ll;
      LinearLayout tripStatusLl = ViewBindings.findChildViewById(rootView, id);
      if (tripStatusLl == null) {
        break missingId;
      }

      id = R.id.vehicle_name_tv;
      TextView vehicleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new ItemOrderListBinding((LinearLayout) rootView, addOrderCv, collectionPointTv,
          customerNameTv, cvMain, dateTv, deliveryPointTv, orderAmountTv, orderNumberTv,
          orderQuantityTv, orderSeperatorRl, timeTv, tripStatusLl, vehicleNameTv);
    }
    // For example, if date_tv is absent, the first four lookups pass and id is left at
    // R.id.date_tv. getResourceName then gives its full name, of the form package:id/date_tv, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
