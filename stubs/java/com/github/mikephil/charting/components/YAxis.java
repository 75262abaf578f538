// Stand-in for MPAndroidChart (com.github.mikephil.charting): a vertical axis; spaceTop is the room left above the largest value, in percent of it.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float spaceTop = 10f;

    public float getSpaceTop() {
        return spaceTop;
    }

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }
}
