/*
 * Gives typed access to the views of the item_trips_statistics_reserved layout, whose root is a
 * CardView holding a round picture and eight text views. Both inflate overloads build the tree and
 * hand it to bind. bind looks up each child by ID in a fixed order and either returns a binding or
 * throws, naming the first ID it could not find. Callers then fill the item through the public
 * final fields and give getRoot's card to a parent or adapter.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTripsStatisticsReservedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the root card itself, taken by a cast rather than a lookup, so it can never be
   * reported as missing; bind instead fails with a ClassCastException if the root is not a
   * CardView.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final CircleImageView studentPicCiv;

  @NonNull
  public final TextView tvClass;

  /**
   * Bound to R.id.tvClass, while tvClass holds R.id.tv_class. The same pairing applies below: the
   * unsuffixed field takes the underscored ID and the 1 field takes the camel-case ID, for both
   * the admission number and the name.
   */
  @NonNull
  public final TextView tvClass1;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvStudentAdmissionNo;

  @NonNull
  public final TextView tvStudentAdmissionNo1;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvStudentName1;

  private ItemTripsStatisticsReservedBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull CircleImageView studentPicCiv, @NonNull TextView tvClass,
      @NonNull TextView tvClass1, @NonNull TextView tvMobileNo, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvStudentAdmissionNo, @NonNull TextView tvStudentAdmissionNo1,
      @NonNull TextView tvStudentName, @NonNull TextView tvStudentName1) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.studentPicCiv = studentPicCiv;
    this.tvClass = tvClass;
    this.tvClass1 = tvClass1;
    this.tvMobileNo = tvMobileNo;
    this.tvMobileNumber = tvMobileNumber;
    this.tvStudentAdmissionNo = tvStudentAdmissionNo;
    this.tvStudentAdmissionNo1 = tvStudentAdmissionNo1;
    this.tvStudentName = tvStudentName;
    this.tvStudentName1 = tvStudentName1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripsStatisticsReservedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripsStatisticsReservedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but never attaches it
    // here. Attachment happens below only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_trips_statistics_reserved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripsStatisticsReservedBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching, so a break leaves id holding the exact view
    // that was absent. If several views are missing, only the first one in this order is reported.
    missingId: {
      CardView cvMain = (CardView) rootView;

      id = R.id.studentPic_civ;
      CircleImageView studentPicCiv = ViewBindings.findChildViewById(rootView, id);
      if (studentPicCiv == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView tvClass1 = ViewBindings.findChildViewById(rootView, id);
      if (tvClass1 == null) {
        break missingId;
      }

      id = R.id.tv_mobileNo;
      TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_studentAdmissionNo;
      TextView tvStudentAdmissionNo = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentAdmissionNo == null) {
        break missingId;
      }

      id = R.id.tvStudentAdmissionNo;
      TextView tvStudentAdmissionNo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentAdmissionNo1 == null) {
        break missingId;
      }

      id = R.id.tv_studentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName1 == null) {
        break missingId;
      }

      return new ItemTripsStatisticsReservedBinding((CardView) rootView, cvMain, studentPicCiv,
          tvClass, tvClass1, tvMobileNo, tvMobileNumber, tvStudentAdmissionNo,
          tvStudentAdmissionNo1, tvStudentName, tvStudentName1);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing tv_class
    // view is reported by that name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
