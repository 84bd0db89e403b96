/*
 * Binds the widgets of the activity_add_fleet_manager layout to typed public fields, so callers
 * can reach each widget without doing their own id lookups. A caller gets an instance through
 * inflate, which builds the view tree from that layout and hands its root to bind, or calls bind
 * directly on a tree that is already inflated. bind resolves every required child by id in a fixed
 * order and only then calls the private constructor, so every public field of a returned instance
 * is non-null. getRoot returns the LinearLayout at the top of that tree, which is the view a
 * caller puts on screen.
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
 * Holds one reference per widget id in the layout. Instances can only come from bind, because the
 * constructor is private.
 */
public final class ActivityAddFleetManagerBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and exposed through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox additionalDetailsCb;

  @NonNull
  public final LinearLayout additionalDetailsLl;

  @NonNull
  public final EditText confirmPasswordEt;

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

  /**
   * The lookup result is assigned to a CircleImageView variable, so the layout must declare this
   * class, or a subclass, at this id. Another view type there fails with a cast error rather than
   * the missing-view error.
   */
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
  public final EditText passwordEt;

  @NonNull
  public final RelativeLayout submitRl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ChipGroup vehiclesCg;

  @NonNull
  public final ImageView vehiclesIv;

  @NonNull
  public final LinearLayout vehiclesLl;

  @NonNull
  public final Spinner vehiclesSp;

  /**
   * Takes views that bind has already resolved and stores them as given. The arguments must stay
   * in the same order as bind passes them. Many parameters share a type, such as the EditTexts, so
   * swapping two of them would still compile but would bind the wrong widget to a field.
   */
  private ActivityAddFleetManagerBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox additionalDetailsCb, @NonNull LinearLayout additionalDetailsLl,
      @NonNull EditText confirmPasswordEt, @NonNull CardView cvBase, @NonNull EditText etAddress,
      @NonNull EditText etCity, @NonNull EditText etEmail, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull EditText etMobile,
      @NonNull CircleImageView fleetManagerProfilePicCiv,
      @NonNull RelativeLayout fleetManagerProfilePicRl, @NonNull Spinner genderSp,
      @NonNull EditText groupNameEt, @NonNull ImageView imgBack, @NonNull ImageView imgCalender,
      @NonNull EditText internalNoEt, @NonNull ImageView joiningDateIv,
      @NonNull TextView joiningDateTv, @NonNull CountryCodePicker nationalityCcp,
      @NonNull EditText passwordEt, @NonNull RelativeLayout submitRl, @NonNull Toolbar toolbar,
      @NonNull TextView tvDob, @NonNull TextView tvEmail, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull ChipGroup vehiclesCg, @NonNull ImageView vehiclesIv,
      @NonNull LinearLayout vehiclesLl, @NonNull Spinner vehiclesSp) {
    this.rootView = rootView;
    this.additionalDetailsCb = additionalDetailsCb;
    this.additionalDetailsLl = additionalDetailsLl;
    this.confirmPasswordEt = confirmPasswordEt;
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
    this.passwordEt = passwordEt;
    this.submitRl = submitRl;
    this.toolbar = toolbar;
    this.tvDob = tvDob;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.vehiclesCg = vehiclesCg;
    this.vehiclesIv = vehiclesIv;
    this.vehiclesLl = vehiclesLl;
    this.vehiclesSp = vehiclesSp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the layout_* attributes on the
   * root cannot be resolved against one, and the root stays detached.
   */
  @NonNull
  public static ActivityAddFleetManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent fixed to false and, if attaching was asked for, adds the root
   * with parent.addView afterwards. This way bind always receives the layout's own root, never the
   * parent. When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityAddFleetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here still lets it supply layout params for the root, even though the root is
    // not attached by this call.
    View root = inflater.inflate(R.layout.activity_add_fleet_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView and builds the binding only if all of them are found.
   * If a view is absent, it throws a NullPointerException whose message ends with that id's
   * resource name, for example package:id/img_back when img_back is missing. No partial binding is
   * ever returned.
   */
  @NonNull
  public static ActivityAddFleetManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so at a break it still holds the id that failed. The checks
      // run top to bottom, so when several views are missing, only the first one in this order is
      // reported.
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

      id = R.id.confirm_password_et;
      EditText confirmPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEt == null) {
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

      id = R.id.nationality_ccp;
      CountryCodePicker nationalityCcp = ViewBindings.findChildViewById(rootView, id);
      if (nationalityCcp == null) {
        break missingId;
      }

      id = R.id.password_et;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.submit_rl;
      RelativeLayout submitRl = ViewBindings.findChildViewById(rootView, id);
      if (submitRl == null) {
        break missingId;
      }

      // The same ids, such as toolbar, img_back and tv_title, also appear in the scheduled-trip
      // layout. The lookup only searches this rootView's tree, so the other layout does not
      // interfere.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_dob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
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

      id = R.id.vehicles_sp;
      Spinner vehiclesSp = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesSp == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast requires the root of the tree to
      // be a LinearLayout. Any other root type throws ClassCastException here instead of the
      // missing-view error.
      return new ActivityAddFleetManagerBinding((LinearLayout) rootView, additionalDetailsCb,
          additionalDetailsLl, confirmPasswordEt, cvBase, etAddress, etCity, etEmail, etFirstName,
          etLastName, etMobile, fleetManagerProfilePicCiv, fleetManagerProfilePicRl, genderSp,
          groupNameEt, imgBack, imgCalender, internalNoEt, joiningDateIv, joiningDateTv,
          nationalityCcp, passwordEt, submitRl, toolbar, tvDob, tvEmail, tvName, tvTitle, vehiclesCg,
          vehiclesIv, vehiclesLl, vehiclesSp);
    }
    // Reached only through a break. Turns the numeric id into its resource name, so the exception
    // names the view rather than printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
