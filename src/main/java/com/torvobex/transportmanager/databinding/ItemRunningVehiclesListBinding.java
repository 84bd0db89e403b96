/*
 * Gives typed access to every view of the item_running_vehicles_list layout, whose root is a
 * CardView. inflate builds the tree from the layout resource and passes its root to bind. bind
 * looks up each required child by id in a fixed order and calls the private constructor only when
 * all are found, so every public field of a built binding is non-null. The first id that cannot be
 * found stops the lookup and is reported through a NullPointerException carrying its resource
 * name.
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

public final class ItemRunningVehiclesListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout callLl;

  /**
   * A nested card, separate from the root, found by id like the other children.
   */
  @NonNull
  public final CardView cvInstant;

  /**
   * Same object as the root returned by getRoot; bind takes it from the root itself rather than by
   * an id lookup.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final CircleImageView driverProfilePic;

  @NonNull
  public final LinearLayout llRunning;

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
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRunning;

  @NonNull
  public final TextView tvRunningText;

  @NonNull
  public final TextView tvSourceText;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedText;

  @NonNull
  public final TextView tvTravel;

  @NonNull
  public final TextView tvTravelText;

  @NonNull
  public final TextView tvVehNum;

  @NonNull
  public final TextView tvVehNumText;

  @NonNull
  public final TextView tvVehType;

  @NonNull
  public final TextView tvVehTypeText;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ItemRunningVehiclesListBinding(@NonNull CardView rootView, @NonNull LinearLayout callLl,
      @NonNull CardView cvInstant, @NonNull CardView cvMain,
      @NonNull CircleImageView driverProfilePic, @NonNull LinearLayout llRunning,
      @NonNull LinearLayout messagesLl, @NonNull TextView tvDate, @NonNull TextView tvDateText,
      @NonNull TextView tvDriverMob, @NonNull TextView tvDriverName, @NonNull TextView tvLocation,
      @NonNull TextView tvRunning, @NonNull TextView tvRunningText, @NonNull TextView tvSourceText,
      @NonNull TextView tvSpeed, @NonNull TextView tvSpeedText, @NonNull TextView tvTravel,
      @NonNull TextView tvTravelText, @NonNull TextView tvVehNum, @NonNull TextView tvVehNumText,
      @NonNull TextView tvVehType, @NonNull TextView tvVehTypeText) {
    this.rootView = rootView;
    this.callLl = callLl;
    this.cvInstant = cvInstant;
    this.cvMain = cvMain;
    this.driverProfilePic = driverProfilePic;
    this.llRunning = llRunning;
    this.messagesLl = messagesLl;
    this.tvDate = tvDate;
    this.tvDateText = tvDateText;
    this.tvDriverMob = tvDriverMob;
    this.tvDriverName = tvDriverName;
    this.tvLocation = tvLocation;
    this.tvRunning = tvRunning;
    this.tvRunningText = tvRunningText;
    this.tvSourceText = tvSourceText;
    this.tvSpeed = tvSpeed;
    this.tvSpeedText = tvSpeedText;
    this.tvTravel = tvTravel;
    this.tvTravelText = tvTravelText;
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
  public static ItemRunningVehiclesListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters on the layout's root element have nothing to be built
    // against, and the view is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRunningVehiclesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters for the root from
    // the parent while leaving it detached. The addView below attaches it only when asked, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_running_vehicles_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRunningVehiclesListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup stores its id before searching, so when a check breaks out, id still holds the
    // id that failed; reaching the return means none did.
    missingId: {
      id = R.id.call_ll;
      // findChildViewById searches the descendants of rootView, so the views may sit at any depth
      // under the card.
      LinearLayout callLl = ViewBindings.findChildViewById(rootView, id);
      if (callLl == null) {
        break missingId;
      }

      id = R.id.cv_instant;
      CardView cvInstant = ViewBindings.findChildViewById(rootView, id);
      if (cvInstant == null) {
        break missingId;
      }

      // No lookup here: the main card is the root. This cast throws ClassCastException if the root
      // is not a CardView, before any of the remaining ids are checked.
      CardView cvMain = (CardView) rootView;

      id = R.id.driver_profile_pic;
      // The lookup is generic, and its result is converted to the declared CircleImageView type; a
      // view of another class under this id fails on that conversion.
      CircleImageView driverProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (driverProfilePic == null) {
        break missingId;
      }

      id = R.id.ll_running;
      LinearLayout llRunning = ViewBindings.findChildViewById(rootView, id);
      if (llRunning == null) {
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

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_running;
      TextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.tv_runningText;
      TextView tvRunningText = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningText == null) {
        break missingId;
      }

      id = R.id.tv_sourceText;
      TextView tvSourceText = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceText == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speedText;
      TextView tvSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedText == null) {
        break missingId;
      }

      id = R.id.tv_travel;
      TextView tvTravel = ViewBindings.findChildViewById(rootView, id);
      if (tvTravel == null) {
        break missingId;
      }

      id = R.id.tv_travelText;
      TextView tvTravelText = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelText == null) {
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

      // All lookups succeeded. The root is cast once more for the private rootView field, giving
      // it and cvMain the same object.
      return new ItemRunningVehiclesListBinding((CardView) rootView, callLl, cvInstant, cvMain,
          driverProfilePic, llRunning, messagesLl, tvDate, tvDateText, tvDriverMob, tvDriverName,
          tvLocation, tvRunning, tvRunningText, tvSourceText, tvSpeed, tvSpeedText, tvTravel,
          tvTravelText, tvVehNum, tvVehNumText, tvVehType, tvVehTypeText);
    }
    // Reached only through a break. Because the checks run in the order written, the first missing
    // view is the one named. If both tv_date and tv_speed were absent, the message names tv_date
    // and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
