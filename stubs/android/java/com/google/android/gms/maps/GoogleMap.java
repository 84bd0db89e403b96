// Stand-in for Google Maps SDK (com.google.android.gms:play-services-maps): GoogleMap.
// The map keeps its markers, lines, shapes, camera and listeners and answers touches on its view
// (tap, pan, long-press drag of draggable markers) but draws nothing.
package com.google.android.gms.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.ShapeHost;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GoogleMap {

    /**
     * Both bounds are fixed here. In the Maps SDK, the highest zoom allowed varies with the map
     * type and the place shown.
     */
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;
    /** Touch target of a marker: this many dp wide, and as tall above its position. */
    private static final float MARKER_TOUCH_DP = 48f;

    public interface InfoWindowAdapter {
        /** The whole info window for marker, or null to use a default frame around getInfoContents. */
        View getInfoWindow(Marker marker);

        /** The contents of the default frame, or null for the default title window. */
        View getInfoContents(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Host host = new Host();
    private final Map<Marker, MarkerOptions> markers = new LinkedHashMap<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private int nextMarkerId;

    private View view;
    private CameraPosition camera =
            CameraPosition.builder().target(new LatLng(0, 0)).zoom(MIN_ZOOM).build();

    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;
    private View infoWindowView;

    private OnMapClickListener mapClickListener;
    private OnMarkerDragListener markerDragListener;
    private OnMapLoadedCallback mapLoadedCallback;
    private boolean loaded;

    private CancelableCallback cameraCallback;
    private Runnable cameraFinish;

    // touch state
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean moved;
    private Marker pressedMarker;
    private Marker draggedMarker;
    private final Runnable startDrag = new Runnable() {
        @Override
        public void run() {
            draggedMarker = pressedMarker;
            if (draggedMarker != null && markerDragListener != null) {
                markerDragListener.onMarkerDragStart(draggedMarker);
            }
        }
    };

    GoogleMap() {
    }

    // ---- shapes ----

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("no position in marker options");
        }
        Marker marker = new Marker("m" + nextMarkerId++, options, host);
        markers.put(marker, options);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, host);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    /** Removes every marker, polyline, polygon and circle. */
    public void clear() {
        hideInfoWindow();
        markers.clear();
        polylines.clear();
        polygons.clear();
        circles.clear();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** A snapshot of the current camera and view size. */
    public Projection getProjection() {
        return new Projection(camera, width(), height(), density());
    }

    public void animateCamera(CameraUpdate update) {
        // This stub uses a duration of 0. The Maps SDK animates such a move over a default
        // duration.
        animateCamera(update, 0, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        animateCamera(update, 0, callback);
    }

    /**
     * Moves the camera to the update's end position. The callback's onFinish runs on the main
     * thread after durationMs; a camera move or touch before then calls its onCancel instead.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        CameraPosition next = update.apply(camera, width(), height(), density());
        cancelCameraAnimation();
        // The camera takes its end position at once, so getCameraPosition already reports it while
        // onFinish is still pending. In the Maps SDK the camera moves there gradually.
        moveTo(next);
        if (callback != null) {
            cameraCallback = callback;
            cameraFinish = new Runnable() {
                @Override
                public void run() {
                    CancelableCallback finished = cameraCallback;
                    cameraCallback = null;
                    cameraFinish = null;
                    if (finished != null) {
                        finished.onFinish();
                    }
                }
            };
            // A duration of 0 or less is clamped to 0 here, and onFinish runs on the next pass of
            // the main looper. The Maps SDK instead throws IllegalArgumentException for a duration
            // that is not strictly positive.
            handler.postDelayed(cameraFinish, Math.max(0, durationMs));
        }
    }

    private void moveTo(CameraPosition next) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        camera = CameraPosition.builder().target(next.target).zoom(zoom).build();
    }

    private void cancelCameraAnimation() {
        if (cameraCallback != null) {
            CancelableCallback cancelled = cameraCallback;
            handler.removeCallbacks(cameraFinish);
            cameraCallback = null;
            cameraFinish = null;
            cancelled.onCancel();
        }
    }

    // ---- listeners ----

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        this.markerDragListener = listener;
    }

    /**
     * The callback runs once, when the map view has been laid out; at once if that has already
     * happened.
     */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null && loaded) {
            mapLoadedCallback = null;
            callback.onMapLoaded();
        } else {
            mapLoadedCallback = callback;
        }
    }

    // ---- view link (used by SupportMapFragment) ----

    void setView(View view) {
        this.view = view;
        if (view == null) {
            loaded = false;
        }
    }

    /** The first layout of the view counts as the map being loaded; waiting callbacks run next. */
    void onViewLaidOut() {
        // Here the map counts as loaded once its view is laid out. The Maps SDK calls onMapLoaded
        // only when the map has finished rendering.
        if (!loaded) {
            loaded = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    OnMapLoadedCallback callback = mapLoadedCallback;
                    mapLoadedCallback = null;
                    if (callback != null && loaded) {
                        callback.onMapLoaded();
                    }
                }
            });
        }
    }

    /** Tap: marker info window or map click. Drag: pan. Long press on a draggable marker: drag it. */
    boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelCameraAnimation();
                downX = x;
                downY = y;
                lastX = x;
                lastY = y;
                moved = false;
                draggedMarker = null;
                pressedMarker = markerAt(x, y);
                if (pressedMarker != null && markers.get(pressedMarker).isDraggable()) {
                    handler.postDelayed(startDrag, ViewConfiguration.getLongPressTimeout());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggedMarker != null) {
                    draggedMarker.setPosition(getProjection().fromScreenLocation(new Point((int) x, (int) y)));
                    if (markerDragListener != null) {
                        markerDragListener.onMarkerDrag(draggedMarker);
                    }
                    return true;
                }
                if (!moved && Math.hypot(x - downX, y - downY) > touchSlop()) {
                    moved = true;
                    handler.removeCallbacks(startDrag);
                }
                if (moved) {
                    pan(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                }
                return true;
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(startDrag);
                if (draggedMarker != null) {
                    endDrag();
                } else if (!moved) {
                    tap(x, y);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(startDrag);
                if (draggedMarker != null) {
                    endDrag();
                }
                return true;
            default:
                return true;
        }
    }

    private void endDrag() {
        Marker marker = draggedMarker;
        draggedMarker = null;
        if (markerDragListener != null) {
            markerDragListener.onMarkerDragEnd(marker);
        }
    }

    /** A tap on a marker opens its info window and centres it; elsewhere it closes the window. */
    private void tap(float x, float y) {
        Marker marker = markerAt(x, y);
        if (marker != null) {
            showInfoWindow(marker);
            moveTo(CameraPosition.builder().target(marker.getPosition()).zoom(camera.zoom).build());
            return;
        }
        hideInfoWindow();
        if (mapClickListener != null) {
            mapClickListener.onMapClick(getProjection().fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    /** Moves the camera so that the content follows the finger by (dx, dy) pixels. */
    private void pan(float dx, float dy) {
        Point center = new Point(Math.round(width() / 2f - dx), Math.round(height() / 2f - dy));
        LatLng target = getProjection().fromScreenLocation(center);
        moveTo(CameraPosition.builder().target(target).zoom(camera.zoom).build());
    }

    /** Topmost visible marker whose touch target holds (x, y), or null. */
    private Marker markerAt(float x, float y) {
        Projection projection = getProjection();
        float size = MARKER_TOUCH_DP * density();
        Marker found = null;
        for (Marker marker : markers.keySet()) {
            if (!marker.isVisible()) {
                continue;
            }
            Point p = projection.toScreenLocation(marker.getPosition());
            if (Math.abs(x - p.x) <= size / 2 && y <= p.y && y >= p.y - size) {
                found = marker; // later markers lie on top
            }
        }
        return found;
    }

    // ---- info window ----

    private void showInfoWindow(Marker marker) {
        if (!markers.containsKey(marker) || !marker.isVisible()) {
            return;
        }
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (window == null && markers.get(marker).getTitle() == null) {
            // The default window shows the title; without one there is nothing to show.
            hideInfoWindow();
            return;
        }
        infoWindowMarker = marker;
        infoWindowView = window;
    }

    private void hideInfoWindow() {
        infoWindowMarker = null;
        infoWindowView = null;
    }

    private int width() {
        return view == null ? 0 : view.getWidth();
    }

    private int height() {
        return view == null ? 0 : view.getHeight();
    }

    private float density() {
        return view == null ? 1f : view.getResources().getDisplayMetrics().density;
    }

    private float touchSlop() {
        return view == null ? 8f : ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    /** What markers and polylines call back into. */
    private final class Host implements ShapeHost {
        @Override
        public void remove(Object shape) {
            if (shape instanceof Marker) {
                if (shape == infoWindowMarker) {
                    GoogleMap.this.hideInfoWindow();
                }
                markers.remove(shape);
            } else {
                polylines.remove(shape);
            }
        }

        @Override
        public void showInfoWindow(Marker marker) {
            GoogleMap.this.showInfoWindow(marker);
        }

        @Override
        public void hideInfoWindow(Marker marker) {
            if (marker == infoWindowMarker) {
                GoogleMap.this.hideInfoWindow();
            }
        }

        @Override
        public boolean isInfoWindowShown(Marker marker) {
            return marker == infoWindowMarker;
        }
    }
}
