/*
 * Gives typed access to the nav_drawer_row layout. inflate builds it and passes the root to bind,
 * which requires a nav_image child and a title child and casts the root to RelativeLayout. A
 * missing child makes bind throw a NullPointerException naming that id instead of returning a
 * partly filled binding.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class NavDrawerRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView navImage;

  @NonNull
  public final TextView title;

  private NavDrawerRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView navImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.navImage = navImage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.nav_drawer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, nav_image then title. If both are absent, only nav_image is
    // reported, because the first failure breaks out straight away.
    missingId: {
      id = R.id.nav_image;
      ImageView navImage = ViewBindings.findChildViewById(rootView, id);
      if (navImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NavDrawerRowBinding((RelativeLayout) rootView, navImage, title);
    }
    // The id number becomes a readable resource name such as package:id/title for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
