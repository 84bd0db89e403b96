package com.torvobex.transportmanager.custom_views.charts;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of a pie and how their slices look. Sizes are in dp. Slice i is drawn in
 * colors[i % colors.size()].
 */
public class PieDataSet {

    private final List<PieEntry> entries;
    private final String label;
    /**
     * Starts with the one color the constructor adds, so the modulo lookup has a non-zero size;
     * setColors stores the given list itself, not a copy.
     */
    private List<Integer> colors = new ArrayList<>();
    private float sliceSpace = 0f;
    private float selectionShift = 18f;
    private MPPointF iconsOffset = new MPPointF(0f, 0f);
    // Entries carry no icons here, so icons are never drawn; kept for the setter's callers.
    private boolean drawIcons = true;

    public PieDataSet(List<PieEntry> entries, String label) {
        // The entries list is kept as passed, not copied.
        this.entries = entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns the stored list itself; adding to it changes the set's colors.
     */
    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** Gap between slices in dp, 0 to 20. */
    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSliceSpace(float sliceSpace) {
        // Clamped to 0..20: -3 gives 0, 7.5 stays 7.5, 25 gives 20.
        this.sliceSpace = Math.max(0f, Math.min(20f, sliceSpace));
    }

    /** How far (dp) a highlighted slice sticks out of the pie. */
    public float getSelectionShift() {
        return selectionShift;
    }

    public void setSelectionShift(float selectionShift) {
        // Not clamped, unlike sliceSpace.
        this.selectionShift = selectionShift;
    }

    public MPPointF getIconsOffset() {
        return iconsOffset;
    }

    public void setIconsOffset(MPPointF iconsOffset) {
        this.iconsOffset = iconsOffset;
    }

    public void setDrawIcons(boolean drawIcons) {
        this.drawIcons = drawIcons;
    }
}
