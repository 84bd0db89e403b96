/*
 * Binds the content_communications layout, whose ConstraintLayout root is the only view it
 * exposes: there are no child fields and bind does no id lookups. inflate creates the hierarchy
 * and hands it to bind, which only checks the root for null and casts it.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvobex.transportmanager.R;

/**
 * ContentCommunicationsBinding
 * GeneratedFrom: content_communications.xml
 * */
public final class ContentCommunicationsBinding implements ViewBinding {
  /**
   * The only view held; getRoot() returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ContentCommunicationsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCommunicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCommunicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_communications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCommunicationsBinding bind(@NonNull View rootView) {
    // Checked at run time because @NonNull is only an annotation; a null root would otherwise pass
    // the cast and be stored, failing later instead of here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new ContentCommunicationsBinding((ConstraintLayout) rootView);
  }
}
