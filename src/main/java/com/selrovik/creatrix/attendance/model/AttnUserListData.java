/*
 * Serializable bean for one user row in the faculty dashboard lists. It holds the user's name,
 * department, in-time text, comment and image, with no parsing or checks.
 */
package com.selrovik.creatrix.attendance.model;

import java.io.Serializable;

public class AttnUserListData implements Serializable
{
    private String name;
    private String c_department_name;
    /**
     * The in-time is kept as raw text and is never converted to a Date.
     */
    private String c_in_time;
    private String c_comment;
    private String c_user_image;

    public String getName() {
        return name;
    }

    public void setName(String a_name) {
        name = a_name;
    }

    public String getC_department_name() {
        return c_department_name;
    }

    public void setC_department_name(String a_c_department_name) {
        c_department_name = a_c_department_name;
    }

    public String getC_in_time() {
        return c_in_time;
    }

    public void setC_in_time(String a_c_in_time) {
        c_in_time = a_c_in_time;
    }

    /**
     * The remarks getter and setter read and write the c_comment field, so a "remark" and the
     * stored comment are the same value.
     */
    public String getC_remarks() {
        return c_comment;
    }

    public void setC_remarks(String a_c_remarks) {
        c_comment = a_c_remarks;
    }

    public String getC_user_image() {
        return c_user_image;
    }

    public void setC_user_image(String a_c_user_image) {
        c_user_image = a_c_user_image;
    }
}
