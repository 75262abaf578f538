// Stand-in for MPAndroidChart (com.github.mikephil.charting): large values shortened with k, m, b, t (1500 is "1.5k").
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class LargeValueFormatter extends ValueFormatter {
    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};
    private final DecimalFormat format = new DecimalFormat("###.#");

    @Override
    public String getFormattedValue(float value) {
        double v = value;
        int step = 0;
        while (Math.abs(v) >= 1000 && step < SUFFIX.length - 1) {
            v /= 1000;
            step++;
        }
        return format.format(v) + SUFFIX[step];
    }
}
