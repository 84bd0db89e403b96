/*
 * Binds one cell whose root is a LinearLayout holding a RelativeLayout and a TextView. inflate
 * builds R.layout.item_calendar and passes it to bind. bind looks up both children and throws a
 * NullPointerException naming the first id it can't find.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout daysRl;

  @NonNull
  public final TextView daysTv;

  /**
   * Private; only bind creates instances, after both lookups succeed.
   */
  private ItemCalendarBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout daysRl,
      @NonNull TextView daysTv) {
    this.rootView = rootView;
    this.daysRl = daysRl;
    this.daysTv = daysTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups must succeed to reach the return inside this block; a break jumps to the throw,
    // with id naming the missing view.
    missingId: {
      id = R.id.days_rl;
      RelativeLayout daysRl = ViewBindings.findChildViewById(rootView, id);
      if (daysRl == null) {
        break missingId;
      }

      id = R.id.days_tv;
      TextView daysTv = ViewBindings.findChildViewById(rootView, id);
      if (daysTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type fails with
      // ClassCastException after both children are found.
      return new ItemCalendarBinding((LinearLayout) rootView, daysRl, daysTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
