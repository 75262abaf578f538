// Stand-in for MPAndroidChart (com.github.mikephil.charting): vertical bars on a value axis from 0, each bar in its set's colour
// with its value above it, and the x axis labels below.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return getData();
    }

    /**
     * Stored only: this stub draws no shadow behind the bars, unlike the library.
     */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        data.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    /** {min x, max x, max y} of what is drawn. */
    private float[] range() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0f;
        float half = data.getBarWidth() / 2f;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            for (BarEntry e : data.getDataSetByIndex(s).getValues()) {
                minX = Math.min(minX, e.getX() - half);
                maxX = Math.max(maxX, e.getX() + half);
                maxY = Math.max(maxY, e.getY());
            }
        }
        XAxis x = getXAxis();
        if (x.isAxisMinimumSet()) minX = x.getAxisMinimum();
        if (x.isAxisMaximumSet()) maxX = x.getAxisMaximum();
        if (maxX <= minX) maxX = minX + 1f;
        // Only the left axis's spaceTop shapes the scale, which always starts at 0; the library
        // also honours a set y-axis minimum or maximum.
        maxY = maxY * (1f + getAxisLeft().getSpaceTop() / 100f);
        return new float[]{minX, maxX, maxY <= 0f ? 1f : maxY};
    }

    private float left(float x, float[] r) {
        return dp(8f) + (x - r[0]) / (r[1] - r[0]) * (getWidth() - dp(16f));
    }

    private float bottom() {
        return getHeight() - dp(20f);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float[] r = range();
        float half = data.getBarWidth() / 2f;
        float base = bottom();
        paint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (BarEntry e : set.getValues()) {
                float top = base - e.getY() / r[2] * (base - dp(8f));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(left(e.getX() - half, r), top, left(e.getX() + half, r), base, paint);
                paint.setColor(data.getValueTextColor());
                paint.setTypeface(data.getValueTypeface());
                paint.setTextSize(dp(data.getValueTextSize()));
                // Values are drawn for every set, even one with drawing of values turned off; the
                // library checks each set's flag first.
                canvas.drawText(data.getValueFormatter().getFormattedValue(e.getY(), e, s, viewPortHandler), left(e.getX(), r), top - dp(2f), paint);
            }
        }
        XAxis x = getXAxis();
        if (x.isEnabled() && data.getDataSetCount() > 0) {
            paint.setColor(Color.DKGRAY);
            paint.setTypeface(x.getTypeface());
            paint.setTextSize(dp(x.getTextSize()));
            // There is one label for each entry of the first set, at that entry's x; the library
            // places labels at steps taken from the axis range and granularity.
            for (BarEntry e : data.getDataSetByIndex(0).getValues()) {
                canvas.drawText(x.label(e.getX()), left(e.getX(), r), getHeight() - dp(4f), paint);
            }
        }
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        float[] r = range();
        float half = data.getBarWidth() / 2f;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            for (BarEntry e : data.getDataSetByIndex(s).getValues()) {
                if (x >= left(e.getX() - half, r) && x <= left(e.getX() + half, r)) return new Highlight(e.getX(), e.getY(), s);
            }
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        for (BarEntry e : data.getDataSetByIndex(h.getDataSetIndex()).getValues()) {
            if (e.getX() == h.getX()) return e;
        }
        return null;
    }
}
