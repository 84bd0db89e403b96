/*
 * Binds one chat row whose root LinearLayout holds two message groups, each a LinearLayout with a
 * message text and a time text. inflate builds R.layout.item_chat and passes it to bind. bind
 * requires all six child views, both groups included, and throws naming the first absent id.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both the from and to groups are stored on every binding; bind fails if either group is absent.
   */
  @NonNull
  public final LinearLayout fromMessageLl;

  @NonNull
  public final TextView fromMessageTimeTv;

  @NonNull
  public final TextView fromMessageTv;

  @NonNull
  public final LinearLayout toMessageLl;

  @NonNull
  public final TextView toMessageTimeTv;

  @NonNull
  public final TextView toMessageTv;

  /**
   * Private, so instances come only from bind after all six lookups pass.
   */
  private ItemChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fromMessageLl,
      @NonNull TextView fromMessageTimeTv, @NonNull TextView fromMessageTv,
      @NonNull LinearLayout toMessageLl, @NonNull TextView toMessageTimeTv,
      @NonNull TextView toMessageTv) {
    this.rootView = rootView;
    this.fromMessageLl = fromMessageLl;
    this.fromMessageTimeTv = fromMessageTimeTv;
    this.fromMessageTv = fromMessageTv;
    this.toMessageLl = toMessageLl;
    this.toMessageTimeTv = toMessageTimeTv;
    this.toMessageTv = toMessageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.from_message_ll;
      LinearLayout fromMessageLl = ViewBindings.findChildViewById(rootView, id);
      if (fromMessageLl == null) {
        break missingId;
      }

      id = R.id.from_message_time_tv;
      TextView fromMessageTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (fromMessageTimeTv == null) {
        break missingId;
      }

      id = R.id.from_message_tv;
      TextView fromMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (fromMessageTv == null) {
        break missingId;
      }

      // Example: if to_message_ll is missing, the three from-side lookups have already passed, id
      // equals R.id.to_message_ll, and the thrown message names it.
      id = R.id.to_message_ll;
      LinearLayout toMessageLl = ViewBindings.findChildViewById(rootView, id);
      if (toMessageLl == null) {
        break missingId;
      }

      id = R.id.to_message_time_tv;
      TextView toMessageTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (toMessageTimeTv == null) {
        break missingId;
      }

      id = R.id.to_message_tv;
      TextView toMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (toMessageTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all six children were found.
      return new ItemChatBinding((LinearLayout) rootView, fromMessageLl, fromMessageTimeTv,
          fromMessageTv, toMessageLl, toMessageTimeTv, toMessageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
