/*
 * Declares the HTTP endpoints for attendance, course filters, messaging and freeze requests as a
 * Retrofit interface. Each method maps to one GET or POST, and its RxJava Observable sends the
 * request only once it is subscribed. Input goes in as path segments, bracketed query keys, or a
 * body object serialized by the configured converter. Results come back either as typed response
 * models or as a raw String body.
 */
package com.selrovik.creatrix.attendance.model;

import com.selrovik.creatrix.message.model.MessageComposeRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AttendanceWebService {

    /**
     * The no-argument overload calls the bare endpoint, and the overload below fills three path
     * segments instead; both yield the same response type.
     */
    @GET("/api/v1/student/attendance")
    Observable<StudCourseAttnDetailsResponse> getAttendnacePercentage();

    @GET("/api/v1/student/attendance/semester/{semester}/academicyear/{academicyear}/programsection/{programsection}")
    Observable<StudCourseAttnDetailsResponse> getAttendnacePercentage(@Path("semester") String semId,
                                                                      @Path("academicyear") String academicYear,
                                                                      @Path("programsection") String programSection);

    @GET("/api/v1/user/semesters")
    Observable<FacultyCourseFilterDataResponse> getCourseFilters();

    /**
     * Emits the body as a String rather than a mapped model. Retrofit leaves out any query
     * parameter whose value is null, so each of these four is optional in the built URL.
     */
    @GET("/api/v1/attendance/studentlist")
    Observable<String> getStuListMarkAttn(@Query("attendance[c_attendance_type]") String attType,
                                          @Query("attendance[c_course_section_id]") String courseSectionID,
                                          @Query("attendance[c_program_section_id]") String programSectionID,
                                          @Query("attendance[c_schedule_id]") String scheduleID
    );

    @POST("/api/v1/attendance/submit")
    Observable<SubmitAttnResponse> submitAttendnace(@Body SubmitAttnRequestWrap submitAttnRequestWrap);


    /**
     * This path has no leading slash, so it resolves under the base URL's path instead of from the
     * host root. Only {dateTime} is substituted, and Retrofit rejects a null path value.
     */
    @GET("api/v1/attendance/schedule/attendance[c_date]/{dateTime}")
    Observable<String> refreshAllAttendance(@Path("dateTime") String dateTime);


    /**
     * Like the other slash-less paths, this one is resolved relative to the base URL's path. Any
     * null filter is omitted from the query string.
     */
    @GET("api/v1/attendance/schedule/")
    Observable<String> getFacultyAttendanceCourse(@Query("attendance[c_semester_id]") String semId,
                                                  @Query("attendance[c_program_section_id]") String progSecID,
                                                  @Query("attendance[c_course_section_id]") String courseSecID,
                                                  @Query("attendance[c_date]") String date
    );

    @GET("/api/v1/attendance/instructor")
    Observable<AttnFacultyDashboardResponse> getFacultyDashboard(@Query("attendance[c_date]") String date
    );

    @GET("/api/v1/attendancefacultydaily/getfacultyattendanceunmarked")
    Observable<String> getFacultyAttendanceAllUnmarked(@Query("attendance[c_date]") String dateTime);

    @GET("api/v1/attendance/student")
    Observable<AttnStudentDashboardResponse> getStudentDashboard(@Query("attendance[c_date]") String dateTime
    );

    /**
     * Reuses SubmitAttnResponse as the result type even though the body is a message request.
     */
    @POST("/api/v1/message/send")
    Observable<SubmitAttnResponse> sendMessage(@Body MessageComposeRequest messageComposeRequest);

    /**
     * The schedule id fills the final path segment and must be non-null, because Retrofit refuses
     * null path values.
     */
    @GET("api/v1/attendance/{schedule_id}")
    Observable<String> viewAttendance(@Path("schedule_id") String schedule_id);

    @POST("/api/v1/attendancefreeze/defreezerequest")
    Observable<SubmitAttnResponse> sendAttendanceRequest(@Body SendAttnRequest sendAttnRequest);
}
