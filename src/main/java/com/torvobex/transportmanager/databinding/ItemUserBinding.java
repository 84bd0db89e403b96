/*
 * Gives typed access to the items of the item_user layout, a LinearLayout root with a name text, a
 * round profile picture and a role text. inflate builds the tree, and bind finds the three
 * children by ID, then builds the binding or throws, naming the first one absent.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final CircleImageView userProfilePic;

  @NonNull
  public final TextView userRoleTv;

  /**
   * Only bind calls this, after all three lookups succeeded, so every field is non-null.
   */
  private ItemUserBinding(@NonNull LinearLayout rootView, @NonNull TextView userNameTv,
      @NonNull CircleImageView userProfilePic, @NonNull TextView userRoleTv) {
    this.rootView = rootView;
    this.userNameTv = userNameTv;
    this.userProfilePic = userProfilePic;
    this.userRoleTv = userRoleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is stored before each search, so a break leaves id naming the missing view. The
      // checks run in the order name, picture, role, and the first gap wins.
      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.user_profile_pic;
      CircleImageView userProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePic == null) {
        break missingId;
      }

      id = R.id.user_role_tv;
      TextView userRoleTv = ViewBindings.findChildViewById(rootView, id);
      if (userRoleTv == null) {
        break missingId;
      }

      return new ItemUserBinding((LinearLayout) rootView, userNameTv, userProfilePic, userRoleTv);
    }
    // The message names the ID as package:type/name, for example a missing user_role_tv, rather
    // than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
