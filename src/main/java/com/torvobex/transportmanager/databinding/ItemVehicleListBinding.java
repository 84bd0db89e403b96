/*
 * Gives typed access to the views of the item_vehicle_list layout, whose root must be a CardView.
 * inflate builds the tree from R.layout.item_vehicle_list and hands the root to bind. bind looks
 * up eleven child ids in a fixed order and takes cvMain from the root itself rather than from a
 * lookup. All thirteen fields are set once in the private constructor, and a missing child ends
 * bind with a NullPointerException naming its id.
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

public final class ItemVehicleListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which is also the view to pass to a parent or to
   * setContentView-style calls.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout callLl;

  /**
   * Holds the same CardView object as rootView, so cvMain and getRoot() are interchangeable.
   */
  @NonNull
  public final CardView cvMain;

  /**
   * bind assigns the lookup result to this CircleImageView type, so a view of another type under
   * driver_profile_pic_civ fails with ClassCastException at that assignment, not with the
   * missing-id message.
   */
  @NonNull
  public final CircleImageView driverProfilePicCiv;

  @NonNull
  public final LinearLayout messagesLl;

  @NonNull
  public final TextView tvDriverMob;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvFleetManagerMobText;

  @NonNull
  public final TextView tvFleetManagerNameText;

  @NonNull
  public final TextView tvVehNum;

  @NonNull
  public final TextView tvVehNumText;

  @NonNull
  public final TextView tvVehType;

  @NonNull
  public final TextView tvVehTypeText;

  private ItemVehicleListBinding(@NonNull CardView rootView, @NonNull LinearLayout callLl,
      @NonNull CardView cvMain, @NonNull CircleImageView driverProfilePicCiv,
      @NonNull LinearLayout messagesLl, @NonNull TextView tvDriverMob,
      @NonNull TextView tvDriverName, @NonNull TextView tvFleetManagerMobText,
      @NonNull TextView tvFleetManagerNameText, @NonNull TextView tvVehNum,
      @NonNull TextView tvVehNumText, @NonNull TextView tvVehType, @NonNull TextView tvVehTypeText) {
    this.rootView = rootView;
    this.callLl = callLl;
    this.cvMain = cvMain;
    this.driverProfilePicCiv = driverProfilePicCiv;
    this.messagesLl = messagesLl;
    this.tvDriverMob = tvDriverMob;
    this.tvDriverName = tvDriverName;
    this.tvFleetManagerMobText = tvFleetManagerMobText;
    this.tvFleetManagerNameText = tvFleetManagerNameText;
    this.tvVehNum = tvVehNum;
    this.tvVehNumText = tvVehNumText;
    this.tvVehType = tvVehType;
    this.tvVehTypeText = tvVehTypeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root, which
    // bind needs. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks to the code after this block, and id then names the failed view.
    missingId: {
      id = R.id.call_ll;
      LinearLayout callLl = ViewBindings.findChildViewById(rootView, id);
      if (callLl == null) {
        break missingId;
      }

      // The root itself is cvMain because findChildViewById searches only the root's descendants.
      // This cast is not tied to id, so a root that is not a CardView throws ClassCastException
      // instead of the missing-id exception.
      CardView cvMain = (CardView) rootView;

      id = R.id.driver_profile_pic_civ;
      CircleImageView driverProfilePicCiv = ViewBindings.findChildViewById(rootView, id);
      if (driverProfilePicCiv == null) {
        break missingId;
      }

      id = R.id.messages_ll;
      LinearLayout messagesLl = ViewBindings.findChildViewById(rootView, id);
      if (messagesLl == null) {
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

      id = R.id.tv_vehNum;
      TextView tvVehNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVehNum == null) {
        break missingId;
      }

      id = R.id.tv_vehNumText;
      TextView tvVehNumText = ViewBindings.findChildViewById(rootView, id);
      if (tvVehNumText == null) {
        break missingId;
      }

      id = R.id.tv_vehType;
      TextView tvVehType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehType == null) {
        break missingId;
      }

      id = R.id.tv_vehTypeText;
      TextView tvVehTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvVehTypeText == null) {
        break missingId;
      }

      return new ItemVehicleListBinding((CardView) rootView, callLl, cvMain, driverProfilePicCiv,
          messagesLl, tvDriverMob, tvDriverName, tvFleetManagerMobText, tvFleetManagerNameText,
          tvVehNum, tvVehNumText, tvVehType, tvVehTypeText);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // tv_vehType is missing after nine successful lookups, the message ends in id/tv_vehType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
