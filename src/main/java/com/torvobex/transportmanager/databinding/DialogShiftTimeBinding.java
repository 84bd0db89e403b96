/*
 * Gives typed access to the dialog_shift_time layout: two CardViews plus the start and end time
 * TextViews. An instance exists only after bind has found all four by id, either on a tree the
 * caller passes or on one built by inflate. A missing view ends in an exception naming the first
 * absent id, never in a partly filled object.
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

public final class DialogShiftTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cancelCv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final CardView submitCv;

  /**
   * Only bind calls this, after each argument has been checked for null.
   */
  private DialogShiftTimeBinding(@NonNull LinearLayout rootView, @NonNull CardView cancelCv,
      @NonNull TextView endTimeTv, @NonNull TextView startTimeTv, @NonNull CardView submitCv) {
    this.rootView = rootView;
    this.cancelCv = cancelCv;
    this.endTimeTv = endTimeTv;
    this.startTimeTv = startTimeTv;
    this.submitCv = submitCv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShiftTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent is allowed here because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShiftTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for layout params but is not attached, so bind receives
    // the layout's own root; attachment happens next if requested.
    View root = inflater.inflate(R.layout.dialog_shift_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShiftTimeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds that lookup's id. If start_time_tv is missing, cancel_cv and end_time_tv have already
    // passed, and start_time_tv is reported.
    missingId: {
      id = R.id.cancel_cv;
      CardView cancelCv = ViewBindings.findChildViewById(rootView, id);
      if (cancelCv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.submit_cv;
      CardView submitCv = ViewBindings.findChildViewById(rootView, id);
      if (submitCv == null) {
        break missingId;
      }

      return new DialogShiftTimeBinding((LinearLayout) rootView, cancelCv, endTimeTv, startTimeTv,
          submitCv);
    }
    // Converting the id to its resource name makes the message readable instead of showing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
