/*
 * Stores one course resource in Realm as eight strings: the course id, topic, syllabus, unit,
 * resource type and resource names, its source and a creation date. It has no primary key, so
 * Realm does not deduplicate these records, and saving the same values twice gives two objects.
 * Half of the fields are declared below the accessors, which changes nothing about storage or
 * access.
 */
package com.selrovik.creatrix.programcourses.model;

import io.realm.RealmObject;

public class CourseResource extends RealmObject {
    /**
     * Holds the course id as plain text; no Realm relationship ties a resource to a CourseInfo
     * object.
     */
    private String c_course_id;
    private String c_topic_name;
    private String c_resource_created_date;

    public String getC_topic_name() {
        return c_topic_name;
    }

    public void setC_topic_name(String c_topic_name) {
        this.c_topic_name = c_topic_name;
    }

    public String getC_resource_created_date() {
        return c_resource_created_date;
    }

    public void setC_resource_created_date(String c_resource_created_date) {
        this.c_resource_created_date = c_resource_created_date;
    }

    public String getC_source() {
        return c_source;
    }

    public void setC_source(String c_source) {
        this.c_source = c_source;
    }

    public String getC_syllabus_name() {
        return c_syllabus_name;
    }

    public void setC_syllabus_name(String c_syllabus_name) {
        this.c_syllabus_name = c_syllabus_name;
    }

    public String getC_unit_name() {
        return c_unit_name;
    }

    public void setC_unit_name(String c_unit_name) {
        this.c_unit_name = c_unit_name;
    }

    public String getC_resource_type_name() {
        return c_resource_type_name;
    }

    public void setC_resource_type_name(String c_resource_type_name) {
        this.c_resource_type_name = c_resource_type_name;
    }

    public String getC_resource_name() {
        return c_resource_name;
    }

    public void setC_resource_name(String c_resource_name) {
        this.c_resource_name = c_resource_name;
    }

    private String c_source;
    private String c_syllabus_name;
    private String c_unit_name;
    private String c_resource_type_name;
    private String c_resource_name;

    /**
     * Lists every field except c_course_id, under the label ClassPojo rather than the class name.
     */
    @Override
    public String toString() {
        return "ClassPojo [c_topic_name = " + c_topic_name + ", c_resource_created_date = " + c_resource_created_date + ", c_source = " + c_source + ", c_syllabus_name = " + c_syllabus_name + ", c_unit_name = " + c_unit_name + ", c_resource_type_name = " + c_resource_type_name + ", c_resource_name = " + c_resource_name + "]";
    }

    public String getC_course_id() {
        return c_course_id;
    }

    public void setC_course_id(String c_course_id) {
        this.c_course_id = c_course_id;
    }
}
