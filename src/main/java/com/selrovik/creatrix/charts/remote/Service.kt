/*
 * Builds the chart API client from an Android context: a PreferenceManager feeds CreatrixEndPoint,
 * whose postService Retrofit instance creates the ChartService proxy. Each public method forwards
 * to one endpoint and returns its Observable unchanged. Callers choose schedulers and handle
 * errors.
 */
package com.selrovik.creatrix.charts.remote

import android.content.Context

import com.selrovik.creatrix.apis.CreatrixEndPoint
import com.selrovik.creatrix.assessment.model.AssessmentDashboardResponse
import com.selrovik.creatrix.assessment.model.AssignmentResponse
import com.selrovik.creatrix.charts.model.faculty.FacultyRes
import com.selrovik.creatrix.charts.model.student.Main
import com.selrovik.creatrix.preference.PreferenceManager

import io.reactivex.Observable

import retrofit2.Retrofit

class Service(mContext: Context) {
    /**
     * Properties initialize top to bottom, and each one uses the property declared above it, so
     * reordering them would read an uninitialized value.
     */
    private val preferenceManager: PreferenceManager = PreferenceManager(mContext)

    private val mHttp: CreatrixEndPoint = CreatrixEndPoint(preferenceManager)

    private val retrofit: Retrofit = mHttp.postService
    private val chartService: ChartService = retrofit.create(ChartService::class.java)


    fun getMainData():Observable<Main> {
        return chartService.getMainData()
    }
    fun getMainDataByDate(date: String):Observable<Main> {
        return chartService.getMainDataByDate(date)
    }

    fun getFacultyDataByDate(date: String): Observable<FacultyRes> {
        return chartService.getFacultyDataByDate(date)
    }

    fun getStudentAssessment(programId:String): Observable<AssessmentDashboardResponse>{
        return chartService.getStudentAssessment(programId)
    }

    /**
     * This wraps the interface method getProgramNames under a different name.
     */
    fun getProgramList():Observable<AssignmentResponse>
    {
        return chartService.getProgramNames()
    }

}
