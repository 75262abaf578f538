package com.selrovik.creatrix.userprofile.userdashboard.data.model

/** The answer of the classes of a day: {"attendance": {"faculty": [...]}}. */
class StudentAttendanceRes {
    var attendance: Attendance? = null
}
