/*
 * Binds the pickup list item layout, rooted at a CardView, to a LinearLayout, a CircleImageView
 * and thirteen TextViews. inflate builds R.layout.item_pickup_list and hands the view to bind.
 * bind checks fifteen ids one after another and stops at the first missing one with a
 * NullPointerException that names it. cvMain is the root itself rather than a looked-up child, so
 * it is the same object that getRoot() returns. Every field is final and is set once, in the
 * private constructor.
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

public final class ItemPickupListBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to that type. The same reference is also stored
   * in cvMain.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout callLl;

  /**
   * Assigned from the root, not found by id, so it always exists once bind succeeds.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final CircleImageView driverProfilePicCiv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateText;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvShiftName;

  @NonNull
  public final TextView tvSourceText;

  @NonNull
  public final TextView tvStudentC;

  @NonNull
  public final TextView tvStudentsCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeText;

  @NonNull
  public final TextView tvVehNum;

  @NonNull
  public final TextView tvVehNumText;

  @NonNull
  public final TextView tvVehType;

  @NonNull
  public final TextView tvVehTypeText;

  /**
   * Takes seventeen views, all of them already checked by bind, and only stores them.
   */
  private ItemPickupListBinding(@NonNull CardView rootView, @NonNull LinearLayout callLl,
      @NonNull CardView cvMain, @NonNull CircleImageView driverProfilePicCiv,
      @NonNull TextView tvDate, @NonNull TextView tvDateText, @NonNull TextView tvDriverName,
      @NonNull TextView tvShiftName, @NonNull TextView tvSourceText, @NonNull TextView tvStudentC,
      @NonNull TextView tvStudentsCount, @NonNull TextView tvTime, @NonNull TextView tvTimeText,
      @NonNull TextView tvVehNum, @NonNull TextView tvVehNumText, @NonNull TextView tvVehType,
      @NonNull TextView tvVehTypeText) {
    this.rootView = rootView;
    this.callLl = callLl;
    this.cvMain = cvMain;
    this.driverProfilePicCiv = driverProfilePicCiv;
    this.tvDate = tvDate;
    this.tvDateText = tvDateText;
    this.tvDriverName = tvDriverName;
    this.tvShiftName = tvShiftName;
    this.tvSourceText = tvSourceText;
    this.tvStudentC = tvStudentC;
    this.tvStudentsCount = tvStudentsCount;
    this.tvTime = tvTime;
    this.tvTimeText = tvTimeText;
    this.tvVehNum = tvVehNum;
    this.tvVehNumText = tvVehNumText;
    this.tvVehType = tvVehType;
    this.tvVehTypeText = tvVehTypeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root itself, which bind needs in order to cast it to
    // CardView.
    View root = inflater.inflate(R.layout.item_pickup_list, parent, false);
    // If the flag is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup leaves an attached view behind the exception.
    return bind(root);
  }

  @NonNull
  public static ItemPickupListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported.
    int id;
    // id is rewritten before every lookup, so a break carries out the id of the view that was
    // missing.
    missingId: {
      id = R.id.call_ll;
      LinearLayout callLl = ViewBindings.findChildViewById(rootView, id);
      if (callLl == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, when only call_ll has been
      // checked.
      CardView cvMain = (CardView) rootView;

      id = R.id.driver_profile_pic_civ;
      // The declared type sets the cast applied to the lookup result, so a view of another class
      // under this id throws ClassCastException.
      CircleImageView driverProfilePicCiv = ViewBindings.findChildViewById(rootView, id);
      if (driverProfilePicCiv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dateText;
      TextView tvDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateText == null) {
        break missingId;
      }

      id = R.id.tv_driverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_shiftName;
      TextView tvShiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftName == null) {
        break missingId;
      }

      id = R.id.tv_sourceText;
      TextView tvSourceText = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceText == null) {
        break missingId;
      }

      // tv_studentC and tv_studentsCount are separate ids, and the layout must provide both.
      id = R.id.tv_studentC;
      TextView tvStudentC = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentC == null) {
        break missingId;
      }

      id = R.id.tv_studentsCount;
      TextView tvStudentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentsCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so this capitalised tv_TimeText must match the layout
      // exactly. It is a different id from tv_time.
      id = R.id.tv_TimeText;
      TextView tvTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText == null) {
        break missingId;
      }

      id = R.id.tv_vehNum;
      TextView tvVehNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVehNum == null) {
        break missingId;
      }

      id = R.id.tv_vehNumText;
      TextView tvVehNumText = ViewBindings.findChildViewById(rootView, id);
      if (tvVehNumText == null) {
        break missingId;
      }

      id = R.id.tv_vehType;
      TextView tvVehType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehType == null) {
        break missingId;
      }

      id = R.id.tv_vehTypeText;
      TextView tvVehTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvVehTypeText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have returned non-null.
      return new ItemPickupListBinding((CardView) rootView, callLl, cvMain, driverProfilePicCiv,
          tvDate, tvDateText, tvDriverName, tvShiftName, tvSourceText, tvStudentC, tvStudentsCount,
          tvTime, tvTimeText, tvVehNum, tvVehNumText, tvVehType, tvVehTypeText);
    }
    // For example, if tv_shiftName is missing, five lookups pass, id is left at R.id.tv_shiftName,
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
