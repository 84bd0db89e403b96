package com.torvobex.transportmanager.custom_views.charts;

import android.graphics.Typeface;

/**
 * Where and how a chart lists its entries: a colour square and the entry's label per line.
 * Spaces and offsets are in dp.
 */
public class Legend {

    /**
     * Chart space is reserved only for TOP or BOTTOM with a horizontal legend. A centred
     * horizontal legend overlays the pie.
     */
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    /**
     * Chart space is reserved only for LEFT or RIGHT with a vertical legend. A centred vertical
     * legend overlays the pie.
     */
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    /**
     * null uses the default font.
     */
    private Typeface typeface;
    /**
     * Default: the chart leaves room for the legend.
     */
    private boolean drawInside = false;
    /**
     * Defaults to a single row at the bottom left.
     */
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    /**
     * Defaults in dp: 6 between entries, 0 between lines and 3 from the edge.
     */
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;
    private float yOffset = 3f;

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /** false: the chart shrinks to leave room for the legend; true: the legend overlays it. */
    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    /** Space between entries side by side (horizontal legend). */
    public float getXEntrySpace() {
        return xEntrySpace;
    }

    /**
     * Used only by horizontal legends.
     */
    public void setXEntrySpace(float xEntrySpace) {
        this.xEntrySpace = xEntrySpace;
    }

    /** Space between lines (vertical legend). */
    public float getYEntrySpace() {
        return yEntrySpace;
    }

    /**
     * Used only by vertical legends.
     */
    public void setYEntrySpace(float yEntrySpace) {
        this.yEntrySpace = yEntrySpace;
    }

    /** Distance from the top or bottom edge. */
    public float getYOffset() {
        return yOffset;
    }

    /**
     * A horizontal legend also adds this offset to the room it takes from the chart.
     */
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }
}
