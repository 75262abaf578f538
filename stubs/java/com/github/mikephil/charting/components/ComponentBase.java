// Stand-in for MPAndroidChart (com.github.mikephil.charting): what descriptions, legends and axes share.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public abstract class ComponentBase {
    private boolean enabled = true;
    private Typeface typeface;
    private float textSize = 10f;
    private float xOffset = 5f;
    private float yOffset = 5f;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * Kept as given, in dp, and the charts scale it when they draw; the library clamps it to 6 to
     * 24 dp.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }
}
