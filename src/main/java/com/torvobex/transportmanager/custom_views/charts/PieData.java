package com.torvobex.transportmanager.custom_views.charts;

import android.graphics.Color;
import android.graphics.Typeface;

/** The data of a PieChart: one data set plus the style of the value texts on the slices. */
public class PieData {

    /**
     * The data set is fixed at construction; only the value style below can change later.
     */
    private final PieDataSet dataSet;
    /**
     * Null until setValueFormatter is called; the getter then returns null.
     */
    private PercentFormatter valueFormatter;
    /**
     * Defaults to 13, in dp like the setter's value.
     */
    private float valueTextSize = 13f;
    private int valueTextColor = Color.BLACK;
    /**
     * Null until set; no default typeface is chosen here.
     */
    private Typeface valueTypeface;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueFormatter(PercentFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** Text size of the slice values in dp. */
    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public void setValueTypeface(Typeface valueTypeface) {
        this.valueTypeface = valueTypeface;
    }

    /**
     * The getters below are package-private, so only classes of this package read the value style.
     */
    PercentFormatter getValueFormatter() {
        return valueFormatter;
    }

    float getValueTextSize() {
        return valueTextSize;
    }

    int getValueTextColor() {
        return valueTextColor;
    }

    Typeface getValueTypeface() {
        return valueTypeface;
    }
}
