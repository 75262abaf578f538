/*
 * Callbacks for a view that swaps calendar events. One takes a generic base response for a
 * pharmacy update and one takes a JSON array of faculty; the others take typed schedule, pharmacy,
 * faculty, allocation and lesson planner responses. Progress is shown, hidden and updated through
 * its own methods next to those from the base contract, and swapToSuccess carries no data.
 */
package com.selrovik.creatrix.calendar.presenter;

import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.calendar.model.AllocationResponse;
import com.selrovik.creatrix.calendar.model.LessonPlannnerDataResponse;
import com.selrovik.creatrix.calendar.model.ScheduleDetailNewResponse;
import com.selrovik.creatrix.calendar.model.ScheduleFacultyResponse;
import com.selrovik.creatrix.calendar.model.SchedulePharmacyResponse;
import com.selrovik.creatrix.support.base.ViewContractBase;

import org.json.JSONArray;

public interface CalendarSwapEventContract extends ViewContractBase {

    void updatePharmacyResponse(BaseResponse body);

    void showLoadingProgress();

    void hideLoadingProgress();


    public void progressUpdated();

    void onLoadSuccess(JSONArray facultyList);
    void showScheduleDetails(ScheduleDetailNewResponse scheduleDetailResponse);
    /**
     * Takes the schedule detail, pharmacy and faculty responses in one call rather than through a
     * separate callback for each.
     */
    void showScheduleAndPharmacyDetails(ScheduleDetailNewResponse scheduleDetailResponse, SchedulePharmacyResponse pharmacyResponse, ScheduleFacultyResponse scheduleFacultyResponse);

    void showAllocationId(AllocationResponse allocationResponse);
    void showLessonPlanner(LessonPlannnerDataResponse lessonPlannnerDataResponse);
    void swapToSuccess();

}
