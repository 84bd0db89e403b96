/*
 * Gives typed, final references to the views of the layout activity_edit_profile_tag_vendor, so
 * callers reach each widget without their own id lookups. Both inflate overloads inflate that
 * layout and hand its root to bind. bind looks up twenty-six views by id in a fixed order and
 * stops at the first one that is absent. Only when every lookup succeeds does bind cast the root
 * to LinearLayout and pass everything to the private constructor, which stores each reference
 * once. No state changes after construction, and getRoot always returns the same root view.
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

/**
 * Implementing ViewBinding lets shared code reach the root of any binding through getRoot without
 * knowing this concrete type.
 */
public final class ActivityEditProfileTagVendorBinding implements ViewBinding {
  /**
   * Holds the layout's top-level view; bind casts the root to LinearLayout before storing it, and
   * it is reached only through getRoot.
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

  /**
   * A country picker from the rilixtech library; like the platform widgets, the view found under
   * nationality_ccp must be exactly this type or a subclass of it.
   */
  @NonNull
  public final CountryCodePicker nationalityCcp;

  /**
   * A circular image view from the hdodenhof library; it and tagVendorProfilePicRl below are
   * looked up separately, and each one must be present.
   */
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
   * An appcompat button, so the layout must declare update_btn with a view of this class or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatButton updateBtn;

  /**
   * Private, so bind is the only way to build an instance; the arguments are stored without checks
   * because bind has already rejected any null lookup.
   */
  private ActivityEditProfileTagVendorBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox additionalDetailsCb, @NonNull LinearLayout additionalDetailsLl,
      @NonNull EditText confirmPasswordEt, @NonNull CardView cvBase, @NonNull EditText etAddress,
      @NonNull EditText etCity, @NonNull EditText etEmail, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull EditText etMobile, @NonNull Spinner genderSp,
      @NonNull ImageView imgBack, @NonNull ImageView imgCalender, @NonNull EditText internalNoEt,
      @NonNull ImageView joiningDateIv, @NonNull TextView joiningDateTv,
      @NonNull LinearLayout licenseDetailsLl, @NonNull CountryCodePicker nationalityCcp,
      @NonNull CircleImageView tagVendorProfilePicCiv,
      @NonNull RelativeLayout tagVendorProfilePicRl, @NonNull Toolbar toolbar,
      @NonNull TextView tvDob, @NonNull TextView tvEmail, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull AppCompatButton updateBtn) {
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
    this.tagVendorProfilePicCiv = tagVendorProfilePicCiv;
    this.tagVendorProfilePicRl = tagVendorProfilePicRl;
    this.toolbar = toolbar;
    this.tvDob = tvDob;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view on every call; it is what a caller displays, for example through an
    // activity's setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileTagVendorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileTagVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so LayoutInflater can build layout parameters suited to it. attachToRoot
    // stays false because a true value would make inflate return parent instead of the layout's
    // own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_edit_profile_tag_vendor, parent, false);
    // Choosing attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileTagVendorBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Any break jumps past the return to the error lines after this block, with id still set to
    // the lookup that failed; reaching the return means all twenty-six views were found.
    missingId: {
      id = R.id.additional_details_cb;
      // findChildViewById searches the views below rootView, not rootView itself. The assignment
      // casts the result, so a view of the wrong type under this id throws ClassCastException
      // rather than reaching the missing-view error.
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

      id = R.id.update_btn;
      AppCompatButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a LinearLayout; a root of any other type
      // fails here even when every child lookup succeeded.
      return new ActivityEditProfileTagVendorBinding((LinearLayout) rootView, additionalDetailsCb,
          additionalDetailsLl, confirmPasswordEt, cvBase, etAddress, etCity, etEmail, etFirstName,
          etLastName, etMobile, genderSp, imgBack, imgCalender, internalNoEt, joiningDateIv,
          joiningDateTv, licenseDetailsLl, nationalityCcp, tagVendorProfilePicCiv,
          tagVendorProfilePicRl, toolbar, tvDob, tvEmail, tvName, tvTitle, updateBtn);
    }
    // Turns the numeric id into its full resource name for the message; if et_city were the first
    // id absent, the name would be the package part followed by ':id/et_city'.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps a layout that lacks a required view from yielding a
    // binding with null fields. Only the first gap is reported, so with both et_city and et_email
    // absent the message names et_city alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
