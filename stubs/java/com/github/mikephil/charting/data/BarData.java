// Stand-in for MPAndroidChart (com.github.mikephil.charting): the bar series of a bar chart, their bar width and grouping.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.Arrays;
import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    /** The width of one group: a bar and its space per data set, plus the space between groups. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return dataSets.size() * (barWidth + barSpace) + groupSpace;
    }

    /** Places the i-th entry of every set side by side in group i, the groups starting at fromX. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        int groups = 0;
        for (IBarDataSet set : dataSets) groups = Math.max(groups, set.getValues().size());
        for (int i = 0; i < groups; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (IBarDataSet set : dataSets) {
                x += barSpace / 2f;
                if (i < set.getValues().size()) set.getValues().get(i).setX(x + barWidth / 2f);
                x += barWidth + barSpace / 2f;
            }
        }
    }
}
