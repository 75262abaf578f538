/*
 * Selects which exam list a page or row shows.
 */
package com.selrovik.creatrix.exam

enum class ExamType {
    TYPE_UPCOMING,
    TYPE_FINISHED
}
