/*
 * Gives typed access to the fragment_add_pick_up_points layout under a RelativeLayout root: an
 * optimise container, large and small RecyclerViews of pickup points with the small one's
 * LinearLayout, a pickup points spinner, a dropdown pointer icon and its container, a FrameLayout
 * named rightSheet, and an autocomplete search field. Both inflate methods finish in bind, which
 * checks nine ids in a fixed order before calling the private constructor. A built instance
 * therefore holds only non-null views. The fields are final, so later changes to the hierarchy are
 * not reflected in them.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class FragmentAddPickUpPointsBinding implements ViewBinding {
  /**
   * Same object passed to bind and returned by getRoot; typed as RelativeLayout because bind casts
   * to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout optimiseRl;

  @NonNull
  public final RecyclerView pickupPointsLargeRv;

  @NonNull
  public final LinearLayout pickupPointsSmallLl;

  @NonNull
  public final RecyclerView pickupPointsSmallRv;

  @NonNull
  public final Spinner pickupPointsSp;

  @NonNull
  public final ImageView pointerDropdownIv;

  @NonNull
  public final RelativeLayout pointerDropdownRl;

  @NonNull
  public final FrameLayout rightSheet;

  @NonNull
  public final AppCompatAutoCompleteTextView searchPickupPointActv;

  /**
   * Private: instances come only from bind, after all nine views were found.
   */
  private FragmentAddPickUpPointsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout optimiseRl, @NonNull RecyclerView pickupPointsLargeRv,
      @NonNull LinearLayout pickupPointsSmallLl, @NonNull RecyclerView pickupPointsSmallRv,
      @NonNull Spinner pickupPointsSp, @NonNull ImageView pointerDropdownIv,
      @NonNull RelativeLayout pointerDropdownRl, @NonNull FrameLayout rightSheet,
      @NonNull AppCompatAutoCompleteTextView searchPickupPointActv) {
    this.rootView = rootView;
    this.optimiseRl = optimiseRl;
    this.pickupPointsLargeRv = pickupPointsLargeRv;
    this.pickupPointsSmallLl = pickupPointsSmallLl;
    this.pickupPointsSmallRv = pickupPointsSmallRv;
    this.pickupPointsSp = pickupPointsSp;
    this.pointerDropdownIv = pointerDropdownIv;
    this.pointerDropdownRl = pointerDropdownRl;
    this.rightSheet = rightSheet;
    this.searchPickupPointActv = searchPickupPointActv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPickUpPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPickUpPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attach is false so the inflater returns the
    // root, and the manual addView below runs only for attachToParent and fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_add_pick_up_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPickUpPointsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow the constructor's argument order. For example, if pickup_points_sp and
    // right_sheet are both absent, the block is left at pickup_points_sp, the fifth lookup, and
    // right_sheet is never checked.
    missingId: {
      id = R.id.optimise_rl;
      // Each found view is cast to its variable's type at assignment, so a view with the right id
      // but an incompatible class fails with ClassCastException instead of breaking out.
      RelativeLayout optimiseRl = ViewBindings.findChildViewById(rootView, id);
      if (optimiseRl == null) {
        break missingId;
      }

      id = R.id.pickup_points_large_rv;
      RecyclerView pickupPointsLargeRv = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointsLargeRv == null) {
        break missingId;
      }

      id = R.id.pickup_points_small_ll;
      LinearLayout pickupPointsSmallLl = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointsSmallLl == null) {
        break missingId;
      }

      id = R.id.pickup_points_small_rv;
      RecyclerView pickupPointsSmallRv = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointsSmallRv == null) {
        break missingId;
      }

      id = R.id.pickup_points_sp;
      Spinner pickupPointsSp = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointsSp == null) {
        break missingId;
      }

      id = R.id.pointer_dropdown_iv;
      ImageView pointerDropdownIv = ViewBindings.findChildViewById(rootView, id);
      if (pointerDropdownIv == null) {
        break missingId;
      }

      id = R.id.pointer_dropdown_rl;
      RelativeLayout pointerDropdownRl = ViewBindings.findChildViewById(rootView, id);
      if (pointerDropdownRl == null) {
        break missingId;
      }

      id = R.id.right_sheet;
      FrameLayout rightSheet = ViewBindings.findChildViewById(rootView, id);
      if (rightSheet == null) {
        break missingId;
      }

      id = R.id.search_pickup_point_actv;
      AppCompatAutoCompleteTextView searchPickupPointActv = ViewBindings.findChildViewById(rootView, id);
      if (searchPickupPointActv == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentAddPickUpPointsBinding((RelativeLayout) rootView, optimiseRl,
          pickupPointsLargeRv, pickupPointsSmallLl, pickupPointsSmallRv, pickupPointsSp,
          pointerDropdownIv, pointerDropdownRl, rightSheet, searchPickupPointActv);
    }
    // Reached only through a break; the resource name of the last id tried, such as
    // package:id/right_sheet, becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
