/*
 * Drives the change-password screen through ChangePasswordContract. validateCredentials checks
 * that the screen's three password fields are non-empty. changePassword sends them as a nested
 * ChangePasswordRequest through LoginWebService and routes the outcome back to the screen.
 * changePassword does not run validateCredentials itself. Both a normal reply and an HTTP error
 * body are read as ChangePasswordResponse. A code of 400 leads to per-field alerts or a message,
 * and progress is shown before sending and hidden on each outcome.
 */
package com.selrovik.creatrix.main.modules.changepassword.presenter

import com.selrovik.creatrix.apis.CreatrixEndPoint
import com.selrovik.creatrix.main.modules.changepassword.model.ChangePasswordRequest
import com.selrovik.creatrix.main.modules.changepassword.model.ChangePasswordResponse
import com.selrovik.creatrix.main.modules.changepassword.model.UserChangePasswordRequest
import com.selrovik.creatrix.main.modules.login.model.LoginWebService
import com.selrovik.creatrix.preference.PreferenceManager
import com.selrovik.creatrix.support.apputility.AppLog

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import retrofit2.HttpException
import retrofit2.Retrofit

class ChangePasswordPresenter(contract: ChangePasswordContract?,
                              private val mPreferenceManager: PreferenceManager) {

    /**
     * Can be replaced through setContract. Every method and callback dereferences it with !!, so
     * it must be non-null whenever they run, including when a reply arrives later.
     */
    private var contract: ChangePasswordContract? = contract
    private val retrofit: Retrofit
    private val mHttp: LoginWebService

    init {
        // Kept as a field because onError reuses this Retrofit instance to build a converter for
        // error bodies.
        retrofit = CreatrixEndPoint(mPreferenceManager).getPostService()

        mHttp = retrofit.create(LoginWebService::class.java)
    }

    fun setContract(contract: ChangePasswordContract) {
        this.contract = contract
    }

    /**
     * Checks old, new, then re-entered password in that order and stops at the first empty one, so
     * only that field's error is shown. It returns true when all three are non-empty and does not
     * compare the new and re-entered values.
     */
    fun validateCredentials(): Boolean {

        if (contract!!.getOldPassword().isNullOrEmpty()) {
            contract!!.showOldPasswordError()
            return false
        }

        if (contract!!.getNewPassword().isNullOrEmpty()) {
            contract!!.showNewPasswordError()
            return false
        }

        if (contract!!.getReEnteredNewPassword().isNullOrEmpty()) {
            contract!!.showReEnteredNewPasswordError()
            return false
        }

        return true
    }

    fun changePassword() {
        webCall()
    }

    /**
     * Sends the change-password request
     * and handles the response from the server
     *
     */
    internal fun webCall() {

        // Progress shown here is hidden again in every branch of onError and in onNext and
        // onComplete.
        contract!!.showProgress()

        val userChangePasswordRequest = UserChangePasswordRequest()

        userChangePasswordRequest.old_password = contract!!.getOldPassword()
        userChangePasswordRequest.password = contract!!.getNewPassword()
        userChangePasswordRequest.verifyPassword = contract!!.getReEnteredNewPassword()


        val changePasswordRequest = ChangePasswordRequest()
        changePasswordRequest.UserChangePassword = userChangePasswordRequest

        // The call runs on the io scheduler and callbacks arrive on the Android main thread, so
        // the contract's view methods run on the UI thread.
        mHttp.changePassword(changePasswordRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ChangePasswordResponse> {
                    override fun onError(e: Throwable) {

                        // HttpException means the server answered with a non-success status. Its
                        // error body is parsed into the same ChangePasswordResponse shape as a
                        // normal reply.
                        if (e is HttpException) {
                            val body = e.response()!!.errorBody()
                            val converter = retrofit.responseBodyConverter<ChangePasswordResponse>(ChangePasswordResponse::class.java, arrayOfNulls<Annotation>(0))

                            try {
                                // convert can throw IOException for an unreadable body, which the
                                // catch below turns into a message.
                                val errorResponse = converter.convert(body!!)
                                // here is your error object
                                AppLog.info("", "ERROR: " + errorResponse?.message)

                                // Example: an error body with code 400 and UserChangePassword
                                // present shows field alerts. Code 400 without it, or any other
                                // code, shows the message text.
                                if (errorResponse != null && errorResponse.code == 400) {
                                    if (errorResponse.UserChangePassword != null) {
                                        contract!!.showAlertError(errorResponse.UserChangePassword!!)
                                    } else {
                                        contract!!.showMessage(errorResponse.message)
                                    }
                                } else {
                                    contract!!.showMessage(errorResponse?.message)
                                }
                                contract!!.hideProgress()

                            } catch (ex: IOException) {
                                ex.printStackTrace()
                                contract!!.hideProgress()
                                contract!!.showMessage(ex.message ?: ex.toString())
                            }

                        } else {
                            // Any other throwable shows its message, falling back to toString when
                            // the message is null.
                            contract!!.hideProgress()
                            contract!!.showMessage(e.message ?: e.toString())
                        }

                    }


                    override fun onComplete() {

                        contract!!.hideProgress()

                    }

                    // The Disposable is not stored, so this class gives no way to cancel the
                    // request.
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(response: ChangePasswordResponse) {

                        // A successful reply is still checked for code 400. Any other code, for
                        // example 200, counts as success and is passed to onPasswordChangeSuccess.
                        if (response.code == 400) {
                            if (response.UserChangePassword != null) {
                                contract!!.showAlertError(response.UserChangePassword!!)
                            } else {
                                contract!!.showMessage(response.message)
                            }
                        } else {
                            contract!!.onPasswordChangeSuccess(response)
                        }
                        // Progress is hidden here and again in onComplete, which follows onNext
                        // for a single reply.
                        contract!!.hideProgress()
                    }
                })
    }


}
