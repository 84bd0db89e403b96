/*
 * Binds the activity_today_leaves_details layout, whose root is a RelativeLayout, to 31 typed
 * child fields. inflate builds the tree without attaching it, optionally adds the root to a
 * parent, and calls bind. bind looks up the 31 child IDs one after another and reaches the private
 * constructor only when all are present. Callers may also call bind on a tree they have already
 * inflated, as long as its root is a RelativeLayout. The instance only holds references and does
 * no work of its own, so any behaviour on these views lives in the code that uses the binding.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityTodayLeavesDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout approveRl;

  @NonNull
  public final TextView approveTv;

  @NonNull
  public final ImageView imgBack;

  /**
   * Uses the CircleImageView class from the de.hdodenhof circleimageview library, so the view with
   * ID profile_pic_civ must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView profilePicCiv;

  @NonNull
  public final RelativeLayout rejectRl;

  @NonNull
  public final TextView rejectTv;

  /**
   * A LinearLayout even though the root is a RelativeLayout. Each field's type must match the
   * class of the view that carries its ID, not the root's class.
   */
  @NonNull
  public final LinearLayout titlebarLl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFleetManagerNameText;

  @NonNull
  public final TextView tvLeaveApplyDate;

  @NonNull
  public final TextView tvLeaveApplyDateText;

  @NonNull
  public final TextView tvLeaveFromDate;

  @NonNull
  public final TextView tvLeaveFromDateText;

  @NonNull
  public final TextView tvLeaveMode;

  @NonNull
  public final TextView tvLeaveModeText;

  @NonNull
  public final TextView tvLeaveNoDays;

  @NonNull
  public final TextView tvLeaveNoDaysText;

  @NonNull
  public final TextView tvLeaveReason;

  @NonNull
  public final TextView tvLeaveReasonText;

  @NonNull
  public final TextView tvLeaveStatus;

  @NonNull
  public final TextView tvLeaveStatusText;

  @NonNull
  public final TextView tvLeaveToDate;

  @NonNull
  public final TextView tvLeaveToDateText;

  @NonNull
  public final TextView tvLeaveType;

  @NonNull
  public final TextView tvLeaveTypeText;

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

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is bind. The parameter order matches the field
   * order and the argument order in bind's return statement. Adding a view therefore means
   * changing the field, this list, the assignments, one lookup and that call together.
   */
  private ActivityTodayLeavesDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout approveRl, @NonNull TextView approveTv, @NonNull ImageView imgBack,
      @NonNull CircleImageView profilePicCiv, @NonNull RelativeLayout rejectRl,
      @NonNull TextView rejectTv, @NonNull LinearLayout titlebarLl, @NonNull Toolbar toolbar,
      @NonNull TextView tvFleetManagerNameText, @NonNull TextView tvLeaveApplyDate,
      @NonNull TextView tvLeaveApplyDateText, @NonNull TextView tvLeaveFromDate,
      @NonNull TextView tvLeaveFromDateText, @NonNull TextView tvLeaveMode,
      @NonNull TextView tvLeaveModeText, @NonNull TextView tvLeaveNoDays,
      @NonNull TextView tvLeaveNoDaysText, @NonNull TextView tvLeaveReason,
      @NonNull TextView tvLeaveReasonText, @NonNull TextView tvLeaveStatus,
      @NonNull TextView tvLeaveStatusText, @NonNull TextView tvLeaveToDate,
      @NonNull TextView tvLeaveToDateText, @NonNull TextView tvLeaveType,
      @NonNull TextView tvLeaveTypeText, @NonNull TextView tvStudentAdmissionNo,
      @NonNull TextView tvStudentClass, @NonNull TextView tvStudentClassText,
      @NonNull TextView tvStudentMobText, @NonNull TextView tvStudentName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.approveRl = approveRl;
    this.approveTv = approveTv;
    this.imgBack = imgBack;
    this.profilePicCiv = profilePicCiv;
    this.rejectRl = rejectRl;
    this.rejectTv = rejectTv;
    this.titlebarLl = titlebarLl;
    this.toolbar = toolbar;
    this.tvFleetManagerNameText = tvFleetManagerNameText;
    this.tvLeaveApplyDate = tvLeaveApplyDate;
    this.tvLeaveApplyDateText = tvLeaveApplyDateText;
    this.tvLeaveFromDate = tvLeaveFromDate;
    this.tvLeaveFromDateText = tvLeaveFromDateText;
    this.tvLeaveMode = tvLeaveMode;
    this.tvLeaveModeText = tvLeaveModeText;
    this.tvLeaveNoDays = tvLeaveNoDays;
    this.tvLeaveNoDaysText = tvLeaveNoDaysText;
    this.tvLeaveReason = tvLeaveReason;
    this.tvLeaveReasonText = tvLeaveReasonText;
    this.tvLeaveStatus = tvLeaveStatus;
    this.tvLeaveStatusText = tvLeaveStatusText;
    this.tvLeaveToDate = tvLeaveToDate;
    this.tvLeaveToDateText = tvLeaveToDateText;
    this.tvLeaveType = tvLeaveType;
    this.tvLeaveTypeText = tvLeaveTypeText;
    this.tvStudentAdmissionNo = tvStudentAdmissionNo;
    this.tvStudentClass = tvStudentClass;
    this.tvStudentClassText = tvStudentClassText;
    this.tvStudentMobText = tvStudentMobText;
    this.tvStudentName = tvStudentName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodayLeavesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false; the caller attaches
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayLeavesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's RelativeLayout root, which bind
    // casts. Passing true would return parent instead and break that cast.
    View root = inflater.inflate(R.layout.activity_today_leaves_details, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodayLeavesDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // The lookups follow the same order as the fields. Each one overwrites id before searching,
      // so when a lookup fails, id names the view that was not found.
      id = R.id.approve_rl;
      RelativeLayout approveRl = ViewBindings.findChildViewById(rootView, id);
      if (approveRl == null) {
        break missingId;
      }

      id = R.id.approve_tv;
      TextView approveTv = ViewBindings.findChildViewById(rootView, id);
      if (approveTv == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.profile_pic_civ;
      // The result is cast to CircleImageView at this assignment. A view with this ID of a
      // different class throws ClassCastException here instead of being reported as missing.
      CircleImageView profilePicCiv = ViewBindings.findChildViewById(rootView, id);
      if (profilePicCiv == null) {
        break missingId;
      }

      id = R.id.reject_rl;
      RelativeLayout rejectRl = ViewBindings.findChildViewById(rootView, id);
      if (rejectRl == null) {
        break missingId;
      }

      id = R.id.reject_tv;
      TextView rejectTv = ViewBindings.findChildViewById(rootView, id);
      if (rejectTv == null) {
        break missingId;
      }

      id = R.id.titlebar_ll;
      // Same rule as the field: the view with this ID has to be a LinearLayout, or this assignment
      // throws ClassCastException.
      LinearLayout titlebarLl = ViewBindings.findChildViewById(rootView, id);
      if (titlebarLl == null) {
        break missingId;
      }

      // The same ID names appear in the other layouts' bindings, but each lookup searches only
      // under this rootView, so those layouts do not affect it.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_fleetManagerNameText;
      TextView tvFleetManagerNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvFleetManagerNameText == null) {
        break missingId;
      }

      // Each paired name, such as tv_leaveApplyDate and tv_leaveApplyDateText, is a separate
      // required ID. The layout must contain both, and either one missing aborts binding.
      id = R.id.tv_leaveApplyDate;
      TextView tvLeaveApplyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveApplyDate == null) {
        break missingId;
      }

      id = R.id.tv_leaveApplyDateText;
      TextView tvLeaveApplyDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveApplyDateText == null) {
        break missingId;
      }

      id = R.id.tv_leaveFromDate;
      TextView tvLeaveFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveFromDate == null) {
        break missingId;
      }

      id = R.id.tv_leaveFromDateText;
      TextView tvLeaveFromDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveFromDateText == null) {
        break missingId;
      }

      id = R.id.tv_leaveMode;
      TextView tvLeaveMode = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveMode == null) {
        break missingId;
      }

      id = R.id.tv_leaveModeText;
      TextView tvLeaveModeText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveModeText == null) {
        break missingId;
      }

      // Like every field here, tv_leaveNoDays is bound as a TextView; whatever it shows is set by
      // the code using the binding.
      id = R.id.tv_leaveNoDays;
      TextView tvLeaveNoDays = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveNoDays == null) {
        break missingId;
      }

      id = R.id.tv_leaveNoDaysText;
      TextView tvLeaveNoDaysText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveNoDaysText == null) {
        break missingId;
      }

      id = R.id.tv_leaveReason;
      TextView tvLeaveReason = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveReason == null) {
        break missingId;
      }

      id = R.id.tv_leaveReasonText;
      TextView tvLeaveReasonText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveReasonText == null) {
        break missingId;
      }

      id = R.id.tv_leaveStatus;
      TextView tvLeaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveStatus == null) {
        break missingId;
      }

      id = R.id.tv_leaveStatusText;
      TextView tvLeaveStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveStatusText == null) {
        break missingId;
      }

      id = R.id.tv_leaveToDate;
      TextView tvLeaveToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveToDate == null) {
        break missingId;
      }

      id = R.id.tv_leaveToDateText;
      TextView tvLeaveToDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveToDateText == null) {
        break missingId;
      }

      id = R.id.tv_leaveType;
      TextView tvLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveType == null) {
        break missingId;
      }

      id = R.id.tv_leaveTypeText;
      TextView tvLeaveTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveTypeText == null) {
        break missingId;
      }

      // The student lookups form the last group before tv_title. A failure here means every
      // earlier ID from approve_rl onward was found.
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

      // The last of the 31 lookups; passing this check means every required view exists.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout, even
      // when all 31 children were found.
      return new ActivityTodayLeavesDetailsBinding((RelativeLayout) rootView, approveRl, approveTv,
          imgBack, profilePicCiv, rejectRl, rejectTv, titlebarLl, toolbar, tvFleetManagerNameText,
          tvLeaveApplyDate, tvLeaveApplyDateText, tvLeaveFromDate, tvLeaveFromDateText, tvLeaveMode,
          tvLeaveModeText, tvLeaveNoDays, tvLeaveNoDaysText, tvLeaveReason, tvLeaveReasonText,
          tvLeaveStatus, tvLeaveStatusText, tvLeaveToDate, tvLeaveToDateText, tvLeaveType,
          tvLeaveTypeText, tvStudentAdmissionNo, tvStudentClass, tvStudentClassText,
          tvStudentMobText, tvStudentName, tvTitle);
    }
    // If tv_leaveStatus and tv_title are both missing, the loop stops at tv_leaveStatus, and the
    // exception names it in the package:type/entry form that getResourceName returns. tv_title is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
