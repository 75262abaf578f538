/*
 * Bundles one AttnStudentDashboardItem with a PieData from the chart library, each set and read
 * through plain accessors, so one object carries both.
 */
package com.selrovik.creatrix.attendance.model;

import com.github.mikephil.charting.data.PieData;

public class StudentPieDataWrap {

    private AttnStudentDashboardItem data;
    private PieData pieData;

    public AttnStudentDashboardItem getData() {
        return data;
    }

    public void setData(AttnStudentDashboardItem data) {
        this.data = data;
    }

    public PieData getPieData() {
        return pieData;
    }

    public void setPieData(PieData pieData) {
        this.pieData = pieData;
    }
}
