/*
 * Binds the trasperant_progress_dialog layout: inflate builds it from
 * R.layout.trasperant_progress_dialog, and bind requires a spin_kit child of the app's SpinKitView
 * type under a RelativeLayout root, throwing a NullPointerException with the resource name if that
 * child is missing.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;
import com.torvobex.transportmanager.custom_views.SpinKitView;

public final class TrasperantProgressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as com.torvobex.transportmanager.custom_views.SpinKitView, so the view under spin_kit
   * must be of that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SpinKitView spinKit;

  private TrasperantProgressDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrasperantProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrasperantProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately from inflation, so the returned root is always the layout's own
    // RelativeLayout; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.trasperant_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrasperantProgressDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If spin_kit is not found, the break skips the return and reaches the throw with id still
    // equal to R.id.spin_kit.
    missingId: {
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      return new TrasperantProgressDialogBinding((RelativeLayout) rootView, spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
