/*
 * Binds the views of the edit-profile layout to typed, final fields, so callers reach each widget
 * without calling findViewById themselves. Either inflate overload creates the layout from
 * R.layout.activity_edit_profile and passes its root to bind, or a caller with a root inflated
 * elsewhere calls bind directly. bind resolves twenty-six child views by id, stops at the first
 * one that is absent and throws, and otherwise hands every view to the private constructor. The
 * object holds no other state, and getRoot returns the view that bind received, which must be a
 * LinearLayout.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * The layout root, kept private and reached only through getRoot; it is the same object bind was
   * called with, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so it keeps pointing at the views
   * of one inflated root; a binding made from another root holds that root's views instead.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final Spinner currencySp;

  @NonNull
  public final Spinner customerBusinessDomainNameSp;

  @NonNull
  public final Spinner customerCategorySp;

  @NonNull
  public final LinearLayout customerDetailsLl;

  @NonNull
  public final Spinner customerOrganisationTypeSp;

  @NonNull
  public final Spinner customerPlanSp;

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
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCalender;

  @NonNull
  public final Spinner spinnerItems;

  @NonNull
  public final Spinner timeZoneSp;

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
  public final AppCompatButton updateBtn;

  @NonNull
  public final CircleImageView userProfilePicCiv;

  @NonNull
  public final RelativeLayout userProfilePicRl;

  private ActivityEditProfileBinding(@NonNull LinearLayout rootView, @NonNull CountryCodePicker ccp,
      @NonNull Spinner currencySp, @NonNull Spinner customerBusinessDomainNameSp,
      @NonNull Spinner customerCategorySp, @NonNull LinearLayout customerDetailsLl,
      @NonNull Spinner customerOrganisationTypeSp, @NonNull Spinner customerPlanSp,
      @NonNull CardView cvBase, @NonNull EditText etAddress, @NonNull EditText etCity,
      @NonNull EditText etEmail, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etMobile, @NonNull ImageView imgBack, @NonNull ImageView imgCalender,
      @NonNull Spinner spinnerItems, @NonNull Spinner timeZoneSp, @NonNull Toolbar toolbar,
      @NonNull TextView tvDob, @NonNull TextView tvEmail, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull AppCompatButton updateBtn,
      @NonNull CircleImageView userProfilePicCiv, @NonNull RelativeLayout userProfilePicRl) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.currencySp = currencySp;
    this.customerBusinessDomainNameSp = customerBusinessDomainNameSp;
    this.customerCategorySp = customerCategorySp;
    this.customerDetailsLl = customerDetailsLl;
    this.customerOrganisationTypeSp = customerOrganisationTypeSp;
    this.customerPlanSp = customerPlanSp;
    this.cvBase = cvBase;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobile = etMobile;
    this.imgBack = imgBack;
    this.imgCalender = imgCalender;
    this.spinnerItems = spinnerItems;
    this.timeZoneSp = timeZoneSp;
    this.toolbar = toolbar;
    this.tvDob = tvDob;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.updateBtn = updateBtn;
    this.userProfilePicCiv = userProfilePicCiv;
    this.userProfilePicRl = userProfilePicRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Overrides the ViewBinding method with the narrower LinearLayout return type, so callers get
    // the root without casting.
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false inflate the layout detached, with no layout parameters taken from
    // any parent; attaching the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the call returns the
    // layout's own root rather than the parent, and bind receives the right view; a non-null
    // parent still supplies the layout parameters the root is created with.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // Attaching is done here instead, after inflation; with attachToParent true the parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A labelled block: any failed lookup jumps with break to the line after the block, skipping
    // the constructor call, while id still holds the resource id of the view that was not found.
    missingId: {
      // Assigning id before each lookup is what makes the error name the right view. If ccp and
      // currency_sp are found but customer_business_domain_name_sp is not, the break leaves id at
      // R.id.customer_business_domain_name_sp, and the message names that view rather than one
      // tried earlier.
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.currency_sp;
      Spinner currencySp = ViewBindings.findChildViewById(rootView, id);
      if (currencySp == null) {
        break missingId;
      }

      id = R.id.customer_business_domain_name_sp;
      Spinner customerBusinessDomainNameSp = ViewBindings.findChildViewById(rootView, id);
      if (customerBusinessDomainNameSp == null) {
        break missingId;
      }

      id = R.id.customer_category_sp;
      Spinner customerCategorySp = ViewBindings.findChildViewById(rootView, id);
      if (customerCategorySp == null) {
        break missingId;
      }

      id = R.id.customer_details_ll;
      LinearLayout customerDetailsLl = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailsLl == null) {
        break missingId;
      }

      id = R.id.customer_organisation_type_sp;
      Spinner customerOrganisationTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (customerOrganisationTypeSp == null) {
        break missingId;
      }

      id = R.id.customer_plan_sp;
      Spinner customerPlanSp = ViewBindings.findChildViewById(rootView, id);
      if (customerPlanSp == null) {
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

      id = R.id.spinner_items;
      Spinner spinnerItems = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItems == null) {
        break missingId;
      }

      id = R.id.time_zone_sp;
      Spinner timeZoneSp = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneSp == null) {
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

      id = R.id.user_profile_pic_civ;
      CircleImageView userProfilePicCiv = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePicCiv == null) {
        break missingId;
      }

      id = R.id.user_profile_pic_rl;
      RelativeLayout userProfilePicRl = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePicRl == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the cast requires the root passed to
      // bind to be a LinearLayout, and any other view type fails here with a ClassCastException.
      return new ActivityEditProfileBinding((LinearLayout) rootView, ccp, currencySp,
          customerBusinessDomainNameSp, customerCategorySp, customerDetailsLl,
          customerOrganisationTypeSp, customerPlanSp, cvBase, etAddress, etCity, etEmail, etFirstName,
          etLastName, etMobile, imgBack, imgCalender, spinnerItems, timeZoneSp, toolbar, tvDob,
          tvEmail, tvName, tvTitle, updateBtn, userProfilePicCiv, userProfilePicRl);
    }
    // Turns the numeric id into its full resource name in Android's package:type/entry form, so
    // the message identifies the view in the layout rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding never returns with a null field; a layout lacking any required view fails at
    // bind time with this exception instead of later, at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
