/*
 * Wraps the dialog_notification_recieved layout, giving direct fields for its two CardViews and
 * its message TextView. inflate builds the tree and passes it to bind. bind checks for no_cv,
 * notification_message_tv and yes_cv in that order and throws if any is absent, so a returned
 * instance holds all three.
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

public final class DialogNotificationRecievedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView noCv;

  @NonNull
  public final TextView notificationMessageTv;

  @NonNull
  public final CardView yesCv;

  private DialogNotificationRecievedBinding(@NonNull LinearLayout rootView, @NonNull CardView noCv,
      @NonNull TextView notificationMessageTv, @NonNull CardView yesCv) {
    this.rootView = rootView;
    this.noCv = noCv;
    this.notificationMessageTv = notificationMessageTv;
    this.yesCv = yesCv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationRecievedBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationRecievedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater derive layout params while
    // still returning the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_notification_recieved, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationRecievedBinding bind(@NonNull View rootView) {
    int id;
    // On null, break skips the constructor call and id still names the failed lookup. For example,
    // a missing yes_cv after both earlier lookups passed reports yes_cv.
    missingId: {
      id = R.id.no_cv;
      CardView noCv = ViewBindings.findChildViewById(rootView, id);
      if (noCv == null) {
        break missingId;
      }

      id = R.id.notification_message_tv;
      TextView notificationMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessageTv == null) {
        break missingId;
      }

      id = R.id.yes_cv;
      CardView yesCv = ViewBindings.findChildViewById(rootView, id);
      if (yesCv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogNotificationRecievedBinding((LinearLayout) rootView, noCv,
          notificationMessageTv, yesCv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
