/*
 * Holds typed references to the twelve views of the dialog_new_announcement layout, so callers
 * reach them as fields instead of through repeated lookups. Callers get an instance from inflate,
 * which builds the view tree and passes it to bind, or by calling bind on a tree they already
 * have. bind resolves each required id in a fixed sequence and constructs the object only once
 * every one is found, so a returned instance never holds a null field. getRoot exposes the
 * outermost LinearLayout so the caller can place the whole tree.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class DialogNewAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText announcementTitleEt;

  @NonNull
  public final ImageView audioIv;

  @NonNull
  public final TextView cancelBackTv;

  @NonNull
  public final CardView cancelCv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final CardView okCv;

  @NonNull
  public final ImageView playPauseIv;

  @NonNull
  public final LinearLayout playerLl;

  @NonNull
  public final AppCompatSeekBar playerSb;

  @NonNull
  public final ImageView recordIv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final LinearLayout uploadRecordLl;

  /**
   * Private, so the only path to an instance is bind, and only after every argument has passed its
   * null check.
   */
  private DialogNewAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull EditText announcementTitleEt, @NonNull ImageView audioIv,
      @NonNull TextView cancelBackTv, @NonNull CardView cancelCv, @NonNull TextView endTimeTv,
      @NonNull CardView okCv, @NonNull ImageView playPauseIv, @NonNull LinearLayout playerLl,
      @NonNull AppCompatSeekBar playerSb, @NonNull ImageView recordIv,
      @NonNull TextView startTimeTv, @NonNull LinearLayout uploadRecordLl) {
    this.rootView = rootView;
    this.announcementTitleEt = announcementTitleEt;
    this.audioIv = audioIv;
    this.cancelBackTv = cancelBackTv;
    this.cancelCv = cancelCv;
    this.endTimeTv = endTimeTv;
    this.okCv = okCv;
    this.playPauseIv = playPauseIv;
    this.playerLl = playerLl;
    this.playerSb = playerSb;
    this.recordIv = recordIv;
    this.startTimeTv = startTimeTv;
    this.uploadRecordLl = uploadRecordLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout params,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // false keeps the inflater from attaching, because attaching there would return the parent
    // instead of the layout root, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.dialog_new_announcement, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewAnnouncementBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup below sets id first and then breaks out on null. The first missing view in this
    // order is the one reported: if both audio_iv and record_iv are absent, the message names
    // audio_iv.
    missingId: {
      id = R.id.announcement_title_et;
      EditText announcementTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (announcementTitleEt == null) {
        break missingId;
      }

      id = R.id.audio_iv;
      ImageView audioIv = ViewBindings.findChildViewById(rootView, id);
      if (audioIv == null) {
        break missingId;
      }

      id = R.id.cancel_back_tv;
      TextView cancelBackTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelBackTv == null) {
        break missingId;
      }

      id = R.id.cancel_cv;
      CardView cancelCv = ViewBindings.findChildViewById(rootView, id);
      if (cancelCv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.ok_cv;
      CardView okCv = ViewBindings.findChildViewById(rootView, id);
      if (okCv == null) {
        break missingId;
      }

      id = R.id.play_pause_iv;
      ImageView playPauseIv = ViewBindings.findChildViewById(rootView, id);
      if (playPauseIv == null) {
        break missingId;
      }

      id = R.id.player_ll;
      LinearLayout playerLl = ViewBindings.findChildViewById(rootView, id);
      if (playerLl == null) {
        break missingId;
      }

      id = R.id.player_sb;
      AppCompatSeekBar playerSb = ViewBindings.findChildViewById(rootView, id);
      if (playerSb == null) {
        break missingId;
      }

      id = R.id.record_iv;
      ImageView recordIv = ViewBindings.findChildViewById(rootView, id);
      if (recordIv == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.upload_record_ll;
      LinearLayout uploadRecordLl = ViewBindings.findChildViewById(rootView, id);
      if (uploadRecordLl == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new DialogNewAnnouncementBinding((LinearLayout) rootView, announcementTitleEt, audioIv,
          cancelBackTv, cancelCv, endTimeTv, okCv, playPauseIv, playerLl, playerSb, recordIv,
          startTimeTv, uploadRecordLl);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate or bind never have to check the
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
