/*
 * Gives typed access to the views of the activity_change_password layout: a toolbar with a back
 * image and title, three password EditTexts and a change button. Either inflate overload builds
 * the view tree and passes its root to bind. bind resolves every child by ID and wraps them, with
 * the root, in an object whose fields are final and set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the given root to LinearLayout,
   * so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton changePasswordBtn;

  @NonNull
  public final EditText etConfirmPass;

  @NonNull
  public final EditText etNewPass;

  @NonNull
  public final EditText etOldPass;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the tree.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton changePasswordBtn, @NonNull EditText etConfirmPass,
      @NonNull EditText etNewPass, @NonNull EditText etOldPass, @NonNull ImageView imgBack,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.changePasswordBtn = changePasswordBtn;
    this.etConfirmPass = etConfirmPass;
    this.etNewPass = etNewPass;
    this.etOldPass = etOldPass;
    this.imgBack = imgBack;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // while leaving attachment to the explicit addView below; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // break missingId leaves the block with id still holding the ID just tried; for example, if
    // et_newPass is absent, the button and confirm field were found, id equals R.id.et_newPass,
    // and the later lookups are skipped.
    missingId: {
      id = R.id.change_password_btn;
      AppCompatButton changePasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordBtn == null) {
        break missingId;
      }

      id = R.id.et_confirmPass;
      EditText etConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPass == null) {
        break missingId;
      }

      id = R.id.et_newPass;
      EditText etNewPass = ViewBindings.findChildViewById(rootView, id);
      if (etNewPass == null) {
        break missingId;
      }

      id = R.id.et_oldPass;
      EditText etOldPass = ViewBindings.findChildViewById(rootView, id);
      if (etOldPass == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      return new ActivityChangePasswordBinding((LinearLayout) rootView, changePasswordBtn,
          etConfirmPass, etNewPass, etOldPass, imgBack, toolbar, tvTitle);
    }
    // getResourceName gives the package:type/entry form, such as package:id/et_newPass, which is
    // readable in a crash log, unlike the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
