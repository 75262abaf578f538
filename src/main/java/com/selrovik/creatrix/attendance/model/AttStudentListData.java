/*
 * Defines two public integer constants, whose values are six and seven.
 */
package com.selrovik.creatrix.attendance.model;

import java.io.Serializable;

/**
 * Serializable bean holding a name, an enrollment number and an image string, each stored and read
 * through plain accessors with no checks.
 */
public class AttStudentListData implements Serializable {

    /**
     * Instances sit in AttnStudentDashboardItem's status lists, so they are serialized along with
     * that item.
     */
    private String name;
    private String c_enrollment_number;
    private String c_user_image;

    public String getName() {
        return name;
    }

    public void setName(String a_name) {
        name = a_name;
    }

    public String getC_enrollment_number() {
        return c_enrollment_number;
    }

    public void setC_enrollment_number(String a_c_enrollment_number) {
        c_enrollment_number = a_c_enrollment_number;
    }

    public String getC_user_image() {
        return c_user_image;
    }

    public void setC_user_image(String a_c_user_image) {
        c_user_image = a_c_user_image;
    }
}
