/*
 * Exposes student attendance for a date, plus three visibility flags for a screen. Each flag is a
 * BehaviorSubject that starts at false, so a new subscriber immediately receives the latest value.
 * The public getters hand out hide() views, which cannot be cast back to a Subject to push values.
 */
package com.selrovik.creatrix.userprofile.userdashboard.facultyattendance

import android.content.Context
import com.selrovik.creatrix.preference.PreferenceManager
import com.selrovik.creatrix.userprofile.userdashboard.data.model.StudentAttendanceRes
import com.selrovik.creatrix.userprofile.userdashboard.data.sources.RemoteUserDashboardRepo
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class FacultyAttendanceViewModel(context: Context) {
    var mLoadingSubject: BehaviorSubject<Boolean>
    var mEmptyDataSubject: BehaviorSubject<Boolean>
    var mHideLayoutSubject: BehaviorSubject<Boolean>
    val emptyDataVisibility: Observable<Boolean>
        get() = mEmptyDataSubject.hide()
    val loadingIndicatorVisibility: Observable<Boolean>
        get() = mLoadingSubject.hide()
    val hideLayout: Observable<Boolean>
        get() = mHideLayoutSubject.hide()

    /**
     * Forwards straight to the repository, which was built from the same Context passed to this
     * view model.
     */
    fun getStudentAttendaceDetail(dateTime: String): Observable<StudentAttendanceRes> {
        return remoteRepo.getStudentAttendanceByDate(dateTime)
    }

    private val preferenceManager: PreferenceManager
    private val remoteRepo: RemoteUserDashboardRepo

    init {
        preferenceManager = PreferenceManager(context)
        remoteRepo = RemoteUserDashboardRepo(context)
        mLoadingSubject = BehaviorSubject.createDefault(false)
        mEmptyDataSubject = BehaviorSubject.createDefault(false)
        mHideLayoutSubject = BehaviorSubject.createDefault(false)
    }
}
