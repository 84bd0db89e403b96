/*
 * Binds the fragment_communication_notifications layout to its new-notification row and its
 * notifications RecyclerView under a LinearLayout root. The inflate overloads inflate the layout
 * detached, attach it to parent only when asked, and pass the root to bind. bind looks up
 * new_notification_rl before notifications_rv and throws naming the first missing id, so a
 * returned binding holds both views non-null.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class FragmentCommunicationNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.new_notification_rl and never null on a built binding.
   */
  @NonNull
  public final RelativeLayout newNotificationRl;

  @NonNull
  public final RecyclerView notificationsRv;

  private FragmentCommunicationNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout newNotificationRl, @NonNull RecyclerView notificationsRv) {
    this.rootView = rootView;
    this.newNotificationRl = newNotificationRl;
    this.notificationsRv = notificationsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunicationNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunicationNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_communication_notifications, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunicationNotificationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Unlike the other communication screens, here the row is checked before the list, so when
      // both are missing the error names new_notification_rl.
      id = R.id.new_notification_rl;
      RelativeLayout newNotificationRl = ViewBindings.findChildViewById(rootView, id);
      if (newNotificationRl == null) {
        break missingId;
      }

      id = R.id.notifications_rv;
      RecyclerView notificationsRv = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRv == null) {
        break missingId;
      }

      // Argument order follows the constructor: the row first, then the list.
      return new FragmentCommunicationNotificationsBinding((LinearLayout) rootView,
          newNotificationRl, notificationsRv);
    }
    // id still holds the lookup that failed; getResourceName makes the message name that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
