/*
 * Exposes the views of the activity_communications layout: a toolbar with a back image and title,
 * a FrameLayout, and four parallel tiles for announcements, emails, messages and notifications,
 * each made of a CardView, RelativeLayout, LinearLayout, ImageView and TextView. inflate produces
 * the tree and hands its root to bind. bind finds all twenty-four children by ID in a fixed order
 * before constructing the holder, and the first absent one stops binding with an exception. Each
 * reference is stored once in a final field, and getRoot returns the LinearLayout that bind was
 * given.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class ActivityCommunicationsBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind; it is cast, not looked up, and is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of five announcements fields; each is found independently by its own ID, so bind checks
   * only presence and type, not how the five are nested in the layout.
   */
  @NonNull
  public final CardView announcementsCv;

  @NonNull
  public final ImageView announcementsIv;

  @NonNull
  public final LinearLayout announcementsLl;

  @NonNull
  public final RelativeLayout announcementsRl;

  @NonNull
  public final TextView announcementsTv;

  /**
   * Found like any other child; bind does not look at its contents or child count.
   */
  @NonNull
  public final FrameLayout communicationsFl;

  /**
   * Emails tile, with the same five-part shape as the announcements tile and found the same way.
   */
  @NonNull
  public final CardView emailsCv;

  @NonNull
  public final ImageView emailsIv;

  @NonNull
  public final LinearLayout emailsLl;

  @NonNull
  public final RelativeLayout emailsRl;

  @NonNull
  public final TextView emailsTv;

  /**
   * Of the five ImageView fields, this is the one outside the four tiles.
   */
  @NonNull
  public final ImageView imgBack;

  /**
   * Messages tile, the third five-part group.
   */
  @NonNull
  public final CardView messagesCv;

  @NonNull
  public final ImageView messagesIv;

  @NonNull
  public final LinearLayout messagesLl;

  @NonNull
  public final RelativeLayout messagesRl;

  @NonNull
  public final TextView messagesTv;

  /**
   * Notifications tile, the last five-part group.
   */
  @NonNull
  public final CardView notificationsCv;

  @NonNull
  public final ImageView notificationsIv;

  @NonNull
  public final LinearLayout notificationsLl;

  @NonNull
  public final RelativeLayout notificationsRl;

  @NonNull
  public final TextView notificationsTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes 25 arguments in the same order bind uses; several share a type (four CardViews, five
   * ImageViews, five TextViews, four inner LinearLayouts), so a swap between two of the same type
   * would compile unnoticed, and this order must match the call in bind.
   */
  private ActivityCommunicationsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView announcementsCv, @NonNull ImageView announcementsIv,
      @NonNull LinearLayout announcementsLl, @NonNull RelativeLayout announcementsRl,
      @NonNull TextView announcementsTv, @NonNull FrameLayout communicationsFl,
      @NonNull CardView emailsCv, @NonNull ImageView emailsIv, @NonNull LinearLayout emailsLl,
      @NonNull RelativeLayout emailsRl, @NonNull TextView emailsTv, @NonNull ImageView imgBack,
      @NonNull CardView messagesCv, @NonNull ImageView messagesIv, @NonNull LinearLayout messagesLl,
      @NonNull RelativeLayout messagesRl, @NonNull TextView messagesTv,
      @NonNull CardView notificationsCv, @NonNull ImageView notificationsIv,
      @NonNull LinearLayout notificationsLl, @NonNull RelativeLayout notificationsRl,
      @NonNull TextView notificationsTv, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.announcementsCv = announcementsCv;
    this.announcementsIv = announcementsIv;
    this.announcementsLl = announcementsLl;
    this.announcementsRl = announcementsRl;
    this.announcementsTv = announcementsTv;
    this.communicationsFl = communicationsFl;
    this.emailsCv = emailsCv;
    this.emailsIv = emailsIv;
    this.emailsLl = emailsLl;
    this.emailsRl = emailsRl;
    this.emailsTv = emailsTv;
    this.imgBack = imgBack;
    this.messagesCv = messagesCv;
    this.messagesIv = messagesIv;
    this.messagesLl = messagesLl;
    this.messagesRl = messagesRl;
    this.messagesTv = messagesTv;
    this.notificationsCv = notificationsCv;
    this.notificationsIv = notificationsIv;
    this.notificationsLl = notificationsLl;
    this.notificationsRl = notificationsRl;
    this.notificationsTv = notificationsTv;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunicationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, with attach set to false, only supplies layout params; attachment happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_communications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCommunicationsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If, say, emails_iv is absent, the five announcements lookups, communications_fl and
    // emails_cv succeed, id is left as R.id.emails_iv, and messages_cv and later views are never
    // searched; a layout missing several IDs reports only the earliest in this order.
    missingId: {
      id = R.id.announcements_cv;
      CardView announcementsCv = ViewBindings.findChildViewById(rootView, id);
      if (announcementsCv == null) {
        break missingId;
      }

      id = R.id.announcements_iv;
      ImageView announcementsIv = ViewBindings.findChildViewById(rootView, id);
      if (announcementsIv == null) {
        break missingId;
      }

      id = R.id.announcements_ll;
      LinearLayout announcementsLl = ViewBindings.findChildViewById(rootView, id);
      if (announcementsLl == null) {
        break missingId;
      }

      id = R.id.announcements_rl;
      RelativeLayout announcementsRl = ViewBindings.findChildViewById(rootView, id);
      if (announcementsRl == null) {
        break missingId;
      }

      id = R.id.announcements_tv;
      TextView announcementsTv = ViewBindings.findChildViewById(rootView, id);
      if (announcementsTv == null) {
        break missingId;
      }

      id = R.id.communications_fl;
      FrameLayout communicationsFl = ViewBindings.findChildViewById(rootView, id);
      if (communicationsFl == null) {
        break missingId;
      }

      id = R.id.emails_cv;
      CardView emailsCv = ViewBindings.findChildViewById(rootView, id);
      if (emailsCv == null) {
        break missingId;
      }

      id = R.id.emails_iv;
      ImageView emailsIv = ViewBindings.findChildViewById(rootView, id);
      if (emailsIv == null) {
        break missingId;
      }

      id = R.id.emails_ll;
      LinearLayout emailsLl = ViewBindings.findChildViewById(rootView, id);
      if (emailsLl == null) {
        break missingId;
      }

      id = R.id.emails_rl;
      RelativeLayout emailsRl = ViewBindings.findChildViewById(rootView, id);
      if (emailsRl == null) {
        break missingId;
      }

      id = R.id.emails_tv;
      TextView emailsTv = ViewBindings.findChildViewById(rootView, id);
      if (emailsTv == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.messages_cv;
      CardView messagesCv = ViewBindings.findChildViewById(rootView, id);
      if (messagesCv == null) {
        break missingId;
      }

      id = R.id.messages_iv;
      ImageView messagesIv = ViewBindings.findChildViewById(rootView, id);
      if (messagesIv == null) {
        break missingId;
      }

      id = R.id.messages_ll;
      LinearLayout messagesLl = ViewBindings.findChildViewById(rootView, id);
      if (messagesLl == null) {
        break missingId;
      }

      id = R.id.messages_rl;
      RelativeLayout messagesRl = ViewBindings.findChildViewById(rootView, id);
      if (messagesRl == null) {
        break missingId;
      }

      id = R.id.messages_tv;
      TextView messagesTv = ViewBindings.findChildViewById(rootView, id);
      if (messagesTv == null) {
        break missingId;
      }

      id = R.id.notifications_cv;
      CardView notificationsCv = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCv == null) {
        break missingId;
      }

      id = R.id.notifications_iv;
      ImageView notificationsIv = ViewBindings.findChildViewById(rootView, id);
      if (notificationsIv == null) {
        break missingId;
      }

      id = R.id.notifications_ll;
      LinearLayout notificationsLl = ViewBindings.findChildViewById(rootView, id);
      if (notificationsLl == null) {
        break missingId;
      }

      id = R.id.notifications_rl;
      RelativeLayout notificationsRl = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRl == null) {
        break missingId;
      }

      id = R.id.notifications_tv;
      TextView notificationsTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than found because findChildViewById searches only beneath it; the
      // argument list must line up with the constructor's parameter order.
      return new ActivityCommunicationsBinding((LinearLayout) rootView, announcementsCv,
          announcementsIv, announcementsLl, announcementsRl, announcementsTv, communicationsFl,
          emailsCv, emailsIv, emailsLl, emailsRl, emailsTv, imgBack, messagesCv, messagesIv,
          messagesLl, messagesRl, messagesTv, notificationsCv, notificationsIv, notificationsLl,
          notificationsRl, notificationsTv, toolbar, tvTitle);
    }
    // Turns the int left in id into a package:type/entry name so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
