/*
 * Binds the device health report layout to typed view references. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up ten TextViews by id and,
 * only once every one is found, hands them with the LinearLayout root to the private constructor.
 * Callers then read each view through a public final field instead of searching the tree again,
 * and get the root back from getRoot. A missing view stops bind with a NullPointerException naming
 * its id.
 */
package com.torvobex.transportmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvobex.transportmanager.R;

public final class FragmentDeviceHealthReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is final and set once. bind builds an instance only after every lookup
   * returned a view, so none of these fields is null on a binding.
   */
  @NonNull
  public final TextView batteryLevelTv;

  @NonNull
  public final TextView batteryStatusTv;

  @NonNull
  public final TextView gpsQualityTv;

  @NonNull
  public final TextView lastHealthReportStatusTv;

  @NonNull
  public final TextView lastMessageRecievedTv;

  @NonNull
  public final TextView locationAddressTv;

  @NonNull
  public final TextView panicAlarmTv;

  @NonNull
  public final TextView pendingMessagesTv;

  @NonNull
  public final TextView rfidIntegrationTv;

  @NonNull
  public final TextView vehicleBatteryOutputTv;

  private FragmentDeviceHealthReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView batteryLevelTv, @NonNull TextView batteryStatusTv,
      @NonNull TextView gpsQualityTv, @NonNull TextView lastHealthReportStatusTv,
      @NonNull TextView lastMessageRecievedTv, @NonNull TextView locationAddressTv,
      @NonNull TextView panicAlarmTv, @NonNull TextView pendingMessagesTv,
      @NonNull TextView rfidIntegrationTv, @NonNull TextView vehicleBatteryOutputTv) {
    this.rootView = rootView;
    this.batteryLevelTv = batteryLevelTv;
    this.batteryStatusTv = batteryStatusTv;
    this.gpsQualityTv = gpsQualityTv;
    this.lastHealthReportStatusTv = lastHealthReportStatusTv;
    this.lastMessageRecievedTv = lastMessageRecievedTv;
    this.locationAddressTv = locationAddressTv;
    this.panicAlarmTv = panicAlarmTv;
    this.pendingMessagesTv = pendingMessagesTv;
    this.rfidIntegrationTv = rfidIntegrationTv;
    this.vehicleBatteryOutputTv = vehicleBatteryOutputTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root held since construction, typed as LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentDeviceHealthReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree stays detached, and the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout's own root rather than parent, which
    // is what bind needs. parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_device_health_report, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so that flag needs a non-null parent.
      parent.addView(root);
    }
    // The root is already added to parent before bind runs, so a missing view throws after the
    // attach.
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceHealthReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Lookups run in alphabetical order of field name, so with several views absent only the first
    // in that order is reported. For example, without gps_quality_tv, both battery lookups pass
    // and the third breaks out with id set to R.id.gps_quality_tv.
    missingId: {
      id = R.id.battery_level_tv;
      TextView batteryLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevelTv == null) {
        break missingId;
      }

      id = R.id.battery_status_tv;
      TextView batteryStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (batteryStatusTv == null) {
        break missingId;
      }

      id = R.id.gps_quality_tv;
      TextView gpsQualityTv = ViewBindings.findChildViewById(rootView, id);
      if (gpsQualityTv == null) {
        break missingId;
      }

      id = R.id.last_health_report_status_tv;
      TextView lastHealthReportStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (lastHealthReportStatusTv == null) {
        break missingId;
      }

      id = R.id.last_message_recieved_tv;
      TextView lastMessageRecievedTv = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageRecievedTv == null) {
        break missingId;
      }

      id = R.id.location_address_tv;
      TextView locationAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (locationAddressTv == null) {
        break missingId;
      }

      id = R.id.panic_alarm_tv;
      TextView panicAlarmTv = ViewBindings.findChildViewById(rootView, id);
      if (panicAlarmTv == null) {
        break missingId;
      }

      id = R.id.pending_messages_tv;
      TextView pendingMessagesTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingMessagesTv == null) {
        break missingId;
      }

      id = R.id.rfid_integration_tv;
      TextView rfidIntegrationTv = ViewBindings.findChildViewById(rootView, id);
      if (rfidIntegrationTv == null) {
        break missingId;
      }

      id = R.id.vehicle_battery_output_tv;
      TextView vehicleBatteryOutputTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleBatteryOutputTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException even after
      // every child was found.
      return new FragmentDeviceHealthReportBinding((LinearLayout) rootView, batteryLevelTv,
          batteryStatusTv, gpsQualityTv, lastHealthReportStatusTv, lastMessageRecievedTv,
          locationAddressTv, panicAlarmTv, pendingMessagesTv, rfidIntegrationTv,
          vehicleBatteryOutputTv);
    }
    // getResourceName turns the id from the failed step into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
