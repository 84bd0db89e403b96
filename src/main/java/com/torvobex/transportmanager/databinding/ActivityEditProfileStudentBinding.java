/*
 * Gives typed, final references to the 13 views of the student profile-editing layout,
 * R.layout.activity_edit_profile_student. It works the same way as the driver screen's binding:
 * inflate builds the tree and hands it to bind. bind looks up each required id in a fixed order
 * and constructs the object only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditProfileStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvBase;

  @NonNull
  public final CircleImageView driverProfilePicCiv;

  @NonNull
  public final RelativeLayout driverProfilePicRl;

  @NonNull
  public final EditText etClass;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etMifareCardId;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView imgBack;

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
   * Private, so bind is the only way to create an instance. The parameter order must match the
   * call in bind, because several parameters are EditText or TextView and a swap would still
   * compile.
   */
  private ActivityEditProfileStudentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvBase, @NonNull CircleImageView driverProfilePicCiv,
      @NonNull RelativeLayout driverProfilePicRl, @NonNull EditText etClass,
      @NonNull EditText etFirstName, @NonNull EditText etMifareCardId, @NonNull EditText etMobile,
      @NonNull ImageView imgBack, @NonNull Toolbar toolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull AppCompatButton updateBtn) {
    this.rootView = rootView;
    this.cvBase = cvBase;
    this.driverProfilePicCiv = driverProfilePicCiv;
    this.driverProfilePicRl = driverProfilePicRl;
    this.etClass = etClass;
    this.etFirstName = etFirstName;
    this.etMifareCardId = etMifareCardId;
    this.etMobile = etMobile;
    this.imgBack = imgBack;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Attaching is done by hand just below, so
    // the return is always the inflated root, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_edit_profile_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each typed local is cast from the generic lookup result, so a view that exists under an id but
   * has another class fails with ClassCastException at that assignment.
   */
  @NonNull
  public static ActivityEditProfileStudentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out of this block with id still holding the id that
    // failed. Later lookups are skipped, so only the first missing id is reported.
    missingId: {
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

      id = R.id.et_class;
      EditText etClass = ViewBindings.findChildViewById(rootView, id);
      if (etClass == null) {
        break missingId;
      }

      id = R.id.et_firstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_mifare_card_id;
      EditText etMifareCardId = ViewBindings.findChildViewById(rootView, id);
      if (etMifareCardId == null) {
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

      // Reached only when all 13 lookups succeeded. The root is cast to LinearLayout only now, so
      // a root of another type throws ClassCastException at this point.
      return new ActivityEditProfileStudentBinding((LinearLayout) rootView, cvBase,
          driverProfilePicCiv, driverProfilePicRl, etClass, etFirstName, etMifareCardId, etMobile,
          imgBack, toolbar, tvAddress, tvName, tvTitle, updateBtn);
    }
    // Turns the failed id back into its resource name. For example, a missing et_class gives a
    // name of the form package:id/et_class, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
