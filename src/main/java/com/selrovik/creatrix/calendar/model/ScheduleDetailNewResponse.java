/*
 * BaseResponse subtype adding a list of ScheduleDetailData. The accessors are named
 * ScheduleDetailList but read and write the field details.
 */
package com.selrovik.creatrix.calendar.model;

import com.selrovik.creatrix.apis.BaseResponse;

import java.util.List;

public class ScheduleDetailNewResponse extends BaseResponse {
    private List<ScheduleDetailData> details;

    public List<ScheduleDetailData> getScheduleDetailList() {
        return details;
    }

    public void setScheduleDetailList(List<ScheduleDetailData> details) {
        this.details = details;
    }
}
