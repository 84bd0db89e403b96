// Stand-in for Google Maps SDK (com.google.android.gms:play-services-maps): CameraUpdate.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera move, made by CameraUpdateFactory and applied by GoogleMap.animateCamera. */
public abstract class CameraUpdate {

    CameraUpdate() {
    }

    /** The camera after this move, from the current camera and the map view's size. */
    abstract CameraPosition apply(CameraPosition current, int width, int height, float density);
}
