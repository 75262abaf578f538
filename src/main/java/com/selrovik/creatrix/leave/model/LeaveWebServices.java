/*
 * Declares the leave module's Retrofit endpoints, each returning an RxJava Observable, so a call
 * runs only when something subscribes. Three GETs fetch leave types and leave lists, and two
 * form-encoded POSTs send fields under bracketed keys of the form leaverequest[name].
 */
package com.selrovik.creatrix.leave.model;

import com.selrovik.creatrix.apis.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LeaveWebServices {

    //User(ME)
    @GET("/api/v1/leave/fieldvalues/leaverequest[fields][]/c_leave_type_id")
    Observable<LeaveTypeResponse> getLeaveTypes();

    @FormUrlEncoded
    @POST("/api/v1/leaverequest/create")
    Observable<BaseResponse> applyLeave(
            @Field("leaverequest[c_leave_type_id]") String leaveTypeId,
            @Field("leaverequest[c_from_date]") String fromDate,
            @Field("leaverequest[c_to_date]") String toDate,
            @Field("leaverequest[c_time_from]") String from,
            @Field("leaverequest[c_time_to]") String to,
            @Field("leaverequest[c_reason]") String reason,
            @Field("leaverequest[c_is_halfday]") int isHalfDay);

    @GET("/api/v1/leave/myleaves")
    Observable<LeaveRequestResponse> getMyLeaves();


    //Team Members
    @GET("/api/v1/leave/list/approvalneed")
    Observable<LeaveRequestResponse> getLeaveRequests();

    /**
     * The request id goes out twice, as the {requestId} path segment and as a form field, so
     * callers pass it to both parameters; c_status carries the new status code.
     */
    @FormUrlEncoded
    @POST("/api/v1/leaverequest/{requestId}")
    Observable<BaseResponse> approveLeave(
            @Field("leaverequest[c_comments]") String comments,
            @Field("leaverequest[c_leave_request_id]") String requestId,
            @Field("leaverequest[c_status]") String status,
            @Field("leaverequest[c_assigned_to]") String selfEmpId, @Path("requestId") String requestId2);

}
