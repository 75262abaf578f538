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
    private val remoteQuizService: RemoteUserDashboardService
    private val retrofit: Retrofit
    fun getEventsList(urlParam: String): Observable<String> {
        return remoteQuizService.getEventsList(urlParam)
    }

    fun getAttendnacePercentage(): Observable<StudCourseAttnDetailsResponse> {
        return remoteQuizService.getAttendnacePercentage()
    }

    fun getUserDetails(): Observable<UserProfileResponse> {
        return remoteQuizService.getUserDetails()
    }

    fun getStudentAttendanceByDate(dateTime: String): Observable<StudentAttendanceRes> {
        return remoteQuizService.getStudentAttendanceByDate(dateTime)
    }

    init {
        val map: MutableMap<String, String> = HashMap()
        val access_token: String = preferenceManager.getACCESSTOKEN()
        map["token"] = access_token
        retrofit = mHttp.postServiceSerializeNulls
        remoteQuizService = retrofit.create(RemoteUserDashboardService::class.java)
    }
}
