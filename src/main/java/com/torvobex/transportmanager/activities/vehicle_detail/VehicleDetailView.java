/*
 * Screen contract the presenter drives: progress shows before a request and hides before the
 * response or an error arrives.
 */
package com.torvobex.transportmanager.activities.vehicle_detail;

import com.torvobex.transportmanager.models.ViewVehicleResponse;

public interface VehicleDetailView {

    void showProgress();

    void hideProgress();

    void setError(String msg);

    void vehicleResponse(ViewVehicleResponse vResponse);
}
