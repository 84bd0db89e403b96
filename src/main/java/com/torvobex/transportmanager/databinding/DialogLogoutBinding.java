/*
 * Binds the dialog_logout layout, exposing its cancel and ok cards and its message TextView as
 * final fields. Inflation ends in bind, which checks the three views in order and throws on the
 * first one absent. Callers can therefore use every field without null checks.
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

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cancelCv;

  @NonNull
  public final TextView notificationMessageTv;

  @NonNull
  public final CardView okCv;

  /**
   * Private, so instances come only from bind, after all three views were found.
   */
  private DialogLogoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cancelCv,
      @NonNull TextView notificationMessageTv, @NonNull CardView okCv) {
    this.rootView = rootView;
    this.cancelCv = cancelCv;
    this.notificationMessageTv = notificationMessageTv;
    this.okCv = okCv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent only supplying layout params, and added by hand
    // when attachToParent is true. That path needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block exits through the return when all three views are present. Otherwise a break keeps
    // id at the first failed lookup: cancel_cv before notification_message_tv before ok_cv.
    missingId: {
      id = R.id.cancel_cv;
      CardView cancelCv = ViewBindings.findChildViewById(rootView, id);
      if (cancelCv == null) {
        break missingId;
      }

      id = R.id.notification_message_tv;
      TextView notificationMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessageTv == null) {
        break missingId;
      }

      id = R.id.ok_cv;
      CardView okCv = ViewBindings.findChildViewById(rootView, id);
      if (okCv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new DialogLogoutBinding((LinearLayout) rootView, cancelCv, notificationMessageTv, okCv);
    }
    // The id becomes a package:type/entry name, so a missing ok_cv shows up as a name ending in
    // id/ok_cv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
