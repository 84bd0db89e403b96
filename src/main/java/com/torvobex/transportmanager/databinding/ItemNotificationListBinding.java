/*
 * Wraps the item_notification_list layout, rooted in a CardView, in an object with typed fields
 * for its image and two text views. inflate builds the tree, optionally attaches it, and calls
 * bind, which finds the three children by ID in order, throws naming the first absent one, and
 * otherwise builds the instance returned to the caller.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

/**
 * Only bind creates instances, so cvMain and getRoot always refer to the same card.
 */
public final class ItemNotificationListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  private ItemNotificationListBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull ImageView imgNotification, @NonNull TextView tvDate, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.imgNotification = imgNotification;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout parameters from a parent until one
    // is set later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its ID.
    int id;
    missingId: {
      // The root doubles as cvMain, so it is cast rather than looked up; a root of another type
      // throws ClassCastException.
      CardView cvMain = (CardView) rootView;

      id = R.id.img_notification;
      // A view with this ID that is not an ImageView throws ClassCastException on this assignment
      // instead of breaking out.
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

      return new ItemNotificationListBinding((CardView) rootView, cvMain, imgNotification, tvDate,
          tvMessage);
    }
    // id is the last ID assigned before the break, so with both tv_date and tv_message absent the
    // message names tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
