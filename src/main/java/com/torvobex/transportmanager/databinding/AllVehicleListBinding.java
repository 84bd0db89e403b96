/*
 * Wraps one inflated all_vehicle_list card so callers reach its layouts, image and text views
 * through typed final fields instead of repeated lookups. The two inflate methods build the
 * hierarchy from R.layout.all_vehicle_list and hand the root to bind, which is also the entry
 * point for a view inflated elsewhere. bind resolves each child id below the root in a fixed
 * order. It stops at the first absent view and throws with that view's name; otherwise it passes
 * all the views to the private constructor. The object only holds references and never changes the
 * views itself.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * AllVehicleListBinding
 * GeneratedFrom: all_vehicle_list.xml
 * */
public final class AllVehicleListBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy, kept private and reached through getRoot().
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout callLl;

  /**
   * Not found by id: bind fills it with the root view itself, so cvMain and getRoot() return the
   * same CardView object.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final CircleImageView driverProfilePicCiv;

  @NonNull
  public final LinearLayout messagesLl;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlSpeed;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateText;

  @NonNull
  public final TextView tvDriverMob;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvFleetManagerMobText;

  @NonNull
  public final TextView tvFleetManagerNameText;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedText;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusText;

  @NonNull
  public final TextView tvVehNum;

  @NonNull
  public final TextView tvVehNumText;

  @NonNull
  public final TextView tvVehType;

  @NonNull
  public final TextView tvVehTypeText;

  /**
   * Private so instances come only from bind, which has already checked that no argument is null;
   * it just stores each reference.
   */
  private AllVehicleListBinding(@NonNull CardView rootView, @NonNull LinearLayout callLl,
      @NonNull CardView cvMain, @NonNull CircleImageView driverProfilePicCiv,
      @NonNull LinearLayout messagesLl, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlSpeed, @NonNull RelativeLayout rlStatus, @NonNull TextView tvDate,
      @NonNull TextView tvDateText, @NonNull TextView tvDriverMob, @NonNull TextView tvDriverName,
      @NonNull TextView tvFleetManagerMobText, @NonNull TextView tvFleetManagerNameText,
      @NonNull TextView tvSpeed, @NonNull TextView tvSpeedText, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusText, @NonNull TextView tvVehNum, @NonNull TextView tvVehNumText,
      @NonNull TextView tvVehType, @NonNull TextView tvVehTypeText) {
    this.rootView = rootView;
    this.callLl = callLl;
    this.cvMain = cvMain;
    this.driverProfilePicCiv = driverProfilePicCiv;
    this.messagesLl = messagesLl;
    this.rlDate = rlDate;
    this.rlSpeed = rlSpeed;
    this.rlStatus = rlStatus;
    this.tvDate = tvDate;
    this.tvDateText = tvDateText;
    this.tvDriverMob = tvDriverMob;
    this.tvDriverName = tvDriverName;
    this.tvFleetManagerMobText = tvFleetManagerMobText;
    this.tvFleetManagerNameText = tvFleetManagerNameText;
    this.tvSpeed = tvSpeed;
    this.tvSpeedText = tvSpeedText;
    this.tvStatus = tvStatus;
    this.tvStatusText = tvStatusText;
    this.tvVehNum = tvVehNum;
    this.tvVehNumText = tvVehNumText;
    this.tvVehType = tvVehType;
    this.tvVehTypeText = tvVehTypeText;
  }

  /**
   * Returns the CardView that bind received, the view that every public field sits inside.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it.
   */
  @NonNull
  public static AllVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when parent is given, it supplies the
   * root's layout params even though attaching is done separately below.
   */
  @NonNull
  public static AllVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new card; with true the inflater would return
    // parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.all_vehicle_list, parent, false);
    // Attaching is done by hand here, which throws NullPointerException if attachToParent is true
    // and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches only below rootView, so ids shared with other layouts, such as tv_date,
   * cannot pick up views from another hierarchy.
   */
  @NonNull
  public static AllVehicleListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw after it; reaching the
    // return inside means all twenty lookups found a view.
    missingId: {
      id = R.id.call_ll;
      LinearLayout callLl = ViewBindings.findChildViewById(rootView, id);
      if (callLl == null) {
        break missingId;
      }

      // cvMain is the root itself, so it is cast rather than looked up and cannot be absent; a
      // root that is not a CardView fails here with ClassCastException.
      CardView cvMain = (CardView) rootView;

      id = R.id.driver_profile_pic_civ;
      CircleImageView driverProfilePicCiv = ViewBindings.findChildViewById(rootView, id);
      if (driverProfilePicCiv == null) {
        break missingId;
      }

      id = R.id.messages_ll;
      LinearLayout messagesLl = ViewBindings.findChildViewById(rootView, id);
      if (messagesLl == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_speed;
      RelativeLayout rlSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeed == null) {
        break missingId;
      }

      id = R.id.rl_status;
      RelativeLayout rlStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlStatus == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first null, so if both tv_date and
      // tv_speed are absent, only tv_date is reported.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dateText;
      TextView tvDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateText == null) {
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

      id = R.id.tv_fleetManagerMobText;
      TextView tvFleetManagerMobText = ViewBindings.findChildViewById(rootView, id);
      if (tvFleetManagerMobText == null) {
        break missingId;
      }

      id = R.id.tv_fleetManagerNameText;
      TextView tvFleetManagerNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvFleetManagerNameText == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speedText;
      TextView tvSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_statusText;
      TextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      id = R.id.tv_vehNum;
      TextView tvVehNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVehNum == null) {
        break missingId;
      }

      id = R.id.tv_vehNumText;
      TextView tvVehNumText = ViewBindings.findChildViewById(rootView, id);
      if (tvVehNumText == null) {
        break missingId;
      }

      id = R.id.tv_vehType;
      TextView tvVehType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehType == null) {
        break missingId;
      }

      id = R.id.tv_vehTypeText;
      TextView tvVehTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvVehTypeText == null) {
        break missingId;
      }

      // rootView is cast again for the private field; cvMain, passed separately, holds that same
      // object.
      return new AllVehicleListBinding((CardView) rootView, callLl, cvMain, driverProfilePicCiv,
          messagesLl, rlDate, rlSpeed, rlStatus, tvDate, tvDateText, tvDriverMob, tvDriverName,
          tvFleetManagerMobText, tvFleetManagerNameText, tvSpeed, tvSpeedText, tvStatus,
          tvStatusText, tvVehNum, tvVehNumText, tvVehType, tvVehTypeText);
    }
    // id still holds the constant from the lookup that failed, and getResourceName turns it into a
    // readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need not catch it; a layout change that drops one of
    // these views fails here at bind time, not at the view's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
