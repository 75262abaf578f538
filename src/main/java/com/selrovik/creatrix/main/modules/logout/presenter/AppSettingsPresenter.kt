/*
 * Logs the user out through a web service and then wipes local Realm data. The request carries the
 * device id from the view contract. It runs on the io scheduler and delivers results on the main
 * thread. A response coded "200", or any error, leads to deleteDatabase. That method runs an async
 * delete transaction and then sends the view to login. Progress is shown before the call and
 * hidden both on stream completion and after the delete finishes.
 */
package com.selrovik.creatrix.main.modules.logout.presenter

import android.util.Log

import com.selrovik.creatrix.apis.CreatrixEndPoint
import com.selrovik.creatrix.main.database.RequestDeleteTransaction
import com.selrovik.creatrix.main.modules.login.model.LoginWebService
import com.selrovik.creatrix.main.modules.logout.model.LogoutRequest
import com.selrovik.creatrix.main.modules.logout.model.LogoutResponse
import com.selrovik.creatrix.preference.PreferenceManager

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

class AppSettingsPresenter(private val viewContract: AppSettingsContract, private val mPreferenceManager: PreferenceManager) {
    private val TAG = AppSettingsPresenter::class.java.name

    private val dashboardWebService: LoginWebService

    /**
     * The service is built once per presenter from the preference manager, so every logout reuses
     * it.
     */
    init {
        val creatrixEndPoint = CreatrixEndPoint(mPreferenceManager)
        dashboardWebService = creatrixEndPoint.getPostService(LoginWebService::class.java)
    }

    fun logout() {
        logOutWebService()
    }

    private fun logOutWebService() {
        viewContract.showProgress()
        val request = LogoutRequest()
        request.deviceid=viewContract.androidId
        dashboardWebService.logoutUser(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<LogoutResponse> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(loginResponse: LogoutResponse) {

                        // The code is compared as a string. Any other code skips the delete and
                        // leaves the user on this screen, and only onComplete hides progress.
                        if (loginResponse.code == "200") {
                            deleteDatabase()
                        }
                    }

                    override fun onError(e: Throwable) {
                        // A failed request still clears local data, so logout goes ahead without a
                        // server reply.
                        deleteDatabase()
                    }

                    override fun onComplete() {
                        viewContract.hideProgress()
                    }
                })
    }

    private fun deleteDatabase() {
        val realm = Realm.getInstance(Realm.getDefaultConfiguration()!!)
        realm.executeTransactionAsync(
                RequestDeleteTransaction(),
                object : Realm.Transaction.OnSuccess {
                    override fun onSuccess() {
                        Log.e("Success Logout ", "DB")
                        // The Realm instance opened above is closed in both outcomes before
                        // navigating. Login is reached whether or not the delete succeeded.
                        realm.close()
                        viewContract.navigateToLogin()
                        viewContract.hideProgress()
                    }
                },
                object : Realm.Transaction.OnError {
                    override fun onError(error: Throwable) {
                        Log.e("Error Logout ", "DB")
                        realm.close()
                        viewContract.navigateToLogin()
                        viewContract.hideProgress()
                    }
                })
    }
}
