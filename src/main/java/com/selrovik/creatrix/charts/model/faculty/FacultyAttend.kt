/*
 * Holds one nullable FacultyType summary, which stays null until assigned.
 */
package com.selrovik.creatrix.charts.model.faculty

class FacultyAttend {

    var faculty: FacultyType? = null

}
