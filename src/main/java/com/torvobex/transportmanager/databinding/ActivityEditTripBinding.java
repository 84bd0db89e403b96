/*
 * Gives typed, final references to the eight views of the layout activity_edit_trip, plus its
 * LinearLayout root. The inflate overloads inflate that layout and call bind. bind looks each view
 * up by id in turn and throws, naming the first one absent; otherwise it builds the instance
 * through the private constructor, after which nothing changes.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

/**
 * Implements ViewBinding so getRoot can be called through that interface.
 */
public final class ActivityEditTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout addTripFl;

  @NonNull
  public final RelativeLayout cancelRl;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout nextRl;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind has already checked every argument for null before calling it.
   */
  private ActivityEditTripBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout addTripFl,
      @NonNull RelativeLayout cancelRl, @NonNull TextView cancelTv, @NonNull ImageView imgBack,
      @NonNull RelativeLayout nextRl, @NonNull TextView nextTv, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addTripFl = addTripFl;
    this.cancelRl = cancelRl;
    this.cancelTv = cancelTv;
    this.imgBack = imgBack;
    this.nextRl = nextRl;
    this.nextTv = nextTv;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call, the view a caller puts on screen.
    return rootView;
  }

  @NonNull
  public static ActivityEditTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied for layout parameters only. attachToRoot stays false so the returned view
    // is the layout's own root, which bind and getRoot depend on.
    View root = inflater.inflate(R.layout.activity_edit_trip, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTripBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // A break skips the return and reaches the error lines with id holding the failed lookup.
    missingId: {
      id = R.id.add_trip_fl;
      // Searches below rootView, not rootView itself; a view of another class under add_trip_fl
      // throws ClassCastException at this assignment.
      FrameLayout addTripFl = ViewBindings.findChildViewById(rootView, id);
      if (addTripFl == null) {
        break missingId;
      }

      id = R.id.cancel_rl;
      RelativeLayout cancelRl = ViewBindings.findChildViewById(rootView, id);
      if (cancelRl == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.next_rl;
      RelativeLayout nextRl = ViewBindings.findChildViewById(rootView, id);
      if (nextRl == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws, even with all eight children present.
      return new ActivityEditTripBinding((LinearLayout) rootView, addTripFl, cancelRl, cancelTv,
          imgBack, nextRl, nextTv, toolbar, tvTitle);
    }
    // If cancel_tv were the first absent id, the message would end in ':id/cancel_tv' after the
    // package part; any later missing ids go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
