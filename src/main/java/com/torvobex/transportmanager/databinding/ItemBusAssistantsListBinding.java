/*
 * Binds one card holding a circular profile image, a linear layout and six text views. inflate
 * creates the tree from R.layout.item_bus_assistants_list and hands it to bind. bind first casts
 * the root to CardView and then resolves each child id in turn. The first missing child stops bind
 * with a NullPointerException naming that id; otherwise all views go into final fields.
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

public final class ItemBusAssistantsListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind sets it by casting the root, not by an id lookup.
   */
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
   * Private, so instances exist only after bind has found every child.
   */
  private ItemBusAssistantsListBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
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
  public static ItemBusAssistantsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static ItemBusAssistantsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below if requested.
    View root = inflater.inflate(R.layout.item_bus_assistants_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusAssistantsListBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the failure message can name the view that was missing.
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a CardView throws ClassCastException
      // before any child is checked.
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

      // If this view is absent, the break leaves id at R.id.tv_fleetManagerMobText and the thrown
      // message names that resource.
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

      // Reached only when all eight child lookups have succeeded.
      return new ItemBusAssistantsListBinding((CardView) rootView, cvMain, llDash, profilePicCiv,
          tvDriverMob, tvDriverName, tvEmail, tvEmailText, tvFleetManagerMobText,
          tvFleetManagerNameText);
    }
    // Runs only after a break; id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
