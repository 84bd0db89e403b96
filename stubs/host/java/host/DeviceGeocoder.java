// Stand-in for the device's Geocoder (android.location.Geocoder) under Robolectric, whose own finds nothing: a
// Robolectric shadow, applied to every run by src/test/resources/robolectric.properties. It knows the places of the
// Places stand-in (Places.PLACES): a name gives the places whose address holds it, a point its nearest place.
package host;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.libraries.places.api.Places;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Implements(Geocoder.class)
public class DeviceGeocoder {

    /** The places whose address holds locationName (case ignored), at most maxResults, in list order. */
    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        List<Address> found = new ArrayList<>();
        String name = locationName.trim().toLowerCase(Locale.ROOT);
        for (Places.Place place : Places.PLACES) {
            if (found.size() < maxResults && !name.isEmpty() && place.address.toLowerCase(Locale.ROOT).contains(name)) {
                found.add(address(place));
            }
        }
        return found;
    }

    /** The place nearest to the point (great-circle distance). */
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Places.Place nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (Places.Place place : Places.PLACES) {
            double distance = distance(latitude, longitude, place.latitude, place.longitude);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = place;
            }
        }
        List<Address> found = new ArrayList<>();
        if (nearest != null && maxResults > 0) found.add(address(nearest));
        return found;
    }

    private static Address address(Places.Place place) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, place.address);
        address.setLatitude(place.latitude);
        address.setLongitude(place.longitude);
        return address;
    }

    /** Central angle between two points, in radians. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * Math.asin(Math.sqrt(h));
    }
}
