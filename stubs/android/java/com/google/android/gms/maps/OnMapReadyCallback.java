// Stand-in for Google Maps SDK (com.google.android.gms:play-services-maps): OnMapReadyCallback.
package com.google.android.gms.maps;

/** Receives the GoogleMap asked for with SupportMapFragment.getMapAsync. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
