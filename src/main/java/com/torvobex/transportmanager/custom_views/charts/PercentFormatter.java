package com.torvobex.transportmanager.custom_views.charts;

import java.text.DecimalFormat;

/** Formats a value that already is a percentage with one decimal and a " %" suffix: "42.9 %". */
public class PercentFormatter {

    /**
     * Grouped thousands, at least one digit before the point and exactly one after it. Example:
     * 1234.56 becomes "1,234.6" with the default locale's symbols.
     */
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
