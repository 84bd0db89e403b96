/*
 * Wraps the fragment_add_geofence_points layout, exposing only its FrameLayout root and no child
 * views. Both inflate methods end in bind, which needs no id lookups.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvobex.transportmanager.R;

public final class FragmentAddGeofencePointsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentAddGeofencePointsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddGeofencePointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddGeofencePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the inflated root; addView attaches it when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_geofence_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGeofencePointsBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is rejected here with a NullPointerException named
    // rootView. A root that is not a FrameLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAddGeofencePointsBinding((FrameLayout) rootView);
  }
}
