/*
 * Binds the activity_dashboard layout, whose root is a DrawerLayout and which contains a
 * CoordinatorLayout, a FrameLayout body and a BottomNavigationView. inflate builds the tree and
 * hands the root to bind. bind resolves the three children and reuses the root itself as the
 * drawerLayout field, so getRoot and drawerLayout return the same DrawerLayout object.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torvobex.transportmanager.R;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout containerBody;

  /**
   * Same object as rootView, taken from the cast root in bind rather than looked up by ID.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CoordinatorLayout mainCoordinator;

  @NonNull
  public final BottomNavigationView navigation;

  private ActivityDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout containerBody, @NonNull DrawerLayout drawerLayout,
      @NonNull CoordinatorLayout mainCoordinator, @NonNull BottomNavigationView navigation) {
    this.rootView = rootView;
    this.containerBody = containerBody;
    this.drawerLayout = drawerLayout;
    this.mainCoordinator = mainCoordinator;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true the addView below
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // For example, if navigation is missing, container_body and main_coordinator were found, id
    // holds R.id.navigation, and the message after the block names that ID.
    missingId: {
      id = R.id.container_body;
      FrameLayout containerBody = ViewBindings.findChildViewById(rootView, id);
      if (containerBody == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the drawer, which is the root itself,
      // is obtained by casting; a root of another type throws ClassCastException here, before
      // main_coordinator is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_coordinator;
      CoordinatorLayout mainCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (mainCoordinator == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      return new ActivityDashboardBinding((DrawerLayout) rootView, containerBody, drawerLayout,
          mainCoordinator, navigation);
    }
    // id is the last ID assigned before the break, which here is one of container_body,
    // main_coordinator or navigation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
