/*
 * Wraps the dialog_choose layout so callers get its two cards, cameraCv and galleryCv, as typed
 * fields instead of looking them up. Both inflate overloads end in bind, which resolves both views
 * once; the fields are final, so a binding keeps those views for its lifetime.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class DialogChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cameraCv;

  @NonNull
  public final CardView galleryCv;

  /**
   * Private, so the only instances are the ones bind returns after checking that every view was
   * found.
   */
  private DialogChooseBinding(@NonNull LinearLayout rootView, @NonNull CardView cameraCv,
      @NonNull CardView galleryCv) {
    this.rootView = rootView;
    this.cameraCv = cameraCv;
    this.galleryCv = galleryCv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached, with parent used only for layout params, then added by hand
   * when attachToParent is true. In that case parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.camera_cv;
      CardView cameraCv = ViewBindings.findChildViewById(rootView, id);
      if (cameraCv == null) {
        break missingId;
      }

      id = R.id.gallery_cv;
      CardView galleryCv = ViewBindings.findChildViewById(rootView, id);
      if (galleryCv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogChooseBinding((LinearLayout) rootView, cameraCv, galleryCv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
