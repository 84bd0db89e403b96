// Stand-in for Google Maps SDK (com.google.android.gms:play-services-maps): MarkerOptions.
package com.google.android.gms.maps.model;

/** Settings for a marker passed to GoogleMap.addMarker. */
public final class MarkerOptions {

    private LatLng position;
    private String title;
    /**
     * There is no getIcon or isFlat here, unlike the SDK.
     */
    private BitmapDescriptor icon;
    private boolean flat;
    private boolean draggable;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng latLng) {
        if (latLng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = latLng;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    /** null means the default marker image. */
    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** A flat marker lies on the map surface and turns with it. */
    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDraggable() {
        return draggable;
    }
}
