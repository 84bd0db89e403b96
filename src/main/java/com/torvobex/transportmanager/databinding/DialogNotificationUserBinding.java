/*
 * Binds the dialog_notification_user layout, exposing two CardViews, a Spinner and an EditText as
 * final fields. Both inflate overloads funnel into bind. bind finds each view by id and throws on
 * the first one absent, naming it in the message. getRoot returns the LinearLayout root so the
 * caller can place the whole tree.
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

public final class DialogNotificationUserBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout. It is not public, so callers reach it
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cancelCv;

  @NonNull
  public final Spinner driverListSp;

  @NonNull
  public final EditText messageContentEt;

  @NonNull
  public final CardView okCv;

  private DialogNotificationUserBinding(@NonNull LinearLayout rootView, @NonNull CardView cancelCv,
      @NonNull Spinner driverListSp, @NonNull EditText messageContentEt, @NonNull CardView okCv) {
    this.rootView = rootView;
    this.cancelCv = cancelCv;
    this.driverListSp = driverListSp;
    this.messageContentEt = messageContentEt;
    this.okCv = okCv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is needed here: attaching inside the inflater would make it return parent instead of
    // the layout root.
    View root = inflater.inflate(R.layout.dialog_notification_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel_cv, driver_list_sp, message_content_et, ok_cv. The id of the
    // first null result is the one that reaches the throw below.
    missingId: {
      id = R.id.cancel_cv;
      CardView cancelCv = ViewBindings.findChildViewById(rootView, id);
      if (cancelCv == null) {
        break missingId;
      }

      id = R.id.driver_list_sp;
      Spinner driverListSp = ViewBindings.findChildViewById(rootView, id);
      if (driverListSp == null) {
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

      return new DialogNotificationUserBinding((LinearLayout) rootView, cancelCv, driverListSp,
          messageContentEt, okCv);
    }
    // Reached only through a break, so id is always one of the four ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
