/*
 * Wraps the item_leave_history_list layout in typed references: its CardView root plus eight
 * required descendants, which are a LinearLayout, a CircleImageView and six TextViews. inflate
 * produces the view tree and hands it to bind. Bind looks up each descendant once, in a fixed
 * order, and builds the binding only when none is missing. The result is a holder with no
 * behaviour besides getRoot, read by callers filling in the card.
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

public final class ItemLeaveHistoryListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Set from the root view itself, so it points to the same object as rootView rather than to a
   * separate child.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final LinearLayout llDash;

  @NonNull
  public final CircleImageView profilePicCiv;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvFleetManagerNameText;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStudentClassText;

  @NonNull
  public final TextView tvStudentMobText;

  @NonNull
  public final TextView tvStudentName;

  /**
   * Private, so that instances come only from bind, which has already rejected any null view.
   */
  private ItemLeaveHistoryListBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull LinearLayout llDash, @NonNull CircleImageView profilePicCiv,
      @NonNull TextView tvEndDate, @NonNull TextView tvFleetManagerNameText,
      @NonNull TextView tvStartDate, @NonNull TextView tvStudentClassText,
      @NonNull TextView tvStudentMobText, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.llDash = llDash;
    this.profilePicCiv = profilePicCiv;
    this.tvEndDate = tvEndDate;
    this.tvFleetManagerNameText = tvFleetManagerNameText;
    this.tvStartDate = tvStartDate;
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
  public static ItemLeaveHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, when given, only sets the root's layout params; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.item_leave_history_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaveHistoryListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The root must be a CardView, or this cast throws ClassCastException before ll_dash is
      // searched.
      CardView cvMain = (CardView) rootView;

      id = R.id.ll_dash;
      // findChildViewById scans the root's descendants and returns null when no view has this ID;
      // that null is what triggers the break.
      LinearLayout llDash = ViewBindings.findChildViewById(rootView, id);
      if (llDash == null) {
        break missingId;
      }

      id = R.id.profile_pic_civ;
      CircleImageView profilePicCiv = ViewBindings.findChildViewById(rootView, id);
      if (profilePicCiv == null) {
        break missingId;
      }

      id = R.id.tv_endDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_fleetManagerNameText;
      TextView tvFleetManagerNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvFleetManagerNameText == null) {
        break missingId;
      }

      id = R.id.tv_startDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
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

      return new ItemLeaveHistoryListBinding((CardView) rootView, cvMain, llDash, profilePicCiv,
          tvEndDate, tvFleetManagerNameText, tvStartDate, tvStudentClassText, tvStudentMobText,
          tvStudentName);
    }
    // For example, a layout that has the earlier views but lacks tv_startDate stops there, and the
    // exception message ends with the name of R.id.tv_startDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
