/*
 * Binds the dialog_chat_user layout: a LinearLayout root with two CardViews, two EditTexts and two
 * Spinners. inflate builds the hierarchy and calls bind. bind finds the six children in a fixed
 * order and either builds the binding or throws a NullPointerException naming the first absent id.
 * The binding holds only references, so reading the typed text or spinner selections is done by
 * callers through the public fields.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

/**
 * DialogChatUserBinding
 * GeneratedFrom: dialog_chat_user.xml
 * */
public final class DialogChatUserBinding implements ViewBinding {
  /**
   * Returned by getRoot(); its type comes from the cast in bind's return.
   */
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
  public final Spinner userListSp;

  @NonNull
  public final Spinner userRolesSp;

  /**
   * The parameters follow the order of the id lookups in bind, and each value is stored in the
   * field of the same name.
   */
  private DialogChatUserBinding(@NonNull LinearLayout rootView, @NonNull CardView cancelCv,
      @NonNull EditText messageContentEt, @NonNull CardView okCv, @NonNull EditText subjectEt,
      @NonNull Spinner userListSp, @NonNull Spinner userRolesSp) {
    this.rootView = rootView;
    this.cancelCv = cancelCv;
    this.messageContentEt = messageContentEt;
    this.okCv = okCv;
    this.subjectEt = subjectEt;
    this.userListSp = userListSp;
    this.userRolesSp = userRolesSp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root, not parent, which bind needs for its cast and
    // searches.
    View root = inflater.inflate(R.layout.dialog_chat_user, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatUserBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // Any null lookup breaks out to the throw below; the return inside runs only when all six
    // views were found.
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

      // If user_list_sp and user_roles_sp are both absent, the message names only user_list_sp,
      // since it is looked up first.
      id = R.id.user_list_sp;
      Spinner userListSp = ViewBindings.findChildViewById(rootView, id);
      if (userListSp == null) {
        break missingId;
      }

      id = R.id.user_roles_sp;
      Spinner userRolesSp = ViewBindings.findChildViewById(rootView, id);
      if (userRolesSp == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException after all six lookups
      // have passed.
      return new DialogChatUserBinding((LinearLayout) rootView, cancelCv, messageContentEt, okCv,
          subjectEt, userListSp, userRolesSp);
    }
    // id holds the constant from the failed lookup, and getResourceName turns it into the
    // package:id/name text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
