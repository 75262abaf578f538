/*
 * Holds per-field lists of server error messages, each null when none came for that field; the
 * setters are private.
 */
package com.selrovik.creatrix.main.modules.changepassword.model

class UserChangePasswordResponse {
    var old_password : List<String>? = null
        private set
    var password : List<String>? = null
        private set
    var verifyPassword : List<String>? = null
        private set
}
