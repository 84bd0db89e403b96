/*
 * Binds the custom_tab layout, whose root is itself a TextView, so the binding holds that one
 * view. bind needs no id lookups, only a null check and a cast.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvobex.transportmanager.R;

/**
 * CustomTabBinding
 * GeneratedFrom: custom_tab.xml
 * */
public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Stores the TextView that getRoot() returns; there are no other fields.
   */
  private CustomTabBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // Fails at once on null; casting null would succeed, so without this a null root would be
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException here if the layout root is not a TextView.
    TextView view = (TextView) rootView;
    return new CustomTabBinding(view);
  }
}
