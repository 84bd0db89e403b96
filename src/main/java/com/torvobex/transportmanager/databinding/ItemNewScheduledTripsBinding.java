/*
 * Wraps the item_new_scheduled_trips layout, rooted in a CardView, in an object exposing its
 * twenty-two named views as typed final fields. inflate builds the view tree from the layout,
 * attaches it to a parent only when asked, and always finishes by handing the root to bind. bind
 * works through twenty-one child lookups by ID in the order the fields are declared, with cvMain
 * taken from the root itself instead of a lookup. The first lookup that returns null ends the
 * search and raises an exception naming that ID. Otherwise all views go to the private
 * constructor, and getRoot returns the card for a list or parent.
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

/**
 * Instances come only from bind, so each field holds a view from the same inflated tree, and
 * cvMain and the root are one object.
 */
public final class ItemNewScheduledTripsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * callLl and messagesLl are LinearLayouts while every other child field except the profile
   * picture is a TextView; the field type must match the class used in the layout for that ID, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout callLl;

  @NonNull
  public final TextView companiesTv;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final CircleImageView driverProfilePicCiv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final LinearLayout messagesLl;

  @NonNull
  public final TextView tripTypeTv;

  @NonNull
  public final TextView tvCompaniesText;

  @NonNull
  public final TextView tvDriverMob;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvEndTimeText;

  @NonNull
  public final TextView tvPickTime;

  @NonNull
  public final TextView tvPickTimeText;

  @NonNull
  public final TextView tvRouteName;

  @NonNull
  public final TextView tvRouteText;

  @NonNull
  public final TextView tvShift;

  @NonNull
  public final TextView tvShiftText;

  @NonNull
  public final TextView tvTripType;

  @NonNull
  public final TextView tvVehNum;

  @NonNull
  public final TextView tvVehNumText;

  @NonNull
  public final TextView tvVehType;

  @NonNull
  public final TextView tvVehTypeText;

  /**
   * The constructor takes twenty-three positional parameters, nineteen of them TextViews, so the
   * argument list in bind must follow this order exactly; swapping two TextViews would compile and
   * silently show data in the wrong place.
   */
  private ItemNewScheduledTripsBinding(@NonNull CardView rootView, @NonNull LinearLayout callLl,
      @NonNull TextView companiesTv, @NonNull CardView cvMain,
      @NonNull CircleImageView driverProfilePicCiv, @NonNull TextView endTimeTv,
      @NonNull LinearLayout messagesLl, @NonNull TextView tripTypeTv,
      @NonNull TextView tvCompaniesText, @NonNull TextView tvDriverMob,
      @NonNull TextView tvDriverName, @NonNull TextView tvEndTimeText,
      @NonNull TextView tvPickTime, @NonNull TextView tvPickTimeText,
      @NonNull TextView tvRouteName, @NonNull TextView tvRouteText, @NonNull TextView tvShift,
      @NonNull TextView tvShiftText, @NonNull TextView tvTripType, @NonNull TextView tvVehNum,
      @NonNull TextView tvVehNumText, @NonNull TextView tvVehType,
      @NonNull TextView tvVehTypeText) {
    this.rootView = rootView;
    this.callLl = callLl;
    this.companiesTv = companiesTv;
    this.cvMain = cvMain;
    this.driverProfilePicCiv = driverProfilePicCiv;
    this.endTimeTv = endTimeTv;
    this.messagesLl = messagesLl;
    this.tripTypeTv = tripTypeTv;
    this.tvCompaniesText = tvCompaniesText;
    this.tvDriverMob = tvDriverMob;
    this.tvDriverName = tvDriverName;
    this.tvEndTimeText = tvEndTimeText;
    this.tvPickTime = tvPickTime;
    this.tvPickTimeText = tvPickTimeText;
    this.tvRouteName = tvRouteName;
    this.tvRouteText = tvRouteText;
    this.tvShift = tvShift;
    this.tvShiftText = tvShiftText;
    this.tvTripType = tvTripType;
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
  public static ItemNewScheduledTripsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout parameters are derived from a parent, and the root stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewScheduledTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout parameters from it while
    // leaving attachment to the next lines; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_new_scheduled_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment comes before bind, so a bind failure leaves the root already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ItemNewScheduledTripsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its ID.
    int id;
    // Every break follows an assignment to id, so id always names the lookup that failed; the
    // return at the end is reached only after all twenty-one lookups found their views.
    missingId: {
      id = R.id.call_ll;
      // findChildViewById is generic in its return type, so if this ID belongs to a view of
      // another class the assignment throws ClassCastException instead of breaking out.
      LinearLayout callLl = ViewBindings.findChildViewById(rootView, id);
      if (callLl == null) {
        break missingId;
      }

      id = R.id.companies_tv;
      TextView companiesTv = ViewBindings.findChildViewById(rootView, id);
      if (companiesTv == null) {
        break missingId;
      }

      // Placed between lookups but performs none: the root itself is the cvMain card, and a
      // non-CardView root throws ClassCastException here.
      CardView cvMain = (CardView) rootView;

      // The profile picture ID here is driver_profile_pic_civ, unlike the driver_profile_pic ID in
      // the other item layouts, so this layout must declare that exact ID.
      id = R.id.driver_profile_pic_civ;
      CircleImageView driverProfilePicCiv = ViewBindings.findChildViewById(rootView, id);
      if (driverProfilePicCiv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.messages_ll;
      LinearLayout messagesLl = ViewBindings.findChildViewById(rootView, id);
      if (messagesLl == null) {
        break missingId;
      }

      id = R.id.trip_type_tv;
      TextView tripTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeTv == null) {
        break missingId;
      }

      id = R.id.tv_companiesText;
      TextView tvCompaniesText = ViewBindings.findChildViewById(rootView, id);
      if (tvCompaniesText == null) {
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

      id = R.id.tv_endTimeText;
      TextView tvEndTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeText == null) {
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

      id = R.id.tv_routeName;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      id = R.id.tv_routeText;
      TextView tvRouteText = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteText == null) {
        break missingId;
      }

      id = R.id.tv_shift;
      TextView tvShift = ViewBindings.findChildViewById(rootView, id);
      if (tvShift == null) {
        break missingId;
      }

      id = R.id.tv_shiftText;
      TextView tvShiftText = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftText == null) {
        break missingId;
      }

      // tv_tripType and trip_type_tv are two distinct IDs bound to two fields, so the layout needs
      // both.
      id = R.id.tv_tripType;
      TextView tvTripType = ViewBindings.findChildViewById(rootView, id);
      if (tvTripType == null) {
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

      // Reached only when no lookup returned null, so every field of the new instance is non-null.
      return new ItemNewScheduledTripsBinding((CardView) rootView, callLl, companiesTv, cvMain,
          driverProfilePicCiv, endTimeTv, messagesLl, tripTypeTv, tvCompaniesText, tvDriverMob,
          tvDriverName, tvEndTimeText, tvPickTime, tvPickTimeText, tvRouteName, tvRouteText,
          tvShift, tvShiftText, tvTripType, tvVehNum, tvVehNumText, tvVehType, tvVehTypeText);
    }
    // getResourceName gives the package:type/entry form, so if tv_shift and tv_vehType are both
    // absent, the message names tv_shift because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
