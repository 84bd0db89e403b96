/*
 * Gives typed access to the fragment_add_order_details layout: a LinearLayout root holding one
 * required RecyclerView for the order list. The inflate methods inflate the layout and pass the
 * root to bind. bind finds the RecyclerView by id and builds the instance through the private
 * constructor.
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

public final class FragmentAddOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orderListRv;

  private FragmentAddOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView orderListRv) {
    this.rootView = rootView;
    this.orderListRv = orderListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the root itself. The root is attached by
    // hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With a single lookup, the block is left only when order_list_rv is absent, and the message
    // then names that id.
    missingId: {
      id = R.id.order_list_rv;
      RecyclerView orderListRv = ViewBindings.findChildViewById(rootView, id);
      if (orderListRv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new FragmentAddOrderDetailsBinding((LinearLayout) rootView, orderListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
