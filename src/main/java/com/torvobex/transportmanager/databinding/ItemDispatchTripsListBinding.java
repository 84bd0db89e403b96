/*
 * Binds the item_dispatch_trips_list layout, a CardView row, to 26 typed view fields. The fields
 * cover link layouts, driver and trip text views, a driver image and seven day-named text views.
 * inflate creates the view tree without attaching it, optionally adds it to the parent, and passes
 * it to bind. bind walks the ids in alphabetical order of their names and exits at the first
 * lookup that returns null. The root's cast to CardView sits at its alphabetical place among those
 * steps. The resulting object only stores references; it holds no other state and has no setters,
 * so callers write into the exposed views directly.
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

public final class ItemDispatchTripsListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout callLl;

  /**
   * Refers to the same object as rootView. It is the cast root, not a child looked up by id.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final TextView deliveryCountTv;

  @NonNull
  public final TextView driverGenderTv;

  @NonNull
  public final LinearLayout driverLl;

  @NonNull
  public final TextView driverMobileTv;

  @NonNull
  public final TextView driverNameTv;

  @NonNull
  public final CircleImageView driverProfilePicCiv;

  /**
   * The seven day views are separate fields, each with its own id, and are declared alphabetically
   * (fri, mon, sat, sun, thu, tue, wed) rather than in weekday order. Code that updates all of
   * them has to name each one.
   */
  @NonNull
  public final TextView friTv;

  @NonNull
  public final LinearLayout messagesLl;

  @NonNull
  public final TextView monTv;

  @NonNull
  public final TextView orderCountTv;

  @NonNull
  public final TextView satTv;

  @NonNull
  public final TextView sunTv;

  @NonNull
  public final TextView thuTv;

  @NonNull
  public final TextView tripDurationTv;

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
  public final TextView tueTv;

  @NonNull
  public final TextView vehicleNumberTypeTv;

  @NonNull
  public final TextView wedTv;

  /**
   * Arguments follow the field order. Most parameters share the type TextView, so swapping two of
   * them still compiles but binds the wrong view to a field; the call in bind must keep the same
   * order.
   */
  private ItemDispatchTripsListBinding(@NonNull CardView rootView, @NonNull LinearLayout callLl,
      @NonNull CardView cvMain, @NonNull TextView deliveryCountTv, @NonNull TextView driverGenderTv,
      @NonNull LinearLayout driverLl, @NonNull TextView driverMobileTv,
      @NonNull TextView driverNameTv, @NonNull CircleImageView driverProfilePicCiv,
      @NonNull TextView friTv, @NonNull LinearLayout messagesLl, @NonNull TextView monTv,
      @NonNull TextView orderCountTv, @NonNull TextView satTv, @NonNull TextView sunTv,
      @NonNull TextView thuTv, @NonNull TextView tripDurationTv, @NonNull TextView tripEndPointTv,
      @NonNull TextView tripEndTimeTv, @NonNull TextView tripNameTv,
      @NonNull TextView tripStartDateTv, @NonNull LinearLayout tripStartEndPointLl,
      @NonNull TextView tripStartPointTv, @NonNull TextView tripStartTimeTv, @NonNull TextView tueTv,
      @NonNull TextView vehicleNumberTypeTv, @NonNull TextView wedTv) {
    this.rootView = rootView;
    this.callLl = callLl;
    this.cvMain = cvMain;
    this.deliveryCountTv = deliveryCountTv;
    this.driverGenderTv = driverGenderTv;
    this.driverLl = driverLl;
    this.driverMobileTv = driverMobileTv;
    this.driverNameTv = driverNameTv;
    this.driverProfilePicCiv = driverProfilePicCiv;
    this.friTv = friTv;
    this.messagesLl = messagesLl;
    this.monTv = monTv;
    this.orderCountTv = orderCountTv;
    this.satTv = satTv;
    this.sunTv = sunTv;
    this.thuTv = thuTv;
    this.tripDurationTv = tripDurationTv;
    this.tripEndPointTv = tripEndPointTv;
    this.tripEndTimeTv = tripEndTimeTv;
    this.tripNameTv = tripNameTv;
    this.tripStartDateTv = tripStartDateTv;
    this.tripStartEndPointLl = tripStartEndPointLl;
    this.tripStartPointTv = tripStartPointTv;
    this.tripStartTimeTv = tripStartTimeTv;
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
  public static ItemDispatchTripsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDispatchTripsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view while still using parent for
    // layout params. Attaching is done by hand just after, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_dispatch_trips_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDispatchTripsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.call_ll;
      LinearLayout callLl = ViewBindings.findChildViewById(rootView, id);
      if (callLl == null) {
        break missingId;
      }

      // The cast comes after the call_ll lookup. If the root is not a CardView and call_ll is
      // missing, a NullPointerException for call_ll is thrown instead. If call_ll is present, a
      // ClassCastException is raised here before the remaining lookups.
      CardView cvMain = (CardView) rootView;

      id = R.id.delivery_count_tv;
      TextView deliveryCountTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCountTv == null) {
        break missingId;
      }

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

      // Day views are checked alphabetically, so fri_tv comes before mon_tv. If every day view
      // were absent, the message would name fri_tv.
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

      id = R.id.order_count_tv;
      TextView orderCountTv = ViewBindings.findChildViewById(rootView, id);
      if (orderCountTv == null) {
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

      id = R.id.wed_tv;
      TextView wedTv = ViewBindings.findChildViewById(rootView, id);
      if (wedTv == null) {
        break missingId;
      }

      // Reaching this point means all 26 lookups returned non-null views. The root is cast again
      // for rootView and is the same instance as cvMain.
      return new ItemDispatchTripsListBinding((CardView) rootView, callLl, cvMain, deliveryCountTv,
          driverGenderTv, driverLl, driverMobileTv, driverNameTv, driverProfilePicCiv, friTv,
          messagesLl, monTv, orderCountTv, satTv, sunTv, thuTv, tripDurationTv, tripEndPointTv,
          tripEndTimeTv, tripNameTv, tripStartDateTv, tripStartEndPointLl, tripStartPointTv,
          tripStartTimeTv, tueTv, vehicleNumberTypeTv, wedTv);
    }
    // id still holds the value assigned just before the failing lookup. getResourceName expands it
    // to package:type/entry form, so a missing wed_tv ends the message with id/wed_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
