// Stand-in for MPAndroidChart (com.github.mikephil.charting): one slice: its value and label (an icon is kept, never drawn).
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class PieEntry extends Entry {
    private String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public PieEntry(float value, String label, Drawable icon) {
        this(value, label);
    }

    public PieEntry(float value, Object data) {
        super(0f, value, data);
    }

    public String getLabel() {
        return label;
    }

    public float getValue() {
        return getY();
    }
}
