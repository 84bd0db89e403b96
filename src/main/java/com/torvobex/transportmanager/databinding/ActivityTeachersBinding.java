/*
 * Binds the activity_teachers layout to five typed child fields plus its LinearLayout root.
 * inflate builds the tree without attaching it, optionally adds the root to a parent, and then
 * calls bind. bind looks up the children by ID in a fixed order and builds the instance only when
 * every one is found. The fields are final and public, so the references stay fixed for the life
 * of the binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;
import com.torvobex.transportmanager.custom_views.SwipeableRecyclerView;

public final class ActivityTeachersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addTeacherIv;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final SwipeableRecyclerView rvTeacherList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityTeachersBinding(@NonNull LinearLayout rootView, @NonNull ImageView addTeacherIv,
      @NonNull ImageView imgBack, @NonNull SwipeableRecyclerView rvTeacherList,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addTeacherIv = addTeacherIv;
    this.imgBack = imgBack;
    this.rvTeacherList = rvTeacherList;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeachersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree; the caller attaches getRoot itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent. A non-null
    // parent is then required only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_teachers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeachersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.add_teacher_iv;
      // The result is cast to the declared type at this assignment. A view with this ID but a
      // different class therefore fails with ClassCastException rather than returning null.
      ImageView addTeacherIv = ViewBindings.findChildViewById(rootView, id);
      if (addTeacherIv == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rv_teacherList;
      SwipeableRecyclerView rvTeacherList = ViewBindings.findChildViewById(rootView, id);
      if (rvTeacherList == null) {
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

      // rootView must be a LinearLayout, the root type this binding exposes through getRoot.
      return new ActivityTeachersBinding((LinearLayout) rootView, addTeacherIv, imgBack,
          rvTeacherList, toolbar, tvTitle);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message. For
    // example, a missing rv_teacherList is reported by that name, and toolbar and tv_title are
    // then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
