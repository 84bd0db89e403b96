/*
 * Binds the views of the activity_view_fleet_manager layout to typed, final fields so callers can
 * reach each widget without doing their own lookups. Control runs from inflate to bind to the
 * private constructor. Inflate turns the layout resource into a view tree, bind finds each
 * required child by its resource ID, and the constructor stores what bind found. The lookups
 * happen once, and after that the instance only hands out the stored references. If any one
 * required view is absent, bind throws instead of returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.torvobex.transportmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Final, and its constructor is private, so instances come only from bind or from the inflate
 * overloads that call it; each field holds a reference to a live view in the inflated tree, not a
 * copy of it.
 */
public final class ActivityViewFleetManagerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as LinearLayout because bind casts the
   * tree's root to that class before constructing the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field from here down is assigned exactly once, in the constructor, from a
   * lookup that bind has already checked for null, so callers can use these fields without null
   * checks.
   */
  @NonNull
  public final CheckBox additionalDetailsCb;

  @NonNull
  public final LinearLayout additionalDetailsLl;

  @NonNull
  public final EditText confirmPasswordEt;

  @NonNull
  public final LinearLayout cvBase;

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
  public final EditText passwordEt;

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
   * Takes the views in the same order as the fields and does no checks of its own. Several
   * parameters share a type, such as etFirstName and etLastName, which are both EditText, so
   * swapping two such arguments would still compile but would attach a field to the wrong widget.
   */
  private ActivityViewFleetManagerBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox additionalDetailsCb, @NonNull LinearLayout additionalDetailsLl,
      @NonNull EditText confirmPasswordEt, @NonNull LinearLayout cvBase, @NonNull EditText etAddress,
      @NonNull EditText etCity, @NonNull EditText etEmail, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull EditText etMobile,
      @NonNull CircleImageView fleetManagerProfilePicCiv,
      @NonNull RelativeLayout fleetManagerProfilePicRl, @NonNull Spinner genderSp,
      @NonNull EditText groupNameEt, @NonNull ImageView imgBack, @NonNull ImageView imgCalender,
      @NonNull EditText internalNoEt, @NonNull ImageView joiningDateIv,
      @NonNull TextView joiningDateTv, @NonNull CountryCodePicker nationalityCcp,
      @NonNull EditText passwordEt, @NonNull Toolbar toolbar, @NonNull TextView tvDob,
      @NonNull TextView tvEmail, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull RelativeLayout updateRl, @NonNull ChipGroup vehiclesCg, @NonNull ImageView vehiclesIv,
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
    this.toolbar = toolbar;
    this.tvDob = tvDob;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.updateRl = updateRl;
    this.vehiclesCg = vehiclesCg;
    this.vehiclesIv = vehiclesIv;
    this.vehiclesLl = vehiclesLl;
    this.vehiclesSp = vehiclesSp;
  }

  /**
   * Returns the outermost view of the layout as ViewBinding requires; every other field is a view
   * inside this one, so this is the view to put on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching; with a null parent, LayoutInflater does not turn
   * the root element's layout_ attributes into LayoutParams.
   */
  @NonNull
  public static ActivityViewFleetManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewFleetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root; with
    // true, LayoutInflater would return parent instead, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_view_fleet_manager, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because the addView
    // call needs it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 31 required views in a fixed order and returns a binding only if every lookup finds
   * its view.
   */
  @NonNull
  public static ActivityViewFleetManagerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break; at the error path it
    // holds the ID whose lookup failed.
    int id;
    // Any break jumps past the return to the error path; the block itself always ends by
    // returning, so code after it runs only on a failed lookup.
    missingId: {
      // Each step sets id before its lookup, and any new view must keep that order. For example,
      // if additional_details_ll is absent, id equals R.id.additional_details_ll at the break, and
      // the message names that view and not the one checked before it.
      id = R.id.additional_details_cb;
      // findChildViewById is generic, so its result type is inferred from this local declaration;
      // a view of some other class carrying this ID raises ClassCastException at this assignment
      // rather than returning null.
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
      LinearLayout cvBase = ViewBindings.findChildViewById(rootView, id);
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

      // Declared with the androidx.appcompat Toolbar class, so the layout's view with this ID must
      // be that class or a subclass of it.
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

      // Last lookup; adding a required view means adding a field, a constructor parameter, a
      // lookup step and a constructor argument, all in matching order.
      id = R.id.vehicles_sp;
      Spinner vehiclesSp = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesSp == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The cast needs the layout root to be a
      // LinearLayout; if it is not, a ClassCastException is thrown here instead of the
      // missing-view error.
      return new ActivityViewFleetManagerBinding((LinearLayout) rootView, additionalDetailsCb,
          additionalDetailsLl, confirmPasswordEt, cvBase, etAddress, etCity, etEmail, etFirstName,
          etLastName, etMobile, fleetManagerProfilePicCiv, fleetManagerProfilePicRl, genderSp,
          groupNameEt, imgBack, imgCalender, internalNoEt, joiningDateIv, joiningDateTv,
          nationalityCcp, passwordEt, toolbar, tvDob, tvEmail, tvName, tvTitle, updateRl, vehiclesCg,
          vehiclesIv, vehiclesLl, vehiclesSp);
    }
    // Reached only through a break; it turns the numeric ID into its full resource name in
    // package:type/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order, even when several are absent, and
    // signals it as a NullPointerException, so callers cannot tell it apart from other null
    // failures by its type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
