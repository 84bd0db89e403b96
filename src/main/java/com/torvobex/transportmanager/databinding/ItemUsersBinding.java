/*
 * Gives typed access to the views of the item_users layout. Both inflate methods build the tree
 * from R.layout.item_users and pass its root to bind, which looks up five children by id in a
 * fixed order and stores them, with the root cast to LinearLayout, in final fields. A caller gets
 * either a binding whose fields are all non-null or a NullPointerException naming the first id
 * that could not be found.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class ItemUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userCountTv;

  @NonNull
  public final CardView userCv;

  @NonNull
  public final ImageView userImageIv;

  @NonNull
  public final LinearLayout userShadeLl;

  @NonNull
  public final TextView userTitleTv;

  /**
   * Private, so an instance only comes out of bind, after every view has passed its null check.
   */
  private ItemUsersBinding(@NonNull LinearLayout rootView, @NonNull TextView userCountTv,
      @NonNull CardView userCv, @NonNull ImageView userImageIv, @NonNull LinearLayout userShadeLl,
      @NonNull TextView userTitleTv) {
    this.rootView = rootView;
    this.userCountTv = userCountTv;
    this.userCv = userCv;
    this.userImageIv = userImageIv;
    this.userShadeLl = userShadeLl;
    this.userTitleTv = userTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ItemUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, so attaching, if asked for, happens in the separate step below.
    View root = inflater.inflate(R.layout.item_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, while id still holds
    // the id that failed. For example, if user_image_iv is absent, user_count_tv and user_cv are
    // found, id equals R.id.user_image_iv, and the throw below names it.
    missingId: {
      id = R.id.user_count_tv;
      TextView userCountTv = ViewBindings.findChildViewById(rootView, id);
      if (userCountTv == null) {
        break missingId;
      }

      id = R.id.user_cv;
      CardView userCv = ViewBindings.findChildViewById(rootView, id);
      if (userCv == null) {
        break missingId;
      }

      id = R.id.user_image_iv;
      ImageView userImageIv = ViewBindings.findChildViewById(rootView, id);
      if (userImageIv == null) {
        break missingId;
      }

      id = R.id.user_shade_ll;
      LinearLayout userShadeLl = ViewBindings.findChildViewById(rootView, id);
      if (userShadeLl == null) {
        break missingId;
      }

      id = R.id.user_title_tv;
      TextView userTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (userTitleTv == null) {
        break missingId;
      }

      return new ItemUsersBinding((LinearLayout) rootView, userCountTv, userCv, userImageIv,
          userShadeLl, userTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
