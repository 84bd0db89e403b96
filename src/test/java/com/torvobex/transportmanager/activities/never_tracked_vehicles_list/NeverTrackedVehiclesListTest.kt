/*
 * Checks the sort bar of the never-tracked vehicles list. Two vehicles are added through
 * ApiService, the screen loads three rows, and the sort dialog's vehicle-number option is tapped
 * twice. The first tap orders rows ascending and the second descending. A second test removes the
 * active network before opening the screen, so no list arrives and the sort bar answers with a
 * toast instead.
 */
package com.torvobex.transportmanager.activities.never_tracked_vehicles_list

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.models.AddVehicleRequest
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A status list's sort bar (SortDialog), by vehicle number both ways, and with nothing to sort. */
@RunWith(RobolectricTestRunner::class)
class NeverTrackedVehiclesListTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    /** Adds a vehicle through the app's ApiService; a new vehicle has no position, so it is never tracked. */
    private fun addVehicle(number: String, imei: String, driver: String? = null) {
        val context = RuntimeEnvironment.getApplication()
        var done = false
        // ApiService is one shared instance with a single callback slot, so it is set right before
        // this call. Success and failure both end the wait, so a rejected add shows up only in
        // later list assertions.
        ApiService.getInstance().setApisCallbacks(object : IApisCallbacks<Any> {
            override fun onSuccess(body: Any?, message: String?) { done = true }
            override fun onFailure(message: String?) { done = true }
        })
        // The API key and customer id come from the session stored by signIn, so this only works
        // after setUp.
        ApiService.getInstance().callAddVehicleApi(AddVehicleRequest(api_key = CommonInfo.getApiKey(context),
            customer_id = CommonInfo.getCustomerId(context), vehicle_no = number, vehicle_type = "Bus", vehicle_imei = imei, vehicle_driver = driver))
        TestBackend.waitFor { done }
    }

    private fun numbers(rows: RecyclerView, id: Int = R.id.tv_vehNum): List<String> {
        // Measuring and laying out gives the RecyclerView children to read. Only attached children
        // are returned, so rows beyond the 4000px height would be missed.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    private fun sortByNumber(list: NeverTrackedVehiclesList) {
        list.findViewById<View>(R.id.ll_bottom).performClick()
        // The dialog is shown asynchronously. Idling lets sortDialog have a view before its option
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        list.sortDialog!!.requireView().findViewById<View>(R.id.vehicle_number_tv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun sortByVehicleNumberAscendingThenDescending() {
        addVehicle("DXB-2000", "358480089990001", driver = "201")
        addVehicle("ABC-0001", "358480089990002")
        val list = Robolectric.buildActivity(NeverTrackedVehiclesList::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rv_vehicleList)
        // Three rows: one never-tracked vehicle already in the backend plus the two just added.
        // Unsorted, the existing one comes first, then the additions in the order they were added.
        TestBackend.waitFor { (rows.adapter?.itemCount ?: 0) == 3 }
        assertEquals(listOf("DXB-1005", "DXB-2000", "ABC-0001"), numbers(rows))
        // Driver id 201 is shown as a name, and vehicles added without a driver show NA.
        assertEquals(listOf("NA", "Omar Haddad", "NA"), numbers(rows, R.id.tv_driverName))
        sortByNumber(list)
        assertEquals(listOf("ABC-0001", "DXB-1005", "DXB-2000"), numbers(rows))
        sortByNumber(list)
        assertEquals(listOf("DXB-2000", "DXB-1005", "ABC-0001"), numbers(rows))
    }

    @Test
    fun sortingWhenNoListCameSaysThereIsNothingToSort() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network no list loads, which is the empty case the sort bar must handle.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val list = Robolectric.buildActivity(NeverTrackedVehiclesList::class.java).setup().get()
        list.findViewById<View>(R.id.ll_bottom).performClick()
        assertEquals(list.getString(R.string.no_vehicles_are_available_to_sort_at_the_moment_txt), ShadowToast.getTextOfLatestToast())
    }
}
