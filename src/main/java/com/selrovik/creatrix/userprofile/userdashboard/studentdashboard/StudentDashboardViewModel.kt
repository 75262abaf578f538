/*
 * Holds the student dashboard's loading, empty-data and hide-layout flags as BehaviorSubjects that
 * start as false, and passes the profile request through to the remote repository.
 */
package com.selrovik.creatrix.userprofile.userdashboard.studentdashboard

import android.content.Context

import com.selrovik.creatrix.userprofile.userdashboard.data.sources.RemoteUserDashboardRepo
import com.selrovik.creatrix.userprofile.userprofile.Data.Model.UserProfileResponse

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/** The student dashboard's state and its profile call (as FacultyDashboardViewModel). */
class StudentDashboardViewModel(context: Context) {
    private val remoteRepo: RemoteUserDashboardRepo = RemoteUserDashboardRepo(context)

    /**
     * A BehaviorSubject replays its latest value, so a view that subscribes late still gets the
     * current flag at once.
     */
    var mLoadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    var mEmptyDataSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    var mHideLayoutSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * hide() gives a read-only Observable: subscribers can watch the flag but cannot push values
     * into it.
     */
    fun getLoadingIndicatorVisibility(): Observable<Boolean> = mLoadingSubject.hide()

    fun getEmptyDataVisibility(): Observable<Boolean> = mEmptyDataSubject.hide()

    fun getHideLayout(): Observable<Boolean> = mHideLayoutSubject.hide()

    /**
     * Returns the repository's Observable as is; nothing here is updated by its result.
     */
    fun getUserDetails(): Observable<UserProfileResponse> = remoteRepo.getUserDetails()
}
