/*
 * Base for view models that expose loading, empty-data and hide-layout flags as BehaviorSubjects,
 * all starting at false.
 */
package com.selrovik.creatrix.exam

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

open class BaseViewModel {

    var mLoadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    var mEmptyDataSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    var mHideLayoutSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * hide() gives subscribers the latest value while preventing them from emitting; subclasses
     * push updates through the subjects.
     */
    val loadingIndicatorVisibility: Observable<Boolean>
        get() = mLoadingSubject.hide()

    val emptyDataVisibility: Observable<Boolean>
        get() = mEmptyDataSubject.hide()

    val hideLayout: Observable<Boolean>
        get() = mHideLayoutSubject.hide()

}
