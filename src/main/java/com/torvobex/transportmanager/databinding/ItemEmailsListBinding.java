/*
 * Maps the item_emails_list row layout, a CardView root with four text views and a
 * CircleImageView, onto final typed fields. Either inflate overload ends in bind. bind casts the
 * root to CardView, then looks up the five children by id in alphabetical order of their names.
 * The first null result breaks out and becomes a NullPointerException naming that id.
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

public final class ItemEmailsListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView; the value comes from casting the root, not from a child
   * lookup.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final TextView emailDateTv;

  @NonNull
  public final TextView emailSubjectTv;

  @NonNull
  public final TextView messageTimeTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final CircleImageView userProfilePic;

  private ItemEmailsListBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull TextView emailDateTv, @NonNull TextView emailSubjectTv,
      @NonNull TextView messageTimeTv, @NonNull TextView userNameTv,
      @NonNull CircleImageView userProfilePic) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.emailDateTv = emailDateTv;
    this.emailSubjectTv = emailSubjectTv;
    this.messageTimeTv = messageTimeTv;
    this.userNameTv = userNameTv;
    this.userProfilePic = userProfilePic;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmailsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, and parent only provides layout params. Adding happens
    // separately below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_emails_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Casting before the lookups means a non-CardView root fails immediately with
      // ClassCastException.
      CardView cvMain = (CardView) rootView;

      id = R.id.email_date_tv;
      TextView emailDateTv = ViewBindings.findChildViewById(rootView, id);
      if (emailDateTv == null) {
        break missingId;
      }

      id = R.id.email_subject_tv;
      TextView emailSubjectTv = ViewBindings.findChildViewById(rootView, id);
      if (emailSubjectTv == null) {
        break missingId;
      }

      id = R.id.message_time_tv;
      TextView messageTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTimeTv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // This is the last check. If only user_profile_pic is missing, the four earlier views
      // resolve and the exception names id/user_profile_pic.
      id = R.id.user_profile_pic;
      CircleImageView userProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePic == null) {
        break missingId;
      }

      return new ItemEmailsListBinding((CardView) rootView, cvMain, emailDateTv, emailSubjectTv,
          messageTimeTv, userNameTv, userProfilePic);
    }
    // id holds the value from the last assignment before the break, which is the id of the missing
    // view; getResourceName turns it into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
