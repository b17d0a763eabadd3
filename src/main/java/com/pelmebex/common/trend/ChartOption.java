/*
 * Pairs a chart type with the label shown for it; both fields are public and mutable.
 */
package com.pelmebex.common.trend;

/**
 * A chart a lottery offers, with its label.
 */
public class ChartOption {
    public ChartType type;
    public String label;

    public ChartOption(ChartType type, String label) {
        this.type = type;
        this.label = label;
    }
}
