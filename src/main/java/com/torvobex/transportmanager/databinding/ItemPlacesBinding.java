/*
 * Gives typed access to the item_places layout. inflate builds the view tree from the layout
 * resource and hands it to bind. bind finds the one required TextView by id and wraps it together
 * with the root, cast to LinearLayout. A missing view ends in a NullPointerException that names
 * its id.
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

public final class ItemPlacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchFullText;

  private ItemPlacesBinding(@NonNull LinearLayout rootView, @NonNull TextView searchFullText) {
    this.rootView = rootView;
    this.searchFullText = searchFullText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false, so bind receives the layout's own root.
    // Attaching is done below, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlacesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.searchFullText;
      TextView searchFullText = ViewBindings.findChildViewById(rootView, id);
      if (searchFullText == null) {
        break missingId;
      }

      return new ItemPlacesBinding((LinearLayout) rootView, searchFullText);
    }
    // Only reached through the break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
