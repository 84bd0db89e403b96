/*
 * Gives typed access to the views of the item_fleet_managers_list layout, whose root is a CardView
 * holding eight required descendants: six TextViews, a CircleImageView and a LinearLayout. Both
 * inflate overloads end in bind, which resolves every descendant by ID and only then calls the
 * private constructor, so an instance exists only when all of them were found. The binding keeps
 * no other state; callers read the public final fields to fill in the card and use getRoot to hand
 * it to its container.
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

public final class ItemFleetManagersListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not found by ID: bind uses the layout root itself, so this field and getRoot return the same
   * CardView.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final LinearLayout llDash;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final CircleImageView profilePicCiv;

  @NonNull
  public final TextView tvEmailText;

  @NonNull
  public final TextView tvFleetManagerMobText;

  @NonNull
  public final TextView tvFleetManagerNameText;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments is null.
   */
  private ItemFleetManagersListBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull TextView emailTv, @NonNull LinearLayout llDash, @NonNull TextView nameTv,
      @NonNull TextView numberTv, @NonNull CircleImageView profilePicCiv,
      @NonNull TextView tvEmailText, @NonNull TextView tvFleetManagerMobText,
      @NonNull TextView tvFleetManagerNameText) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.emailTv = emailTv;
    this.llDash = llDash;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
    this.profilePicCiv = profilePicCiv;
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
  public static ItemFleetManagersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFleetManagersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only shapes the root's layout params
    // and attaching stays a separate step below.
    View root = inflater.inflate(R.layout.item_fleet_managers_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFleetManagersListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // A root that is not a CardView throws ClassCastException here, before any child lookup.
      CardView cvMain = (CardView) rootView;

      id = R.id.email_tv;
      // findChildViewById searches the root's descendants, not the root itself; a null result
      // breaks out of the labelled block with id still holding this ID.
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.ll_dash;
      LinearLayout llDash = ViewBindings.findChildViewById(rootView, id);
      if (llDash == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.profile_pic_civ;
      CircleImageView profilePicCiv = ViewBindings.findChildViewById(rootView, id);
      if (profilePicCiv == null) {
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

      return new ItemFleetManagersListBinding((CardView) rootView, cvMain, emailTv, llDash, nameTv,
          numberTv, profilePicCiv, tvEmailText, tvFleetManagerMobText, tvFleetManagerNameText);
    }
    // Reached only through a break. For example, a missing email_tv leaves id at R.id.email_tv,
    // and getResourceName turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
