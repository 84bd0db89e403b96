/*
 * Binds the views of the bus-assistant edit-profile layout to typed, final fields. Either inflate
 * overload inflates R.layout.activity_edit_profile_bus_assistant and passes its root to bind, or
 * bind is called on a root inflated elsewhere. bind looks up twenty-four child views by id in a
 * fixed sequence, throws on the first that is absent, and otherwise passes them all, with the
 * root, to the private constructor. Apart from these view references the class keeps no state, and
 * each successful call to bind builds a new instance.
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

public final class ActivityEditProfileBusAssistantBinding implements ViewBinding {
  /**
   * Private root reference returned by getRoot; bind stores here the view it was given, after
   * casting it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor and is final, so it stays bound to the
   * view found under this binding's root for the binding's whole life.
   */
  @NonNull
  public final EditText addressEt;

  @NonNull
  public final CircleImageView busAssistantProfilePicCiv;

  @NonNull
  public final RelativeLayout busAssistantProfilePicRl;

  @NonNull
  public final EditText cityEt;

  @NonNull
  public final EditText confirmPasswordEt;

  @NonNull
  public final CardView cvBase;

  @NonNull
  public final TextView dobTv;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final EditText firstNameEt;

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
  public final EditText lastNameEt;

  @NonNull
  public final EditText mifareCardIdEt;

  @NonNull
  public final EditText mobileNumberEt;

  @NonNull
  public final CountryCodePicker nationalityCcp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatButton updateBtn;

  /**
   * Private constructor reached only from bind, and only once every lookup has produced a view, so
   * no field can be null.
   */
  private ActivityEditProfileBusAssistantBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addressEt, @NonNull CircleImageView busAssistantProfilePicCiv,
      @NonNull RelativeLayout busAssistantProfilePicRl, @NonNull EditText cityEt,
      @NonNull EditText confirmPasswordEt, @NonNull CardView cvBase, @NonNull TextView dobTv,
      @NonNull EditText emailEt, @NonNull EditText firstNameEt, @NonNull Spinner genderSp,
      @NonNull ImageView imgBack, @NonNull ImageView imgCalender, @NonNull EditText internalNoEt,
      @NonNull ImageView joiningDateIv, @NonNull TextView joiningDateTv,
      @NonNull EditText lastNameEt, @NonNull EditText mifareCardIdEt,
      @NonNull EditText mobileNumberEt, @NonNull CountryCodePicker nationalityCcp,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull AppCompatButton updateBtn) {
    this.rootView = rootView;
    this.addressEt = addressEt;
    this.busAssistantProfilePicCiv = busAssistantProfilePicCiv;
    this.busAssistantProfilePicRl = busAssistantProfilePicRl;
    this.cityEt = cityEt;
    this.confirmPasswordEt = confirmPasswordEt;
    this.cvBase = cvBase;
    this.dobTv = dobTv;
    this.emailEt = emailEt;
    this.firstNameEt = firstNameEt;
    this.genderSp = genderSp;
    this.imgBack = imgBack;
    this.imgCalender = imgCalender;
    this.internalNoEt = internalNoEt;
    this.joiningDateIv = joiningDateIv;
    this.joiningDateTv = joiningDateTv;
    this.lastNameEt = lastNameEt;
    this.mifareCardIdEt = mifareCardIdEt;
    this.mobileNumberEt = mobileNumberEt;
    this.nationalityCcp = nationalityCcp;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, matching the cast done in bind.
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBusAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the inflated root gets no parent
    // layout parameters and is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBusAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself, which is
    // what bind needs; when parent is not null, it still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_edit_profile_bus_assistant, parent, false);
    // Attachment is done by hand after inflation, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBusAssistantBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // The lookups sit inside a labelled block so that a single break from any of them skips the
    // constructor call and falls through to the error path below.
    missingId: {
      // id is overwritten before each lookup, so at a break it holds the id of the lookup that
      // failed. For example, if every view through cv_base is present but dob_tv is missing, the
      // error names dob_tv.
      id = R.id.address_et;
      EditText addressEt = ViewBindings.findChildViewById(rootView, id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.bus_assistant_profile_pic_civ;
      CircleImageView busAssistantProfilePicCiv = ViewBindings.findChildViewById(rootView, id);
      if (busAssistantProfilePicCiv == null) {
        break missingId;
      }

      id = R.id.bus_assistant_profile_pic_rl;
      RelativeLayout busAssistantProfilePicRl = ViewBindings.findChildViewById(rootView, id);
      if (busAssistantProfilePicRl == null) {
        break missingId;
      }

      id = R.id.city_et;
      EditText cityEt = ViewBindings.findChildViewById(rootView, id);
      if (cityEt == null) {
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

      id = R.id.dob_tv;
      TextView dobTv = ViewBindings.findChildViewById(rootView, id);
      if (dobTv == null) {
        break missingId;
      }

      id = R.id.email_et;
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.first_name_et;
      EditText firstNameEt = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEt == null) {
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

      id = R.id.last_name_et;
      EditText lastNameEt = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEt == null) {
        break missingId;
      }

      id = R.id.mifare_card_id_et;
      EditText mifareCardIdEt = ViewBindings.findChildViewById(rootView, id);
      if (mifareCardIdEt == null) {
        break missingId;
      }

      id = R.id.mobile_number_et;
      EditText mobileNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberEt == null) {
        break missingId;
      }

      // Same lookup pattern for the library CountryCodePicker widget. findChildViewById's generic
      // result is cast to the local variable's declared type, so a view with this id but of
      // another class fails with ClassCastException.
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

      // Only reached when none of the twenty-four lookups broke out; the root must be a
      // LinearLayout, or this cast throws ClassCastException.
      return new ActivityEditProfileBusAssistantBinding((LinearLayout) rootView, addressEt,
          busAssistantProfilePicCiv, busAssistantProfilePicRl, cityEt, confirmPasswordEt, cvBase,
          dobTv, emailEt, firstNameEt, genderSp, imgBack, imgCalender, internalNoEt, joiningDateIv,
          joiningDateTv, lastNameEt, mifareCardIdEt, mobileNumberEt, nationalityCcp, toolbar,
          tvAddress, tvName, tvTitle, updateBtn);
    }
    // getResourceName converts the remembered id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a binding never exists with a missing view; an instance that is returned
    // always has all twenty-four fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
