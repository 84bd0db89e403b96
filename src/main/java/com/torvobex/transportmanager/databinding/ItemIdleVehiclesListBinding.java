/*
 * Holds typed references to the views of the item_idle_vehicles_list layout: a CardView root and
 * fifteen required descendants, which are two LinearLayouts, a CircleImageView and twelve
 * TextViews. inflate builds the tree and forwards it to bind. Bind must find every descendant
 * before the private constructor runs; a missing one aborts with an exception naming its ID.
 * Callers read the public final fields to fill in the card, and the binding holds nothing beyond
 * these references.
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

public final class ItemIdleVehiclesListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as cvMain because bind derives both from the one
   * root view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout callLl;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final CircleImageView driverProfilePic;

  @NonNull
  public final LinearLayout messagesLl;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateText;

  @NonNull
  public final TextView tvDriverMob;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeText;

  @NonNull
  public final TextView tvVehNum;

  @NonNull
  public final TextView tvVehNumText;

  @NonNull
  public final TextView tvVehType;

  @NonNull
  public final TextView tvVehTypeText;

  /**
   * Takes the root followed by sixteen views, in the order bind passes them. The order matters,
   * since twelve of them share the TextView type and swapping two would still compile.
   */
  private ItemIdleVehiclesListBinding(@NonNull CardView rootView, @NonNull LinearLayout callLl,
      @NonNull CardView cvMain, @NonNull CircleImageView driverProfilePic,
      @NonNull LinearLayout messagesLl, @NonNull TextView tvDate, @NonNull TextView tvDateText,
      @NonNull TextView tvDriverMob, @NonNull TextView tvDriverName, @NonNull TextView tvPlace,
      @NonNull TextView tvPlaceText, @NonNull TextView tvTime, @NonNull TextView tvTimeText,
      @NonNull TextView tvVehNum, @NonNull TextView tvVehNumText, @NonNull TextView tvVehType,
      @NonNull TextView tvVehTypeText) {
    this.rootView = rootView;
    this.callLl = callLl;
    this.cvMain = cvMain;
    this.driverProfilePic = driverProfilePic;
    this.messagesLl = messagesLl;
    this.tvDate = tvDate;
    this.tvDateText = tvDateText;
    this.tvDriverMob = tvDriverMob;
    this.tvDriverName = tvDriverName;
    this.tvPlace = tvPlace;
    this.tvPlaceText = tvPlaceText;
    this.tvTime = tvTime;
    this.tvTimeText = tvTimeText;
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
  public static ItemIdleVehiclesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the inflated card comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdleVehiclesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here, so that if it is requested it happens in the step below,
    // after inflation.
    View root = inflater.inflate(R.layout.item_idle_vehicles_list, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdleVehiclesListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // This lookup runs before the root is cast, so a layout missing call_ll reports that ID even
      // when the root is not a CardView.
      id = R.id.call_ll;
      LinearLayout callLl = ViewBindings.findChildViewById(rootView, id);
      if (callLl == null) {
        break missingId;
      }

      // Throws ClassCastException for a non-CardView root, but only once call_ll has been found.
      CardView cvMain = (CardView) rootView;

      id = R.id.driver_profile_pic;
      CircleImageView driverProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (driverProfilePic == null) {
        break missingId;
      }

      id = R.id.messages_ll;
      LinearLayout messagesLl = ViewBindings.findChildViewById(rootView, id);
      if (messagesLl == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dateText;
      TextView tvDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateText == null) {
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

      id = R.id.tv_place;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_placeText;
      TextView tvPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_timeText;
      TextView tvTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText == null) {
        break missingId;
      }

      // Lookups stop at the first null, and views after it are never searched, so the exception
      // names only one missing ID even if several are absent.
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

      return new ItemIdleVehiclesListBinding((CardView) rootView, callLl, cvMain, driverProfilePic,
          messagesLl, tvDate, tvDateText, tvDriverMob, tvDriverName, tvPlace, tvPlaceText, tvTime,
          tvTimeText, tvVehNum, tvVehNumText, tvVehType, tvVehTypeText);
    }
    // Reached only through a break. For example, if tv_place is the first absent view, id holds
    // R.id.tv_place and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
