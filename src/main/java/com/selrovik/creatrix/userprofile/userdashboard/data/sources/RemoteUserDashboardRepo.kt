/*
 * Wraps the Retrofit-generated RemoteUserDashboardService and hands each Observable straight back
 * to the caller without transforming it. Construction builds a PreferenceManager from the given
 * Context and passes it to CreatrixEndPoint. It then takes the Retrofit instance that endpoint
 * exposes and creates the service from it, so every public method just forwards one call.
 */
package com.selrovik.creatrix.userprofile.userdashboard.data.sources

import android.content.Context
import com.selrovik.creatrix.apis.CreatrixEndPoint
import com.selrovik.creatrix.preference.PreferenceManager
import com.selrovik.creatrix.userprofile.userdashboard.data.model.StudCourseAttnDetailsResponse
import com.selrovik.creatrix.userprofile.userdashboard.data.model.StudentAttendanceRes
import com.selrovik.creatrix.userprofile.userprofile.Data.Model.UserProfileResponse
import io.reactivex.Observable
import retrofit2.Retrofit

class RemoteUserDashboardRepo(mContext: Context) {
    private val preferenceManager: PreferenceManager = PreferenceManager(mContext)
    private val mHttp: CreatrixEndPoint = CreatrixEndPoint(preferenceManager)
    private val remoteDashboardService: RemoteUserDashboardService
    private val retrofit: Retrofit
    /**
     * urlParam goes unchanged into the calendar path, where the service inserts it without
     * URL-encoding.
     */
    fun getEventsList(urlParam: String): Observable<String> {
        return remoteDashboardService.getEventsList(urlParam)
    }

    fun getAttendnacePercentage(): Observable<StudCourseAttnDetailsResponse> {
        return remoteDashboardService.getAttendnacePercentage()
    }

    fun getUserDetails(): Observable<UserProfileResponse> {
        return remoteDashboardService.getUserDetails()
    }

    fun getStudentAttendanceByDate(dateTime: String): Observable<StudentAttendanceRes> {
        return remoteDashboardService.getStudentAttendanceByDate(dateTime)
    }

    /**
     * This block can use preferenceManager and mHttp because Kotlin runs property initializers and
     * init blocks in declaration order, and both are initialized above it. Moving it earlier would
     * read them before they are set.
     */
    init {
        val map: MutableMap<String, String> = HashMap()
        val access_token: String = preferenceManager.getACCESSTOKEN()
        map["token"] = access_token
        retrofit = mHttp.postServiceSerializeNulls
        remoteDashboardService = retrofit.create(RemoteUserDashboardService::class.java)
    }
}
