/*
 * Holds the string keys that identify app menus, plus one process-wide record of which key is
 * currently selected. Several keys extend another key's value with a suffix, e.g. INBOX and SENT
 * extend MESSAGES, DAY, WEEK and MONTH extend SCHEDULES, and HISTORY extends LIBRARY. The class
 * only stores and returns these values; callers record the selection with setSelected and read it
 * back with getSelected.
 */
package com.selrovik.creatrix.support.apputility;

public class Menus {
    public static final String MY_PROFILE = "PROFILE";
    public static final String INBOX = "MESSAGINGINBOX";
    public static final String SENT = "MESSAGINGSENT";
    public static final String MESSAGES = "MESSAGING";
    public static final String MY_DRIVE = "MYDRIVE";
    /**
     * SCHEDULES holds the same string as SCHEDULE, so a string comparison against either constant
     * matches both.
     */
    public static final String SCHEDULES = "SCHEDULE";
    public static final String DAY = "SCHEDULEDAY";
    public static final String WEEK = "SCHEDULEWEEK";
    public static final String MONTH = "SCHEDULEMONTH";
    public static final String CALENDAR = "CALENDAR";
    public static final String PROGRAM = "PROGRAM";
    public static final String PROGRAMCOURSES = "PROGRAMCOURSES";
    public static final String SETTINGS = "SETTINGS";
    public static final String HISTORY = "LIBRARYHISTORY";
    public static final String FAVORITES = "LIBRARYFAVORITES";
    public static final String CATALOG = "LIBRARYCATALOG";
    public static final String MY_BOOKS = "LIBRARYMYBOOKS";
    public static final String LIBRARY = "LIBRARY";
    /**
     * The constant name and its value differ here; comparisons must use the value "OPPORTUNITIES".
     */
    public static final String ADMISSION = "OPPORTUNITIES";
    public static final String ATTENDANCE = "ATTENDANCE";
    public static final String STAFF_DIRECTORY = "STAFFDIRECTORY";
    public static final String STUDENT_DIRECTORY = "STUDENTDIRECTORY";
    public static final String SEMESTER = "SEMESTER";
    public static final String HELP_AND_SUPPORT = "HELPANDSUPPORT";
    public static final String SCHEDULE = "SCHEDULE";

    public static final String INVOICES = "INVOICES";

    public static final String SURVEY = "SURVEY";
    public static final String DISCUSSION = "DISCUSSION";
    public static final String MY_MEETING = "MYMEETING";

    public static final String LEAVE = "LEAVE";

    public static final String REPORTS = "REPORTS";
    public static final String REPORTSBUILDER = "REPORTSBUILDER";

    public static final String ACADEMIC = "ACADEMIC";
    public static final String ASSESSMENTS = "ASSESSMENTS";
    public static final String FEES_HISTORY = "FEESHISTORY";
    public static final String INVOICE = "INVOICE";

    /**
     * Unlike ASSESSMENTS, this value is mixed case, and String.equals is case-sensitive, so the
     * two never match each other.
     */
    public static final String ASSESSMENT = "Assessments";

    public static final String APPLICATION = "APPLICATION";

    public static final String TICKETS = "TICKETS";
    public static final String MY_APPLICATION = "MYAPPLICATION";

    public static final String DASHBOARD = "DASHBOARD";
    public static final String INQUIRY = "INQUIRY";

    public static final String ASSIGNMENTS = "ASSIGNMENTS";

    public static final String OTHERSLEAVE = "OTHERSLEAVE";
    public static final String MY_LEAVES = "MYLEAVES";
    public static final String APPROVALS = "APPROVALS";
    public static final String DEPARTMENT = "DEPARTMENT";

    public static final String PLACEMENT = "PLACEMENT";

    public static final String EXAMS = "EXAMS";

    public static final String PMIS = "PMIS";
    public static final String LMS = "LMS";

    public static final String ATTN_FACULTIES = "ATTENDANCEFACULTIES";
    public static final String ATTN_STUDENT = "ATTENDANCESTUDENTS";
    public static final String ATTN_UNMARKED = "ATTENDANCEUNMARKED";
    public static final String ATTENDANCEREPORT = "ATTENDANCEREPORT";

    public static final String CHARTS = "CHARTS";
    public static final String DIRECTORY = "DIRECTORY";

    public static final String COREMODULE = "coremodule";

    public static final String COURSE = "COURSE";
    public static final String COURSEEVALUATION = "COURSEEVALUATION";

    // currently selected menu
    private static String selected;

    /**
     * Returns null until setSelected is first called, since the static field has no initializer.
     */
    public static String getSelected() {
        return selected;
    }

    /**
     * Overwrites the one static selection that every caller in the process shares; nothing checks
     * that the value is one of the constants above.
     */
    public static void setSelected(String selected) {
        Menus.selected = selected;
    }

    /**
     * A private constructor keeps the class from being instantiated; all members are static.
     */
    private Menus(){

    }
}
