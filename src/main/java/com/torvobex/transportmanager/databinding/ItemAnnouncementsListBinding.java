/*
 * Holds the views of one announcement card: a status image inside a relative layout, a title text
 * and a progress bar. inflate builds the tree from R.layout.item_announcements_list and passes it
 * to bind. bind checks the four child ids in turn and throws, naming the first one that is absent.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class ItemAnnouncementsListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView announcementStatusIv;

  @NonNull
  public final RelativeLayout announcementStatusRl;

  @NonNull
  public final TextView announcementTitleTv;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ProgressBar loadingPb;

  /**
   * Private; instances come only from bind, after all lookups have succeeded.
   */
  private ItemAnnouncementsListBinding(@NonNull CardView rootView,
      @NonNull ImageView announcementStatusIv, @NonNull RelativeLayout announcementStatusRl,
      @NonNull TextView announcementTitleTv, @NonNull CardView cvMain,
      @NonNull ProgressBar loadingPb) {
    this.rootView = rootView;
    this.announcementStatusIv = announcementStatusIv;
    this.announcementStatusRl = announcementStatusRl;
    this.announcementTitleTv = announcementTitleTv;
    this.cvMain = cvMain;
    this.loadingPb = loadingPb;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static ItemAnnouncementsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_announcements_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementsListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw after this block, with id still holding the id that
    // failed.
    missingId: {
      id = R.id.announcement_status_iv;
      ImageView announcementStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (announcementStatusIv == null) {
        break missingId;
      }

      id = R.id.announcement_status_rl;
      RelativeLayout announcementStatusRl = ViewBindings.findChildViewById(rootView, id);
      if (announcementStatusRl == null) {
        break missingId;
      }

      id = R.id.announcement_title_tv;
      TextView announcementTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (announcementTitleTv == null) {
        break missingId;
      }

      // cvMain is the root itself, cast rather than found; this cast sits between lookups, so a
      // root that is not a CardView fails with ClassCastException only after the first three
      // children are found.
      CardView cvMain = (CardView) rootView;

      id = R.id.loading_pb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      return new ItemAnnouncementsListBinding((CardView) rootView, announcementStatusIv,
          announcementStatusRl, announcementTitleTv, cvMain, loadingPb);
    }
    // For example, if loading_pb is absent, the message ends with the resource name of
    // R.id.loading_pb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
