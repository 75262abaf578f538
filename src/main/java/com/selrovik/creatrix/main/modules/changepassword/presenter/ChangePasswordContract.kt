/*
 * Defines what the change-password screen gives ChangePasswordPresenter: the three entered
 * passwords, one error hook per empty field, and callbacks for success and per-field server
 * errors. Progress and message display come through ViewContractBase.
 */
package com.selrovik.creatrix.main.modules.changepassword.presenter

import com.selrovik.creatrix.main.modules.changepassword.model.ChangePasswordResponse
import com.selrovik.creatrix.main.modules.changepassword.model.UserChangePasswordResponse
import com.selrovik.creatrix.support.base.ViewContractBase

interface ChangePasswordContract : ViewContractBase {
    fun showOldPasswordError()
    fun showNewPasswordError()
    fun showReEnteredNewPasswordError()
    fun onValidationSuccess()

    fun getOldPassword(): String
    fun getNewPassword(): String
    fun getReEnteredNewPassword(): String
    fun onPasswordChangeSuccess(response: ChangePasswordResponse)
    fun showAlertError(response: UserChangePasswordResponse)
}
