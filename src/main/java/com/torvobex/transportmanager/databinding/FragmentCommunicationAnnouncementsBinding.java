/*
 * Binds the fragment_communication_announcements layout to its announcements list and its
 * new-announcement row, both found beneath a LinearLayout root. The inflate overloads inflate the
 * layout detached, add it to parent only when attachToParent is true, and then call bind. bind
 * looks up announcements_rv and then new_announcements_rl, and returns a binding only if both are
 * present; otherwise it throws with the resource name of the first one missing.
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

public final class FragmentCommunicationAnnouncementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView announcementsRv;

  /**
   * Found under R.id.new_announcements_rl and never null on a built binding.
   */
  @NonNull
  public final RelativeLayout newAnnouncementsRl;

  private FragmentCommunicationAnnouncementsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView announcementsRv, @NonNull RelativeLayout newAnnouncementsRl) {
    this.rootView = rootView;
    this.announcementsRv = announcementsRv;
    this.newAnnouncementsRl = newAnnouncementsRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunicationAnnouncementsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunicationAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_communication_announcements, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunicationAnnouncementsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Example: if both views are missing, the break happens after this first lookup with id
      // still set to announcements_rv, so that is the name reported.
      id = R.id.announcements_rv;
      RecyclerView announcementsRv = ViewBindings.findChildViewById(rootView, id);
      if (announcementsRv == null) {
        break missingId;
      }

      id = R.id.new_announcements_rl;
      RelativeLayout newAnnouncementsRl = ViewBindings.findChildViewById(rootView, id);
      if (newAnnouncementsRl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentCommunicationAnnouncementsBinding((LinearLayout) rootView, announcementsRv,
          newAnnouncementsRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
