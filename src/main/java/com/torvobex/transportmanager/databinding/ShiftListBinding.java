/*
 * Gives typed access to the views of the shift_list layout, whose root must be a CardView. inflate
 * builds the tree from R.layout.shift_list and passes it to bind. bind takes cvMain from the root,
 * looks up nine child ids in a fixed order and stores eleven fields through the private
 * constructor. If any lookup returns null, bind throws a NullPointerException naming that id
 * rather than returning a binding.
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

public final class ShiftListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, since bind casts the root for both.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final LinearLayout llDash;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeText;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIdText;

  @NonNull
  public final TextView tvShiftName;

  @NonNull
  public final TextView tvShiftNameText;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeText;

  /**
   * Private, so every instance passes through bind and no field can be null.
   */
  private ShiftListBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull LinearLayout llDash, @NonNull TextView tvEndTime, @NonNull TextView tvEndTimeText,
      @NonNull TextView tvId, @NonNull TextView tvIdText, @NonNull TextView tvShiftName,
      @NonNull TextView tvShiftNameText, @NonNull TextView tvStartTime,
      @NonNull TextView tvStartTimeText) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.llDash = llDash;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeText = tvEndTimeText;
    this.tvId = tvId;
    this.tvIdText = tvIdText;
    this.tvShiftName = tvShiftName;
    this.tvShiftNameText = tvShiftNameText;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeText = tvStartTimeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null; with false, parent only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.shift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is used directly because findChildViewById searches only descendants of the root.
      // A root that is not a CardView throws ClassCastException here, not the missing-id
      // exception.
      CardView cvMain = (CardView) rootView;

      id = R.id.ll_dash;
      LinearLayout llDash = ViewBindings.findChildViewById(rootView, id);
      if (llDash == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_endTimeText;
      TextView tvEndTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeText == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      // R.id.tv_IdText, with a capital I, is a different resource id from R.id.tv_id above; the
      // layout must define both.
      id = R.id.tv_IdText;
      TextView tvIdText = ViewBindings.findChildViewById(rootView, id);
      if (tvIdText == null) {
        break missingId;
      }

      id = R.id.tv_shiftName;
      TextView tvShiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftName == null) {
        break missingId;
      }

      id = R.id.tv_shiftNameText;
      TextView tvShiftNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftNameText == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_startTimeText;
      TextView tvStartTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeText == null) {
        break missingId;
      }

      return new ShiftListBinding((CardView) rootView, cvMain, llDash, tvEndTime, tvEndTimeText,
          tvId, tvIdText, tvShiftName, tvShiftNameText, tvStartTime, tvStartTimeText);
    }
    // For example, if tv_shiftName is missing after four successful lookups, id is
    // R.id.tv_shiftName and the message ends in id/tv_shiftName; the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
