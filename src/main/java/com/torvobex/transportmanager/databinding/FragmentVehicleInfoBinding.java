/*
 * Binds the fragment_vehicle_info layout: a LinearLayout root holding three LinearLayout sections
 * and twenty TextViews. inflate builds the view tree and passes the root to bind. bind looks up
 * each of the 23 children in a fixed order, stops at the first that is absent, and otherwise
 * passes all of them with the root to the private constructor. Fields, constructor parameters and
 * lookups all follow the same order, three layouts first and then the text views sorted by name.
 * The constructor takes them positionally.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class FragmentVehicleInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three LinearLayout fields are children bound to ll_additional, ll_genral and ll_tracking.
   * bind looks them up before any text view, so a missing section is reported ahead of any missing
   * text view.
   */
  @NonNull
  public final LinearLayout llAdditional;

  @NonNull
  public final LinearLayout llGenral;

  @NonNull
  public final LinearLayout llTracking;

  /**
   * The twenty TextView fields run in the same name order as the constructor parameters and the
   * lookups in bind. Keeping the three lists in step matters, because a swap of two TextView
   * arguments would still compile and silently bind the wrong view.
   */
  @NonNull
  public final TextView tvChaiseNum;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvEngNum;

  @NonNull
  public final TextView tvFuelType;

  @NonNull
  public final TextView tvImei;

  /**
   * Each End field sorts before its Start partner, here and for the permit and tax pairs as well.
   * Callers filling these views need to mind the reversed order.
   */
  @NonNull
  public final TextView tvInsEnd;

  @NonNull
  public final TextView tvInsStart;

  @NonNull
  public final TextView tvMadeBy;

  @NonNull
  public final TextView tvModelNum;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPermitEnd;

  @NonNull
  public final TextView tvPermitStart;

  @NonNull
  public final TextView tvSeatCap;

  @NonNull
  public final TextView tvSimNum;

  @NonNull
  public final TextView tvTaxEnd;

  @NonNull
  public final TextView tvTaxStart;

  @NonNull
  public final TextView tvTelNum;

  @NonNull
  public final TextView tvVehMode;

  @NonNull
  public final TextView tvVehStatus;

  @NonNull
  public final TextView tvVehType;

  /**
   * Takes 24 views by position: the root, the three sections, then the twenty text views. Most
   * share the type TextView, so only the argument order ties each view to its field.
   */
  private FragmentVehicleInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAdditional, @NonNull LinearLayout llGenral,
      @NonNull LinearLayout llTracking, @NonNull TextView tvChaiseNum,
      @NonNull TextView tvDeviceType, @NonNull TextView tvEngNum, @NonNull TextView tvFuelType,
      @NonNull TextView tvImei, @NonNull TextView tvInsEnd, @NonNull TextView tvInsStart,
      @NonNull TextView tvMadeBy, @NonNull TextView tvModelNum, @NonNull TextView tvNumber,
      @NonNull TextView tvPermitEnd, @NonNull TextView tvPermitStart, @NonNull TextView tvSeatCap,
      @NonNull TextView tvSimNum, @NonNull TextView tvTaxEnd, @NonNull TextView tvTaxStart,
      @NonNull TextView tvTelNum, @NonNull TextView tvVehMode, @NonNull TextView tvVehStatus,
      @NonNull TextView tvVehType) {
    this.rootView = rootView;
    this.llAdditional = llAdditional;
    this.llGenral = llGenral;
    this.llTracking = llTracking;
    this.tvChaiseNum = tvChaiseNum;
    this.tvDeviceType = tvDeviceType;
    this.tvEngNum = tvEngNum;
    this.tvFuelType = tvFuelType;
    this.tvImei = tvImei;
    this.tvInsEnd = tvInsEnd;
    this.tvInsStart = tvInsStart;
    this.tvMadeBy = tvMadeBy;
    this.tvModelNum = tvModelNum;
    this.tvNumber = tvNumber;
    this.tvPermitEnd = tvPermitEnd;
    this.tvPermitStart = tvPermitStart;
    this.tvSeatCap = tvSeatCap;
    this.tvSimNum = tvSimNum;
    this.tvTaxEnd = tvTaxEnd;
    this.tvTaxStart = tvTaxStart;
    this.tvTelNum = tvTelNum;
    this.tvVehMode = tvVehMode;
    this.tvVehStatus = tvVehStatus;
    this.tvVehType = tvVehType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false only gives the root that container's layout params. The
    // addView below attaches it when requested, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vehicle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // Each run reports only the first absent view in this order, so a layout missing several ids
    // surfaces them one at a time.
    missingId: {
      // id is overwritten before every lookup, so after a break it holds the failing id. Moving an
      // assignment below its lookup would make the message name the previously found view instead.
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

      id = R.id.tv_chaiseNum;
      TextView tvChaiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChaiseNum == null) {
        break missingId;
      }

      id = R.id.tv_deviceType;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_engNum;
      TextView tvEngNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEngNum == null) {
        break missingId;
      }

      id = R.id.tv_fuelType;
      TextView tvFuelType = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelType == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_insEnd;
      TextView tvInsEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvInsEnd == null) {
        break missingId;
      }

      id = R.id.tv_insStart;
      TextView tvInsStart = ViewBindings.findChildViewById(rootView, id);
      if (tvInsStart == null) {
        break missingId;
      }

      id = R.id.tv_madeBy;
      TextView tvMadeBy = ViewBindings.findChildViewById(rootView, id);
      if (tvMadeBy == null) {
        break missingId;
      }

      id = R.id.tv_modelNum;
      TextView tvModelNum = ViewBindings.findChildViewById(rootView, id);
      if (tvModelNum == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_permitEnd;
      TextView tvPermitEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPermitEnd == null) {
        break missingId;
      }

      id = R.id.tv_permitStart;
      TextView tvPermitStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPermitStart == null) {
        break missingId;
      }

      id = R.id.tv_seatCap;
      TextView tvSeatCap = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatCap == null) {
        break missingId;
      }

      // For example, if tv_simNum is absent, the sixteen lookups above succeed, this one breaks,
      // and the six after it are never tried.
      id = R.id.tv_simNum;
      TextView tvSimNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSimNum == null) {
        break missingId;
      }

      id = R.id.tv_taxEnd;
      TextView tvTaxEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxEnd == null) {
        break missingId;
      }

      id = R.id.tv_taxStart;
      TextView tvTaxStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxStart == null) {
        break missingId;
      }

      id = R.id.tv_telNum;
      TextView tvTelNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTelNum == null) {
        break missingId;
      }

      id = R.id.tv_vehMode;
      TextView tvVehMode = ViewBindings.findChildViewById(rootView, id);
      if (tvVehMode == null) {
        break missingId;
      }

      id = R.id.tv_vehStatus;
      TextView tvVehStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVehStatus == null) {
        break missingId;
      }

      id = R.id.tv_vehType;
      TextView tvVehType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehType == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. A root that is not a LinearLayout fails with
      // ClassCastException only after all 23 children were found.
      return new FragmentVehicleInfoBinding((LinearLayout) rootView, llAdditional, llGenral,
          llTracking, tvChaiseNum, tvDeviceType, tvEngNum, tvFuelType, tvImei, tvInsEnd, tvInsStart,
          tvMadeBy, tvModelNum, tvNumber, tvPermitEnd, tvPermitStart, tvSeatCap, tvSimNum,
          tvTaxEnd, tvTaxStart, tvTelNum, tvVehMode, tvVehStatus, tvVehType);
    }
    // getResourceName turns the stored int back into its package:id/entry name, for example ending
    // in id/tv_simNum in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
