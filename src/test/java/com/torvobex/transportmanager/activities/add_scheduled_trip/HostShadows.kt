package com.torvobex.transportmanager.activities.add_scheduled_trip

import android.location.Address
import android.location.Geocoder
import android.widget.Filter
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.util.Locale

/** Robolectric's own Geocoder finds nothing; under this shadow the device's Geocoder answers [answer], as the test sets it. */
@Implements(Geocoder::class)
class TestGeocoder {
    companion object {
        var answer: List<Address> = emptyList()

        fun place(lat: Double, lng: Double, line: String) {
            answer = listOf(Address(Locale.US).apply { latitude = lat; longitude = lng; setAddressLine(0, line) })
        }
    }

    @Implementation
    protected fun getFromLocationName(locationName: String, maxResults: Int): List<Address> = answer

    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = answer
}

/**
 * Robolectric filters on the calling (main) thread; a device filters on a worker thread, which the Places adapter
 * needs (it waits for its Places task). This one filters on a worker thread and publishes on the caller's.
 */
@Implements(Filter::class)
class WorkerThreadFilter {
    @RealObject
    private lateinit var realObject: Filter

    @Implementation
    protected fun filter(constraint: CharSequence?, listener: Filter.FilterListener?) {
        var results: Any? = null
        val worker = Thread {
            results = ReflectionHelpers.callInstanceMethod<Any>(realObject, "performFiltering",
                ClassParameter.from(CharSequence::class.java, constraint))
        }
        worker.start()
        worker.join()
        val type = Class.forName("android.widget.Filter\$FilterResults")
        ReflectionHelpers.callInstanceMethod<Any>(realObject, "publishResults",
            ClassParameter.from(CharSequence::class.java, constraint), ClassParameter(type, results))
        listener?.onFilterComplete(ReflectionHelpers.getField<Int>(results, "count"))
    }
}
