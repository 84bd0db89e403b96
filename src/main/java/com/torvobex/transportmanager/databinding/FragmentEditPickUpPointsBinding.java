/*
 * Binds the pick-up points editing layout to typed view references under a RelativeLayout root:
 * two RecyclerViews, a Spinner, an auto-complete text field, an ImageView and several containers.
 * inflate builds the tree and defers to bind, which resolves nine child views by id and constructs
 * the binding only when all exist. Otherwise bind throws a NullPointerException naming the id it
 * could not find. After that, callers use the public final fields and getRoot instead of further
 * lookups.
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

public final class FragmentEditPickUpPointsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast bind applies to the root it is given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field is final and non-null on any instance, because bind calls the constructor only
   * after all nine lookups succeed.
   */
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

  private FragmentEditPickUpPointsBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentEditPickUpPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, which leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPickUpPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout root instead of parent. parent,
    // when given, only shapes layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_edit_pick_up_points, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPickUpPointsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Order is alphabetical by field name, not layout order. If both pickup_points_small_ll and
    // right_sheet are absent, the small-list layout lookup breaks first and only that id is
    // reported.
    missingId: {
      id = R.id.optimise_rl;
      // findChildViewById is generic, so the returned view is cast to RelativeLayout here. An id
      // bound to a different view class throws ClassCastException instead of breaking out.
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

      // Reached only with all nine views in hand; the root cast needs a RelativeLayout at the top
      // of the layout.
      return new FragmentEditPickUpPointsBinding((RelativeLayout) rootView, optimiseRl,
          pickupPointsLargeRv, pickupPointsSmallLl, pickupPointsSmallRv, pickupPointsSp,
          pointerDropdownIv, pointerDropdownRl, rightSheet, searchPickupPointActv);
    }
    // id still holds the value from the step that broke out, and getResourceName converts it to a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
