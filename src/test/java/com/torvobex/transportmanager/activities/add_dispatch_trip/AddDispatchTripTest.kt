/*
 * Robolectric tests of the dispatch trip screen, run against the test backend, which is reset to
 * its seed and signed in before each test. setUp opens the screen, waits for the order list's
 * adapter and lays the list out so that its rows can be clicked. A test picks orders by clicking
 * their cards, presses next, waits for the delivery person spinner, presses next again to submit,
 * and then checks the toast and the lists that other screens show afterwards.
 */
package com.torvobex.transportmanager.activities.add_dispatch_trip

import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.dispatch_trip.DispatchTrips
import com.torvobex.transportmanager.models.DeliveryPersonList
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Create a dispatch trip: pick pending orders, then an available delivery person. */
@RunWith(RobolectricTestRunner::class)
class AddDispatchTripTest {
    /**
     * Reassigned by openScreen whenever a fresh screen is needed.
     */
    private lateinit var screen: AddDispatchTrip
    private lateinit var orders: RecyclerView

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
        openScreen()
    }

    /**
     * Also called between rounds, because a submitted screen finishes and keeps its old order
     * list.
     */
    private fun openScreen() {
        screen = Robolectric.buildActivity(AddDispatchTrip::class.java).setup().get()
        orders = screen.findViewById(R.id.order_list_rv)
        TestBackend.waitFor { orders.adapter != null }
        // Without a layout pass the list binds no rows and findViewHolderForAdapterPosition
        // returns null; 1080 by 4000 pixels gives it room for the seeded orders.
        orders.layout(0, 0, 1080, 4000)
    }

    @Test
    fun pickedOrdersGoOutWithAnAvailablePerson() {
        assertEquals(2, orders.adapter!!.itemCount) // order 903 is already on a trip
        // Position 1 is the second of the two pending orders; clicking its card picks it.
        orders.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cv_main).performClick()
        screen.findViewById<View>(R.id.next_rl).performClick()
        // The spinner is filled only after the delivery persons reply arrives, and it may not be
        // found until then, hence the safe call.
        TestBackend.waitFor { screen.findViewById<Spinner>(R.id.delivery_person_list_sp)?.adapter != null }
        val persons = screen.findViewById<Spinner>(R.id.delivery_person_list_sp)
        // Tom (1003) is out on trip 651, so Karim and Nadia are offered.
        assertEquals(listOf("1001", "1002"), (0 until persons.adapter.count).map { (persons.adapter.getItem(it) as DeliveryPersonList).delivery_persoin_id })
        // Index 1 is Nadia, id 1002.
        persons.setSelection(1)
        screen.findViewById<View>(R.id.next_rl).performClick()
        TestBackend.waitFor { screen.isFinishing }
        assertEquals("Dispatch trip created successfully.", ShadowToast.getTextOfLatestToast())

        // Afterwards the dispatch trip list shows 2 trips, and the pending orders drop from 2 to 1
        // because the picked order is now out.
        val list = Robolectric.buildActivity(DispatchTrips::class.java).setup().get().findViewById<RecyclerView>(R.id.dispatch_trips_list_rv)
        TestBackend.waitFor { list.adapter != null }
        assertEquals(2, list.adapter!!.itemCount)
        val again = Robolectric.buildActivity(AddDispatchTrip::class.java).setup().get().findViewById<RecyclerView>(R.id.order_list_rv)
        TestBackend.waitFor { again.adapter != null }
        assertEquals(1, again.adapter!!.itemCount)
    }

    @Test
    fun withEveryOrderOutThereIsNothingLeftToDispatch() {
        // Each round dispatches the first pending order with the spinner's default person, so 2
        // orders over 2 rounds leave none.
        for (round in 1..2) {
            orders.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cv_main).performClick()
            screen.findViewById<View>(R.id.next_rl).performClick()
            TestBackend.waitFor { screen.findViewById<Spinner>(R.id.delivery_person_list_sp)?.adapter != null }
            screen.findViewById<View>(R.id.next_rl).performClick()
            TestBackend.waitFor { screen.isFinishing }
            // Only the first round reopens the screen, because the submit finished it.
            if (round == 1) openScreen()
        }
        val last = Robolectric.buildActivity(AddDispatchTrip::class.java).setup().get()
        // With nothing pending the screen shows a toast and never sets an adapter.
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == "There are no pending orders." }
        assertEquals(null, last.findViewById<RecyclerView>(R.id.order_list_rv).adapter)
    }

    @Test
    fun nextNeedsAnOrder() {
        // No order is picked, so next stops at once with a toast and the assertion needs no wait.
        screen.findViewById<View>(R.id.next_rl).performClick()
        assertEquals("Please select an order to create trip", ShadowToast.getTextOfLatestToast())
    }
}
