/*
 * Binds the views of the activity_drivers layout to typed fields. inflate builds the view tree
 * from that layout and passes it to bind, which looks up each required child by id under the root
 * and wraps them, with the root, in a new instance. Callers then read the public fields and
 * getRoot(). If any child is missing, bind throws a NullPointerException naming the first one it
 * could not find.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;
import com.torvobex.transportmanager.custom_views.SwipeableRecyclerView;

public final class ActivityDriversBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addDriverIv;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final SwipeableRecyclerView rvDriverList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityDriversBinding(@NonNull LinearLayout rootView, @NonNull ImageView addDriverIv,
      @NonNull ImageView imgBack, @NonNull SwipeableRecyclerView rvDriverList,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addDriverIv = addDriverIv;
    this.imgBack = imgBack;
    this.rvDriverList = rvDriverList;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params and the
    // attach is done by hand below, before bind runs. If attachToParent is true with a null
    // parent, addView is called on null and throws.
    View root = inflater.inflate(R.layout.activity_drivers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriversBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.add_driver_iv;
      ImageView addDriverIv = ViewBindings.findChildViewById(rootView, id);
      if (addDriverIv == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rv_driverList;
      SwipeableRecyclerView rvDriverList = ViewBindings.findChildViewById(rootView, id);
      if (rvDriverList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups found a view. The cast assumes the layout's top view
      // is a LinearLayout and throws ClassCastException otherwise.
      return new ActivityDriversBinding((LinearLayout) rootView, addDriverIv, imgBack, rvDriverList,
          toolbar, tvTitle);
    }
    // If, for example, rv_driverList were absent, id would still hold R.id.rv_driverList and the
    // later lookups would never have run, so the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
