/*
 * Holds one comment entry as six plain strings, each with a getter and setter; nothing is parsed,
 * checked or defaulted, so a field that was never set reads as null.
 */
package com.selrovik.creatrix.programcourses.model;

public class AssignmentComments {
    private String c_user_id;
    private String c_user_name;
    /**
     * The creation time is kept as text exactly as supplied, with no date format enforced or
     * converted here.
     */
    private String c_created_time;
    private String c_user_image;
    /**
     * Nothing here checks this id for uniqueness, so two entries can carry the same value.
     */
    private String c_comment_id;
    private String c_comment;

    public String getC_user_id() {
        return c_user_id;
    }

    public void setC_user_id(String c_user_id) {
        this.c_user_id = c_user_id;
    }

    public String getC_user_name() {
        return c_user_name;
    }

    public void setC_user_name(String c_user_name) {
        this.c_user_name = c_user_name;
    }

    public String getC_created_time() {
        return c_created_time;
    }

    public void setC_created_time(String c_created_time) {
        this.c_created_time = c_created_time;
    }

    public String getC_user_image() {
        return c_user_image;
    }

    public void setC_user_image(String c_user_image) {
        this.c_user_image = c_user_image;
    }

    public String getC_comment_id() {
        return c_comment_id;
    }

    public void setC_comment_id(String c_comment_id) {
        this.c_comment_id = c_comment_id;
    }

    public String getC_comment() {
        return c_comment;
    }

    public void setC_comment(String c_comment) {
        this.c_comment = c_comment;
    }
}
