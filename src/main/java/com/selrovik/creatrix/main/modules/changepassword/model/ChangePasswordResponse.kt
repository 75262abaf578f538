/*
 * Server reply holding a code, success and message strings, and per-field errors that the
 * presenter reads when code is 400.
 */
package com.selrovik.creatrix.main.modules.changepassword.model

class ChangePasswordResponse (response: UserChangePasswordResponse?, code: Int, success: String?, message: String?) {
    var success: String? = success
    var message: String? = message
    var code: Int = code
    var UserChangePassword: UserChangePasswordResponse? = response
}
