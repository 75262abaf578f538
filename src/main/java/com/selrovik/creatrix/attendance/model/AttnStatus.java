/*
 * String status codes for present, absent, late and none; the private constructor prevents
 * instances.
 */
package com.selrovik.creatrix.attendance.model;

public class AttnStatus {
    private AttnStatus() {
    }

    public static final String EMPTY = "";
    public static final String PRESENT = "p";
    public static final String ABSENT = "a";
    public static final String LATE = "lt";
}
