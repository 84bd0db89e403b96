/*
 * Binds the dialog_email_user layout: two cards, two EditTexts, a TextView, an ImageView, two
 * Spinners, a LinearLayout and a Material ChipGroup. Each inflate overload feeds bind, which
 * resolves all ten views. It either returns a fully populated binding or throws, naming the first
 * missing id. Ids such as cancel_cv and ok_cv also appear in other bindings here. That does no
 * harm, because each lookup searches only under the root handed to bind.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.torvobex.transportmanager.R;

public final class DialogEmailUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cancelCv;

  @NonNull
  public final EditText messageContentEt;

  @NonNull
  public final CardView okCv;

  @NonNull
  public final EditText subjectEt;

  @NonNull
  public final TextView toTv;

  @NonNull
  public final ImageView userIv;

  @NonNull
  public final Spinner userListSp;

  @NonNull
  public final LinearLayout userLl;

  @NonNull
  public final Spinner userRolesSp;

  /**
   * ChipGroup comes from the Material Components library, so that dependency must be present for
   * this binding to load.
   */
  @NonNull
  public final ChipGroup usersCg;

  /**
   * Private, so every instance comes from bind after all ten views were found non-null.
   */
  private DialogEmailUserBinding(@NonNull LinearLayout rootView, @NonNull CardView cancelCv,
      @NonNull EditText messageContentEt, @NonNull CardView okCv, @NonNull EditText subjectEt,
      @NonNull TextView toTv, @NonNull ImageView userIv, @NonNull Spinner userListSp,
      @NonNull LinearLayout userLl, @NonNull Spinner userRolesSp, @NonNull ChipGroup usersCg) {
    this.rootView = rootView;
    this.cancelCv = cancelCv;
    this.messageContentEt = messageContentEt;
    this.okCv = okCv;
    this.subjectEt = subjectEt;
    this.toTv = toTv;
    this.userIv = userIv;
    this.userListSp = userListSp;
    this.userLl = userLl;
    this.userRolesSp = userRolesSp;
    this.usersCg = usersCg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, then added to parent only when attachToParent is true. A
    // null parent in that case throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_email_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The ten lookups run in the order below, and the first null stops the block. If several views
    // are absent, only the earliest, such as cancel_cv ahead of ok_cv, is named in the exception.
    missingId: {
      id = R.id.cancel_cv;
      CardView cancelCv = ViewBindings.findChildViewById(rootView, id);
      if (cancelCv == null) {
        break missingId;
      }

      id = R.id.message_content_et;
      EditText messageContentEt = ViewBindings.findChildViewById(rootView, id);
      if (messageContentEt == null) {
        break missingId;
      }

      id = R.id.ok_cv;
      CardView okCv = ViewBindings.findChildViewById(rootView, id);
      if (okCv == null) {
        break missingId;
      }

      id = R.id.subject_et;
      EditText subjectEt = ViewBindings.findChildViewById(rootView, id);
      if (subjectEt == null) {
        break missingId;
      }

      id = R.id.to_tv;
      TextView toTv = ViewBindings.findChildViewById(rootView, id);
      if (toTv == null) {
        break missingId;
      }

      id = R.id.user_iv;
      ImageView userIv = ViewBindings.findChildViewById(rootView, id);
      if (userIv == null) {
        break missingId;
      }

      id = R.id.user_list_sp;
      Spinner userListSp = ViewBindings.findChildViewById(rootView, id);
      if (userListSp == null) {
        break missingId;
      }

      id = R.id.user_ll;
      LinearLayout userLl = ViewBindings.findChildViewById(rootView, id);
      if (userLl == null) {
        break missingId;
      }

      id = R.id.user_roles_sp;
      Spinner userRolesSp = ViewBindings.findChildViewById(rootView, id);
      if (userRolesSp == null) {
        break missingId;
      }

      id = R.id.users_cg;
      // The generic lookup casts to ChipGroup, so a users_cg id bound to some other view type
      // throws ClassCastException here instead of breaking out.
      ChipGroup usersCg = ViewBindings.findChildViewById(rootView, id);
      if (usersCg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown before any binding exists.
      return new DialogEmailUserBinding((LinearLayout) rootView, cancelCv, messageContentEt, okCv,
          subjectEt, toTv, userIv, userListSp, userLl, userRolesSp, usersCg);
    }
    // The message carries the full resource name, ending for example in id/user_roles_sp, so the
    // absent view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
