/*
 * Binds the fragment_communication_messages layout to its messages RecyclerView and its
 * new-message row, both under a LinearLayout root. inflate inflates the layout detached, attaches
 * it to parent only when attachToParent is true, and passes the root to bind. bind checks
 * messages_rv, then new_message_rl, building the binding only when both exist; otherwise it throws
 * with the resource name of the first absent id.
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

public final class FragmentCommunicationMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView messagesRv;

  @NonNull
  public final RelativeLayout newMessageRl;

  private FragmentCommunicationMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView messagesRv, @NonNull RelativeLayout newMessageRl) {
    this.rootView = rootView;
    this.messagesRv = messagesRv;
    this.newMessageRl = newMessageRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunicationMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunicationMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_communication_messages, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunicationMessagesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.messages_rv;
      RecyclerView messagesRv = ViewBindings.findChildViewById(rootView, id);
      if (messagesRv == null) {
        break missingId;
      }

      // Checked after messages_rv, so when both are absent the reported id is messages_rv.
      id = R.id.new_message_rl;
      RelativeLayout newMessageRl = ViewBindings.findChildViewById(rootView, id);
      if (newMessageRl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new FragmentCommunicationMessagesBinding((LinearLayout) rootView, messagesRv,
          newMessageRl);
    }
    // Resolves the failed id to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
