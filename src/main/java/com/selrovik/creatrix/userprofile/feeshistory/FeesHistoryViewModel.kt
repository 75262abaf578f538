/*
 * Keeps the UI state for the fees history screen as three boolean BehaviorSubjects and wraps the
 * remote repository fetch. The getters return hide() views, so their subscribers cannot push
 * values, while the public subject fields let the screen write state directly. getFeesHistory sets
 * loading to true when subscribed and to false on completion or error.
 */
package com.selrovik.creatrix.userprofile.feeshistory

import android.content.Context

import com.selrovik.creatrix.userprofile.feeshistory.data.model.FeesHistoryModel
import com.selrovik.creatrix.userprofile.feeshistory.data.sources.RemoteFeesHistoryRepo

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class FeesHistoryViewModel(context: Context) {

    private var remoteRepo = RemoteFeesHistoryRepo(context)

    /**
     * Each subject starts at false, and a new subscriber receives its latest value at once.
     */
    var mLoadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault<Boolean>(false)
    var mEmptyDataSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault<Boolean>(false)
    var mHideLayoutSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault<Boolean>(false)

    fun getLoadingIndicatorVisibility(): Observable<Boolean>{
        return mLoadingSubject.hide()
    }

    fun getEmptyDataVisibility(): Observable<Boolean>{
        return mEmptyDataSubject.hide()
    }

    fun getHideLayout(): Observable<Boolean>{
        return mHideLayoutSubject.hide()
    }

    fun getFeesHistory(studentId: String): Observable<FeesHistoryModel>{

        return remoteRepo.getFeesHistoryModel(studentId)
            .doOnSubscribe{mLoadingSubject.onNext(true)}
            .doOnComplete{mLoadingSubject.onNext(false)}
            .doOnError{mLoadingSubject.onNext(false)}
    }
}
