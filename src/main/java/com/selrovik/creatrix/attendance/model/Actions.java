/*
 * Holds shared integer codes for an attendance request and its submitted result.
 */
package com.selrovik.creatrix.attendance.model;

public class Actions {
    /**
     * The expression folds to the compile-time constant 6, one below the result code 7.
     */
    public static final int REQUEST_TAKE_ATTENDANCE = 5 + 1;
    public static final int RESULT_ATTENDANCE_SUBMITTED = 7;
}
