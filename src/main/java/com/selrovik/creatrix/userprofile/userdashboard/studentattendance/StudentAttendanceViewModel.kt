/*
 * Supplies a student's attendance data together with three boolean UI flags for loading, empty
 * data and a hidden layout. Each flag is a BehaviorSubject that starts at false, so a new
 * subscriber gets the latest value at once. Views observe the flags through the getters, while new
 * values are pushed through the public subject fields.
 */
package com.selrovik.creatrix.userprofile.userdashboard.studentattendance

import android.content.Context

import com.selrovik.creatrix.preference.PreferenceManager
import com.selrovik.creatrix.userprofile.userdashboard.data.model.StudCourseAttnDetailsResponse
import com.selrovik.creatrix.userprofile.userdashboard.data.sources.RemoteUserDashboardRepo

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class StudentAttendanceViewModel(context: Context) {

    private val preferenceManager = PreferenceManager(context)
    private val remoteRepo = RemoteUserDashboardRepo(context)
    // start UI logic
    var mLoadingSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault<Boolean>(false)
    var mEmptyDataSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault<Boolean>(false)
    var mHideLayoutSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault<Boolean>(false)

    /**
     * hide() returns a view that cannot be cast back to the subject, so subscribers can only
     * observe the flag and cannot emit into it.
     */
    fun getLoadingIndicatorVisibility(): Observable<Boolean> {
        return mLoadingSubject.hide()
    }

    fun getEmptyDataVisibility(): Observable<Boolean> {
        return mEmptyDataSubject.hide()
    }

    fun getHideLayout(): Observable<Boolean> {
        return mHideLayoutSubject.hide()
    }

    /**
     * Returns the repository's observable unchanged, without caching it or updating any of the
     * flags.
     */
    fun getStudentAttendacePercentage(): Observable<StudCourseAttnDetailsResponse> {
        return remoteRepo.getAttendnacePercentage()
    }
}
