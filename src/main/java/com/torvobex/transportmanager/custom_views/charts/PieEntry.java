package com.torvobex.transportmanager.custom_views.charts;

/** One slice of a pie: its value, its label (shown in the legend) and an optional payload. */
public class PieEntry {

    /**
     * All fields are final and set once in the constructor; data may be any object or null.
     */
    private final float value;
    private final String label;
    private final Object data;

    public PieEntry(float value, String label, Object data) {
        this.value = value;
        this.label = label;
        this.data = data;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public Object getData() {
        return data;
    }
}
