/*
 * Provides helpers for inflating a layout and for expressions that yield either a value or null.
 */
package com.selrovik.creatrix.userprofile.userdashboard.schedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflates the given layout resource into a view using the parent's context
 */

fun inflateView(layoutResId: Int, parent: ViewGroup, attachToRoot: Boolean): View = LayoutInflater.from(parent.context).inflate(layoutResId, parent, attachToRoot)


/**
 * Calls callback only for a non-null input and returns its result, otherwise null.
 */
inline fun <T, R> whenNotNull(input: T?, callback: (T) -> R): R? {
    return if (input != null) callback(input) else null
}

/**
 * Returns param when the receiver is true and null otherwise, so flag then "x" gives "x" or null.
 */
inline infix fun <T> Boolean.then(param: T): T? {
    return if (this == true)  param else
        null
}
