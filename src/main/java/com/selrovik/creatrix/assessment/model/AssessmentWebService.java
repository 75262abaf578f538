/*
 * Declares the assessment REST endpoints as a Retrofit interface, each returning an RxJava
 * Observable of the parsed response. Paths fill their placeholders from the matching @Path
 * arguments. The schedule, invigilator, overdue and results calls return the body as a raw String;
 * the rest map to response types.
 */
package com.selrovik.creatrix.assessment.model;

import com.selrovik.creatrix.apis.BaseResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface AssessmentWebService {

    @GET("/api/v1/examallocation/assessment")
    Observable<AssignmentResponse> getAssesmentStudentList();

    /**
     * Unlike its siblings this path has no leading slash, so Retrofit resolves it relative to the
     * base URL's path rather than the host root.
     */
    @GET("api/v1/examallocation/assessment/page/{page}/pageSize/{pageSize}")
    Observable<AssignmentResponse> getAssesmentStudentList(@Path("page") int page, @Path("pageSize") int pageSize);

    /**
     * The brackets are literal characters in the fixed path; only the assessment_type placeholder
     * is substituted.
     */
    @GET("/api/v1/examallocation/assessment/examallocation[c_type][]/{assessment_type}")
    Observable<AssignmentResponse> getAssesmentStudentList(@Path("assessment_type") String assessment_type);

    /**
     * Same URL as getAssesmentInvigilator, but parsed into AssignmentResponse instead of a raw
     * String.
     */
    @GET("/api/v1/examallocation/invigilators/institutionid/{institution_id}")
    Observable<AssignmentResponse> getAssesmentStudentListBasedOnCourse(@Path("institution_id") String institution_id);

    @GET("/api/v1/examallocation/assessmentstudentlist/examallocation[id]/{assignment_id}")
    Observable<AssignmentResponse> getAssignmentSubmissionDetails(@Path("assignment_id") String assignment_id);

    /**
     * ASSESSMENT OPERATIONS
     **/
    @GET("/api/v1/examallocation/coursewiseassessment/examallocation[c_program_id]/{program_id}")
    Observable<AssessmentDashboardResponse> getAssessmentDetails(@Path("program_id") String program_id);

    @GET("/api/v1/examresultentry/grade/examallocation/{assessment_id}")
    Observable<AssignmentResponse> getAssessmentGradeDetails(@Path("assessment_id") String assessment_id);

    /**
     * PUT with no request body; the only argument is the id in the path.
     */
    @PUT("/api/v1/examresultentry/publish/examallocation/{assessment_id}")
    Observable<BaseResponse> publishAssessmentGrades(@Path("assessment_id") String assessment_id);

    @Multipart
    @POST("/api/v1/course/assignment/{assignmentId}/submit/user/{userId}")
    Observable<BaseResponse> submitAssignment(@Path("assignmentId") String assignmentId, @Path("userId") String userId, @Part MultipartBody.Part file);

    @GET("/api/v1/examallocation/assessmentprogram")
    Observable<AssignmentResponse> getProgramNames();

    @GET("/api/v1/examallocation/schedules/institutionid/{institution_id}")
    Observable<String> getAssesmentSchedule(@Path("institution_id") String institution_id);

    @GET("/api/v1/examallocation/invigilators/institutionid/{institution_id}")
    Observable<String> getAssesmentInvigilator(@Path("institution_id") String institution_id);

    @GET("/api/v1/examallocation/overdue/institutionid/{institution_id}")
    Observable<String> getAssesmentOverdue(@Path("institution_id") String institution_id);

    @GET("/api/v1/examallocation/results/institutionid/{institution_id}")
    Observable<String> getAssesmentResults(@Path("institution_id") String institution_id);
}
