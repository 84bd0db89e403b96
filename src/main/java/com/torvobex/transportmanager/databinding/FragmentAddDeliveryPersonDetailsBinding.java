/*
 * Gives typed access to the views of the fragment_add_delivery_person_details layout under a
 * LinearLayout root: a details LinearLayout, spinners for delivery persons and vehicle types, two
 * error texts, and a RecyclerView for the selected orders. Both inflate methods finish in bind.
 * bind checks six ids in turn and only then calls the private constructor, so a built instance
 * never holds a null view.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class FragmentAddDeliveryPersonDetailsBinding implements ViewBinding {
  /**
   * The view given to bind; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deliverPersonDetailsLl;

  @NonNull
  public final Spinner deliveryPersonListSp;

  @NonNull
  public final TextView deliveryPersonsErrorTv;

  @NonNull
  public final TextView selectedOrderListErrorTv;

  @NonNull
  public final RecyclerView selectedOrderListRv;

  @NonNull
  public final Spinner vehicleTypesSp;

  /**
   * Stores the references as given; the null checks happen in bind before this runs.
   */
  private FragmentAddDeliveryPersonDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deliverPersonDetailsLl, @NonNull Spinner deliveryPersonListSp,
      @NonNull TextView deliveryPersonsErrorTv, @NonNull TextView selectedOrderListErrorTv,
      @NonNull RecyclerView selectedOrderListRv, @NonNull Spinner vehicleTypesSp) {
    this.rootView = rootView;
    this.deliverPersonDetailsLl = deliverPersonDetailsLl;
    this.deliveryPersonListSp = deliveryPersonListSp;
    this.deliveryPersonsErrorTv = deliveryPersonsErrorTv;
    this.selectedOrderListErrorTv = selectedOrderListErrorTv;
    this.selectedOrderListRv = selectedOrderListRv;
    this.vehicleTypesSp = vehicleTypesSp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDeliveryPersonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDeliveryPersonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the call returns the inflated root itself. attachToParent is
    // then honoured through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_delivery_person_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDeliveryPersonDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup overwrites id before it is tested, so after a break id names the view that
    // failed. For example, if the first three views are found and selected_order_list_error_tv is
    // not, id is R.id.selected_order_list_error_tv.
    missingId: {
      id = R.id.deliver_person_details_ll;
      LinearLayout deliverPersonDetailsLl = ViewBindings.findChildViewById(rootView, id);
      if (deliverPersonDetailsLl == null) {
        break missingId;
      }

      id = R.id.delivery_person_list_sp;
      Spinner deliveryPersonListSp = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPersonListSp == null) {
        break missingId;
      }

      id = R.id.delivery_persons_error_tv;
      TextView deliveryPersonsErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPersonsErrorTv == null) {
        break missingId;
      }

      id = R.id.selected_order_list_error_tv;
      TextView selectedOrderListErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedOrderListErrorTv == null) {
        break missingId;
      }

      id = R.id.selected_order_list_rv;
      RecyclerView selectedOrderListRv = ViewBindings.findChildViewById(rootView, id);
      if (selectedOrderListRv == null) {
        break missingId;
      }

      id = R.id.vehicle_types_sp;
      Spinner vehicleTypesSp = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypesSp == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentAddDeliveryPersonDetailsBinding((LinearLayout) rootView,
          deliverPersonDetailsLl, deliveryPersonListSp, deliveryPersonsErrorTv,
          selectedOrderListErrorTv, selectedOrderListRv, vehicleTypesSp);
    }
    // Runs only after a break; the message carries the resource name of the missing id rather than
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
