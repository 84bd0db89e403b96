/*
 * Gives typed, final references to the twenty-four views of the layout
 * activity_edit_transport_manager. Either inflate overload inflates that layout and passes its
 * root to bind. bind finds each required view by id in declaration order and leaves at the first
 * one absent, with that id in hand. When all are found, the root is cast to LinearLayout and every
 * reference goes to the private constructor, which assigns each field once, so an instance never
 * changes afterwards.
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

/**
 * As a ViewBinding, any instance can be handed to code that only needs getRoot.
 */
public final class ActivityEditTransportManagerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind guarantees it is a LinearLayout by casting
   * before construction.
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

  /**
   * A country picker from the rilixtech library; a view under nationality_ccp of an unrelated
   * class makes bind throw ClassCastException.
   */
  @NonNull
  public final CountryCodePicker nationalityCcp;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A circular image view from the hdodenhof library, paired with transportManagerProfilePicRl;
   * bind checks the two separately and needs both.
   */
  @NonNull
  public final CircleImageView transportManagerProfilePicCiv;

  @NonNull
  public final RelativeLayout transportManagerProfilePicRl;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bound as a RelativeLayout, so whatever the layout declares under update_rl must be that class
   * or a subclass of it.
   */
  @NonNull
  public final RelativeLayout updateRl;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityEditTransportManagerBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox additionalDetailsCb, @NonNull LinearLayout additionalDetailsLl,
      @NonNull CardView cvBase, @NonNull EditText etAddress, @NonNull EditText etCity,
      @NonNull EditText etEmail, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etMobile, @NonNull Spinner genderSp, @NonNull ImageView imgBack,
      @NonNull ImageView imgCalender, @NonNull EditText internalNoEt, @NonNull ImageView joiningDateIv,
      @NonNull TextView joiningDateTv, @NonNull CountryCodePicker nationalityCcp,
      @NonNull Toolbar toolbar, @NonNull CircleImageView transportManagerProfilePicCiv,
      @NonNull RelativeLayout transportManagerProfilePicRl, @NonNull TextView tvAddress,
      @NonNull TextView tvDob, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull RelativeLayout updateRl) {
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
    this.genderSp = genderSp;
    this.imgBack = imgBack;
    this.imgCalender = imgCalender;
    this.internalNoEt = internalNoEt;
    this.joiningDateIv = joiningDateIv;
    this.joiningDateTv = joiningDateTv;
    this.nationalityCcp = nationalityCcp;
    this.toolbar = toolbar;
    this.transportManagerProfilePicCiv = transportManagerProfilePicCiv;
    this.transportManagerProfilePicRl = transportManagerProfilePicRl;
    this.tvAddress = tvAddress;
    this.tvDob = tvDob;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.updateRl = updateRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object on every call: the view a caller places on screen, as with an activity's
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityEditTransportManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTransportManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can create layout parameters that match it, while
    // attachToRoot is kept false. With true, inflate would return parent rather than the inflated
    // root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_edit_transport_manager, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTransportManagerBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // A break from any check below skips the constructor call and lands on the error lines, with
    // id naming the view that failed; falling through to the return means all twenty-four lookups
    // succeeded.
    missingId: {
      id = R.id.additional_details_cb;
      // The lookup examines descendants of rootView but not rootView itself. The typed assignment
      // casts the result, so a view of another class under this id raises ClassCastException, not
      // the missing-view error.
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

      // Casting rootView assumes the layout's outermost view is a LinearLayout; passing bind any
      // other root throws here after every child was found.
      return new ActivityEditTransportManagerBinding((LinearLayout) rootView, additionalDetailsCb,
          additionalDetailsLl, cvBase, etAddress, etCity, etEmail, etFirstName, etLastName,
          etMobile, genderSp, imgBack, imgCalender, internalNoEt, joiningDateIv, joiningDateTv,
          nationalityCcp, toolbar, transportManagerProfilePicCiv, transportManagerProfilePicRl,
          tvAddress, tvDob, tvName, tvTitle, updateRl);
    }
    // getResourceName gives the full name of the id, so if tv_address were missing the message
    // would end in ':id/tv_address' after the package part.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, following the order of the checks: with both et_mobile
    // and update_rl absent, et_mobile is reported. Failing now keeps callers from holding a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
