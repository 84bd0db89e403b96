/*
 * Holds typed references to the views of the activity_chats layout: a toolbar with a back image, a
 * circular profile image and two title texts, a RecyclerView, and a message EditText with a send
 * button. inflate creates the tree from the layout resource and hands its root to bind. bind looks
 * up the eight children and stops at the first absent one; otherwise it returns an object that
 * keeps them in final fields next to the root.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityChatsBinding implements ViewBinding {
  /**
   * The same LinearLayout that bind received, returned by getRoot; a root of any other type makes
   * bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final EditText messageEt;

  @NonNull
  public final RecyclerView rvChats;

  @NonNull
  public final AppCompatButton sendBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleMsg;

  @NonNull
  public final TextView tvTitleUser;

  /**
   * Typed as the library's CircleImageView, so the view with ID user_profile_pic must be of that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView userProfilePic;

  /**
   * Private, so every instance comes through bind with all nine references already checked for
   * presence.
   */
  private ActivityChatsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull EditText messageEt, @NonNull RecyclerView rvChats, @NonNull AppCompatButton sendBtn,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitleMsg, @NonNull TextView tvTitleUser,
      @NonNull CircleImageView userProfilePic) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.messageEt = messageEt;
    this.rvChats = rvChats;
    this.sendBtn = sendBtn;
    this.toolbar = toolbar;
    this.tvTitleMsg = tvTitleMsg;
    this.tvTitleUser = tvTitleUser;
    this.userProfilePic = userProfilePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent but attach set to false takes layout params from parent without attaching;
    // the addView below does that only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in ID-name order, so when several views are missing only the first in this order
    // is reported; for example, with message_et and send_btn both absent, id stops at
    // R.id.message_et.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.message_et;
      EditText messageEt = ViewBindings.findChildViewById(rootView, id);
      if (messageEt == null) {
        break missingId;
      }

      id = R.id.rv_chats;
      // The RecyclerView is returned exactly as found; bind sets no adapter or layout manager on
      // it.
      RecyclerView rvChats = ViewBindings.findChildViewById(rootView, id);
      if (rvChats == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppCompatButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title_msg;
      TextView tvTitleMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMsg == null) {
        break missingId;
      }

      id = R.id.tv_title_user;
      TextView tvTitleUser = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUser == null) {
        break missingId;
      }

      id = R.id.user_profile_pic;
      CircleImageView userProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePic == null) {
        break missingId;
      }

      // The argument order must match the constructor's, since two TextViews sit next to each
      // other and swapping them would still compile.
      return new ActivityChatsBinding((LinearLayout) rootView, imgBack, messageEt, rvChats, sendBtn,
          toolbar, tvTitleMsg, tvTitleUser, userProfilePic);
    }
    // id is the last value assigned before the break, so this resolves the name of the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
