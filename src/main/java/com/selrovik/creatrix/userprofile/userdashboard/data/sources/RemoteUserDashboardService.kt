/*
 * Declares the dashboard's HTTP GET calls for Retrofit, each returning an RxJava Observable of the
 * parsed response.
 */
package com.selrovik.creatrix.userprofile.userdashboard.data.sources

import com.selrovik.creatrix.userprofile.userdashboard.data.model.StudCourseAttnDetailsResponse
import com.selrovik.creatrix.userprofile.userdashboard.data.model.StudentAttendanceRes
import com.selrovik.creatrix.userprofile.userprofile.Data.Model.UserProfileResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface RemoteUserDashboardService {
    /**
     * With encoded = true, Retrofit inserts urlParam as-is, so slashes in it are not escaped.
     */
    @GET("/api/v1/calendar/index/{placeholder}")
    fun getEventsList(@Path(
        value = "placeholder",
        encoded = true
    ) urlParam: String?): Observable<String>

    @GET("/api/v1/student/attendance")
    fun getAttendnacePercentage(): Observable<StudCourseAttnDetailsResponse>

    @GET("/api/v1/user/profile")
    fun getUserDetails(): Observable<UserProfileResponse>

    /**
     * Unlike the others, this path has no leading slash, so Retrofit resolves it against the base
     * URL's path rather than the host root.
     */
    @GET("api/v1/attendance/schedule/attendance[c_date]/{dateTime}")
    fun getStudentAttendanceByDate(@Path("dateTime") dateTime: String): Observable<StudentAttendanceRes>
}
