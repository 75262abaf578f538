// Stand-in for MPAndroidChart (com.github.mikephil.charting): a bar data set as bar data and charts read it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface IBarDataSet {
    List<BarEntry> getValues();

    int getColor();

    String getLabel();
}
