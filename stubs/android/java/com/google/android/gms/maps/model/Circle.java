// Stand-in for Google Maps SDK (com.google.android.gms:play-services-maps): Circle.
package com.google.android.gms.maps.model;

/** A circle on a GoogleMap, made by GoogleMap.addCircle. */
public final class Circle {

    /**
     * No remove or getters, unlike the SDK.
     */
    private final LatLng center;
    private final double radius;
    private final int fillColor;
    private final int strokeColor;
    private final float strokeWidth;

    /** Made by the map that holds the circle. A circle needs a centre. */
    public Circle(CircleOptions options) {
        if (options.center == null) {
            throw new NullPointerException("Center must be specified.");
        }
        if (options.radius < 0) {
            throw new IllegalArgumentException("radius is negative");
        }
        this.center = options.center;
        this.radius = options.radius;
        this.fillColor = options.fillColor;
        this.strokeColor = options.strokeColor;
        this.strokeWidth = options.strokeWidth;
    }
}
