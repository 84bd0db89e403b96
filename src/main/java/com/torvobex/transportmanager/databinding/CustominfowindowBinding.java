/*
 * Binds the custominfowindow layout: a FrameLayout root holding a circle image, two LinearLayouts,
 * eight TextViews and a plain View. inflate builds it from R.layout.custominfowindow and hands the
 * root to bind. bind looks up all twelve children below the root in a fixed order and stops at the
 * first absent one, throwing with its resource name. Otherwise it builds the binding through the
 * private constructor. The fields are filled once and only point at the views.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * CustominfowindowBinding
 * GeneratedFrom: custominfowindow.xml
 * */
public final class CustominfowindowBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy, reached through getRoot(); its type comes from the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as View rather than a subclass, so any widget carrying this id satisfies the lookup; no
   * cast checks its kind.
   */
  @NonNull
  public final View centerSpace;

  @NonNull
  public final CircleImageView driverProfilePicCiv;

  @NonNull
  public final LinearLayout infoWindowLl;

  @NonNull
  public final LinearLayout speedLl;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDriverMob;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVehNum;

  @NonNull
  public final TextView tvVehType;

  /**
   * Private so only bind, after its null checks, can create an instance; each argument is stored
   * unchanged.
   */
  private CustominfowindowBinding(@NonNull FrameLayout rootView, @NonNull View centerSpace,
      @NonNull CircleImageView driverProfilePicCiv, @NonNull LinearLayout infoWindowLl,
      @NonNull LinearLayout speedLl, @NonNull TextView speedTv, @NonNull TextView tvDate,
      @NonNull TextView tvDriverMob, @NonNull TextView tvDriverName, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvVehNum, @NonNull TextView tvVehType) {
    this.rootView = rootView;
    this.centerSpace = centerSpace;
    this.driverProfilePicCiv = driverProfilePicCiv;
    this.infoWindowLl = infoWindowLl;
    this.speedLl = speedLl;
    this.speedTv = speedTv;
    this.tvDate = tvDate;
    this.tvDriverMob = tvDriverMob;
    this.tvDriverName = tvDriverName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvVehNum = tvVehNum;
    this.tvVehType = tvVehType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustominfowindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustominfowindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new FrameLayout rather than parent, which is
    // what bind casts.
    View root = inflater.inflate(R.layout.custominfowindow, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Several ids here, such as tv_date, tv_driverMob and driver_profile_pic_civ, are the same R.id
   * constants AllVehicleListBinding uses; this is fine because each search stays inside the given
   * rootView.
   */
  @NonNull
  public static CustominfowindowBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // A failed lookup breaks to the throw after this block, so the return inside is reached only
    // when all twelve views were found.
    missingId: {
      id = R.id.center_space;
      View centerSpace = ViewBindings.findChildViewById(rootView, id);
      if (centerSpace == null) {
        break missingId;
      }

      id = R.id.driver_profile_pic_civ;
      CircleImageView driverProfilePicCiv = ViewBindings.findChildViewById(rootView, id);
      if (driverProfilePicCiv == null) {
        break missingId;
      }

      id = R.id.info_window_ll;
      LinearLayout infoWindowLl = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowLl == null) {
        break missingId;
      }

      id = R.id.speed_ll;
      LinearLayout speedLl = ViewBindings.findChildViewById(rootView, id);
      if (speedLl == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      TextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      // Order matters for the error: if both tv_date and tv_time are absent, only tv_date is
      // reported, because the block stops at the first null.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_driverMob;
      TextView tvDriverMob = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverMob == null) {
        break missingId;
      }

      id = R.id.tv_driverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_vehNum;
      TextView tvVehNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVehNum == null) {
        break missingId;
      }

      id = R.id.tv_vehType;
      TextView tvVehType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehType == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, but only after all
      // twelve lookups have succeeded.
      return new CustominfowindowBinding((FrameLayout) rootView, centerSpace, driverProfilePicCiv,
          infoWindowLl, speedLl, speedTv, tvDate, tvDriverMob, tvDriverName, tvStatus, tvTime,
          tvVehNum, tvVehType);
    }
    // id holds the constant of the failed lookup, and getResourceName gives its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
