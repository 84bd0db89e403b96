/*
 * Binds an inflated item_trips_count layout, whose root is a LinearLayout, to its single CardView
 * child cv_nevertracked. The inflate overloads create the tree and pass its root to bind. bind
 * returns a binding when the child exists; otherwise it throws a NullPointerException naming the
 * missing id.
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

public final class ItemTripsCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvNevertracked;

  /**
   * Called only from bind, after cv_nevertracked has been found.
   */
  private ItemTripsCountBinding(@NonNull LinearLayout rootView, @NonNull CardView cvNevertracked) {
    this.rootView = rootView;
    this.cvNevertracked = cvNevertracked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripsCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; if attachToParent is true, the view is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trips_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripsCountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing child view.
    int id;
    missingId: {
      // With only one lookup, a break here always reports cv_nevertracked.
      id = R.id.cv_nevertracked;
      CardView cvNevertracked = ViewBindings.findChildViewById(rootView, id);
      if (cvNevertracked == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new ItemTripsCountBinding((LinearLayout) rootView, cvNevertracked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
