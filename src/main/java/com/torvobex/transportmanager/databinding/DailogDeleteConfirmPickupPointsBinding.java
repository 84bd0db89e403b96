/*
 * Binds the dailog_delete_confirm_pickup_points layout, a LinearLayout root holding two CardViews
 * and one TextView. inflate builds the hierarchy and passes the root to bind. bind looks up
 * cancel_cv, ok_cv and stop_point_address_tv in that order, throws on the first one it cannot
 * find, and otherwise returns a binding holding all three.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

/**
 * DailogDeleteConfirmPickupPointsBinding
 * GeneratedFrom: dailog_delete_confirm_pickup_points.xml
 * */
public final class DailogDeleteConfirmPickupPointsBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind casts the given view to LinearLayout when it builds the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cancelCv;

  @NonNull
  public final CardView okCv;

  @NonNull
  public final TextView stopPointAddressTv;

  /**
   * Private so instances come only from bind, after every lookup has returned a non-null view.
   */
  private DailogDeleteConfirmPickupPointsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cancelCv, @NonNull CardView okCv, @NonNull TextView stopPointAddressTv) {
    this.rootView = rootView;
    this.cancelCv = cancelCv;
    this.okCv = okCv;
    this.stopPointAddressTv = stopPointAddressTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogDeleteConfirmPickupPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogDeleteConfirmPickupPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the inflater returns the new LinearLayout rather than parent, which bind
    // depends on for its cast.
    View root = inflater.inflate(R.layout.dailog_delete_confirm_pickup_points, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogDeleteConfirmPickupPointsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      // cancel_cv and ok_cv are the same id constants DialogChatUserBinding uses; the lookup is
      // confined to this rootView, so each binding gets its own views.
      id = R.id.cancel_cv;
      CardView cancelCv = ViewBindings.findChildViewById(rootView, id);
      if (cancelCv == null) {
        break missingId;
      }

      id = R.id.ok_cv;
      CardView okCv = ViewBindings.findChildViewById(rootView, id);
      if (okCv == null) {
        break missingId;
      }

      id = R.id.stop_point_address_tv;
      TextView stopPointAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (stopPointAddressTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though all
      // three children were found.
      return new DailogDeleteConfirmPickupPointsBinding((LinearLayout) rootView, cancelCv, okCv,
          stopPointAddressTv);
    }
    // id still names the lookup that failed; for example, if ok_cv is absent, the message carries
    // its package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
