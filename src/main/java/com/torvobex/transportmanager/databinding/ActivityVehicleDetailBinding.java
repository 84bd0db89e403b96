/*
 * Binds the vehicle detail layout to typed view references. The inflate overloads build the view
 * tree from R.layout.activity_vehicle_detail and hand its root to bind. bind looks up thirteen
 * child views by id and passes them, with the root, into the private constructor. If any expected
 * child is absent, bind stops at the first gap and throws instead of returning a partly filled
 * binding.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class ActivityVehicleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public view fields are non-null once construction succeeds, because bind only reaches the
   * constructor after every lookup has returned a view.
   */
  @NonNull
  public final FrameLayout containerBody;

  @NonNull
  public final ImageView deviceHealthReportIv;

  @NonNull
  public final LinearLayout deviceHealthReportLl;

  @NonNull
  public final TextView deviceHealthReportTv;

  @NonNull
  public final ImageView imgAdditional;

  @NonNull
  public final ImageView imgGenral;

  @NonNull
  public final ImageView imgTracking;

  @NonNull
  public final LinearLayout llAdditional;

  @NonNull
  public final LinearLayout llGenral;

  @NonNull
  public final LinearLayout llTracking;

  @NonNull
  public final TextView tvAdditional;

  @NonNull
  public final TextView tvGenral;

  @NonNull
  public final TextView tvTracking;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ActivityVehicleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerBody, @NonNull ImageView deviceHealthReportIv,
      @NonNull LinearLayout deviceHealthReportLl, @NonNull TextView deviceHealthReportTv,
      @NonNull ImageView imgAdditional, @NonNull ImageView imgGenral, @NonNull ImageView imgTracking,
      @NonNull LinearLayout llAdditional, @NonNull LinearLayout llGenral,
      @NonNull LinearLayout llTracking, @NonNull TextView tvAdditional, @NonNull TextView tvGenral,
      @NonNull TextView tvTracking) {
    this.rootView = rootView;
    this.containerBody = containerBody;
    this.deviceHealthReportIv = deviceHealthReportIv;
    this.deviceHealthReportLl = deviceHealthReportLl;
    this.deviceHealthReportTv = deviceHealthReportTv;
    this.imgAdditional = imgAdditional;
    this.imgGenral = imgGenral;
    this.imgTracking = imgTracking;
    this.llAdditional = llAdditional;
    this.llGenral = llGenral;
    this.llTracking = llTracking;
    this.tvAdditional = tvAdditional;
    this.tvGenral = tvGenral;
    this.tvTracking = tvTracking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent, so the root is inflated without parent
    // layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater read layout params from it,
    // while attaching is left to the explicit addView below. A true attachToParent therefore needs
    // a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_vehicle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error path below, with id
    // still holding the id that failed; only a full pass reaches the return inside.
    missingId: {
      id = R.id.container_body;
      FrameLayout containerBody = ViewBindings.findChildViewById(rootView, id);
      if (containerBody == null) {
        break missingId;
      }

      id = R.id.device_health_report_iv;
      ImageView deviceHealthReportIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceHealthReportIv == null) {
        break missingId;
      }

      id = R.id.device_health_report_ll;
      LinearLayout deviceHealthReportLl = ViewBindings.findChildViewById(rootView, id);
      if (deviceHealthReportLl == null) {
        break missingId;
      }

      id = R.id.device_health_report_tv;
      TextView deviceHealthReportTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceHealthReportTv == null) {
        break missingId;
      }

      id = R.id.img_additional;
      ImageView imgAdditional = ViewBindings.findChildViewById(rootView, id);
      if (imgAdditional == null) {
        break missingId;
      }

      id = R.id.img_genral;
      ImageView imgGenral = ViewBindings.findChildViewById(rootView, id);
      if (imgGenral == null) {
        break missingId;
      }

      id = R.id.img_tracking;
      ImageView imgTracking = ViewBindings.findChildViewById(rootView, id);
      if (imgTracking == null) {
        break missingId;
      }

      id = R.id.ll_additional;
      LinearLayout llAdditional = ViewBindings.findChildViewById(rootView, id);
      if (llAdditional == null) {
        break missingId;
      }

      id = R.id.ll_genral;
      LinearLayout llGenral = ViewBindings.findChildViewById(rootView, id);
      if (llGenral == null) {
        break missingId;
      }

      id = R.id.ll_tracking;
      LinearLayout llTracking = ViewBindings.findChildViewById(rootView, id);
      if (llTracking == null) {
        break missingId;
      }

      id = R.id.tv_additional;
      TextView tvAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditional == null) {
        break missingId;
      }

      id = R.id.tv_genral;
      TextView tvGenral = ViewBindings.findChildViewById(rootView, id);
      if (tvGenral == null) {
        break missingId;
      }

      id = R.id.tv_tracking;
      TextView tvTracking = ViewBindings.findChildViewById(rootView, id);
      if (tvTracking == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type raises
      // ClassCastException here rather than the missing-view error.
      return new ActivityVehicleDetailBinding((LinearLayout) rootView, containerBody,
          deviceHealthReportIv, deviceHealthReportLl, deviceHealthReportTv, imgAdditional, imgGenral,
          imgTracking, llAdditional, llGenral, llTracking, tvAdditional, tvGenral, tvTracking);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if
    // img_genral is the first view not found, the five lookups before it succeed, id is left at
    // R.id.img_genral, and the message ends in id/img_genral. Only that first missing id is
    // reported, even when later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
