/*
 * Binds the fragment_communication_emails layout to its emails RecyclerView and its new-emails row
 * under a LinearLayout root. The inflate overloads inflate the layout without attaching it, so the
 * layout's own root comes back, add it to parent only on request, and hand it to bind. bind
 * resolves emails_rv first and new_emails_rl second, and throws naming the first id not found, so
 * the two fields are never null once a binding exists.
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

public final class FragmentCommunicationEmailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView emailsRv;

  @NonNull
  public final RelativeLayout newEmailsRl;

  private FragmentCommunicationEmailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView emailsRv, @NonNull RelativeLayout newEmailsRl) {
    this.rootView = rootView;
    this.emailsRv = emailsRv;
    this.newEmailsRl = newEmailsRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunicationEmailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunicationEmailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take parent-based layout params while inflate still
    // returns the layout root itself for bind.
    View root = inflater.inflate(R.layout.fragment_communication_emails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunicationEmailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.emails_rv;
      RecyclerView emailsRv = ViewBindings.findChildViewById(rootView, id);
      if (emailsRv == null) {
        break missingId;
      }

      // Reached only if emails_rv was found; when both are missing, the message names emails_rv,
      // not this id.
      id = R.id.new_emails_rl;
      RelativeLayout newEmailsRl = ViewBindings.findChildViewById(rootView, id);
      if (newEmailsRl == null) {
        break missingId;
      }

      return new FragmentCommunicationEmailsBinding((LinearLayout) rootView, emailsRv, newEmailsRl);
    }
    // id holds whichever lookup broke out of the block, and getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
