// Stand-in for Google Maps SDK (com.google.android.gms:play-services-maps): Polyline.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A line through points on a GoogleMap, made by GoogleMap.addPolyline. */
public final class Polyline {

    private final ShapeHost host;
    /**
     * No getPoints or setPoints, unlike the SDK.
     */
    private final List<LatLng> points;
    private final float width;
    private final int color;

    /** Made by the map that holds the polyline; host is that map. */
    public Polyline(PolylineOptions options, ShapeHost host) {
        this.host = host;
        this.points = new ArrayList<>(options.points);
        this.width = options.width;
        this.color = options.color;
    }

    /** Takes the polyline off its map. */
    public void remove() {
        host.remove(this);
    }
}
