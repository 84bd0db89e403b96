/*
 * Gives typed, final references to every view that the driver profile-editing screen reads or
 * changes, so callers never look views up by id themselves. Either inflate method builds the view
 * tree from R.layout.activity_edit_profile_driver and passes it to bind. bind can also be called
 * directly on a tree that is already inflated. bind looks up all 35 required child ids in a fixed
 * order and builds the object only when each one is found. The first absent id stops the lookups
 * and raises a NullPointerException that names that id. The object holds no state beyond these
 * references, each set once at construction.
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

/**
 * All fields are final and set only through the private constructor, which only bind calls, so a
 * caller never sees a null view reference.
 */
public final class ActivityEditProfileDriverBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, kept as a LinearLayout; getRoot returns it, and it is
   * the view to give to setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final AppCompatButton updateBtn;

  /**
   * The parameter order must match the argument list in bind exactly. Many neighbouring parameters
   * share a type (EditText, TextView, ImageView), so swapping two of them would still compile but
   * would silently bind the wrong views.
   */
  private ActivityEditProfileDriverBinding(@NonNull LinearLayout rootView,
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
      @NonNull Toolbar toolbar, @NonNull TextView tvAddress, @NonNull TextView tvDob,
      @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull AppCompatButton updateBtn) {
    // Plain field assignments with no checks; non-null is already guaranteed by the lookups in
    // bind before this runs.
    this.rootView = rootView;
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
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvDob = tvDob;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.updateBtn = updateBtn;
  }

  /**
   * Returns the stored root rather than searching again, so repeated calls give the same instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: the root then gets no layout params from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static ActivityEditProfileDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false. A non-null parent is used only to build
    // fitting layout params for the root. The return value is therefore always the inflated root
    // itself, never the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_edit_profile_driver, parent, false);
    // Attaching is done here by hand instead. This requires parent to be non-null whenever
    // attachToParent is true, because parent.addView would otherwise throw.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, for example one set through setContentView. It searches
   * beneath rootView for each id. Each typed local is cast from the generic lookup result, so a
   * view that exists but has a different class fails with ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityEditProfileDriverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single exit for failure. Every lookup that returns null breaks
    // out of the block, and only the full success path reaches the return inside it.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed, which
      // the error message after the block depends on.
      id = R.id.confirm_password_et;
      EditText confirmPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEt == null) {
        // Breaking here skips all remaining lookups, so only the first missing id is ever
        // reported, even if several are absent.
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

      id = R.id.nationality_ccp;
      // The view type comes from the country code picker library; the lookup and null check work
      // the same as for the platform views.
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

      // Last lookup. Reaching the return below means all 35 ids were found beneath the root.
      id = R.id.update_btn;
      AppCompatButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // Casting the root happens only after all children are found. A root that is not a
      // LinearLayout but contains every child therefore fails here with ClassCastException rather
      // than with the missing-view exception.
      return new ActivityEditProfileDriverBinding((LinearLayout) rootView, confirmPasswordEt,
          cvBase, driverProfilePicCiv, driverProfilePicRl, etAddress, etCity, etEmail, etFirstName,
          etLastName, etMobile, experienceEt, genderSp, imgBack, imgCalender, internalNoEt,
          joiningDateIv, joiningDateTv, licenceNoEt, licenseAreaEt, licenseDetailsLl,
          licenseExpiryDateIv, licenseExpiryDateRl, licenseExpiryDateTv, licenseIssueDateIv,
          licenseIssueDateRl, licenseIssueDateTv, licenseTypeSp, mifareCardIdEt, nationalityCcp,
          toolbar, tvAddress, tvDob, tvName, tvTitle, updateBtn);
    }
    // Turns the failed numeric id back into its full resource name. For example, if et_email is
    // absent, id still holds R.id.et_email, and the name returned has the form
    // package:id/et_email.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with that name, so the thrown exception tells which
    // layout id is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
