// Stand-in for MPAndroidChart (com.github.mikephil.charting): a line data set (a type the app names only).
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
