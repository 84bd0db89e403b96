/*
 * Binds the announcements screen's LinearLayout root to its list, its two image views, its toolbar
 * and its title. inflate inflates R.layout.activity_anouncements without attaching it, optionally
 * adds it to a parent, and passes the root to bind. bind looks up the five ids in a fixed order,
 * builds the object only when all are found, and otherwise throws a NullPointerException naming
 * the first absent id. The fields are final and non-null, so they stay valid for as long as the
 * binding is kept.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class ActivityAnouncementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView announcementsRv;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView newAnnouncementsIv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after all five views were found.
   */
  private ActivityAnouncementsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView announcementsRv, @NonNull ImageView imgBack,
      @NonNull ImageView newAnnouncementsIv, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.announcementsRv = announcementsRv;
    this.imgBack = imgBack;
    this.newAnnouncementsIv = newAnnouncementsIv;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this layout's root and not the parent; if
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_anouncements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnouncementsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Stops at the first missing view. For example, with both toolbar and tv_title absent, id
    // still holds R.id.toolbar when the block is left, so toolbar is the one reported.
    missingId: {
      id = R.id.announcements_rv;
      RecyclerView announcementsRv = ViewBindings.findChildViewById(rootView, id);
      if (announcementsRv == null) {
        break missingId;
      }

      // The ids img_back, toolbar and tv_title are also used by other screens' layouts; each
      // lookup searches only this rootView's subtree, so identical names in other layouts do not
      // clash here.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.new_announcements_iv;
      ImageView newAnnouncementsIv = ViewBindings.findChildViewById(rootView, id);
      if (newAnnouncementsIv == null) {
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

      // Casting to LinearLayout requires the layout's root to be that class; any other root throws
      // a ClassCastException at this point.
      return new ActivityAnouncementsBinding((LinearLayout) rootView, announcementsRv, imgBack,
          newAnnouncementsIv, toolbar, tvTitle);
    }
    // Converts the saved numeric id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
