/*
 * Declares the Retrofit endpoints for attendance and assessment data. Each returns an RxJava
 * Observable of the parsed response body.
 */
package com.selrovik.creatrix.charts.remote

import com.selrovik.creatrix.assessment.model.AssessmentDashboardResponse
import com.selrovik.creatrix.assessment.model.AssignmentResponse
import com.selrovik.creatrix.charts.model.faculty.FacultyRes
import com.selrovik.creatrix.charts.model.student.Main

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ChartService {

    /**
     * The date is written into this path, so the call always fetches the same day whenever it
     * runs.
     */
    @GET("/api/v1/attendance/schedule/attendance[c_date]/2019-06-07T00:00:00+0530")
    fun getMainData(): Observable<Main>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root.
     */
    @GET("api/v1/attendance/schedule/attendance[c_date]/{dateTime}")
    fun getMainDataByDate(@Path("dateTime") dateTime:String): Observable<Main>

    /**
     * The date is sent as a query parameter literally named attendance[c_date].
     */
    @GET("/api/v1/attendance/instructor")
    fun getFacultyDataByDate(@Query("attendance[c_date]") date: String): Observable<FacultyRes>

    @GET("api/v1/examallocation/coursewiseassessment/examallocation[c_program_id]/{programId}")
    fun getStudentAssessment(@Path("programId") programId : String)
            : Observable<AssessmentDashboardResponse>

    @GET("/api/v1/examallocation/assessmentprogram")
    fun getProgramNames():Observable<AssignmentResponse>


}
