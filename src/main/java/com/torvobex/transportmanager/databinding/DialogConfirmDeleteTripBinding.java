/*
 * Binds the dialog_confirm_delete_trip layout, exposing its no and yes cards and its message
 * TextView as fields. Inflation goes through bind, which looks up the three views in a fixed order
 * and stops at the first one absent. A binding that is returned therefore has every field set.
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

public final class DialogConfirmDeleteTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView noCv;

  @NonNull
  public final TextView notificationMessageTv;

  @NonNull
  public final CardView yesCv;

  private DialogConfirmDeleteTripBinding(@NonNull LinearLayout rootView, @NonNull CardView noCv,
      @NonNull TextView notificationMessageTv, @NonNull CardView yesCv) {
    this.rootView = rootView;
    this.noCv = noCv;
    this.notificationMessageTv = notificationMessageTv;
    this.yesCv = yesCv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmDeleteTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmDeleteTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand means the binding wraps the inflated
    // root, not the parent. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_confirm_delete_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmDeleteTripBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is left either by the return, once all three views are found, or by a
    // break. A break leaves id naming the first missing view, and the lookups after it are
    // skipped.
    missingId: {
      id = R.id.no_cv;
      CardView noCv = ViewBindings.findChildViewById(rootView, id);
      if (noCv == null) {
        break missingId;
      }

      id = R.id.notification_message_tv;
      TextView notificationMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessageTv == null) {
        break missingId;
      }

      id = R.id.yes_cv;
      CardView yesCv = ViewBindings.findChildViewById(rootView, id);
      if (yesCv == null) {
        break missingId;
      }

      return new DialogConfirmDeleteTripBinding((LinearLayout) rootView, noCv, notificationMessageTv,
          yesCv);
    }
    // getResourceName gives the package:type/entry form, so a missing no_cv is reported with a
    // name ending in id/no_cv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
