/*
 * Exposes three boolean UI flags and the user's profile request for a faculty dashboard screen.
 * Each flag lives in a public BehaviorSubject that callers push into directly, while the matching
 * getter returns a hidden Observable that subscribers can read but cannot emit into. The profile
 * request is handed straight to the remote repository.
 */
package com.selrovik.creatrix.userprofile.userdashboard.facultydashboard

import android.content.Context

import com.selrovik.creatrix.preference.PreferenceManager
import com.selrovik.creatrix.userprofile.userdashboard.data.sources.RemoteUserDashboardRepo
import com.selrovik.creatrix.userprofile.userprofile.Data.Model.UserProfileResponse

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class FacultyDashboardViewModel(context: Context) {
    private val preferenceManager: PreferenceManager = PreferenceManager(context)
    private val remoteRepo: RemoteUserDashboardRepo = RemoteUserDashboardRepo(context)

    /**
     * Starts at false, so a new subscriber gets false right away until someone calls onNext.
     */
    var mLoadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    fun getLoadingIndicatorVisibility(): Observable<Boolean> {
        return mLoadingSubject.hide()
    }

    var mEmptyDataSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    fun getEmptyDataVisibility(): Observable<Boolean> {
        return mEmptyDataSubject.hide()
    }

    var mHideLayoutSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val hideLayout: Observable<Boolean>
        get() = mHideLayoutSubject.hide()


    fun getUserDetails(): Observable<UserProfileResponse> {
        return remoteRepo.getUserDetails()
    }

}
