// Stand-in for Google Maps SDK (com.google.android.gms:play-services-maps): CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /**
     * This stub builds updates with no setup. The Maps SDK, by contrast, throws
     * "CameraUpdateFactory is not initialized" until a map or MapsInitializer has initialized it.
     */
    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        if (cameraPosition == null) {
            throw new NullPointerException("cameraPosition must not be null");
        }
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height, float density) {
                return cameraPosition;
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        if (latLng == null) {
            throw new NullPointerException("latLng must not be null");
        }
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height, float density) {
                return CameraPosition.builder().target(latLng).zoom(zoom).build();
            }
        };
    }

    /**
     * Centres the bounds and takes the largest zoom at which they fit a width x height pixel box
     * with padding pixels on every side. A single point gets the largest zoom; a box with no room
     * left inside the padding gets the smallest.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width,
                                               final int height, final int padding) {
        if (bounds == null) {
            throw new NullPointerException("bounds must not be null");
        }
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int viewWidth, int viewHeight, float density) {
                double west = Projection.worldX(bounds.southwest.longitude);
                double east = Projection.worldX(bounds.northeast.longitude);
                if (east < west) {
                    east += 1.0; // crosses the 180th meridian
                }
                double north = Projection.worldY(bounds.northeast.latitude);
                double south = Projection.worldY(bounds.southwest.latitude);
                LatLng center = new LatLng(Projection.latitudeOf((north + south) / 2),
                        Projection.longitudeOf((west + east) / 2));

                double roomX = width - 2.0 * padding;
                double roomY = height - 2.0 * padding;
                double tile = 256.0 * density;
                float zoom;
                if (roomX <= 0 || roomY <= 0) {
                    zoom = GoogleMap.MIN_ZOOM;
                } else {
                    double zoomX = east > west
                            ? log2(roomX / ((east - west) * tile)) : Double.POSITIVE_INFINITY;
                    double zoomY = south > north
                            ? log2(roomY / ((south - north) * tile)) : Double.POSITIVE_INFINITY;
                    zoom = (float) Math.min(GoogleMap.MAX_ZOOM, Math.min(zoomX, zoomY));
                }
                return CameraPosition.builder().target(center).zoom(zoom).build();
            }
        };
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }
}
