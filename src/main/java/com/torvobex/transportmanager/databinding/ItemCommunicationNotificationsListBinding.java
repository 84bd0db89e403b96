/*
 * Binds one notification card: a circular profile image and four text views inside a CardView
 * root. inflate builds R.layout.item_communication_notifications_list and passes it to bind. bind
 * casts the root to CardView for cvMain and then resolves each child id in order. A missing child
 * ends bind with a NullPointerException naming that id, so no binding with a null field is
 * returned.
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

public final class ItemCommunicationNotificationsListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; filled by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final TextView driverNameTv;

  @NonNull
  public final CircleImageView driverProfilePic;

  @NonNull
  public final TextView notificationDateTv;

  @NonNull
  public final TextView notificationMessageTv;

  @NonNull
  public final TextView notificationTimeTv;

  /**
   * Private; instances come only from bind once every child has been found.
   */
  private ItemCommunicationNotificationsListBinding(@NonNull CardView rootView,
      @NonNull CardView cvMain, @NonNull TextView driverNameTv,
      @NonNull CircleImageView driverProfilePic, @NonNull TextView notificationDateTv,
      @NonNull TextView notificationMessageTv, @NonNull TextView notificationTimeTv) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.driverNameTv = driverNameTv;
    this.driverProfilePic = driverProfilePic;
    this.notificationDateTv = notificationDateTv;
    this.notificationMessageTv = notificationMessageTv;
    this.notificationTimeTv = notificationTimeTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout params until it is added somewhere.
   */
  @NonNull
  public static ItemCommunicationNotificationsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static ItemCommunicationNotificationsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_communication_notifications_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunicationNotificationsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException first.
      CardView cvMain = (CardView) rootView;

      id = R.id.driver_name_tv;
      TextView driverNameTv = ViewBindings.findChildViewById(rootView, id);
      if (driverNameTv == null) {
        break missingId;
      }

      id = R.id.driver_profile_pic;
      CircleImageView driverProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (driverProfilePic == null) {
        break missingId;
      }

      id = R.id.notification_date_tv;
      TextView notificationDateTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationDateTv == null) {
        break missingId;
      }

      id = R.id.notification_message_tv;
      TextView notificationMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessageTv == null) {
        break missingId;
      }

      id = R.id.notification_time_tv;
      TextView notificationTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationTimeTv == null) {
        break missingId;
      }

      // Reached only after all five child lookups returned non-null.
      return new ItemCommunicationNotificationsListBinding((CardView) rootView, cvMain,
          driverNameTv, driverProfilePic, notificationDateTv, notificationMessageTv,
          notificationTimeTv);
    }
    // Turns the failed id into its package:type/entry name; for example, a missing
    // notification_time_tv yields a message ending in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
