/*
 * Binds the dialog_incomplete_registration layout, giving typed access to its complete_reg_cv card
 * and its notification_message_tv text. Both inflate overloads end in bind, which must find both
 * views under the root or throw. A returned binding therefore has no null field.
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

public final class DialogIncompleteRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView completeRegCv;

  /**
   * The same id is bound by the logout and delete-trip bindings too. Each resolves it under its
   * own root, so the fields refer to separate views.
   */
  @NonNull
  public final TextView notificationMessageTv;

  private DialogIncompleteRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull CardView completeRegCv, @NonNull TextView notificationMessageTv) {
    this.rootView = rootView;
    this.completeRegCv = completeRegCv;
    this.notificationMessageTv = notificationMessageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncompleteRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is returned unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncompleteRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_incomplete_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncompleteRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // complete_reg_cv is checked first, so if both views are absent, only complete_reg_cv is
    // reported.
    missingId: {
      id = R.id.complete_reg_cv;
      CardView completeRegCv = ViewBindings.findChildViewById(rootView, id);
      if (completeRegCv == null) {
        break missingId;
      }

      id = R.id.notification_message_tv;
      TextView notificationMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessageTv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogIncompleteRegistrationBinding((LinearLayout) rootView, completeRegCv,
          notificationMessageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
