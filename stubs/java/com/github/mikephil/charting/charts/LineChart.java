// Stand-in for MPAndroidChart (com.github.mikephil.charting): a line chart; the app gives it no data, so it shows its no-data text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<ChartData<ILineDataSet>> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        return null;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        return null;
    }
}
