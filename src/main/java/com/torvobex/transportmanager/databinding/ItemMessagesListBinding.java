/*
 * Provides typed access to the item_messages_list layout: a CardView root, one CircleImageView and
 * four TextViews. Inflation goes through bind, which requires all five descendants and throws
 * naming the first absent one, so a constructed binding always has every field set.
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

public final class ItemMessagesListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as the private rootView; bind takes it from the root instead of searching for
   * it.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final CircleImageView driverProfilePic;

  @NonNull
  public final TextView messageDateTv;

  @NonNull
  public final TextView messageFromTv;

  @NonNull
  public final TextView messageSubjectTv;

  @NonNull
  public final TextView messageTimeTv;

  private ItemMessagesListBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull CircleImageView driverProfilePic, @NonNull TextView messageDateTv,
      @NonNull TextView messageFromTv, @NonNull TextView messageSubjectTv,
      @NonNull TextView messageTimeTv) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.driverProfilePic = driverProfilePic;
    this.messageDateTv = messageDateTv;
    this.messageFromTv = messageFromTv;
    this.messageSubjectTv = messageSubjectTv;
    this.messageTimeTv = messageTimeTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessagesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_messages_list, parent, false);
    // parent is used only in this branch, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessagesListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // A root that is not a CardView ends bind here with ClassCastException, before any ID is
      // checked.
      CardView cvMain = (CardView) rootView;

      id = R.id.driver_profile_pic;
      CircleImageView driverProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (driverProfilePic == null) {
        break missingId;
      }

      id = R.id.message_date_tv;
      TextView messageDateTv = ViewBindings.findChildViewById(rootView, id);
      if (messageDateTv == null) {
        break missingId;
      }

      id = R.id.message_from_tv;
      TextView messageFromTv = ViewBindings.findChildViewById(rootView, id);
      if (messageFromTv == null) {
        break missingId;
      }

      id = R.id.message_subject_tv;
      TextView messageSubjectTv = ViewBindings.findChildViewById(rootView, id);
      if (messageSubjectTv == null) {
        break missingId;
      }

      id = R.id.message_time_tv;
      TextView messageTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTimeTv == null) {
        break missingId;
      }

      return new ItemMessagesListBinding((CardView) rootView, cvMain, driverProfilePic,
          messageDateTv, messageFromTv, messageSubjectTv, messageTimeTv);
    }
    // Only the break path reaches here. For example, if message_subject_tv is missing after the
    // three earlier views were found, id is left at R.id.message_subject_tv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
