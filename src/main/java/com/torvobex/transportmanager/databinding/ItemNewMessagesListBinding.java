/*
 * Wraps the item_new_messages_list layout, rooted in a CardView, in an object with one typed final
 * field per named view. inflate builds the tree, optionally attaches it to a parent, and passes
 * the root to bind. bind resolves the five child views by ID in a fixed order, throws on the first
 * absent one, and otherwise builds the instance whose getRoot returns the card.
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

/**
 * Only bind creates instances, so every field points into one inflated tree and cvMain is the same
 * object getRoot returns.
 */
public final class ItemNewMessagesListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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

  /**
   * Four of the parameters are TextViews in a row, so bind must pass them in exactly this order or
   * the date, sender, subject and time views end up in each other's fields without any error.
   */
  private ItemNewMessagesListBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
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
  public static ItemNewMessagesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // parent until one is assigned later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_new_messages_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMessagesListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its ID.
    int id;
    missingId: {
      // cvMain is not looked up but is the root cast to CardView, which throws ClassCastException
      // if the layout root is some other view type.
      CardView cvMain = (CardView) rootView;

      id = R.id.driver_profile_pic;
      // A view with this ID but of another class throws ClassCastException on this assignment
      // instead of taking the break.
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

      // Reached only after all five lookups returned views, so no field is ever null.
      return new ItemNewMessagesListBinding((CardView) rootView, cvMain, driverProfilePic,
          messageDateTv, messageFromTv, messageSubjectTv, messageTimeTv);
    }
    // id holds the last ID assigned before the break; for example, if message_from_tv and
    // message_time_tv are both absent, the message names message_from_tv because it is tried
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
