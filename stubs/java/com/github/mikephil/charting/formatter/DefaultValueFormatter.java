// Stand-in for MPAndroidChart (com.github.mikephil.charting): a value with a fixed number of decimals.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class DefaultValueFormatter extends ValueFormatter {
    private final DecimalFormat format;

    public DefaultValueFormatter(int digits) {
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        for (int i = 0; i < digits; i++) pattern.append(i == 0 ? ".0" : "0");
        format = new DecimalFormat(pattern.toString());
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
