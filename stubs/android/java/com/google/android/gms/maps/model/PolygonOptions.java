// Stand-in for Google Maps SDK (com.google.android.gms:play-services-maps): PolygonOptions.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Settings for a polygon passed to GoogleMap.addPolygon. */
public final class PolygonOptions {

    /**
     * Only addAll appends points here; the SDK also has add.
     */
    final List<LatLng> points = new ArrayList<>();
    boolean geodesic;
    int fillColor;
    int strokeColor = 0xff000000;
    float strokeWidth = 10f;

    public PolygonOptions() {
    }

    /** Appends outline vertices in order. */
    public PolygonOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    /** Whether edges follow great circles. */
    public PolygonOptions geodesic(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }

    public PolygonOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    /** Outline width in screen pixels. */
    public PolygonOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }
}
