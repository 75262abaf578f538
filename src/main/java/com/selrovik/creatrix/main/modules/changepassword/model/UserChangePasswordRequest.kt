/*
 * Holds the three password strings that the presenter copies from the screen before sending.
 */
package com.selrovik.creatrix.main.modules.changepassword.model

class UserChangePasswordRequest {
    lateinit var old_password : String
    lateinit var password : String
    lateinit var verifyPassword : String
}
