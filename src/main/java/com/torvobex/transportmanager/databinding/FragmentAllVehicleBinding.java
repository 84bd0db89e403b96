/*
 * Wraps the fragment_all_vehicle layout, which exposes only its LinearLayout root and no child
 * fields. inflate inflates the layout, adds it to a parent only when asked, and passes the root to
 * bind, which just rejects null and casts it.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvobex.transportmanager.R;

public final class FragmentAllVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentAllVehicleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllVehicleBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is caught here with a
    // message naming the argument, instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAllVehicleBinding((LinearLayout) rootView);
  }
}
