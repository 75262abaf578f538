/*
 * Pairs an AttnFacultyDashboardItem with the chart PieData for it, so one object carries both;
 * each stays null until its setter runs.
 */
package com.selrovik.creatrix.attendance.model;

import com.github.mikephil.charting.data.PieData;

public class FacultyPieDataWrap {

    private AttnFacultyDashboardItem data;
    private PieData pieData;

    public AttnFacultyDashboardItem getData() {
        return data;
    }

    public void setData(AttnFacultyDashboardItem data) {
        this.data = data;
    }

    public PieData getPieData() {
        return pieData;
    }

    public void setPieData(PieData pieData) {
        this.pieData = pieData;
    }
}
