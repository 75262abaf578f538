/*
 * Declares the admission endpoints as a Retrofit interface covering cycles, programs, students and
 * their details, status lookups, statistics, document upload and form-encoded updates. Each call
 * returns an RxJava Observable that makes its request when subscribed. Some calls return the body
 * as a String for the subscriber to parse, while others return a typed response. Reads use @GET
 * with path values; writes use @POST or @PUT with form fields, a field map or multipart parts.
 */
package com.selrovik.creatrix.admission.model;

import com.selrovik.creatrix.apis.BaseResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Defines WebServices Endpoints to implement with Retrofit
 */

public interface AdmissionWebService {

    /**
     * A leading slash makes Retrofit resolve the path from the host root and drop any path on the
     * base URL; getAdmissionProgramsList below has no leading slash.
     */
    @GET("/api/v1/admission/list")
    Observable<String> getAdmissionCycleList();

    /**
     * Without a leading slash, this path is appended to the base URL's own path.
     */
    @GET("api/v1/admission/{cycleId}/programs")
    Observable<String> getAdmissionProgramsList(
            @Path("cycleId") String cycleId);

    /**
     * encoded = true inserts searchKeyWithSearch as given, so the caller must percent-encode it,
     * and any slash in it becomes a path separator; Retrofit encodes the other path values itself.
     */
    @GET("/api/v1/admission/{cycleId}/program/{programId}/students/{searchKeyWithSearch}")
    Observable<String> getAdmissionUsersList(
            @Path("cycleId") String cycleId,
            @Path("programId") String programId,
            @Path(value = "searchKeyWithSearch", encoded = true) String searchKeyWithSearch);

    @GET("/api/v1/admissionregistration/details/{userId}")
    Observable<String> getAdmissionUsersDetail(
            @Path("userId") String userId);

    @GET("/api/v1/admissionregistration/{userId}/groupuserlist")
    Observable<AdmissStatusResponse> getAdmissionStatusData(
            @Path("userId") String userId);


    @GET("/api/v1/admission/{cycleId}/statistics")
    Observable<StatisticsResponse> getStatistics(
            @Path("cycleId") String cycleId);

    @GET("/api/v1/admission/{cycleId}/program/{programID}/statistics")
    Observable<StatisticsResponse> getProgramStatistics(
            @Path("cycleId") String cycleId,
            @Path("programID") String programID);

    /**
     * Sends the same request as getAdmissionStatusList; only the response type differs.
     */
    @GET("/api/v1/admissionregistration/fieldvalues/admissionregistration[fields][]/c_registration_status")
    Observable<EnquiryStatusResponse> getEnquiryStatusFilterList();

    @GET("/api/v1/admissionregistration/fieldvalues/admissionregistration[fields][]/c_registration_status")
    Observable<AdmissionStatusListResponse> getAdmissionStatusList();

    @GET("/api/v1/admission/fieldvalues/admission[fields][]/c_show_on_status")
    Observable<AdmissionStatusResponse> getAdmissionCycleStatusFilterList();


    @GET("/api/v1/enquiry/details/{userId}")
    Observable<String> getEnquiryUsersDetail(
            @Path("userId") String userId);

    @GET("/api/v1/admission/{cycleId}/enquiry/students")
    Observable<String> getEnquiryUsersList(
            @Path("cycleId") String cycleId);


    @Multipart
    @POST("/api/v1/admissionregistration/upload/{catalog}")
    Observable<AdmissDocUploadResponse> uploadAdmissUserDoc(
            @Path("catalog") String catalog, @Part ArrayList<MultipartBody.Part> files);


    /**
     * Sends every map entry as a form field; Retrofit throws IllegalArgumentException for a null
     * key or value.
     */
    @FormUrlEncoded
    @PUT("/api/v1/mgb/update")
    Observable<AdmissDocUploadResponse> documentUpdate(@FieldMap Map<String, String> fields);

    /**
     * Form keys use bracket names such as admission[c_status]. A null argument is left out of the
     * body rather than sent empty.
     */
    @FormUrlEncoded
    @PUT("/api/v1/admission/updatestatus")
    Observable<BaseResponse> updateAdmissionStatusData(
            @Field("admission[c_registration_id]") String registartionId,
            @Field("admission[c_status]") String status,
            @Field("admission[c_comments]") String comments,
            @Field("admission[c_assigned_user]") String assignedUser,
            @Field("admission[c_assigned_group]") String assignedGroup);

    @FormUrlEncoded
    @POST("/api/v1/admission/updateapplicationcomment")
    Observable<BaseResponse> updateAdmissionComments(
            @Field("admission[c_registration_id]") String registartionId,
            @Field("admission[c_comments]") String comments);

    @FormUrlEncoded
    @PUT("/api/v1/admissionregistration/update")
    Observable<AdmissionStatusUpdateResponse> updateEnquiryStatus(
            @Field("admissionregistration[id]") String registartionId,
            @Field("admissionregistration[c_registration_status]") String status);

    @FormUrlEncoded
    @POST("/api/v1/testregisterationapplicant/create")
    Observable<BaseResponse> updateSlot(
            @Field("testregisterationapplicant[c_slot_id]") String slotId,
            @Field("testregisterationapplicant[c_application_id]") String applicationId);
}
