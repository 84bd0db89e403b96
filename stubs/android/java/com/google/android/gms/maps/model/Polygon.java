// Stand-in for Google Maps SDK (com.google.android.gms:play-services-maps): Polygon.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A filled polygon on a GoogleMap, made by GoogleMap.addPolygon. */
public final class Polygon {

    /**
     * No remove here, unlike the SDK's Polygon.
     */
    private final List<LatLng> points;
    private final boolean geodesic;
    private final int fillColor;
    private final int strokeColor;
    private final float strokeWidth;

    /** Made by the map that holds the polygon. */
    public Polygon(PolygonOptions options) {
        this.points = new ArrayList<>(options.points);
        this.geodesic = options.geodesic;
        this.fillColor = options.fillColor;
        this.strokeColor = options.strokeColor;
        this.strokeWidth = options.strokeWidth;
    }
}
