/*
 * Binds the bus-assistants screen's LinearLayout root to an add icon, a back icon, a list, a
 * toolbar and a title. The list is typed as the app's SwipeableRecyclerView, so the layout must
 * use that class at rv_busAssistantList. inflate inflates R.layout.activity_bus_assistants and
 * passes the root to bind, which looks up the five ids in order and builds the object only when
 * none is missing; otherwise it throws, naming the first absent id.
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

public final class ActivityBusAssistantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addBusAssistantIv;

  @NonNull
  public final ImageView imgBack;

  /**
   * Typed as SwipeableRecyclerView, so a plain RecyclerView at this id would make bind fail with a
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final SwipeableRecyclerView rvBusAssistantList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, so all five fields are non-null by the time the constructor
   * runs.
   */
  private ActivityBusAssistantsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addBusAssistantIv, @NonNull ImageView imgBack,
      @NonNull SwipeableRecyclerView rvBusAssistantList, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addBusAssistantIv = addBusAssistantIv;
    this.imgBack = imgBack;
    this.rvBusAssistantList = rvBusAssistantList;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusAssistantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusAssistantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is this layout's root and the parent only
    // supplies its LayoutParams; adding the root to the parent happens afterwards, and only when
    // asked.
    View root = inflater.inflate(R.layout.activity_bus_assistants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusAssistantsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // A break leaves id set to the view that was not found; reaching the return means all five
    // lookups succeeded.
    missingId: {
      id = R.id.add_bus_assistant_iv;
      ImageView addBusAssistantIv = ViewBindings.findChildViewById(rootView, id);
      if (addBusAssistantIv == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of rootView, and the assignment fixes the type
      // to SwipeableRecyclerView.
      id = R.id.rv_busAssistantList;
      SwipeableRecyclerView rvBusAssistantList = ViewBindings.findChildViewById(rootView, id);
      if (rvBusAssistantList == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityBusAssistantsBinding((LinearLayout) rootView, addBusAssistantIv, imgBack,
          rvBusAssistantList, toolbar, tvTitle);
    }
    // For example, a layout without tv_title gives a message ending in id/tv_title, because the
    // four lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
