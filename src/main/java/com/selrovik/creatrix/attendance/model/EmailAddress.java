/*
 * Holds a single user id and is Serializable for passing between components.
 */
package com.selrovik.creatrix.attendance.model;

import java.io.Serializable;

public class EmailAddress implements Serializable {

    private String userid;

    public String getUserid() {
        return userid;
    }
}
