/*
 * Formats pie slice values as whole numbers with thousands grouping plus a trailing " %", so 72.0
 * becomes "72 %".
 */
package com.selrovik.creatrix.outcomeresponse.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class CustomValueFormatter implements IValueFormatter {

    private DecimalFormat mFormat;

    public CustomValueFormatter() {
        // The pattern has no fraction digits, so any decimal part is rounded away before the
        // percent sign is added.
        mFormat = new DecimalFormat("###,###,##0");
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return mFormat.format(value) + " %";
    }
}
