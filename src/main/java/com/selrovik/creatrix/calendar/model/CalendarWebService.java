package com.selrovik.creatrix.calendar.model;

import com.selrovik.creatrix.apis.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CalendarWebService {

	/**
	 * [GET] Gets list of calendar events
	 * @param  userDetails - String user details
	 * @return Observable<String>
	 */
	@GET("/api/v1/calendar/index/{placeholder}")
	Observable<String> getEventsList(@Path(value = "placeholder", encoded = true) String userDetails
	);

	/**
	 * [GET] Gets list of swap
	 * @param  calendar - String faculty id
	 * @param  id - String schedule id
	 * @return Observable<String>
	 */
	@GET("/api/v1/calendar/swapfaculty")
	Observable<String> getSwapRoleList(
			@Query("calendar[c_faculty_id]") String calendar,
			@Query("calendar[c_schedule_id]") String id
	);

	/**
	 * [GET] Gets list of scheduleFaculty
	 * @param  id - String id
	 * @return Observable<ScheduleFacultyResponse>
	 */
	@GET("/api/v1/timetablescheduling/getschedulefaculty/id/{c_schedule_id}")
	Observable<ScheduleFacultyResponse> getScheduleFacultyList(@Path("c_schedule_id") String id);

	/**
	 * [GET] Gets list of schedulePharmacy
	 * @param  id - String id
	 * @return Observable<SchedulePharmacyResponse>
	 */
	@GET("/api/v1/timetablescheduling/getschedulepharmacyservices/id/{c_schedule_id}")
	Observable<SchedulePharmacyResponse> getSchedulePharmacyList(@Path("c_schedule_id") String id);

	/**
	 * [GET]  LessonPlanner
	 * @param  id - String id
	 * @return Observable<LessonPlannnerDataResponse>
	 */
	@GET("/api/v1/planner/report/c_schedule_id/{c_schedule_id}")
	Observable<LessonPlannnerDataResponse> getLessonPlanner(@Path("c_schedule_id") String id);

	/**
	 * [GET]  Schedule Details
	 * @param  id - String id
	 * @return Observable<ScheduleDetailNewResponse>
	 */
	@GET("/api/v1/timetablescheduling/getscheduleinfo/id/{c_schedule_id}")
	Observable<ScheduleDetailNewResponse> getScheduleDetails(@Path("c_schedule_id") String id);

	/**
	 * [GET] get Eventstype
	 * @return Observable<EventsTypeListResponse>
	 */
	@GET("/api/v1/eventtype/index")
	Observable<EventsTypeListResponse> getEventsTypeList();

	/**
	 * [POST] update progress
	 * @param id - String
	 * @param status - int
	 * @param c_course - String
	 * @param progressdate - String
	 * @param timedate - String
	 * @param notes - String
	 * @return Observable<BaseResponse>
	 */
	@FormUrlEncoded
	@POST("/api/v1/planner/topicstatus")
	Observable<BaseResponse> updateProgress(
			@Field("planner[c_topic_id]") String id,
			@Field("planner[c_completion]") int status,
			@Field("planner[c_course_section_id]") String c_course,
			@Field("planner[c_start_date]") String progressdate,
			@Field("planner[c_start_time]") String timedate,
			@Field("planner[c_remarks]") String notes
	);

	/**
	 * [POST] eventSwapTo
	 * @param body - EventSwapToRequestWrap
	 * @return Observable<EventSwapToResponse>
	 */
	@POST("/api/v1/calendar/saveswapfaculty")
	Observable<EventSwapToResponse> eventSwapTo(@Body EventSwapToRequestWrap body);



	/**
	 * [POST] UpdateFaculty
	 * @param body - UpdateFacultyRequest
	 * @return Observable<BaseResponse>
	 */
	@POST("/api/v1/bulkschedulegeneration/updateschedulefaculty")
	Observable<BaseResponse> updateFacultyData(@Body UpdateFacultyRequest body);

	/**
	 * [POST] UpdatePharmacy
	 * @param body - UpdatePharmacyRequest
	 * @return Observable<BaseResponse>
	 */
	@POST("/api/v1/timetablescheduling/updateschedulepharmacyservices")
	Observable<BaseResponse> updatePharmacyData(@Body UpdatePharmacyRequest body);

	/**
	 * [POST] getAllocationId
	 * @param allocationRequest - AllocationRequest
	 * @return Observable<AllocationResponse>
	 */
	@POST("/api/v1/bulkschedulegeneration/generateexamallocation")
	Observable<AllocationResponse> getAllocationId(@Body AllocationRequest allocationRequest);
}
