/*
 * Holds the dialog_update layout's message TextView and two CardViews as fields, alongside the
 * LinearLayout root. bind looks up cancel_cv, notification_message_tv and update_cv in that order
 * and builds the binding only if all three exist. inflate inflates the layout and forwards it to
 * bind.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cancelCv;

  @NonNull
  public final TextView notificationMessageTv;

  @NonNull
  public final CardView updateCv;

  /**
   * Called only from bind, after each view has passed its null check.
   */
  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull CardView cancelCv,
      @NonNull TextView notificationMessageTv, @NonNull CardView updateCv) {
    this.rootView = rootView;
    this.cancelCv = cancelCv;
    this.notificationMessageTv = notificationMessageTv;
    this.updateCv = updateCv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the return value is the layout root; the optional attach
    // below adds it afterward.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.cancel_cv;
      CardView cancelCv = ViewBindings.findChildViewById(rootView, id);
      if (cancelCv == null) {
        break missingId;
      }

      id = R.id.notification_message_tv;
      TextView notificationMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessageTv == null) {
        break missingId;
      }

      id = R.id.update_cv;
      CardView updateCv = ViewBindings.findChildViewById(rootView, id);
      if (updateCv == null) {
        break missingId;
      }

      // Casts the root; a layout whose root is anything other than a LinearLayout fails here with
      // ClassCastException.
      return new DialogUpdateBinding((LinearLayout) rootView, cancelCv, notificationMessageTv,
          updateCv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
