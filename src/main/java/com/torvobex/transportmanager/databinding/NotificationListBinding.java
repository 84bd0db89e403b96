/*
 * Gives typed access to the views of the notification_list layout. bind treats the root as cvMain,
 * looks up three children by id, and stores the root, which must be a LinearLayout, twice: once as
 * rootView and once as cvMain. inflate builds the tree from R.layout.notification_list and hands
 * it to bind, so both entry points end in the same null checks and the same NullPointerException
 * for a missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class NotificationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout cvMain;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  private NotificationListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cvMain,
      @NonNull ImageView imgNotification, @NonNull TextView tvDate, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.imgNotification = imgNotification;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root keeps only the layout params it gets without a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is used directly because findChildViewById looks only below the root. If the root
      // is not a LinearLayout, this line throws ClassCastException before any id is checked.
      LinearLayout cvMain = (LinearLayout) rootView;

      id = R.id.img_notification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new NotificationListBinding((LinearLayout) rootView, cvMain, imgNotification, tvDate,
          tvMessage);
    }
    // Reached only through a break in the block above. For example, a missing tv_date leaves id
    // equal to R.id.tv_date, and the message ends in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
