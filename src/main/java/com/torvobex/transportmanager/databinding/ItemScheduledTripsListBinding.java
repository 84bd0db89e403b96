/*
 * Gives typed access to every view of the item_scheduled_trips_list layout, whose root is a
 * CardView. inflate builds the view tree from the layout resource and passes its root to bind.
 * bind finds each required child by id and only then calls the private constructor, so a returned
 * binding has all of its public fields set. Lookups run in the order written and stop at the first
 * missing id, which is reported through a NullPointerException carrying the id's resource name.
 * The root must also be a CardView, or its cast fails.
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

public final class ItemScheduledTripsListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout callLl;

  /**
   * Refers to the root view itself, the same object getRoot returns, not to a separately found
   * child.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final TextView driverGenderTv;

  @NonNull
  public final LinearLayout driverLl;

  @NonNull
  public final TextView driverMobileTv;

  @NonNull
  public final TextView driverNameTv;

  /**
   * Declared as the library's CircleImageView, so the view with this id must be of that class for
   * bind to succeed.
   */
  @NonNull
  public final CircleImageView driverProfilePicCiv;

  /**
   * friTv is one of seven similarly named text views: monTv, tueTv, wedTv, thuTv, friTv, satTv and
   * sunTv. bind looks up each one separately, in field-name order rather than that sequence, and
   * any one missing aborts the binding.
   */
  @NonNull
  public final TextView friTv;

  @NonNull
  public final LinearLayout messagesLl;

  @NonNull
  public final TextView monTv;

  @NonNull
  public final TextView satTv;

  @NonNull
  public final TextView sunTv;

  @NonNull
  public final TextView thuTv;

  @NonNull
  public final TextView tripDurationTv;

  @NonNull
  public final TextView tripEndDateTv;

  @NonNull
  public final TextView tripEndPointTv;

  @NonNull
  public final TextView tripEndTimeTv;

  @NonNull
  public final TextView tripNameTv;

  @NonNull
  public final TextView tripStartDateTv;

  @NonNull
  public final LinearLayout tripStartEndPointLl;

  @NonNull
  public final TextView tripStartPointTv;

  @NonNull
  public final TextView tripStartTimeTv;

  @NonNull
  public final TextView tripTypeTv;

  @NonNull
  public final TextView tueTv;

  @NonNull
  public final TextView vehicleNumberTypeTv;

  @NonNull
  public final TextView wedTv;

  /**
   * Private: only bind calls it, after every lookup has returned a non-null view. The argument
   * order follows the field order and must match the call in bind.
   */
  private ItemScheduledTripsListBinding(@NonNull CardView rootView, @NonNull LinearLayout callLl,
      @NonNull CardView cvMain, @NonNull TextView driverGenderTv, @NonNull LinearLayout driverLl,
      @NonNull TextView driverMobileTv, @NonNull TextView driverNameTv,
      @NonNull CircleImageView driverProfilePicCiv, @NonNull TextView friTv,
      @NonNull LinearLayout messagesLl, @NonNull TextView monTv, @NonNull TextView satTv,
      @NonNull TextView sunTv, @NonNull TextView thuTv, @NonNull TextView tripDurationTv,
      @NonNull TextView tripEndDateTv, @NonNull TextView tripEndPointTv,
      @NonNull TextView tripEndTimeTv, @NonNull TextView tripNameTv,
      @NonNull TextView tripStartDateTv, @NonNull LinearLayout tripStartEndPointLl,
      @NonNull TextView tripStartPointTv, @NonNull TextView tripStartTimeTv,
      @NonNull TextView tripTypeTv, @NonNull TextView tueTv, @NonNull TextView vehicleNumberTypeTv,
      @NonNull TextView wedTv) {
    this.rootView = rootView;
    this.callLl = callLl;
    this.cvMain = cvMain;
    this.driverGenderTv = driverGenderTv;
    this.driverLl = driverLl;
    this.driverMobileTv = driverMobileTv;
    this.driverNameTv = driverNameTv;
    this.driverProfilePicCiv = driverProfilePicCiv;
    this.friTv = friTv;
    this.messagesLl = messagesLl;
    this.monTv = monTv;
    this.satTv = satTv;
    this.sunTv = sunTv;
    this.thuTv = thuTv;
    this.tripDurationTv = tripDurationTv;
    this.tripEndDateTv = tripEndDateTv;
    this.tripEndPointTv = tripEndPointTv;
    this.tripEndTimeTv = tripEndTimeTv;
    this.tripNameTv = tripNameTv;
    this.tripStartDateTv = tripStartDateTv;
    this.tripStartEndPointLl = tripStartEndPointLl;
    this.tripStartPointTv = tripStartPointTv;
    this.tripStartTimeTv = tripStartTimeTv;
    this.tripTypeTv = tripTypeTv;
    this.tueTv = tueTv;
    this.vehicleNumberTypeTv = vehicleNumberTypeTv;
    this.wedTv = wedTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduledTripsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduledTripsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout's root rather than
    // the parent, and parent only supplies layout parameters. Attaching is done with addView, so
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scheduled_trips_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduledTripsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labelled block lets each failed lookup leave with break, while id keeps the last id
    // assigned, which is the one not found.
    missingId: {
      id = R.id.call_ll;
      // Searches the root's descendants by id. The generic result is converted to the declared
      // type, so a view of another class under this id throws ClassCastException.
      LinearLayout callLl = ViewBindings.findChildViewById(rootView, id);
      if (callLl == null) {
        break missingId;
      }

      // The main card is the root itself, cast here without a lookup and without updating id. If
      // the root is not a CardView, this throws ClassCastException instead of the missing-view
      // error.
      CardView cvMain = (CardView) rootView;

      id = R.id.driver_gender_tv;
      TextView driverGenderTv = ViewBindings.findChildViewById(rootView, id);
      if (driverGenderTv == null) {
        break missingId;
      }

      id = R.id.driver_ll;
      LinearLayout driverLl = ViewBindings.findChildViewById(rootView, id);
      if (driverLl == null) {
        break missingId;
      }

      id = R.id.driver_mobile_tv;
      TextView driverMobileTv = ViewBindings.findChildViewById(rootView, id);
      if (driverMobileTv == null) {
        break missingId;
      }

      id = R.id.driver_name_tv;
      TextView driverNameTv = ViewBindings.findChildViewById(rootView, id);
      if (driverNameTv == null) {
        break missingId;
      }

      id = R.id.driver_profile_pic_civ;
      CircleImageView driverProfilePicCiv = ViewBindings.findChildViewById(rootView, id);
      if (driverProfilePicCiv == null) {
        break missingId;
      }

      id = R.id.fri_tv;
      TextView friTv = ViewBindings.findChildViewById(rootView, id);
      if (friTv == null) {
        break missingId;
      }

      id = R.id.messages_ll;
      LinearLayout messagesLl = ViewBindings.findChildViewById(rootView, id);
      if (messagesLl == null) {
        break missingId;
      }

      id = R.id.mon_tv;
      TextView monTv = ViewBindings.findChildViewById(rootView, id);
      if (monTv == null) {
        break missingId;
      }

      id = R.id.sat_tv;
      TextView satTv = ViewBindings.findChildViewById(rootView, id);
      if (satTv == null) {
        break missingId;
      }

      id = R.id.sun_tv;
      TextView sunTv = ViewBindings.findChildViewById(rootView, id);
      if (sunTv == null) {
        break missingId;
      }

      id = R.id.thu_tv;
      TextView thuTv = ViewBindings.findChildViewById(rootView, id);
      if (thuTv == null) {
        break missingId;
      }

      id = R.id.trip_duration_tv;
      TextView tripDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (tripDurationTv == null) {
        break missingId;
      }

      id = R.id.trip_end_date_tv;
      TextView tripEndDateTv = ViewBindings.findChildViewById(rootView, id);
      if (tripEndDateTv == null) {
        break missingId;
      }

      id = R.id.trip_end_point_tv;
      TextView tripEndPointTv = ViewBindings.findChildViewById(rootView, id);
      if (tripEndPointTv == null) {
        break missingId;
      }

      id = R.id.trip_end_time_tv;
      TextView tripEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (tripEndTimeTv == null) {
        break missingId;
      }

      id = R.id.trip_name_tv;
      TextView tripNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tripNameTv == null) {
        break missingId;
      }

      id = R.id.trip_start_date_tv;
      TextView tripStartDateTv = ViewBindings.findChildViewById(rootView, id);
      if (tripStartDateTv == null) {
        break missingId;
      }

      id = R.id.trip_start_end_point_ll;
      LinearLayout tripStartEndPointLl = ViewBindings.findChildViewById(rootView, id);
      if (tripStartEndPointLl == null) {
        break missingId;
      }

      id = R.id.trip_start_point_tv;
      TextView tripStartPointTv = ViewBindings.findChildViewById(rootView, id);
      if (tripStartPointTv == null) {
        break missingId;
      }

      id = R.id.trip_start_time_tv;
      TextView tripStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (tripStartTimeTv == null) {
        break missingId;
      }

      id = R.id.trip_type_tv;
      TextView tripTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeTv == null) {
        break missingId;
      }

      id = R.id.tue_tv;
      TextView tueTv = ViewBindings.findChildViewById(rootView, id);
      if (tueTv == null) {
        break missingId;
      }

      id = R.id.vehicle_number_type_tv;
      TextView vehicleNumberTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberTypeTv == null) {
        break missingId;
      }

      // Last lookup; once it passes, every view the constructor needs is in hand.
      id = R.id.wed_tv;
      TextView wedTv = ViewBindings.findChildViewById(rootView, id);
      if (wedTv == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast again for rootView, so rootView and cvMain end up
      // the same object.
      return new ItemScheduledTripsListBinding((CardView) rootView, callLl, cvMain, driverGenderTv,
          driverLl, driverMobileTv, driverNameTv, driverProfilePicCiv, friTv, messagesLl, monTv,
          satTv, sunTv, thuTv, tripDurationTv, tripEndDateTv, tripEndPointTv, tripEndTimeTv,
          tripNameTv, tripStartDateTv, tripStartEndPointLl, tripStartPointTv, tripStartTimeTv,
          tripTypeTv, tueTv, vehicleNumberTypeTv, wedTv);
    }
    // Only reached through a break. For example, if trip_name_tv and wed_tv were both missing, the
    // search stops at trip_name_tv because it is checked first, and that is the name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
