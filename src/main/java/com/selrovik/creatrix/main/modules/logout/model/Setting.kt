/*
 * A lateinit title throws UninitializedPropertyAccessException if it is read before it is
 * assigned.
 */
package com.selrovik.creatrix.main.modules.logout.model

class Setting {
    lateinit var title: String
}
