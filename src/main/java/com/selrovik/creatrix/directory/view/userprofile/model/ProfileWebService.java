/*
 * Declares the profile HTTP calls for Retrofit, each a GET returning an RxJava Observable that
 * emits the parsed response once and then completes, or emits an error. The two
 * getStudentTranscriptData overloads hit different paths: one takes no filter, the other fills
 * semID and termID into the path.
 */
package com.selrovik.creatrix.directory.view.userprofile.model;

import com.selrovik.creatrix.main.modules.userprofile.model.InvoiceResponse;
import com.selrovik.creatrix.main.modules.userprofile.model.SpinnerDataResponse;
import com.selrovik.creatrix.main.modules.userprofile.model.StudentTranscriptDetailDataResponse;
import com.selrovik.creatrix.main.modules.userprofile.model.UserAcademicResponse;
import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ProfileWebService {

    @GET("/api/v1/admissionregistration/10/groupuserlist")
    Observable<String> getTestData();

    @GET("/api/v1/admissionregistration/details/8")
    Observable<String> getTestData1();


    /**
     * category and id are substituted into the path and URL-encoded by Retrofit.
     */
    @GET("/api/v1/user/userlist/{category}/{id}")
    Observable<UserAcademicResponse> getAcademicData(@Path("category") String category, @Path("id") String id);

    @GET("/api/v1/user/invoice")
    Observable<InvoiceResponse> getInvoiceData();


    // Student semester transcripts
    @GET("/api/v1/user/transcripts")
    Observable<StudentTranscriptDetailDataResponse> getStudentTranscriptData();


    @GET("/api/v1/user/semesters")
    Observable<SpinnerDataResponse> getSpinnerData();

    /**
     * The square-bracket text is part of the literal path; only the braced names are replaced.
     */
    @GET("/api/v1/user/transcripts/semester[semesterid]/{semID}/semester[term]/{termID}")
    Observable<StudentTranscriptDetailDataResponse> getStudentTranscriptData(@Path("semID") String semID, @Path("termID") String termID);

}
