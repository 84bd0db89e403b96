// Part of the Google Maps SDK stand-in (com.google.android.gms:play-services-maps); not in the real SDK.
// The link from markers and polylines back to the GoogleMap that holds them.
package com.google.android.gms.maps.model;

public interface ShapeHost {
    /** Takes the marker or polyline off the map. */
    void remove(Object shape);

    void showInfoWindow(Marker marker);

    void hideInfoWindow(Marker marker);

    boolean isInfoWindowShown(Marker marker);
}
