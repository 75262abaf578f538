/*
 * Body of the exam allocation call: the schedule whose exam allocation is generated.
 */
package com.selrovik.creatrix.calendar.model;

public class AllocationRequest {

    private String scheduleId;

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
