/*
 * Fetches a student's fees history as an RxJava Observable by wrapping a Retrofit service. Fields
 * initialise in declaration order, then the init block runs, so the preference manager, the
 * endpoint helper, the Retrofit instance and the service are all built during construction. A
 * caller can use getFeesHistoryModel right away.
 */
package com.selrovik.creatrix.userprofile.feeshistory.data.sources

import android.content.Context

import com.selrovik.creatrix.apis.CreatrixEndPoint
import com.selrovik.creatrix.preference.PreferenceManager
import com.selrovik.creatrix.userprofile.feeshistory.data.model.FeesHistoryModel

import io.reactivex.Observable

import retrofit2.Retrofit

class RemoteFeesHistoryRepo(mContext: Context) {

    private var preferenceManager: PreferenceManager =
        PreferenceManager(mContext)
    private var mHttp: CreatrixEndPoint = CreatrixEndPoint(preferenceManager)
    private var retrofit: Retrofit
    private var remoteFeesHistoryService: RemoteFeesHistoryService

    init {
        val headerValues = HashMap<String, String>()
        val accesstoken = preferenceManager.accesstoken
        headerValues["token"] = accesstoken
        // The Retrofit instance comes from the endpoint helper, which is built from the preference
        // manager.
        retrofit = mHttp.getPostServiceSerializeNulls()
        remoteFeesHistoryService = retrofit.create(RemoteFeesHistoryService::class.java)
    }

    /**
     * Passes the ID to the service unchanged, with no mapping or caching here.
     */
    fun getFeesHistoryModel(studentID: String): Observable<FeesHistoryModel> {
        return remoteFeesHistoryService.getFeesHistory(studentID)
    }


}
