/*
 * Declares the HTTP endpoints of the program and course module as a Retrofit interface, one method
 * per request, each returning an RxJava Observable of the parsed response type. Retrofit builds
 * each URL from the annotation, filling every {name} placeholder from the matching @Path argument,
 * and sends @Field arguments as form pairs and @Part arguments as multipart parts. Every path
 * begins with a slash, so it is resolved against the host of the base URL and replaces any path
 * the base URL carries.
 */
package com.selrovik.creatrix.programcourses.model;

import com.selrovik.creatrix.apis.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ProgramCoursesWebService {

    @GET("/api/v1/program/list")
    Observable<ProgramCourseResponse> getPrograms();

    @GET("/api/v1/user/semesters")
    Observable<FacultyCourseFilterDataResponse> getCourseFilters();

    /**
     * For example, getCoursesByProgramId("12") issues GET /api/v1/program/12/courses; path values
     * are URL-encoded, so an id containing a slash becomes %2F instead of adding a segment.
     */
    @GET("/api/v1/program/{program_id}/courses")
    Observable<ProgramCourseResponse> getCoursesByProgramId(@Path("program_id") String programId);

    @GET("/api/v1/course/{courseId}/assignment/fieldvalue/semester/{semesterId}/program/{programId}")
    Observable<FieldValuesResponse> getFieldValues(@Path("courseId") String courseId, @Path("semesterId") String semesterId, @Path("programId") String programId);

    @GET("/api/v1/course/{courseId}/assignment")
    Observable<AssignmentResponse> getAssignmentsByCourseId(@Path("courseId") String courseId);

    @GET("/api/v1/course/assignment")
    Observable<AssignmentResponse> getStudentAssignments();

    @GET("/api/v1/course/assignment/{assignmentId}/studentlist")
    Observable<AssignmentStudentResponse> getStudentsByAssignmentId(@Path("assignmentId") String assignmentId);

    @GET("/api/v1/course/resource/{courseId}")
    Observable<ResourcesResponse> getResourcesByCourseId(@Path("courseId") String courseId);

    @GET("/api/v1/course/syllabus/{courseId}")
    Observable<SyllabusResponse> getSyllabusByCourseId(@Path("courseId") String courseId);

    @GET("/api/v1/course/syllabusresource/{id}")
    Observable<LMS_Syllabus_Response> getSyllabusResource(@Path("id") String id);

    @POST("/api/v1/examallocation/create")
    Observable<BaseResponse> createAssignment(@Body AssignmentCreateRequest assignmentCreateRequest);

    @Multipart
    @POST("/api/v1/course/assignment/{assignmentId}/submit")
    Observable<BaseResponse> submitAssignment(@Path("assignmentId") String assignmentId, @Part MultipartBody.Part file);

    /**
     * Each element of the list becomes its own part in the same request body, in list order.
     */
    @Multipart
    @POST("/api/v1/course/assignmentmaterial/submit")
    Observable<ReferenceMaterialResponse> uploadAssignmentMaterial(@Part List<MultipartBody.Part> files);

    /**
     * The bracketed names are sent as literal form keys, e.g. examresultentry[c_student_id]=42,
     * and are form-encoded along with the values; a null field argument is left out of the body.
     */
    @FormUrlEncoded
    @POST("/api/v1/course/assignment/{assignmentId}/updatemark")
    Observable<BaseResponse> updateStudentMark(@Path("assignmentId") String assignmentId, @Field("examresultentry[c_student_id]") String studentId, @Field("examresultentry[c_marks_obtained]") String mark);

    /**
     * Only the six braced names are filled in, matched by name rather than by argument position;
     * the bracketed semester[...] segments stay as literal text in the path.
     */
    @GET("/api/v1/user/classassessmentstudents/semester[semesterid]/{semesterid}/semester[programid]/{programid}/semester[program_section_id]/{program_section_id}/semester[courseid]/{courseid}/semester[course_section_id]/{course_section_id}/semester[termId]/{termId}")
    Observable<StudentAssessmentDataResponse> getStudentAssessmentData(@Path("semesterid") String semester, @Path("programid") String programId, @Path("program_section_id") String programSectionId, @Path("courseid") String courseId, @Path("course_section_id") String courseSectionId, @Path("termId") String termId);

    /**
     * completion is an int and is sent as its decimal text, so 75 becomes
     * planner[c_completion]=75.
     */
    @FormUrlEncoded
    @POST("/api/v1/planner/topicstatus")
    Observable<BaseResponse> updateProgress(@Field("planner[c_topic_id]") String topicId,
                                            @Field("planner[c_completion]") int completion,
                                            @Field("planner[c_course_section_id]") String courseSectionId,
                                            @Field("planner[c_start_date]") String startDate,
                                            @Field("planner[c_start_time]") String startTime,
                                            @Field("planner[c_remarks]") String remarks);

    @GET("/api/v1/course/assignment/{assignmentId}/comment/user/{userId}")
    Observable<CommentsResponse> getComments(@Path("assignmentId") String assignmentId, @Path("userId") String userId);

    @FormUrlEncoded
    @POST("/api/v1/course/assignment/{assignmentId}/addcomment/user/{userId}")
    Observable<BaseResponse> addComment(@Path("assignmentId") String assignmentId, @Path("userId") String userId, @Field("assignment[c_comment]") String commentDescription);

    /**
     * Both lesson queries put the institution id in the last path segment and parse into the same
     * LessonResponse type.
     */
    @GET("/api/v1/program/lowprogress/c_institution_id/{institution_id}")
    Observable<LessonResponse> getLowProgressedLessons(@Path("institution_id") String institutionId);

    @GET("/api/v1/program/pendinglessons/c_institution_id/{institution_id}")
    Observable<LessonResponse> getPendingLessons(@Path("institution_id") String institutionId);
}
