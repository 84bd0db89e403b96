/*
 * Sits between VehicleDetailView and VehicleDetailInteractor: it checks connectivity, shows
 * progress and starts the request, then, as the interactor's listener, hides progress and hands
 * the response or error message to the view.
 */
package com.torvobex.transportmanager.activities.vehicle_detail;

import android.content.Context;

import com.torvobex.transportmanager.R;
import com.torvobex.transportmanager.models.ViewVehicleResponse;
import com.torvobex.transportmanager.utils.Utils;

/**
 * @apiNote Presenter is the bridge between model and view. Interactor and presenter are initialized in presenter.
 */
public class VehicleDetailPresenter implements VehicleDetailInteractor.onApiListener {

    private VehicleDetailInteractor mInteractor;
    private VehicleDetailView mView;

    VehicleDetailPresenter(VehicleDetailView mView,
                           VehicleDetailInteractor mInteractor) {
        this.mView = mView;
        this.mInteractor = mInteractor;
    }

    void callVehicleDetailsApi(Context context, String vId) {
        // With no view there is nobody to report to, so the request is not made.
        if (mView == null)
            return;

        // When offline only the error is shown; progress was never shown, so nothing needs hiding.
        if (!Utils.isConnected(context)) {
            mView.setError(context.getResources().getString(R.string.no_internet));
        } else {
            mView.showProgress();
            mInteractor.callVehicleDetailsApi(context, vId, this);
        }


    }

    @Override
    public void onSuccessVehicle(ViewVehicleResponse vResponse) {
        mView.hideProgress();
        mView.vehicleResponse(vResponse);
    }

    @Override
    public void onFailure(String errorMsg) {
        mView.hideProgress();
        mView.setError(errorMsg);
    }
}
