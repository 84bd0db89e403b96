/*
 * Wraps one inflated card layout and exposes its children as final fields, so callers don't have
 * to look each view up again. The children are two linear layouts, a circular image and many text
 * views. The inflate overloads build the tree from R.layout.instant_trip_list, add it to a parent
 * if asked, and hand the root to bind. bind resolves every required child by id and builds the
 * holder only if all of them are found. A missing child ends bind with a NullPointerException
 * naming the absent id, and the CardView root fills both rootView and cvMain.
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

public final class InstantTripListBinding implements ViewBinding {
  /**
   * Root of the tree bound here and returned by getRoot; bind stores the same CardView in cvMain
   * as well.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout callLl;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it is the same object
   * as rootView.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final CircleImageView driverProfilePicCiv;

  @NonNull
  public final LinearLayout messagesLl;

  @NonNull
  public final TextView tvDriverMob;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDropPoint;

  @NonNull
  public final TextView tvDropText;

  @NonNull
  public final TextView tvPassengerName;

  @NonNull
  public final TextView tvPassengerNum;

  @NonNull
  public final TextView tvPassengerNumText;

  @NonNull
  public final TextView tvPassengerText;

  @NonNull
  public final TextView tvPickText;

  @NonNull
  public final TextView tvPickTime;

  @NonNull
  public final TextView tvPickTimeText;

  @NonNull
  public final TextView tvPickUp;

  @NonNull
  public final TextView tvVehNum;

  @NonNull
  public final TextView tvVehNumText;

  @NonNull
  public final TextView tvVehType;

  @NonNull
  public final TextView tvVehTypeText;

  /**
   * Private, so every instance comes from bind, which has already checked that each child argument
   * is non-null.
   */
  private InstantTripListBinding(@NonNull CardView rootView, @NonNull LinearLayout callLl,
      @NonNull CardView cvMain, @NonNull CircleImageView driverProfilePicCiv,
      @NonNull LinearLayout messagesLl, @NonNull TextView tvDriverMob,
      @NonNull TextView tvDriverName, @NonNull TextView tvDropPoint, @NonNull TextView tvDropText,
      @NonNull TextView tvPassengerName, @NonNull TextView tvPassengerNum,
      @NonNull TextView tvPassengerNumText, @NonNull TextView tvPassengerText,
      @NonNull TextView tvPickText, @NonNull TextView tvPickTime, @NonNull TextView tvPickTimeText,
      @NonNull TextView tvPickUp, @NonNull TextView tvVehNum, @NonNull TextView tvVehNumText,
      @NonNull TextView tvVehType, @NonNull TextView tvVehTypeText) {
    this.rootView = rootView;
    this.callLl = callLl;
    this.cvMain = cvMain;
    this.driverProfilePicCiv = driverProfilePicCiv;
    this.messagesLl = messagesLl;
    this.tvDriverMob = tvDriverMob;
    this.tvDriverName = tvDriverName;
    this.tvDropPoint = tvDropPoint;
    this.tvDropText = tvDropText;
    this.tvPassengerName = tvPassengerName;
    this.tvPassengerNum = tvPassengerNum;
    this.tvPassengerNumText = tvPassengerNumText;
    this.tvPassengerText = tvPassengerText;
    this.tvPickText = tvPickText;
    this.tvPickTime = tvPickTime;
    this.tvPickTimeText = tvPickTimeText;
    this.tvPickUp = tvPickUp;
    this.tvVehNum = tvVehNum;
    this.tvVehNumText = tvVehNumText;
    this.tvVehType = tvVehType;
    this.tvVehTypeText = tvVehTypeText;
  }

  /**
   * Returns the exact CardView that was passed to bind, not a copy or a fresh lookup.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container
   * until something adds it.
   */
  @NonNull
  public static InstantTripListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static InstantTripListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching stays
    // false here and is done by the next step if asked.
    View root = inflater.inflate(R.layout.instant_trip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the root was attached, since bind only reads the view tree.
    return bind(root);
  }

  @NonNull
  public static InstantTripListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; each step sets it before searching so that, after a
    // break, it names the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, while full success returns
    // from inside the block.
    missingId: {
      // For example, if call_ll is missing, id still equals R.id.call_ll at the break and the
      // thrown message ends with that id's resource name.
      id = R.id.call_ll;
      LinearLayout callLl = ViewBindings.findChildViewById(rootView, id);
      if (callLl == null) {
        break missingId;
      }

      // Casts the root instead of searching for it; a root that is not a CardView fails here with
      // a ClassCastException, not the missing-view message.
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

      id = R.id.tv_dropPoint;
      TextView tvDropPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvDropPoint == null) {
        break missingId;
      }

      id = R.id.tv_dropText;
      TextView tvDropText = ViewBindings.findChildViewById(rootView, id);
      if (tvDropText == null) {
        break missingId;
      }

      id = R.id.tv_passengerName;
      TextView tvPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerName == null) {
        break missingId;
      }

      id = R.id.tv_passengerNum;
      TextView tvPassengerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerNum == null) {
        break missingId;
      }

      id = R.id.tv_passengerNumText;
      TextView tvPassengerNumText = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerNumText == null) {
        break missingId;
      }

      id = R.id.tv_passengerText;
      TextView tvPassengerText = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerText == null) {
        break missingId;
      }

      id = R.id.tv_pickText;
      TextView tvPickText = ViewBindings.findChildViewById(rootView, id);
      if (tvPickText == null) {
        break missingId;
      }

      id = R.id.tv_pickTime;
      TextView tvPickTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickTime == null) {
        break missingId;
      }

      id = R.id.tv_pickTimeText;
      TextView tvPickTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvPickTimeText == null) {
        break missingId;
      }

      id = R.id.tv_pickUp;
      TextView tvPickUp = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUp == null) {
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

      // Reached only after all nineteen lookups above returned non-null; the root is cast again
      // for the rootView slot, so rootView and cvMain are one object.
      return new InstantTripListBinding((CardView) rootView, callLl, cvMain, driverProfilePicCiv,
          messagesLl, tvDriverMob, tvDriverName, tvDropPoint, tvDropText, tvPassengerName,
          tvPassengerNum, tvPassengerNumText, tvPassengerText, tvPickText, tvPickTime,
          tvPickTimeText, tvPickUp, tvVehNum, tvVehNumText, tvVehType, tvVehTypeText);
    }
    // getResourceName turns the int id into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return of bind true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
