/*
 * Finds the views of the activity_add_driver layout and holds each one in a typed, final public
 * field, so callers reach them without their own id lookups. Control runs inflate, then bind, then
 * the private constructor. Bind looks up every required id under the root in a fixed order and
 * stops at the first one that is not found, throwing a NullPointerException that names that id. A
 * binding object is therefore only built when all 38 child views exist and the root is a
 * LinearLayout, and nothing about it changes after construction.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.torvobex.transportmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAddDriverBinding implements ViewBinding {
  /**
   * The view bind was given, kept under its real type LinearLayout; it is exposed only through
   * getRoot, while the child views are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view found under the matching R.id in bind; none can be null,
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final CheckBox additionalDetailsCb;

  @NonNull
  public final LinearLayout additionalDetailsLl;

  @NonNull
  public final EditText confirmPasswordEt;

  @NonNull
  public final CardView cvBase;

  @NonNull
  public final CircleImageView driverProfilePicCiv;

  @NonNull
  public final RelativeLayout driverProfilePicRl;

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
  public final EditText experienceEt;

  @NonNull
  public final Spinner genderSp;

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
  public final EditText licenceNoEt;

  @NonNull
  public final EditText licenseAreaEt;

  @NonNull
  public final LinearLayout licenseDetailsLl;

  @NonNull
  public final ImageView licenseExpiryDateIv;

  @NonNull
  public final RelativeLayout licenseExpiryDateRl;

  @NonNull
  public final TextView licenseExpiryDateTv;

  @NonNull
  public final ImageView licenseIssueDateIv;

  @NonNull
  public final RelativeLayout licenseIssueDateRl;

  @NonNull
  public final TextView licenseIssueDateTv;

  @NonNull
  public final Spinner licenseTypeSp;

  @NonNull
  public final EditText mifareCardIdEt;

  @NonNull
  public final CountryCodePicker nationalityCcp;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final AppCompatButton submitBtn;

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

  /**
   * Private, so bind is the only way in, and every argument has already passed its null check; the
   * parameter order has to match the argument order of the call in bind exactly, since many
   * parameters share a type and a swap would compile.
   */
  private ActivityAddDriverBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox additionalDetailsCb, @NonNull LinearLayout additionalDetailsLl,
      @NonNull EditText confirmPasswordEt, @NonNull CardView cvBase,
      @NonNull CircleImageView driverProfilePicCiv, @NonNull RelativeLayout driverProfilePicRl,
      @NonNull EditText etAddress, @NonNull EditText etCity, @NonNull EditText etEmail,
      @NonNull EditText etFirstName, @NonNull EditText etLastName, @NonNull EditText etMobile,
      @NonNull EditText experienceEt, @NonNull Spinner genderSp, @NonNull ImageView imgBack,
      @NonNull ImageView imgCalender, @NonNull EditText internalNoEt,
      @NonNull ImageView joiningDateIv, @NonNull TextView joiningDateTv,
      @NonNull EditText licenceNoEt, @NonNull EditText licenseAreaEt,
      @NonNull LinearLayout licenseDetailsLl, @NonNull ImageView licenseExpiryDateIv,
      @NonNull RelativeLayout licenseExpiryDateRl, @NonNull TextView licenseExpiryDateTv,
      @NonNull ImageView licenseIssueDateIv, @NonNull RelativeLayout licenseIssueDateRl,
      @NonNull TextView licenseIssueDateTv, @NonNull Spinner licenseTypeSp,
      @NonNull EditText mifareCardIdEt, @NonNull CountryCodePicker nationalityCcp,
      @NonNull EditText passwordEt, @NonNull AppCompatButton submitBtn, @NonNull Toolbar toolbar,
      @NonNull TextView tvDob, @NonNull TextView tvEmail, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    // Plain assignments, with no further lookup or check; the fields are final, so a binding keeps
    // the same view references for its whole life.
    this.rootView = rootView;
    this.additionalDetailsCb = additionalDetailsCb;
    this.additionalDetailsLl = additionalDetailsLl;
    this.confirmPasswordEt = confirmPasswordEt;
    this.cvBase = cvBase;
    this.driverProfilePicCiv = driverProfilePicCiv;
    this.driverProfilePicRl = driverProfilePicRl;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobile = etMobile;
    this.experienceEt = experienceEt;
    this.genderSp = genderSp;
    this.imgBack = imgBack;
    this.imgCalender = imgCalender;
    this.internalNoEt = internalNoEt;
    this.joiningDateIv = joiningDateIv;
    this.joiningDateTv = joiningDateTv;
    this.licenceNoEt = licenceNoEt;
    this.licenseAreaEt = licenseAreaEt;
    this.licenseDetailsLl = licenseDetailsLl;
    this.licenseExpiryDateIv = licenseExpiryDateIv;
    this.licenseExpiryDateRl = licenseExpiryDateRl;
    this.licenseExpiryDateTv = licenseExpiryDateTv;
    this.licenseIssueDateIv = licenseIssueDateIv;
    this.licenseIssueDateRl = licenseIssueDateRl;
    this.licenseIssueDateTv = licenseIssueDateTv;
    this.licenseTypeSp = licenseTypeSp;
    this.mifareCardIdEt = mifareCardIdEt;
    this.nationalityCcp = nationalityCcp;
    this.passwordEt = passwordEt;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.tvDob = tvDob;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is asked for, so the inflater never
    // attaches; a non-null parent is still used to build layout params for the root, and the
    // attach happens just below.
    View root = inflater.inflate(R.layout.activity_add_driver, parent, false);
    // When attachToParent is true the parent must not be null, otherwise addView throws a
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated view goes through the same checks as a view
    // bound directly.
    return bind(root);
  }

  @NonNull
  public static ActivityAddDriverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step writes id before its lookup, so at the moment of any break, id holds exactly the
    // view that was not found. For example, if additional_details_cb is found but
    // additional_details_ll is not, id is left at R.id.additional_details_ll and control jumps to
    // the error path after the block.
    missingId: {
      id = R.id.additional_details_cb;
      // findChildViewById is generic, so the target type comes from the variable; a view with the
      // right id but the wrong class fails with a ClassCastException here rather than returning
      // null.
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

      id = R.id.driver_profile_pic_civ;
      CircleImageView driverProfilePicCiv = ViewBindings.findChildViewById(rootView, id);
      if (driverProfilePicCiv == null) {
        break missingId;
      }

      id = R.id.driver_profile_pic_rl;
      RelativeLayout driverProfilePicRl = ViewBindings.findChildViewById(rootView, id);
      if (driverProfilePicRl == null) {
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

      id = R.id.experience_et;
      EditText experienceEt = ViewBindings.findChildViewById(rootView, id);
      if (experienceEt == null) {
        break missingId;
      }

      id = R.id.gender_sp;
      Spinner genderSp = ViewBindings.findChildViewById(rootView, id);
      if (genderSp == null) {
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

      // The lookup order decides only which missing id gets reported when several are absent;
      // every id is required, so no ordering lets a lookup be skipped.
      id = R.id.licence_no_et;
      EditText licenceNoEt = ViewBindings.findChildViewById(rootView, id);
      if (licenceNoEt == null) {
        break missingId;
      }

      id = R.id.license_area_et;
      EditText licenseAreaEt = ViewBindings.findChildViewById(rootView, id);
      if (licenseAreaEt == null) {
        break missingId;
      }

      id = R.id.license_details_ll;
      LinearLayout licenseDetailsLl = ViewBindings.findChildViewById(rootView, id);
      if (licenseDetailsLl == null) {
        break missingId;
      }

      id = R.id.license_expiry_date_iv;
      ImageView licenseExpiryDateIv = ViewBindings.findChildViewById(rootView, id);
      if (licenseExpiryDateIv == null) {
        break missingId;
      }

      id = R.id.license_expiry_date_rl;
      RelativeLayout licenseExpiryDateRl = ViewBindings.findChildViewById(rootView, id);
      if (licenseExpiryDateRl == null) {
        break missingId;
      }

      id = R.id.license_expiry_date_tv;
      TextView licenseExpiryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseExpiryDateTv == null) {
        break missingId;
      }

      id = R.id.license_issue_date_iv;
      ImageView licenseIssueDateIv = ViewBindings.findChildViewById(rootView, id);
      if (licenseIssueDateIv == null) {
        break missingId;
      }

      id = R.id.license_issue_date_rl;
      RelativeLayout licenseIssueDateRl = ViewBindings.findChildViewById(rootView, id);
      if (licenseIssueDateRl == null) {
        break missingId;
      }

      id = R.id.license_issue_date_tv;
      TextView licenseIssueDateTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseIssueDateTv == null) {
        break missingId;
      }

      id = R.id.license_type_sp;
      Spinner licenseTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (licenseTypeSp == null) {
        break missingId;
      }

      id = R.id.mifare_card_id_et;
      EditText mifareCardIdEt = ViewBindings.findChildViewById(rootView, id);
      if (mifareCardIdEt == null) {
        break missingId;
      }

      // The field type is the CountryCodePicker widget, so the layout must use that class under
      // this id for the cast above to succeed.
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

      id = R.id.submit_btn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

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

      // Last lookup; getting past this check means all 38 child views were found and control
      // reaches the return inside the block.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a layout whose root is not a
      // LinearLayout gets a ClassCastException here and not the missing-view error.
      return new ActivityAddDriverBinding((LinearLayout) rootView, additionalDetailsCb,
          additionalDetailsLl, confirmPasswordEt, cvBase, driverProfilePicCiv, driverProfilePicRl,
          etAddress, etCity, etEmail, etFirstName, etLastName, etMobile, experienceEt, genderSp,
          imgBack, imgCalender, internalNoEt, joiningDateIv, joiningDateTv, licenceNoEt,
          licenseAreaEt, licenseDetailsLl, licenseExpiryDateIv, licenseExpiryDateRl,
          licenseExpiryDateTv, licenseIssueDateIv, licenseIssueDateRl, licenseIssueDateTv,
          licenseTypeSp, mifareCardIdEt, nationalityCcp, passwordEt, submitBtn, toolbar, tvDob,
          tvEmail, tvName, tvTitle);
    }
    // Reached only by a break, so id always holds a declared resource id; getResourceName turns it
    // into the full package:id/entry name, for example ending in id/tv_title when that view was
    // the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; a caller gets either a binding with all views or this
    // exception naming the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
