/*
 * Wraps the add-vehicle screen's inflated layout, whose root is a LinearLayout, in one object that
 * holds a typed, non-null reference to each of 33 child views found by id. Callers get an instance
 * from inflate, which inflates R.layout.activity_add_vehicle and passes the root to bind, or they
 * call bind directly on a view tree that is already inflated. bind looks up every id in a fixed
 * order and builds the object only when all of them are found; otherwise it throws, naming the
 * first id that was absent. The fields are final, so after construction each one keeps pointing at
 * the same view.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root through getRoot.
 */
public final class ActivityAddVehicleBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as LinearLayout because bind casts the view it
   * is given to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox additionalDetailsCb;

  @NonNull
  public final LinearLayout additionalDetailsLl;

  @NonNull
  public final Spinner deviceTypeSp;

  @NonNull
  public final Spinner fuelTypeSp;

  @NonNull
  public final ImageView imgBack;

  /**
   * The insurance, permit and tax dates each have a start and an end, and each of those has an
   * ImageView field and a TextView field, which makes six such pairs here.
   */
  @NonNull
  public final ImageView insuranceEndDateIv;

  @NonNull
  public final TextView insuranceEndDateTv;

  @NonNull
  public final ImageView insuranceStartDateIv;

  @NonNull
  public final TextView insuranceStartDateTv;

  @NonNull
  public final ImageView permitEndDateIv;

  @NonNull
  public final TextView permitEndDateTv;

  @NonNull
  public final ImageView permitStartDateIv;

  @NonNull
  public final TextView permitStartDateTv;

  @NonNull
  public final EditText seatCapacityEt;

  @NonNull
  public final EditText simCardNoEt;

  @NonNull
  public final EditText simCardPhoneNoEt;

  /**
   * Typed as the AppCompat button, so the view with id submit_btn must be an AppCompatButton or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatButton submitBtn;

  @NonNull
  public final ImageView taxEndDateIv;

  @NonNull
  public final TextView taxEndDateTv;

  @NonNull
  public final ImageView taxStartDateIv;

  @NonNull
  public final TextView taxStartDateTv;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout must use the
   * AppCompat class at this id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText vehicelEngineNoEt;

  @NonNull
  public final EditText vehicleChasisNoEt;

  @NonNull
  public final Spinner vehicleDriverSp;

  @NonNull
  public final Spinner vehicleGroupSp;

  @NonNull
  public final EditText vehicleImeiNoEt;

  @NonNull
  public final EditText vehicleMakeYearEt;

  @NonNull
  public final EditText vehicleModelNoEt;

  @NonNull
  public final EditText vehicleNumberEt;

  @NonNull
  public final EditText vehicleRegNoEt;

  @NonNull
  public final Spinner vehicleTypeSp;

  /**
   * Private, so the only way to build an instance is through bind, after every lookup has returned
   * a non-null view; the constructor itself checks nothing and just stores its arguments.
   */
  private ActivityAddVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox additionalDetailsCb, @NonNull LinearLayout additionalDetailsLl,
      @NonNull Spinner deviceTypeSp, @NonNull Spinner fuelTypeSp, @NonNull ImageView imgBack,
      @NonNull ImageView insuranceEndDateIv, @NonNull TextView insuranceEndDateTv,
      @NonNull ImageView insuranceStartDateIv, @NonNull TextView insuranceStartDateTv,
      @NonNull ImageView permitEndDateIv, @NonNull TextView permitEndDateTv,
      @NonNull ImageView permitStartDateIv, @NonNull TextView permitStartDateTv,
      @NonNull EditText seatCapacityEt, @NonNull EditText simCardNoEt,
      @NonNull EditText simCardPhoneNoEt, @NonNull AppCompatButton submitBtn,
      @NonNull ImageView taxEndDateIv, @NonNull TextView taxEndDateTv,
      @NonNull ImageView taxStartDateIv, @NonNull TextView taxStartDateTv, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle, @NonNull EditText vehicelEngineNoEt,
      @NonNull EditText vehicleChasisNoEt, @NonNull Spinner vehicleDriverSp,
      @NonNull Spinner vehicleGroupSp, @NonNull EditText vehicleImeiNoEt,
      @NonNull EditText vehicleMakeYearEt, @NonNull EditText vehicleModelNoEt,
      @NonNull EditText vehicleNumberEt, @NonNull EditText vehicleRegNoEt,
      @NonNull Spinner vehicleTypeSp) {
    this.rootView = rootView;
    this.additionalDetailsCb = additionalDetailsCb;
    this.additionalDetailsLl = additionalDetailsLl;
    this.deviceTypeSp = deviceTypeSp;
    this.fuelTypeSp = fuelTypeSp;
    this.imgBack = imgBack;
    this.insuranceEndDateIv = insuranceEndDateIv;
    this.insuranceEndDateTv = insuranceEndDateTv;
    this.insuranceStartDateIv = insuranceStartDateIv;
    this.insuranceStartDateTv = insuranceStartDateTv;
    this.permitEndDateIv = permitEndDateIv;
    this.permitEndDateTv = permitEndDateTv;
    this.permitStartDateIv = permitStartDateIv;
    this.permitStartDateTv = permitStartDateTv;
    this.seatCapacityEt = seatCapacityEt;
    this.simCardNoEt = simCardNoEt;
    this.simCardPhoneNoEt = simCardPhoneNoEt;
    this.submitBtn = submitBtn;
    this.taxEndDateIv = taxEndDateIv;
    this.taxEndDateTv = taxEndDateTv;
    this.taxStartDateIv = taxStartDateIv;
    this.taxStartDateTv = taxStartDateTv;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.vehicelEngineNoEt = vehicelEngineNoEt;
    this.vehicleChasisNoEt = vehicleChasisNoEt;
    this.vehicleDriverSp = vehicleDriverSp;
    this.vehicleGroupSp = vehicleGroupSp;
    this.vehicleImeiNoEt = vehicleImeiNoEt;
    this.vehicleMakeYearEt = vehicleMakeYearEt;
    this.vehicleModelNoEt = vehicleModelNoEt;
    this.vehicleNumberEt = vehicleNumberEt;
    this.vehicleRegNoEt = vehicleRegNoEt;
    this.vehicleTypeSp = vehicleTypeSp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the root's layout_ attributes have no parent to build
   * LayoutParams from until the caller adds the root somewhere.
   */
  @NonNull
  public static ActivityAddVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent, while the parent is still used to build LayoutParams for the root. Passing true
    // would return the parent, and bind would then cast the parent to LinearLayout and search the
    // wrong tree.
    View root = inflater.inflate(R.layout.activity_add_vehicle, parent, false);
    if (attachToParent) {
      // The root is attached only after it has been inflated with the parent's LayoutParams, and
      // bind then runs on the root whether or not it was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose subtree contains every id below; it can come from
   * inflate or from any tree that has already been inflated.
   */
  @NonNull
  public static ActivityAddVehicleBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // id always holds the last id tried. The success path returns from inside the block, so the
    // lines after the block run only after a break, and the message then names that id.
    missingId: {
      // The order of lookups decides which id is reported. For example, if both
      // additional_details_ll and vehicle_type_sp are absent, the exception names
      // additional_details_ll because it is checked first and the check stops there.
      id = R.id.additional_details_cb;
      // findChildViewById searches the descendants of rootView, and the assignment sets the
      // expected type; a view of the wrong class at this id fails with a ClassCastException
      // instead of the missing-view exception.
      CheckBox additionalDetailsCb = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetailsCb == null) {
        break missingId;
      }

      id = R.id.additional_details_ll;
      LinearLayout additionalDetailsLl = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetailsLl == null) {
        break missingId;
      }

      id = R.id.device_type_sp;
      Spinner deviceTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeSp == null) {
        break missingId;
      }

      id = R.id.fuel_type_sp;
      Spinner fuelTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (fuelTypeSp == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.insurance_end_date_iv;
      ImageView insuranceEndDateIv = ViewBindings.findChildViewById(rootView, id);
      if (insuranceEndDateIv == null) {
        break missingId;
      }

      id = R.id.insurance_end_date_tv;
      TextView insuranceEndDateTv = ViewBindings.findChildViewById(rootView, id);
      if (insuranceEndDateTv == null) {
        break missingId;
      }

      id = R.id.insurance_start_date_iv;
      ImageView insuranceStartDateIv = ViewBindings.findChildViewById(rootView, id);
      if (insuranceStartDateIv == null) {
        break missingId;
      }

      id = R.id.insurance_start_date_tv;
      TextView insuranceStartDateTv = ViewBindings.findChildViewById(rootView, id);
      if (insuranceStartDateTv == null) {
        break missingId;
      }

      id = R.id.permit_end_date_iv;
      ImageView permitEndDateIv = ViewBindings.findChildViewById(rootView, id);
      if (permitEndDateIv == null) {
        break missingId;
      }

      id = R.id.permit_end_date_tv;
      TextView permitEndDateTv = ViewBindings.findChildViewById(rootView, id);
      if (permitEndDateTv == null) {
        break missingId;
      }

      id = R.id.permit_start_date_iv;
      ImageView permitStartDateIv = ViewBindings.findChildViewById(rootView, id);
      if (permitStartDateIv == null) {
        break missingId;
      }

      id = R.id.permit_start_date_tv;
      TextView permitStartDateTv = ViewBindings.findChildViewById(rootView, id);
      if (permitStartDateTv == null) {
        break missingId;
      }

      id = R.id.seat_capacity_et;
      EditText seatCapacityEt = ViewBindings.findChildViewById(rootView, id);
      if (seatCapacityEt == null) {
        break missingId;
      }

      id = R.id.sim_card_no_et;
      EditText simCardNoEt = ViewBindings.findChildViewById(rootView, id);
      if (simCardNoEt == null) {
        break missingId;
      }

      id = R.id.sim_card_phone_no_et;
      EditText simCardPhoneNoEt = ViewBindings.findChildViewById(rootView, id);
      if (simCardPhoneNoEt == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tax_end_date_iv;
      ImageView taxEndDateIv = ViewBindings.findChildViewById(rootView, id);
      if (taxEndDateIv == null) {
        break missingId;
      }

      id = R.id.tax_end_date_tv;
      TextView taxEndDateTv = ViewBindings.findChildViewById(rootView, id);
      if (taxEndDateTv == null) {
        break missingId;
      }

      id = R.id.tax_start_date_iv;
      ImageView taxStartDateIv = ViewBindings.findChildViewById(rootView, id);
      if (taxStartDateIv == null) {
        break missingId;
      }

      id = R.id.tax_start_date_tv;
      TextView taxStartDateTv = ViewBindings.findChildViewById(rootView, id);
      if (taxStartDateTv == null) {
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

      id = R.id.vehicel_engine_no_et;
      EditText vehicelEngineNoEt = ViewBindings.findChildViewById(rootView, id);
      if (vehicelEngineNoEt == null) {
        break missingId;
      }

      id = R.id.vehicle_chasis_no_et;
      EditText vehicleChasisNoEt = ViewBindings.findChildViewById(rootView, id);
      if (vehicleChasisNoEt == null) {
        break missingId;
      }

      id = R.id.vehicle_driver_sp;
      Spinner vehicleDriverSp = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDriverSp == null) {
        break missingId;
      }

      id = R.id.vehicle_group_sp;
      Spinner vehicleGroupSp = ViewBindings.findChildViewById(rootView, id);
      if (vehicleGroupSp == null) {
        break missingId;
      }

      id = R.id.vehicle_imei_no_et;
      EditText vehicleImeiNoEt = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImeiNoEt == null) {
        break missingId;
      }

      id = R.id.vehicle_make_year_et;
      EditText vehicleMakeYearEt = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMakeYearEt == null) {
        break missingId;
      }

      id = R.id.vehicle_model_no_et;
      EditText vehicleModelNoEt = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModelNoEt == null) {
        break missingId;
      }

      id = R.id.vehicle_number_et;
      EditText vehicleNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberEt == null) {
        break missingId;
      }

      id = R.id.vehicle_reg_no_et;
      EditText vehicleRegNoEt = ViewBindings.findChildViewById(rootView, id);
      if (vehicleRegNoEt == null) {
        break missingId;
      }

      id = R.id.vehicle_type_sp;
      Spinner vehicleTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeSp == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if rootView is not a LinearLayout, even when
      // every child view was found.
      return new ActivityAddVehicleBinding((LinearLayout) rootView, additionalDetailsCb,
          additionalDetailsLl, deviceTypeSp, fuelTypeSp, imgBack, insuranceEndDateIv,
          insuranceEndDateTv, insuranceStartDateIv, insuranceStartDateTv, permitEndDateIv,
          permitEndDateTv, permitStartDateIv, permitStartDateTv, seatCapacityEt, simCardNoEt,
          simCardPhoneNoEt, submitBtn, taxEndDateIv, taxEndDateTv, taxStartDateIv, taxStartDateTv,
          toolbar, tvTitle, vehicelEngineNoEt, vehicleChasisNoEt, vehicleDriverSp, vehicleGroupSp,
          vehicleImeiNoEt, vehicleMakeYearEt, vehicleModelNoEt, vehicleNumberEt, vehicleRegNoEt,
          vehicleTypeSp);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so a
    // missing vehicle_type_sp gives a message ending in id/vehicle_type_sp.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it passes out through both inflate overloads without being declared, and no
    // instance is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
