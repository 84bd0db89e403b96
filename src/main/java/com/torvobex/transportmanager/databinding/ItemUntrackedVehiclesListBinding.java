/*
 * Gives typed access to the 26 views of the item_untracked_vehicles_list layout, whose root is a
 * CardView holding a nested card, three linear layouts, a round picture and a set of text views.
 * inflate builds the tree and hands it to bind. bind resolves 25 children by ID in a fixed order,
 * takes the root card itself as cvMain, and either builds the binding or throws, naming the first
 * absent ID. Because the constructor is private and only bind calls it, every field of an existing
 * binding is non-null.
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

public final class ItemUntrackedVehiclesListBinding implements ViewBinding {
  /**
   * The root card, which getRoot returns. It is the same object as cvMain, so changes to one show
   * on the other.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout callLl;

  /**
   * A card nested inside the root and found by ID. Unlike cvMain, it can be missing, and then bind
   * fails on cv_instant.
   */
  @NonNull
  public final CardView cvInstant;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final CircleImageView driverProfilePic;

  /**
   * lastTrackedDateTv comes from R.id.last_tracked_date_tv and tvLastTrackedDate from
   * R.id.tv_lastTrackedDate. These are two separate views, and the time pair lastTrackedTimeTv and
   * tvLastTrackTime likewise. All four must exist for bind to succeed.
   */
  @NonNull
  public final TextView lastTrackedDateTv;

  @NonNull
  public final TextView lastTrackedTimeTv;

  @NonNull
  public final LinearLayout llRunning;

  @NonNull
  public final LinearLayout messagesLl;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvDestinationText;

  @NonNull
  public final TextView tvDriverMob;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvLastTrackTime;

  @NonNull
  public final TextView tvLastTrackedDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRunning;

  @NonNull
  public final TextView tvRunningText;

  @NonNull
  public final TextView tvSourceText;

  @NonNull
  public final TextView tvTravel;

  @NonNull
  public final TextView tvTravelText;

  /**
   * Comes from R.id.tv_vehNameText, while tvVehname further down comes from R.id.tv_vehname. The
   * two IDs differ in more than case, so renaming one in the layout changes only its own field.
   */
  @NonNull
  public final TextView tvVehNameText;

  @NonNull
  public final TextView tvVehNum;

  @NonNull
  public final TextView tvVehNumText;

  @NonNull
  public final TextView tvVehType;

  @NonNull
  public final TextView tvVehTypeText;

  @NonNull
  public final TextView tvVehname;

  /**
   * Only bind calls this, after each lookup has succeeded, so no argument reaching it is null.
   */
  private ItemUntrackedVehiclesListBinding(@NonNull CardView rootView,
      @NonNull LinearLayout callLl, @NonNull CardView cvInstant, @NonNull CardView cvMain,
      @NonNull CircleImageView driverProfilePic, @NonNull TextView lastTrackedDateTv,
      @NonNull TextView lastTrackedTimeTv, @NonNull LinearLayout llRunning,
      @NonNull LinearLayout messagesLl, @NonNull TextView tvDestination,
      @NonNull TextView tvDestinationText, @NonNull TextView tvDriverMob,
      @NonNull TextView tvDriverName, @NonNull TextView tvLastTrackTime,
      @NonNull TextView tvLastTrackedDate, @NonNull TextView tvLocation,
      @NonNull TextView tvRunning, @NonNull TextView tvRunningText,
      @NonNull TextView tvSourceText, @NonNull TextView tvTravel, @NonNull TextView tvTravelText,
      @NonNull TextView tvVehNameText, @NonNull TextView tvVehNum,
      @NonNull TextView tvVehNumText, @NonNull TextView tvVehType,
      @NonNull TextView tvVehTypeText, @NonNull TextView tvVehname) {
    this.rootView = rootView;
    this.callLl = callLl;
    this.cvInstant = cvInstant;
    this.cvMain = cvMain;
    this.driverProfilePic = driverProfilePic;
    this.lastTrackedDateTv = lastTrackedDateTv;
    this.lastTrackedTimeTv = lastTrackedTimeTv;
    this.llRunning = llRunning;
    this.messagesLl = messagesLl;
    this.tvDestination = tvDestination;
    this.tvDestinationText = tvDestinationText;
    this.tvDriverMob = tvDriverMob;
    this.tvDriverName = tvDriverName;
    this.tvLastTrackTime = tvLastTrackTime;
    this.tvLastTrackedDate = tvLastTrackedDate;
    this.tvLocation = tvLocation;
    this.tvRunning = tvRunning;
    this.tvRunningText = tvRunningText;
    this.tvSourceText = tvSourceText;
    this.tvTravel = tvTravel;
    this.tvTravelText = tvTravelText;
    this.tvVehNameText = tvVehNameText;
    this.tvVehNum = tvVehNum;
    this.tvVehNumText = tvVehNumText;
    this.tvVehType = tvVehType;
    this.tvVehTypeText = tvVehTypeText;
    this.tvVehname = tvVehname;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the card that was inflated or passed to bind, the same view as cvMain.
    return rootView;
  }

  @NonNull
  public static ItemUntrackedVehiclesListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing from which to build layout params for the root, so
    // its layout_ attributes from XML are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUntrackedVehiclesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards only on request, so a caller passing
    // attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.item_untracked_vehicles_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUntrackedVehiclesListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below sets id first and breaks out of this block on null. Falling out of the
    // block therefore means id names the missing view, and the first gap in this order is the one
    // reported.
    missingId: {
      id = R.id.call_ll;
      LinearLayout callLl = ViewBindings.findChildViewById(rootView, id);
      if (callLl == null) {
        break missingId;
      }

      id = R.id.cv_instant;
      CardView cvInstant = ViewBindings.findChildViewById(rootView, id);
      if (cvInstant == null) {
        break missingId;
      }

      // The root card is cast here rather than searched for, so this step never breaks. A root
      // that is not a CardView throws a ClassCastException instead of the missing-ID error.
      CardView cvMain = (CardView) rootView;

      id = R.id.driver_profile_pic;
      CircleImageView driverProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (driverProfilePic == null) {
        break missingId;
      }

      id = R.id.last_tracked_date_tv;
      TextView lastTrackedDateTv = ViewBindings.findChildViewById(rootView, id);
      if (lastTrackedDateTv == null) {
        break missingId;
      }

      id = R.id.last_tracked_time_tv;
      TextView lastTrackedTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (lastTrackedTimeTv == null) {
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

      id = R.id.tv_destination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tv_destinationText;
      TextView tvDestinationText = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationText == null) {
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

      id = R.id.tv_lastTrackTime;
      TextView tvLastTrackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTrackTime == null) {
        break missingId;
      }

      id = R.id.tv_lastTrackedDate;
      TextView tvLastTrackedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTrackedDate == null) {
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

      id = R.id.tv_vehNameText;
      TextView tvVehNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvVehNameText == null) {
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

      id = R.id.tv_vehname;
      TextView tvVehname = ViewBindings.findChildViewById(rootView, id);
      if (tvVehname == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so both rootView and cvMain end up as
      // the same card.
      return new ItemUntrackedVehiclesListBinding((CardView) rootView, callLl, cvInstant, cvMain,
          driverProfilePic, lastTrackedDateTv, lastTrackedTimeTv, llRunning, messagesLl,
          tvDestination, tvDestinationText, tvDriverMob, tvDriverName, tvLastTrackTime,
          tvLastTrackedDate, tvLocation, tvRunning, tvRunningText, tvSourceText, tvTravel,
          tvTravelText, tvVehNameText, tvVehNum, tvVehNumText, tvVehType, tvVehTypeText, tvVehname);
    }
    // getResourceName gives the readable package:type/name form of the failing ID. For example, a
    // layout without messages_ll produces a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
