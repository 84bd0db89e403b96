/*
 * Binds the views of the activity_add_tag_vendor layout to typed fields, so callers reach each
 * widget without their own findViewById calls. Callers either inflate the layout through one of
 * the inflate overloads or pass an already inflated root to bind. Both routes end in bind, which
 * looks up all 27 required child ids, throws at the first one it cannot find, and otherwise hands
 * every view to the private constructor. The resulting object holds only final references, and
 * getRoot returns the LinearLayout at the top of the layout.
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

public final class ActivityAddTagVendorBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to LinearLayout; it is exposed only
   * through getRoot.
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
  public final LinearLayout licenseDetailsLl;

  @NonNull
  public final CountryCodePicker nationalityCcp;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final AppCompatButton submitBtn;

  @NonNull
  public final CircleImageView tagVendorProfilePicCiv;

  @NonNull
  public final RelativeLayout tagVendorProfilePicRl;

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
   * Private, so instances come only from bind. The parameter order must match the argument list at
   * the end of bind. Several neighbouring parameters share a type (EditText, TextView, ImageView),
   * so swapping two of them would still compile but bind the wrong widget.
   */
  private ActivityAddTagVendorBinding(@NonNull LinearLayout rootView, @NonNull CheckBox additionalDetailsCb,
      @NonNull LinearLayout additionalDetailsLl, @NonNull EditText confirmPasswordEt,
      @NonNull CardView cvBase, @NonNull EditText etAddress, @NonNull EditText etCity,
      @NonNull EditText etEmail, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etMobile, @NonNull Spinner genderSp, @NonNull ImageView imgBack,
      @NonNull ImageView imgCalender, @NonNull EditText internalNoEt,
      @NonNull ImageView joiningDateIv, @NonNull TextView joiningDateTv,
      @NonNull LinearLayout licenseDetailsLl, @NonNull CountryCodePicker nationalityCcp,
      @NonNull EditText passwordEt, @NonNull AppCompatButton submitBtn,
      @NonNull CircleImageView tagVendorProfilePicCiv,
      @NonNull RelativeLayout tagVendorProfilePicRl, @NonNull Toolbar toolbar,
      @NonNull TextView tvDob, @NonNull TextView tvEmail, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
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
    this.genderSp = genderSp;
    this.imgBack = imgBack;
    this.imgCalender = imgCalender;
    this.internalNoEt = internalNoEt;
    this.joiningDateIv = joiningDateIv;
    this.joiningDateTv = joiningDateTv;
    this.licenseDetailsLl = licenseDetailsLl;
    this.nationalityCcp = nationalityCcp;
    this.passwordEt = passwordEt;
    this.submitBtn = submitBtn;
    this.tagVendorProfilePicCiv = tagVendorProfilePicCiv;
    this.tagVendorProfilePicRl = tagVendorProfilePicRl;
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
  public static ActivityAddTagVendorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated layout params and stays detached, so the
    // caller must add getRoot() to a container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTagVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach lets the root take layout params
    // generated by parent. The attach decision is left to the explicit addView below, so the view
    // is added at most once.
    View root = inflater.inflate(R.layout.activity_add_tag_vendor, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent true, this call throws a NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after root may already sit inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddTagVendorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the code after the block turns into the message.
    int id;
    // The labeled block is the single failure exit: each null lookup breaks out and skips the
    // constructor call, while the success path returns from inside the block.
    missingId: {
      // Lookups run in field-name order and stop at the first miss, so only one missing id is
      // reported. For example, if et_city and tv_dob are both absent, the exception names et_city
      // and tv_dob is never searched.
      id = R.id.additional_details_cb;
      // The lookup result is generic, so a view with this id but a different class fails with a
      // ClassCastException at this assignment rather than yielding null.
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

      id = R.id.license_details_ll;
      LinearLayout licenseDetailsLl = ViewBindings.findChildViewById(rootView, id);
      if (licenseDetailsLl == null) {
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

      id = R.id.submit_btn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tag_vendor_profile_pic_civ;
      CircleImageView tagVendorProfilePicCiv = ViewBindings.findChildViewById(rootView, id);
      if (tagVendorProfilePicCiv == null) {
        break missingId;
      }

      id = R.id.tag_vendor_profile_pic_rl;
      RelativeLayout tagVendorProfilePicRl = ViewBindings.findChildViewById(rootView, id);
      if (tagVendorProfilePicRl == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws a
      // ClassCastException here, even after every lookup has succeeded.
      return new ActivityAddTagVendorBinding((LinearLayout) rootView, additionalDetailsCb,
          additionalDetailsLl, confirmPasswordEt, cvBase, etAddress, etCity, etEmail, etFirstName,
          etLastName, etMobile, genderSp, imgBack, imgCalender, internalNoEt, joiningDateIv,
          joiningDateTv, licenseDetailsLl, nationalityCcp, passwordEt, submitBtn,
          tagVendorProfilePicCiv, tagVendorProfilePicRl, toolbar, tvDob, tvEmail, tvName, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // an id unknown to these resources would make this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a binding with every view present or an exception, never a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
