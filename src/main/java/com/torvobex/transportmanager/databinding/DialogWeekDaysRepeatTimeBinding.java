/*
 * Gives typed access to the views of the dialog_week_days_repeat_time layout: cancel and OK cards,
 * start and end time icons and labels, and a title, all under a LinearLayout root. Both inflate
 * methods end in bind, which finds each required child by id and hands them to the private
 * constructor. Every instance therefore holds only non-null views, and these references never
 * change.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class DialogWeekDaysRepeatTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cancelCv;

  @NonNull
  public final CardView okCv;

  @NonNull
  public final ImageView tripRepeatEndTimeIv;

  @NonNull
  public final TextView tripRepeatEndTimeTv;

  @NonNull
  public final ImageView tripRepeatStartTimeIv;

  @NonNull
  public final TextView tripRepeatStartTimeTv;

  @NonNull
  public final TextView weekDayTitleTv;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private DialogWeekDaysRepeatTimeBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cancelCv, @NonNull CardView okCv, @NonNull ImageView tripRepeatEndTimeIv,
      @NonNull TextView tripRepeatEndTimeTv, @NonNull ImageView tripRepeatStartTimeIv,
      @NonNull TextView tripRepeatStartTimeTv, @NonNull TextView weekDayTitleTv) {
    this.rootView = rootView;
    this.cancelCv = cancelCv;
    this.okCv = okCv;
    this.tripRepeatEndTimeIv = tripRepeatEndTimeIv;
    this.tripRepeatEndTimeTv = tripRepeatEndTimeTv;
    this.tripRepeatStartTimeIv = tripRepeatStartTimeIv;
    this.tripRepeatStartTimeTv = tripRepeatStartTimeTv;
    this.weekDayTitleTv = weekDayTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeekDaysRepeatTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeekDaysRepeatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Attach stays false so the
    // inflater returns the root rather than the parent, and the root is added by hand below. A
    // true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_week_days_repeat_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeekDaysRepeatTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters for the error: if ok_cv and week_day_title_tv are both absent, id still holds
    // R.id.ok_cv when the block is left, so only ok_cv is reported.
    missingId: {
      id = R.id.cancel_cv;
      CardView cancelCv = ViewBindings.findChildViewById(rootView, id);
      if (cancelCv == null) {
        break missingId;
      }

      id = R.id.ok_cv;
      CardView okCv = ViewBindings.findChildViewById(rootView, id);
      if (okCv == null) {
        break missingId;
      }

      id = R.id.trip_repeat_end_time_iv;
      ImageView tripRepeatEndTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (tripRepeatEndTimeIv == null) {
        break missingId;
      }

      id = R.id.trip_repeat_end_time_tv;
      TextView tripRepeatEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (tripRepeatEndTimeTv == null) {
        break missingId;
      }

      id = R.id.trip_repeat_start_time_iv;
      ImageView tripRepeatStartTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (tripRepeatStartTimeIv == null) {
        break missingId;
      }

      id = R.id.trip_repeat_start_time_tv;
      TextView tripRepeatStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (tripRepeatStartTimeTv == null) {
        break missingId;
      }

      id = R.id.week_day_title_tv;
      TextView weekDayTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (weekDayTitleTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when all children
      // were found.
      return new DialogWeekDaysRepeatTimeBinding((LinearLayout) rootView, cancelCv, okCv,
          tripRepeatEndTimeIv, tripRepeatEndTimeTv, tripRepeatStartTimeIv, tripRepeatStartTimeTv,
          weekDayTitleTv);
    }
    // Reached only by a break; getResourceName gives the full name, in the form package:id/ok_cv,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
