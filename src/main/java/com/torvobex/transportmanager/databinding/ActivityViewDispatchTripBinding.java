/*
 * Binds the dispatch trip view layout to twenty typed child views plus its LinearLayout root.
 * Either inflate overload builds the tree from R.layout.activity_view_dispatch_trip, optionally
 * attaches it to a parent, then calls bind. bind resolves each id in turn and constructs the
 * binding only when all of them are present. Fields are final, so the binding always points at the
 * views from that single lookup pass.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class ActivityViewDispatchTripBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, while the children are public fields
   * that callers read directly.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All twenty public fields are set once in the constructor and are non-null, since bind reaches
   * the constructor only after every lookup has returned a view.
   */
  @NonNull
  public final ScrollView baseSv;

  @NonNull
  public final TextView collectionPointsCountTv;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final RelativeLayout deleteRl;

  @NonNull
  public final TextView deliveryPersonNameTv;

  @NonNull
  public final TextView deliveryPointsCountTv;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView noPickupPointsTv;

  @NonNull
  public final TextView ordersCountTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tripDateTv;

  @NonNull
  public final TextView tripDurationTv;

  @NonNull
  public final TextView tripEndTimeTv;

  @NonNull
  public final TextView tripNameTv;

  @NonNull
  public final RecyclerView tripPointsRv;

  @NonNull
  public final TextView tripStartTimeTv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVehTypeText;

  @NonNull
  public final TextView vehicleNumberTv;

  @NonNull
  public final TextView vehicleTypeTv;

  /**
   * Private, so bind is the only path that creates a binding. Its arguments arrive in the same
   * order bind looks them up, which is alphabetical by id.
   */
  private ActivityViewDispatchTripBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView baseSv, @NonNull TextView collectionPointsCountTv,
      @NonNull CardView cvMain, @NonNull RelativeLayout deleteRl,
      @NonNull TextView deliveryPersonNameTv, @NonNull TextView deliveryPointsCountTv,
      @NonNull ImageView imgBack, @NonNull TextView noPickupPointsTv,
      @NonNull TextView ordersCountTv, @NonNull Toolbar toolbar, @NonNull TextView tripDateTv,
      @NonNull TextView tripDurationTv, @NonNull TextView tripEndTimeTv,
      @NonNull TextView tripNameTv, @NonNull RecyclerView tripPointsRv,
      @NonNull TextView tripStartTimeTv, @NonNull TextView tvTitle,
      @NonNull TextView tvVehTypeText, @NonNull TextView vehicleNumberTv,
      @NonNull TextView vehicleTypeTv) {
    this.rootView = rootView;
    this.baseSv = baseSv;
    this.collectionPointsCountTv = collectionPointsCountTv;
    this.cvMain = cvMain;
    this.deleteRl = deleteRl;
    this.deliveryPersonNameTv = deliveryPersonNameTv;
    this.deliveryPointsCountTv = deliveryPointsCountTv;
    this.imgBack = imgBack;
    this.noPickupPointsTv = noPickupPointsTv;
    this.ordersCountTv = ordersCountTv;
    this.toolbar = toolbar;
    this.tripDateTv = tripDateTv;
    this.tripDurationTv = tripDurationTv;
    this.tripEndTimeTv = tripEndTimeTv;
    this.tripNameTv = tripNameTv;
    this.tripPointsRv = tripPointsRv;
    this.tripStartTimeTv = tripStartTimeTv;
    this.tvTitle = tvTitle;
    this.tvVehTypeText = tvVehTypeText;
    this.vehicleNumberTv = vehicleNumberTv;
    this.vehicleTypeTv = vehicleTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind cast; for bindings built through inflate, this is the inflated
    // top-level view.
    return rootView;
  }

  @NonNull
  public static ActivityViewDispatchTripBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere, so the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewDispatchTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still derive layout params
    // from it, leaving the attach to the explicit addView. That call needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_view_dispatch_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing view throws with the root already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityViewDispatchTripBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup that returns null breaks out of this labeled block to the error path, with id
    // left at the failing view's id. Only a pass with no nulls reaches the constructor call
    // inside.
    missingId: {
      id = R.id.base_sv;
      // findChildViewById searches the views below rootView, so ids are resolved within this
      // layout rather than elsewhere in the window.
      ScrollView baseSv = ViewBindings.findChildViewById(rootView, id);
      if (baseSv == null) {
        break missingId;
      }

      id = R.id.collection_points_count_tv;
      TextView collectionPointsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (collectionPointsCountTv == null) {
        break missingId;
      }

      id = R.id.cv_main;
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.delete_rl;
      RelativeLayout deleteRl = ViewBindings.findChildViewById(rootView, id);
      if (deleteRl == null) {
        break missingId;
      }

      id = R.id.delivery_person_name_tv;
      TextView deliveryPersonNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPersonNameTv == null) {
        break missingId;
      }

      id = R.id.delivery_points_count_tv;
      TextView deliveryPointsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPointsCountTv == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.no_pickup_points_tv;
      TextView noPickupPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (noPickupPointsTv == null) {
        break missingId;
      }

      id = R.id.orders_count_tv;
      TextView ordersCountTv = ViewBindings.findChildViewById(rootView, id);
      if (ordersCountTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trip_date_tv;
      TextView tripDateTv = ViewBindings.findChildViewById(rootView, id);
      if (tripDateTv == null) {
        break missingId;
      }

      id = R.id.trip_duration_tv;
      TextView tripDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (tripDurationTv == null) {
        break missingId;
      }

      id = R.id.trip_end_time_tv;
      TextView tripEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (tripEndTimeTv == null) {
        break missingId;
      }

      id = R.id.trip_name_tv;
      TextView tripNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tripNameTv == null) {
        break missingId;
      }

      id = R.id.trip_points_rv;
      RecyclerView tripPointsRv = ViewBindings.findChildViewById(rootView, id);
      if (tripPointsRv == null) {
        break missingId;
      }

      id = R.id.trip_start_time_tv;
      TextView tripStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (tripStartTimeTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vehTypeText;
      TextView tvVehTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvVehTypeText == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      TextView vehicleNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberTv == null) {
        break missingId;
      }

      id = R.id.vehicle_type_tv;
      TextView vehicleTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; another root type would
      // raise ClassCastException here instead of the missing-view error.
      return new ActivityViewDispatchTripBinding((LinearLayout) rootView, baseSv,
          collectionPointsCountTv, cvMain, deleteRl, deliveryPersonNameTv, deliveryPointsCountTv,
          imgBack, noPickupPointsTv, ordersCountTv, toolbar, tripDateTv, tripDurationTv,
          tripEndTimeTv, tripNameTv, tripPointsRv, tripStartTimeTv, tvTitle, tvVehTypeText,
          vehicleNumberTv, vehicleTypeTv);
    }
    // getResourceName maps the numeric id to its package:type/entry name. For example, if tv_title
    // is missing, the sixteen lookups before it succeed, id stays at R.id.tv_title, and the thrown
    // message ends in id/tv_title. Views after the first missing one are never checked, so only
    // that first id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
