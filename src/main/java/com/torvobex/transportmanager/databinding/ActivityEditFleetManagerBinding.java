/*
 * Binds the activity_edit_fleet_manager layout to typed fields: text inputs, two spinners, a check
 * box, a chip group, a country code picker, a circular image view and toolbar parts. inflate
 * builds the tree from that layout and hands it to bind. bind resolves all 29 required children by
 * id under the root and passes them, with the root cast to LinearLayout, to the private
 * constructor. Callers then use the public fields and getRoot(); no other state is kept. bind
 * throws as soon as one id cannot be found.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.torvobex.transportmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each instance stays tied to the one tree it was built from. Because every field is final, a
 * newly inflated tree needs a new binding rather than an update to this one.
 */
public final class ActivityEditFleetManagerBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires, while
   * the child views below are public for direct use.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox additionalDetailsCb;

  @NonNull
  public final LinearLayout additionalDetailsLl;

  @NonNull
  public final CardView cvBase;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final CircleImageView fleetManagerProfilePicCiv;

  @NonNull
  public final RelativeLayout fleetManagerProfilePicRl;

  @NonNull
  public final Spinner genderSp;

  @NonNull
  public final EditText groupNameEt;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCalender;

  @NonNull
  public final EditText internalNoEt;

  @NonNull
  public final ImageView joiningDateIv;

  @NonNull
  public final TextView joiningDateTv;

  @NonNull
  public final CountryCodePicker nationalityCcp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout updateRl;

  @NonNull
  public final ChipGroup vehiclesCg;

  @NonNull
  public final ImageView vehiclesIv;

  @NonNull
  public final LinearLayout vehiclesLl;

  @NonNull
  public final Spinner vehiclesSp;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must stay in step with the call at the end of bind: many arguments share a
   * type (eight EditTexts, five TextViews, four ImageViews), so a swap would still compile but
   * wire fields to the wrong views.
   */
  private ActivityEditFleetManagerBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox additionalDetailsCb, @NonNull LinearLayout additionalDetailsLl,
      @NonNull CardView cvBase, @NonNull EditText etAddress, @NonNull EditText etCity,
      @NonNull EditText etEmail, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etMobile, @NonNull CircleImageView fleetManagerProfilePicCiv,
      @NonNull RelativeLayout fleetManagerProfilePicRl, @NonNull Spinner genderSp,
      @NonNull EditText groupNameEt, @NonNull ImageView imgBack, @NonNull ImageView imgCalender,
      @NonNull EditText internalNoEt, @NonNull ImageView joiningDateIv,
      @NonNull TextView joiningDateTv, @NonNull CountryCodePicker nationalityCcp,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddress, @NonNull TextView tvDob,
      @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull RelativeLayout updateRl,
      @NonNull ChipGroup vehiclesCg, @NonNull ImageView vehiclesIv, @NonNull LinearLayout vehiclesLl,
      @NonNull Spinner vehiclesSp) {
    this.rootView = rootView;
    this.additionalDetailsCb = additionalDetailsCb;
    this.additionalDetailsLl = additionalDetailsLl;
    this.cvBase = cvBase;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobile = etMobile;
    this.fleetManagerProfilePicCiv = fleetManagerProfilePicCiv;
    this.fleetManagerProfilePicRl = fleetManagerProfilePicRl;
    this.genderSp = genderSp;
    this.groupNameEt = groupNameEt;
    this.imgBack = imgBack;
    this.imgCalender = imgCalender;
    this.internalNoEt = internalNoEt;
    this.joiningDateIv = joiningDateIv;
    this.joiningDateTv = joiningDateTv;
    this.nationalityCcp = nationalityCcp;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvDob = tvDob;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.updateRl = updateRl;
    this.vehiclesCg = vehiclesCg;
    this.vehiclesIv = vehiclesIv;
    this.vehiclesLl = vehiclesLl;
    this.vehiclesSp = vehiclesSp;
  }

  /**
   * Declared to return LinearLayout rather than View, so callers get the root's concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * own layout_ attributes are not turned into params.
   */
  @NonNull
  public static ActivityEditFleetManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditFleetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a given parent only supplies layout params, and the attach
    // happens on the next lines before bind. Passing attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_fleet_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditFleetManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the missing view. The return inside the block is the only normal way out.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first in this
      // list is reported.
      id = R.id.additional_details_cb;
      CheckBox additionalDetailsCb = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetailsCb == null) {
        break missingId;
      }

      id = R.id.additional_details_ll;
      LinearLayout additionalDetailsLl = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetailsLl == null) {
        break missingId;
      }

      id = R.id.cv_base;
      CardView cvBase = ViewBindings.findChildViewById(rootView, id);
      if (cvBase == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_firstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_lastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.fleet_manager_profile_pic_civ;
      CircleImageView fleetManagerProfilePicCiv = ViewBindings.findChildViewById(rootView, id);
      if (fleetManagerProfilePicCiv == null) {
        break missingId;
      }

      id = R.id.fleet_manager_profile_pic_rl;
      RelativeLayout fleetManagerProfilePicRl = ViewBindings.findChildViewById(rootView, id);
      if (fleetManagerProfilePicRl == null) {
        break missingId;
      }

      id = R.id.gender_sp;
      Spinner genderSp = ViewBindings.findChildViewById(rootView, id);
      if (genderSp == null) {
        break missingId;
      }

      id = R.id.group_name_et;
      EditText groupNameEt = ViewBindings.findChildViewById(rootView, id);
      if (groupNameEt == null) {
        break missingId;
      }

      // R.id values are shared across the app, and img_back, toolbar and tv_title are also looked
      // up by the drivers binding. Because the search is scoped to rootView, each binding finds
      // the view in its own tree.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_calender;
      ImageView imgCalender = ViewBindings.findChildViewById(rootView, id);
      if (imgCalender == null) {
        break missingId;
      }

      id = R.id.internal_no_et;
      EditText internalNoEt = ViewBindings.findChildViewById(rootView, id);
      if (internalNoEt == null) {
        break missingId;
      }

      id = R.id.joining_date_iv;
      ImageView joiningDateIv = ViewBindings.findChildViewById(rootView, id);
      if (joiningDateIv == null) {
        break missingId;
      }

      id = R.id.joining_date_tv;
      TextView joiningDateTv = ViewBindings.findChildViewById(rootView, id);
      if (joiningDateTv == null) {
        break missingId;
      }

      // findChildViewById is generic, so the view's class is checked only by the cast on
      // assignment. An id that exists on a different view class throws ClassCastException here
      // instead of reaching the error path.
      id = R.id.nationality_ccp;
      CountryCodePicker nationalityCcp = ViewBindings.findChildViewById(rootView, id);
      if (nationalityCcp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_dob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.update_rl;
      RelativeLayout updateRl = ViewBindings.findChildViewById(rootView, id);
      if (updateRl == null) {
        break missingId;
      }

      id = R.id.vehicles_cg;
      ChipGroup vehiclesCg = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesCg == null) {
        break missingId;
      }

      id = R.id.vehicles_iv;
      ImageView vehiclesIv = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesIv == null) {
        break missingId;
      }

      id = R.id.vehicles_ll;
      LinearLayout vehiclesLl = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesLl == null) {
        break missingId;
      }

      // Last check. A null here, as at every step, is reported rather than stored, which is what
      // lets every field be declared @NonNull.
      id = R.id.vehicles_sp;
      Spinner vehiclesSp = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesSp == null) {
        break missingId;
      }

      // Reached only when all 29 lookups passed. The root cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new ActivityEditFleetManagerBinding((LinearLayout) rootView, additionalDetailsCb,
          additionalDetailsLl, cvBase, etAddress, etCity, etEmail, etFirstName, etLastName, etMobile,
          fleetManagerProfilePicCiv, fleetManagerProfilePicRl, genderSp, groupNameEt, imgBack,
          imgCalender, internalNoEt, joiningDateIv, joiningDateTv, nationalityCcp, toolbar,
          tvAddress, tvDob, tvName, tvTitle, updateRl, vehiclesCg, vehiclesIv, vehiclesLl, vehiclesSp);
    }
    // Example: if the layout lacked update_rl, the 24 lookups before it succeed and id holds
    // R.id.update_rl. The message then ends with that id's resource name in package:type/entry
    // form, ending in id/update_rl.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause, and a mismatch between
    // layout and binding surfaces at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
