/*
 * Gives typed access to the item_drivers_list row layout, a CardView holding a layout, a
 * CircleImageView and six text views. The inflate overloads create the tree and delegate to bind.
 * bind casts the root, then checks each child id in alphabetical order of its name. It either
 * returns a binding holding all nine references or throws a NullPointerException naming the first
 * missing one. The root is kept twice, privately for getRoot and publicly as cvMain.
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

public final class ItemDriversListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView and is obtained by casting the root, not by an id
   * lookup.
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

  private ItemDriversListBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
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
  public static ItemDriversListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriversListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent is used only for layout params. A true
    // attachToParent with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_drivers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriversListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes first, so a root of any other type throws ClassCastException before any
      // child is checked.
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

      // Several ids here mix case, such as tv_driverMob. Resource names keep that case, so a
      // missing view would appear in the message as id/tv_driverMob.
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

      // Every lookup succeeded at this point. rootView and cvMain receive the same instance.
      return new ItemDriversListBinding((CardView) rootView, cvMain, llDash, profilePicCiv,
          tvDriverMob, tvDriverName, tvEmail, tvEmailText, tvFleetManagerMobText,
          tvFleetManagerNameText);
    }
    // id was set before each lookup, so it identifies the first view that came back null. For
    // example, if only tv_email is absent, the message ends in id/tv_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
