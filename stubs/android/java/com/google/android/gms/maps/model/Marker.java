// Stand-in for Google Maps SDK (com.google.android.gms:play-services-maps): Marker.
package com.google.android.gms.maps.model;

/** A marker on a GoogleMap, made by GoogleMap.addMarker. */
public final class Marker {

    private final String id;
    private final ShapeHost host;
    private LatLng position;
    private float rotation;
    private boolean visible = true;
    private Object tag;

    /** Made by the map that holds the marker; host is that map. */
    public Marker(String id, MarkerOptions options, ShapeHost host) {
        this.id = id;
        this.host = host;
        // Options other than position are dropped here; the SDK's Marker also keeps title, flat
        // and draggable.
        this.position = options.getPosition();
    }

    /** Unique among the markers of its map, e.g. "m0". */
    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        if (latLng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = latLng;
    }

    /** Clockwise rotation in degrees. */
    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public boolean isVisible() {
        return visible;
    }

    /** Hiding the marker also closes its info window. */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) {
            host.hideInfoWindow(this);
        }
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** Takes the marker off its map, closing its info window. */
    public void remove() {
        host.remove(this);
    }

    /**
     * Opens this marker's info window (closing any other), asking the map's InfoWindowAdapter
     * for its view again. Nothing happens for a hidden marker.
     */
    public void showInfoWindow() {
        host.showInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return host.isInfoWindowShown(this);
    }
}
