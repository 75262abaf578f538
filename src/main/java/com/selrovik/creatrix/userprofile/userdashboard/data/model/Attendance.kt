/*
 * Holds the list of Faculty entries, null until a value is assigned.
 */
package com.selrovik.creatrix.userprofile.userdashboard.data.model

class Attendance {
    var faculty: List<Faculty>? = null
}
