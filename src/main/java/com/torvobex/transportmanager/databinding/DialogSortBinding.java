/*
 * Exposes the views of the dialog_sort layout, three TextViews and a nested LinearLayout, as final
 * fields. Use inflate to build and bind in one call, or bind to wrap an existing tree; both yield
 * an object whose fields are never null. bind verifies the ids driver_tv, sort_by_ll,
 * vehicle_number_tv and vehicle_type_tv in that order.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class DialogSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView driverTv;

  @NonNull
  public final LinearLayout sortByLl;

  @NonNull
  public final TextView vehicleNumberTv;

  @NonNull
  public final TextView vehicleTypeTv;

  /**
   * Private. bind supplies every argument only after its null check, so these assignments never
   * store null.
   */
  private DialogSortBinding(@NonNull LinearLayout rootView, @NonNull TextView driverTv,
      @NonNull LinearLayout sortByLl, @NonNull TextView vehicleNumberTv,
      @NonNull TextView vehicleTypeTv) {
    this.rootView = rootView;
    this.driverTv = driverTv;
    this.sortByLl = sortByLl;
    this.vehicleNumberTv = vehicleNumberTv;
    this.vehicleTypeTv = vehicleTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout params,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sort, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id set to that view's id and skips construction.
    missingId: {
      id = R.id.driver_tv;
      TextView driverTv = ViewBindings.findChildViewById(rootView, id);
      if (driverTv == null) {
        break missingId;
      }

      id = R.id.sort_by_ll;
      LinearLayout sortByLl = ViewBindings.findChildViewById(rootView, id);
      if (sortByLl == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      TextView vehicleNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberTv == null) {
        break missingId;
      }

      id = R.id.vehicle_type_tv;
      TextView vehicleTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeTv == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires a LinearLayout root.
      return new DialogSortBinding((LinearLayout) rootView, driverTv, sortByLl, vehicleNumberTv,
          vehicleTypeTv);
    }
    // Only the first missing id is reported, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
