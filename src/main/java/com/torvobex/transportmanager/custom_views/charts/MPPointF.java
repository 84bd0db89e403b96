package com.torvobex.transportmanager.custom_views.charts;

/** A point in float coordinates (dp where it is an offset). */
public class MPPointF {

    /**
     * A plain mutable holder; callers write the fields directly.
     */
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
