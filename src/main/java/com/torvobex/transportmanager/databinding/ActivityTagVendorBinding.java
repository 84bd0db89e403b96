/*
 * Wraps the views of the activity_tag_vendor layout so callers reach them through typed final
 * fields instead of repeated ID lookups. Either inflate overload builds the layout and passes its
 * root to bind. bind resolves each required child by ID and calls the private constructor only
 * after all five are found. A caller may also call bind directly on a tree it has already
 * inflated. Any missing child aborts binding with an exception, so a returned instance always
 * holds every view.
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

public final class ActivityTagVendorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addTagVendorIv;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final SwipeableRecyclerView rvTagVendorList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityTagVendorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addTagVendorIv, @NonNull ImageView imgBack,
      @NonNull SwipeableRecyclerView rvTagVendorList, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addTagVendorIv = addTagVendorIv;
    this.imgBack = imgBack;
    this.rvTagVendorList = rvTagVendorList;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagVendorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false never reaches addView, so no parent is needed here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is what bind must receive. A given parent still supplies layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_tag_vendor, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagVendorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.add_tag_vendor_iv;
      ImageView addTagVendorIv = ViewBindings.findChildViewById(rootView, id);
      if (addTagVendorIv == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rv_tagVendorList;
      SwipeableRecyclerView rvTagVendorList = ViewBindings.findChildViewById(rootView, id);
      if (rvTagVendorList == null) {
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityTagVendorBinding((LinearLayout) rootView, addTagVendorIv, imgBack,
          rvTagVendorList, toolbar, tvTitle);
    }
    // Only the first missing ID in lookup order is reported. If img_back and toolbar are both
    // absent, the message names img_back and toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
