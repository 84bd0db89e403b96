/*
 * Wraps an inflated item_tag_vendor_list layout with a CardView root and holds references to eight
 * of its child views. inflate creates the tree and always delegates to bind. bind resolves the
 * children one by one and builds the instance only when all are present. If one is absent, bind
 * throws a NullPointerException carrying that view's resource name, so a returned binding never
 * has an unset field.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTagVendorListBinding implements ViewBinding {
  /**
   * This is the same CardView that cvMain refers to.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final LinearLayout llDash;

  @NonNull
  public final CircleImageView profilePicCiv;

  @NonNull
  public final TextView tvDriverMob;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailText;

  @NonNull
  public final TextView tvFleetManagerMobText;

  @NonNull
  public final TextView tvFleetManagerNameText;

  /**
   * Private, so bind is the only way in, and bind checks every argument for null first.
   */
  private ItemTagVendorListBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull LinearLayout llDash, @NonNull CircleImageView profilePicCiv,
      @NonNull TextView tvDriverMob, @NonNull TextView tvDriverName, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailText, @NonNull TextView tvFleetManagerMobText,
      @NonNull TextView tvFleetManagerNameText) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.llDash = llDash;
    this.profilePicCiv = profilePicCiv;
    this.tvDriverMob = tvDriverMob;
    this.tvDriverName = tvDriverName;
    this.tvEmail = tvEmail;
    this.tvEmailText = tvEmailText;
    this.tvFleetManagerMobText = tvFleetManagerMobText;
    this.tvFleetManagerNameText = tvFleetManagerNameText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagVendorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is not attached, so the caller must place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagVendorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means bind always receives
    // the layout's own root rather than parent. This holds even when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tag_vendor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagVendorListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Casting the root to CardView fails with ClassCastException if the layout's root is of
      // another type.
      CardView cvMain = (CardView) rootView;
      id = R.id.ll_dash;
      LinearLayout llDash = ViewBindings.findChildViewById(rootView, id);
      if (llDash == null) {
        break missingId;
      }

      id = R.id.profile_pic_civ;
      CircleImageView profilePicCiv = ViewBindings.findChildViewById(rootView, id);
      if (profilePicCiv == null) {
        break missingId;
      }

      // The lookups run strictly in this order: if tv_driverMob is absent, id stays at
      // R.id.tv_driverMob, and tv_driverName and the later views are never searched.
      id = R.id.tv_driverMob;
      TextView tvDriverMob = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverMob == null) {
        break missingId;
      }

      id = R.id.tv_driverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_emailText;
      TextView tvEmailText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailText == null) {
        break missingId;
      }

      id = R.id.tv_fleetManagerMobText;
      TextView tvFleetManagerMobText = ViewBindings.findChildViewById(rootView, id);
      if (tvFleetManagerMobText == null) {
        break missingId;
      }

      id = R.id.tv_fleetManagerNameText;
      TextView tvFleetManagerNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvFleetManagerNameText == null) {
        break missingId;
      }

      return new ItemTagVendorListBinding((CardView) rootView, cvMain, llDash, profilePicCiv,
          tvDriverMob, tvDriverName, tvEmail, tvEmailText, tvFleetManagerMobText,
          tvFleetManagerNameText);
    }
    // Converts the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
