/*
 * Binds the views of the activity_add_transport_manager layout to 26 typed, final fields. Both
 * inflate overloads inflate that layout, optionally add it to a parent, and delegate to bind. bind
 * can also be called directly on a root inflated elsewhere. It searches the root for each required
 * id in a fixed order, and the first absent id stops the search with a NullPointerException that
 * names that id. When every view is found, the private constructor stores them, and getRoot
 * exposes the LinearLayout root.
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

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.torvobex.transportmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAddTransportManagerBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the root passed to bind, so it sits inside the
   * parent only when inflate was asked to attach it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field that follows, this is assigned exactly once from a lookup that bind
   * has already checked against null.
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
  public final CountryCodePicker nationalityCcp;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final RelativeLayout submitRl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CircleImageView transportManagerProfilePicCiv;

  @NonNull
  public final RelativeLayout transportManagerProfilePicRl;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so each argument is known to be non-null and to come from the same root.
   * Arguments are matched by position; many neighbours share EditText, TextView or ImageView
   * types, so reordering them here or in bind would still compile but bind the wrong views.
   */
  private ActivityAddTransportManagerBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox additionalDetailsCb, @NonNull LinearLayout additionalDetailsLl,
      @NonNull EditText confirmPasswordEt, @NonNull CardView cvBase, @NonNull EditText etAddress,
      @NonNull EditText etCity, @NonNull EditText etEmail, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull EditText etMobile, @NonNull Spinner genderSp,
      @NonNull ImageView imgBack, @NonNull ImageView imgCalender, @NonNull EditText internalNoEt,
      @NonNull ImageView joiningDateIv, @NonNull TextView joiningDateTv,
      @NonNull CountryCodePicker nationalityCcp, @NonNull EditText passwordEt,
      @NonNull RelativeLayout submitRl, @NonNull Toolbar toolbar,
      @NonNull CircleImageView transportManagerProfilePicCiv,
      @NonNull RelativeLayout transportManagerProfilePicRl, @NonNull TextView tvDob,
      @NonNull TextView tvEmail, @NonNull TextView tvName, @NonNull TextView tvTitle) {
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
    this.nationalityCcp = nationalityCcp;
    this.passwordEt = passwordEt;
    this.submitRl = submitRl;
    this.toolbar = toolbar;
    this.transportManagerProfilePicCiv = transportManagerProfilePicCiv;
    this.transportManagerProfilePicRl = transportManagerProfilePicRl;
    this.tvDob = tvDob;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the View return type declared by the ViewBinding interface to LinearLayout, a
    // covariant return that Java allows.
    return rootView;
  }

  @NonNull
  public static ActivityAddTransportManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the caller is responsible for
    // placing getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; otherwise addView is called on null and
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityAddTransportManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build matching layout params; attachToRoot is false, so the
    // single addView below is the only place the root is attached.
    View root = inflater.inflate(R.layout.activity_add_transport_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attaching happens first, a root that fails bind can already have been added to
    // parent before the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityAddTransportManagerBinding bind(@NonNull View rootView) {
    // Stays in scope after the labeled block, carrying the id of the failed lookup to the error
    // message.
    int id;
    // Each failed lookup breaks out of this block and jumps past the constructor call to the throw
    // below; the success path returns from inside the block.
    missingId: {
      // Ids are checked one at a time and the first null ends the search. For example, with both
      // et_mobile and tv_name absent, only et_mobile is reported.
      id = R.id.additional_details_cb;
      // A view that has this id but is not a CheckBox fails with a ClassCastException at this
      // assignment, because the generic lookup result is cast here.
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
      // The layout must declare submit_rl as a RelativeLayout, or this assignment throws a
      // ClassCastException.
      RelativeLayout submitRl = ViewBindings.findChildViewById(rootView, id);
      if (submitRl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transport_manager_profile_pic_civ;
      CircleImageView transportManagerProfilePicCiv = ViewBindings.findChildViewById(rootView, id);
      if (transportManagerProfilePicCiv == null) {
        break missingId;
      }

      id = R.id.transport_manager_profile_pic_rl;
      RelativeLayout transportManagerProfilePicRl = ViewBindings.findChildViewById(rootView, id);
      if (transportManagerProfilePicRl == null) {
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

      // The root is cast to LinearLayout only after all 26 lookups pass; a layout whose root is
      // any other type throws a ClassCastException here.
      return new ActivityAddTransportManagerBinding((LinearLayout) rootView, additionalDetailsCb,
          additionalDetailsLl, confirmPasswordEt, cvBase, etAddress, etCity, etEmail, etFirstName,
          etLastName, etMobile, genderSp, imgBack, imgCalender, internalNoEt, joiningDateIv,
          joiningDateTv, nationalityCcp, passwordEt, submitRl, toolbar,
          transportManagerProfilePicCiv, transportManagerProfilePicRl, tvDob, tvEmail, tvName,
          tvTitle);
    }
    // Converts the failing numeric id into its full resource name for the message; an id that
    // these resources do not know makes getResourceName throw Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a returned binding always has every field filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
