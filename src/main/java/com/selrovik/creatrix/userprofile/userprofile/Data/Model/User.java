/*
 * Mutable bean holding one user's profile fields, with one getter and setter per field. Nothing is
 * validated or converted: names, email, enrollment number, batch and image are plain strings, and
 * the two addresses are separate UserAddress objects. Every field stays null until it is set.
 */
package com.selrovik.creatrix.userprofile.userprofile.Data.Model;

public class User {

    private String name;
    private String c_program_name;
    private String c_department_name;
    /**
     * The current and permanent addresses are independent references. Setting one never changes
     * the other, and either may be null.
     */
    private UserAddress c_current_address;
    private UserAddress c_permanent_address;
    /**
     * The date of birth is stored as an unparsed string, and no date format is enforced here.
     */
    private String c_dateofbirth;
    private String c_email;
    private String c_enrollment_no;
    private String c_batch_name;
    private String c_user_image;
    private String c_nationality;
    /**
     * The id is held as a string, so comparisons must use equals rather than numeric checks.
     */
    private String id;

    public String getC_nationality() {
        return c_nationality;
    }

    public void setC_nationality(String c_nationality) {
        this.c_nationality = c_nationality;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserAddress getC_permanent_address() {
        return c_permanent_address;
    }

    public void setC_permanent_address(UserAddress c_permanent_address) {
        this.c_permanent_address = c_permanent_address;
    }

    public String getC_dateofbirth() {
        return c_dateofbirth;
    }

    public void setC_dateofbirth(String c_dateofbirth) {
        this.c_dateofbirth = c_dateofbirth;
    }

    public String getC_enrollment_no() {
        return c_enrollment_no;
    }

    public void setC_enrollment_no(String c_enrollment_no) {
        this.c_enrollment_no = c_enrollment_no;
    }

    public String getC_batch_name() {
        return c_batch_name;
    }

    public void setC_batch_name(String c_batch_name) {
        this.c_batch_name = c_batch_name;
    }

    public String getC_user_image() {
        return c_user_image;
    }

    public void setC_user_image(String c_user_image) {
        this.c_user_image = c_user_image;
    }

    /**
     * The accessors for name have no prefix, while every other field keeps its c_ prefix in both
     * field and method names.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getC_program_name() {
        return c_program_name;
    }

    public void setC_program_name(String c_program_name) {
        this.c_program_name = c_program_name;
    }

    public String getC_department_name() {
        return c_department_name;
    }

    public void setC_department_name(String c_department_name) {
        this.c_department_name = c_department_name;
    }

    public UserAddress getC_current_address() {
        return c_current_address;
    }

    public void setC_current_address(UserAddress c_current_address) {
        this.c_current_address = c_current_address;
    }

    public String getC_email() {
        return c_email;
    }

    public void setC_email(String c_email) {
        this.c_email = c_email;
    }
}
