// Stand-in for MPAndroidChart (com.github.mikephil.charting): a line chart as a fill formatter sees it (a type the app names only).
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
