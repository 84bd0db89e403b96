/*
 * Opens the InstantTrips screen after the backend is reset and signed in, and checks that its trip
 * list holds exactly one row. It then reads each text field of that row. The list needs an adapter
 * and a size before its first view holder can be looked up.
 */
package com.torvobex.transportmanager.activities.instant_trip

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The instant trips: each instant pick-up that has a vehicle, with that vehicle and its driver. */
@RunWith(RobolectricTestRunner::class)
class InstantTripsTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    @Test
    fun listShowsAssignedPickUpsOnly() {
        val screen = Robolectric.buildActivity(InstantTrips::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_tripList)
        // The adapter is attached asynchronously, so the item count is read only after it exists.
        TestBackend.waitFor { list.adapter != null }
        // Without an explicit layout the RecyclerView has no size under Robolectric, and
        // findViewHolderForAdapterPosition(0) would return null.
        list.layout(0, 0, 1080, 4000)
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Guest", row.findViewById<TextView>(R.id.tv_passengerName).text.toString())
        assertEquals("DXB-1003", row.findViewById<TextView>(R.id.tv_vehNum).text.toString())
        assertEquals("Main gate", row.findViewById<TextView>(R.id.tv_pickUp).text.toString())
        assertEquals("08:15 AM", row.findViewById<TextView>(R.id.tv_pickTime).text.toString())
        assertEquals("Ravi Menon", row.findViewById<TextView>(R.id.tv_driverName).text.toString())
    }
}
