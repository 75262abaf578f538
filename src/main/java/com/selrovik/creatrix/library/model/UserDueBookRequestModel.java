/*
 * Pairs a status string with a user id, the same two values that getBookHistoryOfStudent puts in
 * its catalog[c_status] and catalog[c_user_id] path segments. Both stay null until set, and
 * toString prints them unchanged.
 */
package com.selrovik.creatrix.library.model;

public class UserDueBookRequestModel {
    private String c_status;

    private String c_user_id;

    public String getC_status ()
    {
        return c_status;
    }

    public void setC_status (String c_status)
    {
        this.c_status = c_status;
    }

    public String getC_user_id ()
    {
        return c_user_id;
    }

    public void setC_user_id (String c_user_id)
    {
        this.c_user_id = c_user_id;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [c_status = "+c_status+", c_user_id = "+c_user_id+"]";
    }
}
