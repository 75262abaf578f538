/*
 * Declares the HTTP endpoints for exam allocation and result entry as Retrofit methods that return
 * RxJava Observables, so each request runs when its Observable is subscribed. Read calls fetch
 * programs, assessment lists, schedules and grade details. Write calls post marks in several body
 * shapes, upload an assignment file, send reminder mail and publish grades. Some replies are read
 * as plain String, while others map to AssignmentResponse or BaseResponse.
 */
package com.selrovik.creatrix.assignment.model;

import com.selrovik.creatrix.apis.BaseResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface AssessmentWebService {


    @GET("/api/v1/examallocation/assessmentprogram")
    Observable<AssignmentResponse> getProgramNames();

    /**
     * The examallocation[c_program_id] segment is literal path text; only {program_id} is replaced
     * by the argument.
     */
    @GET("/api/v1/examallocation/coursewiseassessment/examallocation[c_program_id]/{program_id}")
    Observable<AssessmentDashboardResponse> getAssessmentDetails(@Path("program_id") String program_id);

    @GET("/api/v1/examallocation/schedules/institutionid/{institution_id}")
    Observable<String> getAssesmentSchedule(@Path("institution_id") String institution_id);

    @GET("/api/v1/examallocation/results/institutionid/{institution_id}")
    Observable<String> getAssesmentResults(@Path("institution_id") String institution_id);

    @GET("/api/v1/examallocation/overdue/institutionid/{institution_id}")
    Observable<String> getAssesmentOverdue(@Path("institution_id") String institution_id);

    @GET("/api/v1/examallocation/invigilators/institutionid/{institution_id}")
    Observable<String> getAssesmentInvigilator(@Path("institution_id") String institution_id);

    /**
     * Uses the same URL as getAssesmentInvigilator but parses the reply as AssignmentResponse
     * instead of a String.
     */
    @GET("/api/v1/examallocation/invigilators/institutionid/{institution_id}")
    Observable<AssignmentResponse> getAssesmentStudentListBasedOnCourse(@Path("institution_id") String institution_id);

    @GET("/api/v1/examallocation/assessment")
    Observable<AssignmentResponse> getAssesmentStudentList();

    /**
     * Overload of the no-argument list call; the assessment type fills the last segment, after the
     * literal examallocation[c_type][] text.
     */
    @GET("/api/v1/examallocation/assessment/examallocation[c_type][]/{assessment_type}")

    Observable<AssignmentResponse> getAssesmentStudentList(@Path("assessment_type") String assessment_type);

/**
 * Form-encoded; Retrofit repeats the examallocation[c_to][] field once for each address in the
 * list. The path has no leading slash, so it resolves relative to the base URL's path rather than
 * the host root.
 */
@FormUrlEncoded
@POST("api/v1/examallocation/mail")
Observable<AssignmentResponse> sendRemainder(@Field("examallocation[c_to][]") ArrayList<String>  examallocationcto,
                                             @Field("examallocation[c_subject]") String examallocationcsubject,
                                             @Field("examallocation[c_body]") String examallocationcbody
);

    @GET("/api/v1/examallocation/assessmentstudentlist/examallocation[id]/{assignment_id}")
    Observable<AssignmentResponse> getAssignmentSubmissionDetails(@Path("assignment_id") String assignment_id);

    /**
     * Multipart upload; the caller builds the file part, including its field name and media type,
     * and both ids fill the path.
     */
    @Multipart
    @POST("/api/v1/course/assignment/{assignmentId}/submit/user/{userId}")
    Observable<BaseResponse> submitAssignment(@Path("assignmentId") String assignmentId, @Path("userId") String userId, @Part MultipartBody.Part file);

    /**
     * submitTYPE1Data, getAssessmentSubmitDetails and submitType3Grades all post to this same
     * submit URL and differ only in the JSON body they send.
     */
    @POST("/api/v1/examresultentry/submit/examallocation/{assessment_id}")
    Observable<BaseResponse> submitTYPE1Data(@Path("assessment_id") String assessment_id, @Body TextSubmit_POJO shareQueryModelPojo);

    /**
     * Sends the same AnswerExamModel body as the submit call, but to the validate URL, and reads
     * an AssignmentResponse back.
     */
    @POST("/api/v1/examresultentry/validate/examallocation/{assessment_id}")
    Observable<AssignmentResponse> getValidateAssessmentGradeDetails(@Path("assessment_id") String assessment_id,@Body AnswerExamModel answerExamModel);

    @POST("/api/v1/examresultentry/submit/examallocation/{assessment_id}")
    Observable<BaseResponse> getAssessmentSubmitDetails(@Path("assessment_id") String assessment_id,@Body AnswerExamModel answerExamModel);

    /**
     * The courseId argument fills the {assessment_id} path segment.
     */
    @GET("/api/v1/examresultentry/grade/examallocation/{assessment_id}")
    Observable<AssignmentResponse> getAssessmentGradeDetails(@Path("assessment_id") String courseId);

    /**
     * PUT with no body; the assessment id in the path is the only input.
     */
    @PUT("/api/v1/examresultentry/publish/examallocation/{assessment_id}")
    Observable<BaseResponse> publishAssessmentGrades(@Path("assessment_id") String assessment_id);

    @GET("/api/v1/examresultentry/grade/examallocation/{assessment_id}/student/{studentId}")
    Observable<AssignmentResponse> getStudentAssessmentGradeDetails(@Path("assessment_id") String assessment_id,@Path("studentId") String studentId);

    @POST("/api/v1/examresultentry/submit/examallocation/{assessment_id}")
    Observable<BaseResponse> submitType3Grades(@Path("assessment_id") String assessment_id,@Body T3SubmitModel t3SubmitModel);

    /**
     * Has no path parameters; everything the server needs travels inside the T12SubmitModel body.
     */
    @POST("/api/v1/examresultentry/ajaxgetpharmacymark")
    Observable<BaseResponse> submitType12Grades(@Body T12SubmitModel t12SubmitModel);

    /**
     * Page and page size are ints written into the path as decimal text, for example page 2 and
     * pageSize 20 give .../page/2/pageSize/20.
     */
    @GET("/api/v1/examallocation/assessment/examallocation[c_type][]/assignment/page/{page}/pageSize/{pageSize}")
    Observable<AssignmentResponse> getAssignmentStudentList(@Path("page") int page, @Path("pageSize") int pageSize);

}
