/*
 * Wraps the item_ongoing_trips layout, rooted in a CardView, in an object exposing its named child
 * views as typed final fields. inflate builds the view tree, attaches it to a parent only when
 * asked, and passes the root to bind. bind looks up eight children by ID in declaration order,
 * ends at the first absent one with an exception naming it, and otherwise hands every view to the
 * private constructor. getRoot returns the same card that cvMain holds.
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

/**
 * Instances exist only through bind, so each field points into one inflated tree and no field is
 * null.
 */
public final class ItemOngoingTripsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final LinearLayout odoEtcLl;

  @NonNull
  public final TextView tripEndPointTv;

  @NonNull
  public final TextView tripNameTv;

  @NonNull
  public final TextView tripStartPointTv;

  @NonNull
  public final LinearLayout tripStatusLl;

  @NonNull
  public final TextView tripStatusTv;

  @NonNull
  public final TextView tripTypeTv;

  @NonNull
  public final TextView vehicleNameTv;

  /**
   * Parameters are positional, with six TextViews and two LinearLayouts among them, so bind must
   * pass its arguments in this order or views land in the wrong fields without any error.
   */
  private ItemOngoingTripsBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull LinearLayout odoEtcLl, @NonNull TextView tripEndPointTv,
      @NonNull TextView tripNameTv, @NonNull TextView tripStartPointTv,
      @NonNull LinearLayout tripStatusLl, @NonNull TextView tripStatusTv,
      @NonNull TextView tripTypeTv, @NonNull TextView vehicleNameTv) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.odoEtcLl = odoEtcLl;
    this.tripEndPointTv = tripEndPointTv;
    this.tripNameTv = tripNameTv;
    this.tripStartPointTv = tripStartPointTv;
    this.tripStatusLl = tripStatusLl;
    this.tripStatusTv = tripStatusTv;
    this.tripTypeTv = tripTypeTv;
    this.vehicleNameTv = vehicleNameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOngoingTripsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no layout parameters come from a parent, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOngoingTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can still build layout parameters
    // from it; attaching is done on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ongoing_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before bind runs, so a bind failure leaves it already in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemOngoingTripsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its ID.
    int id;
    // Each lookup sets id before it may break, so after the block id names the view that was
    // missing.
    missingId: {
      // The root is itself the cvMain card, so it is cast instead of looked up, and a root of
      // another type throws ClassCastException.
      CardView cvMain = (CardView) rootView;

      id = R.id.odo_etc_ll;
      // A view with this ID of a class other than LinearLayout throws ClassCastException on
      // assignment rather than taking the break.
      LinearLayout odoEtcLl = ViewBindings.findChildViewById(rootView, id);
      if (odoEtcLl == null) {
        break missingId;
      }

      id = R.id.trip_end_point_tv;
      TextView tripEndPointTv = ViewBindings.findChildViewById(rootView, id);
      if (tripEndPointTv == null) {
        break missingId;
      }

      id = R.id.trip_name_tv;
      TextView tripNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tripNameTv == null) {
        break missingId;
      }

      id = R.id.trip_start_point_tv;
      TextView tripStartPointTv = ViewBindings.findChildViewById(rootView, id);
      if (tripStartPointTv == null) {
        break missingId;
      }

      // trip_status_ll and trip_status_tv are separate IDs, one a LinearLayout and one a TextView,
      // and both must exist in the layout.
      id = R.id.trip_status_ll;
      LinearLayout tripStatusLl = ViewBindings.findChildViewById(rootView, id);
      if (tripStatusLl == null) {
        break missingId;
      }

      id = R.id.trip_status_tv;
      TextView tripStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (tripStatusTv == null) {
        break missingId;
      }

      id = R.id.trip_type_tv;
      TextView tripTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeTv == null) {
        break missingId;
      }

      id = R.id.vehicle_name_tv;
      TextView vehicleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views.
      return new ItemOngoingTripsBinding((CardView) rootView, cvMain, odoEtcLl, tripEndPointTv,
          tripNameTv, tripStartPointTv, tripStatusLl, tripStatusTv, tripTypeTv, vehicleNameTv);
    }
    // getResourceName gives the package:type/entry form; for example, with trip_name_tv and
    // vehicle_name_tv both absent, the message names trip_name_tv, the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
