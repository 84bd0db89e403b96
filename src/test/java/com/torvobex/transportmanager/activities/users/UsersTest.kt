/*
 * Checks the Users screen's per-role tiles and its pie chart against the data TestBackend serves.
 * Each test signs in, opens Users directly and reads the tiles through PeopleScreens.rows, pairing
 * each title with its count by row position. The first test also follows a tile into TagVendor,
 * deletes a vendor by swiping, and reopens Users to see the count drop. The role test signs in
 * twice, so the second account replaces the first. The pie test draws the chart onto a recording
 * Canvas and compares each slice and each percentage label with the tile counts.
 */
package com.torvobex.transportmanager.activities.users

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.login.Login
import com.torvobex.transportmanager.activities.tag_vendor.TagVendor
import com.torvobex.transportmanager.custom_views.charts.PieChart
import com.torvobex.transportmanager.utils.CommonInfo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** User counts by role, as tiles and as the pie chart (custom_views.charts). */
@RunWith(RobolectricTestRunner::class)
class UsersTest {

    @Before
    fun setUp() {
        // Runs before every test, so the counts asserted below, such as 2 tag vendors, must not
        // depend on a deletion made by another test.
        TestBackend.fresh()
    }

    /**
     * The caller passes the check to wait for, such as a role test, because the second sign-in in
     * tilesDependOnTheRole starts while already signed in. A plain "logged in" check would pass at
     * once, before the new account's role is stored.
     */
    private fun signInAs(email: String, password: String, signedIn: (Login) -> Boolean) {
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_email).setText(email)
        login.findViewById<EditText>(R.id.et_pass).setText(password)
        login.findViewById<Button>(R.id.btn_login).performClick()
        TestBackend.waitFor { signedIn(login) }
    }

    /**
     * Titles and counts are read in two passes and zipped by position. toMap keeps that order, so
     * the map's keys follow the rows, and the tests use the key order and indexOf as row indexes.
     */
    private fun tiles(users: Users): Map<String, String> {
        val list = users.findViewById<RecyclerView>(R.id.user_title_rv)
        return PeopleScreens.rows(list, R.id.user_title_tv).zip(PeopleScreens.rows(list, R.id.user_count_tv)).toMap()
    }

    @Test
    fun countsFollowTheRecordsAndATileOpensItsList() {
        TestBackend.signIn()
        val users = PeopleScreens.open(Users::class.java)
        val counts = tiles(users)
        // Titles keep their line breaks as shown on the tile, and the order is the row order.
        assertEquals(listOf("Student", "Teacher", "Tag Vendor", "Fleet\nManager", "Driver", "Bus\nAssistant"), counts.keys.toList())
        assertEquals("3", counts["Student"])
        assertEquals("2", counts["Tag Vendor"])

        val titles = users.findViewById<RecyclerView>(R.id.user_title_rv)
        // The key's index is also the child index, because rows laid out every tile on its
        // 20000-pixel-high list. The click goes to the user_cv card inside the tile.
        titles.getChildAt(counts.keys.indexOf("Tag Vendor")).findViewById<View>(R.id.user_cv).performClick()
        val vendors = PeopleScreens.next(users, TagVendor::class.java)
        val list = vendors.findViewById<RecyclerView>(R.id.rv_tagVendorList)
        // Called only to wait for the adapter and lay out the list so that child 0 exists for the
        // swipe; the text it returns is not used.
        PeopleScreens.rows(list, R.id.tv_driverName)
        PeopleScreens.swipe(list, 0)
        PeopleScreens.waitForToast("Tag vendor deleted successfully.")

        // A new Users screen is opened so the counts load again; the tag-vendor count goes from 2
        // to 1 after one deletion.
        assertEquals("1", tiles(PeopleScreens.open(Users::class.java))["Tag Vendor"])
    }

    @Test
    fun tilesDependOnTheRole() {
        signInAs("owner@school.test", "Owner@123") { CommonInfo.isCustomer(it) }
        assertEquals(listOf("Student", "Teacher", "Tag Vendor", "Transport\nManager", "Fleet\nManager", "Driver", "Bus\nAssistant"),
            tiles(PeopleScreens.open(Users::class.java)).keys.toList())
        signInAs("fiona@school.test", "Fiona@123") { CommonInfo.isFleetManager(it) }
        assertEquals(listOf("Student", "Teacher", "Tag Vendor", "Driver", "Bus\nAssistant"),
            tiles(PeopleScreens.open(Users::class.java)).keys.toList())
    }

    /** Records what the chart draws: each slice's sweep and the value texts. */
    private class Recorder : Canvas(Bitmap.createBitmap(1080, 800, Bitmap.Config.ARGB_8888)) {
        val sweeps = mutableListOf<Float>()
        val texts = mutableListOf<String>()
        override fun drawArc(oval: RectF, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) {
            sweeps += sweepAngle
        }
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            texts += text
        }
    }

    @Test
    fun pieSharesFollowTheCounts() {
        TestBackend.signIn()
        val users = PeopleScreens.open(Users::class.java)
        // The counts are taken in tile order. Slices are compared in that same order, so the chart
        // must draw them in tile order too.
        val counts = tiles(users).values.map { it.toFloat() }
        val total = counts.sum()
        val pie = users.findViewById<PieChart>(R.id.user_pc)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the slices' grow animation ends
        // Gives the chart its size before drawing; before layout its width and height are 0.
        pie.layout(0, 0, 1080, 800)
        val canvas = Recorder()
        pie.draw(canvas)

        // One arc is expected per tile, including any role whose count is 0.
        assertEquals(counts.size, canvas.sweeps.size)
        // Each sweep is count / total * 360 within 0.01 degrees. For example, 3 students out of 12
        // users gives 90 degrees.
        counts.zip(canvas.sweeps).forEach { (count, sweep) -> assertEquals(count / total * 360f, sweep, 0.01f) }
        // In that example the label would be "25.0 %". The filter keeps only the texts ending in
        // "%", so the chart's other texts are ignored.
        val shares = counts.map { String.format("%.1f %%", it / total * 100f) }
        assertEquals(shares, canvas.texts.filter { it.endsWith("%") })
    }
}
