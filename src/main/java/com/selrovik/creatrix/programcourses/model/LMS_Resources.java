/*
 * Describes one resource as six strings: id, name, source, type name, type id and creation date,
 * each with a plain getter and setter and no validation or default. LMS_Topics holds these in its
 * c_resources list.
 */
package com.selrovik.creatrix.programcourses.model;

public class LMS_Resources {
    private String c_resource_id;
    private String c_resource_name;
    private String c_source;
    /**
     * The type is kept twice, as this name and as c_resource_type_id; nothing here keeps the two
     * consistent, so calling the setter for one leaves the other unchanged.
     */
    private String c_resource_type_name;
    private String c_resource_created_date;
    private String c_resource_type_id;

    public String getC_resource_type_id() {
        return c_resource_type_id;
    }

    public void setC_resource_type_id(String c_resource_type_id) {
        this.c_resource_type_id = c_resource_type_id;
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

    public String getC_resource_id() {
        return c_resource_id;
    }

    public void setC_resource_id(String c_resource_id) {
        this.c_resource_id = c_resource_id;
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
}
