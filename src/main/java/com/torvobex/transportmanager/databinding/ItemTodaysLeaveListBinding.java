/*
 * Binds an inflated item_todays_leave_list layout, whose root is a CardView, to typed fields for
 * eight child views. The inflate overloads create the view tree, optionally attach it to a parent,
 * and pass the root to bind. bind finds each child by id in sequence and stops at the first one
 * missing, throwing a NullPointerException with that id's resource name. Otherwise it builds the
 * instance, so every field of a returned binding refers to a real view in the layout.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTodaysLeaveListBinding implements ViewBinding {
  /**
   * This is the same object as cvMain; getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final LinearLayout llDash;

  @NonNull
  public final CircleImageView profilePicCiv;

  @NonNull
  public final TextView tvFleetManagerNameText;

  @NonNull
  public final TextView tvStudentAdmissionNo;

  @NonNull
  public final TextView tvStudentClass;

  @NonNull
  public final TextView tvStudentClassText;

  @NonNull
  public final TextView tvStudentMobText;

  @NonNull
  public final TextView tvStudentName;

  /**
   * Called only from bind, after all eight lookups and the root cast have succeeded.
   */
  private ItemTodaysLeaveListBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull LinearLayout llDash, @NonNull CircleImageView profilePicCiv,
      @NonNull TextView tvFleetManagerNameText, @NonNull TextView tvStudentAdmissionNo,
      @NonNull TextView tvStudentClass, @NonNull TextView tvStudentClassText,
      @NonNull TextView tvStudentMobText, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.llDash = llDash;
    this.profilePicCiv = profilePicCiv;
    this.tvFleetManagerNameText = tvFleetManagerNameText;
    this.tvStudentAdmissionNo = tvStudentAdmissionNo;
    this.tvStudentClass = tvStudentClass;
    this.tvStudentClassText = tvStudentClassText;
    this.tvStudentMobText = tvStudentMobText;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodaysLeaveListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodaysLeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself; a
    // requested attach then happens through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_todays_leave_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodaysLeaveListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast and reused as cvMain; a root of another type throws ClassCastException
      // here.
      CardView cvMain = (CardView) rootView;
      // Setting id before each search is what lets the code after the block report which view was
      // missing.
      id = R.id.ll_dash;
      LinearLayout llDash = ViewBindings.findChildViewById(rootView, id);
      if (llDash == null) {
        break missingId;
      }

      id = R.id.profile_pic_civ;
      CircleImageView profilePicCiv = ViewBindings.findChildViewById(rootView, id);
      if (profilePicCiv == null) {
        break missingId;
      }

      id = R.id.tv_fleetManagerNameText;
      TextView tvFleetManagerNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvFleetManagerNameText == null) {
        break missingId;
      }

      // If tv_studentAdmissionNo is missing, the break leaves id at this value and skips
      // tv_studentClass through tv_studentName.
      id = R.id.tv_studentAdmissionNo;
      TextView tvStudentAdmissionNo = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentAdmissionNo == null) {
        break missingId;
      }

      id = R.id.tv_studentClass;
      TextView tvStudentClass = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentClass == null) {
        break missingId;
      }

      id = R.id.tv_studentClassText;
      TextView tvStudentClassText = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentClassText == null) {
        break missingId;
      }

      id = R.id.tv_studentMobText;
      TextView tvStudentMobText = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentMobText == null) {
        break missingId;
      }

      id = R.id.tv_studentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order, because several have the same
      // TextView type.
      return new ItemTodaysLeaveListBinding((CardView) rootView, cvMain, llDash, profilePicCiv,
          tvFleetManagerNameText, tvStudentAdmissionNo, tvStudentClass, tvStudentClassText,
          tvStudentMobText, tvStudentName);
    }
    // getResourceName yields a package:type/entry string, which is appended to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
