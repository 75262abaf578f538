/*
 * Describes one scheduled class session: its times, faculty, course and section ids, room, several
 * attendance status strings and a nested CScheduleDetails with counts. Every field starts as null.
 */
package com.selrovik.creatrix.userprofile.userdashboard.data.model

class Faculty {
    var c_schedule_start_time: String? = null
    var c_schedule_end_time: String? = null
    var c_faculty_name: String? = null
    var c_course_section_name: String? = null
    var c_course_section_id: String? = null
    var c_course_name: String? = null
    var c_program_section_name: String? = null
    var c_program_section_id: String? = null
    var c_schedule_id: String? = null
    var c_room: String? = null
    var c_attendance_type: String? = null
    var c_attendance_marking_status: String? = null
    var c_attendance_status: String? = null
    /**
     * The nested counts object stays null when not set, so callers must null-check it before
     * reading c_present or the others.
     */
    var c_schedule_details: CScheduleDetails? = null
    var c_faculty_attendance_status: String? = null
}
