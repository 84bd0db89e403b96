/*
 * Mediates between the holidays and vacations screen and its interactor. It checks connectivity,
 * shows progress and starts the fetch. When the callback arrives it hides progress and hands the
 * view either the list or an error message. As the interactor's OnApiListener, it receives both
 * success and failure results here.
 */
package com.torvobex.transportmanager.activities.holidays_vocations

import android.content.Context

import com.torvobex.transportmanager.models.HolidaysVocationsList
import com.torvobex.transportmanager.models.HolidaysVocationsResponse
import com.torvobex.transportmanager.utils.Utils

class HolidaysVocationsPresenter(
    val mView: HolidaysVocationsView,
    val mInteractor: HolidaysVocationsInteractor
) : HolidaysVocationsInteractor.OnApiListener {
    var mContext: Context? = null

    /**
     * The offline path reports an error without showing progress, so it needs no matching
     * hideProgress.
     */
    fun callHolidaysVocationsList(mContext: Context, month: String, year: String) {
        this.mContext = mContext
        if (!Utils.isConnected(mContext)) {
            val msg = "We regret for the inconvenience. Please try after some time"
            mView.setError(msg)
        } else {
            mView.showProgress()
            mInteractor.callHolidaysVocationsListApi(mContext, month, year, this)
        }
    }

    // Hard-coded sample entries; not used by this presenter.
    private val holidaysVocationsList: ArrayList<HolidaysVocationsList>
        /**
         * The getter builds a new list on every access, so callers never share or mutate a cached
         * instance.
         */
        private get() {
            val holidaysVocationsLists = ArrayList<HolidaysVocationsList>()

            var holidaysVocationsList = HolidaysVocationsList()
            holidaysVocationsList.name = "Holiday1"
            holidaysVocationsList.id = "1"
            holidaysVocationsList.start_date = "2021-11-15"
            holidaysVocationsList.end_date = "2021-11-17"
            holidaysVocationsList.type="holiday"
            holidaysVocationsList.status = "active"
            holidaysVocationsLists.add(holidaysVocationsList)

            holidaysVocationsList = HolidaysVocationsList()
            holidaysVocationsList.name = "Vocation1"
            holidaysVocationsList.id = "1"
            holidaysVocationsList.start_date = "2021-11-10"
            holidaysVocationsList.end_date = "2021-11-10"
            holidaysVocationsList.type="vocation"
            holidaysVocationsList.status = "active"
            holidaysVocationsLists.add(holidaysVocationsList)

            holidaysVocationsList = HolidaysVocationsList()
            holidaysVocationsList.name = "Vocation2"
            holidaysVocationsList.id = "1"
            holidaysVocationsList.start_date = "2021-11-04"
            holidaysVocationsList.end_date = "2021-11-06"
            holidaysVocationsList.type="vocation"
            holidaysVocationsList.status = "inactive"
            holidaysVocationsLists.add(holidaysVocationsList)

            return holidaysVocationsLists
        }

    override fun onSuccess(response: Any?, tag: String?) {
        // Progress is hidden before the tag check, so any success callback closes the dialog.
        mView.hideProgress()
        if (tag.equals("api/fm/list/holidays_vacation")) {
            val holidaysVocationsResponse = response as HolidaysVocationsResponse
            // When result is false the server's message is shown; when result is true the list
            // must be non-null, because the !! throws otherwise.
            if (holidaysVocationsResponse.result) {
                mView.setHolidaysVocationsList(holidaysVocationsResponse.list!!)
            } else {
                mView.setError(holidaysVocationsResponse.message)
            }
        }
    }

    /**
     * Hides progress first so the dialog does not stay on screen behind the error message.
     */
    override fun onFailure(errorMessage: String?) {
        mView.hideProgress()
        mView.setError(errorMessage)

    }
}
