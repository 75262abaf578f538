/*
 * Logout reply whose code stays null until something assigns it.
 */
package com.selrovik.creatrix.main.modules.logout.model

class LogoutResponse {
    var code: String? = null
}
