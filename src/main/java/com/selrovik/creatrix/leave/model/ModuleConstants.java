/*
 * Three public static String values, not final, shared by name across the leave module.
 */
package com.selrovik.creatrix.leave.model;

public class ModuleConstants {

    public static String LEAVE_TYPE_PERMISSIONS = "Permissions";
    public static String DETAIL_VIEW_DATA = "Detail_View_Data";
    public static String FLAG_WHO = "FLAG_WHO";
}
