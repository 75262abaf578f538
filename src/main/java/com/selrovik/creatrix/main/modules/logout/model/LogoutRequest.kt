/*
 * A lateinit deviceid throws UninitializedPropertyAccessException if it is read before it is
 * assigned.
 */
package com.selrovik.creatrix.main.modules.logout.model

class LogoutRequest {
    lateinit var deviceid: String
}
