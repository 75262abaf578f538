// Stand-in for MPAndroidChart (com.github.mikephil.charting): an axis: its range, step and label formatter (a set minimum or maximum fixes the drawn range).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private float granularity = 1f;
    private Float axisMinimum;
    private Float axisMaximum;
    private boolean drawGridLines = true;
    private boolean centerAxisLabels;
    private IAxisValueFormatter valueFormatter;

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getAxisMinimum() {
        return axisMinimum == null ? 0f : axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum == null ? 0f : axisMaximum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public boolean isAxisMinimumSet() {
        return axisMinimum != null;
    }

    public boolean isAxisMaximumSet() {
        return axisMaximum != null;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    /** Kotlin reads the flag both as centerAxisLabels and as isCenterAxisLabels. */
    public boolean getCenterAxisLabels() {
        return centerAxisLabels;
    }

    public boolean isCenterAxisLabels() {
        return centerAxisLabels;
    }

    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The label for a value: the formatter's text, else the value as written. */
    public String label(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this) : String.valueOf(value);
    }
}
