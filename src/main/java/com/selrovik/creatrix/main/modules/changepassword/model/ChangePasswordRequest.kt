/*
 * Wraps the password fields under UserChangePassword, the body that ChangePasswordPresenter sends.
 */
package com.selrovik.creatrix.main.modules.changepassword.model

class ChangePasswordRequest {
    lateinit var UserChangePassword : UserChangePasswordRequest
}
