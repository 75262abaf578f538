/*
 * String keys shared by the directory module; the fields are not final.
 */
package com.selrovik.creatrix.directory.model;

public class ModuleConstants {
    public static String ProfileConstant="PROFILECONSTANT";
    public static String TAG_UID="userID_Directory";
    public static String TAG_UROLE="userRole_Directory";
}
