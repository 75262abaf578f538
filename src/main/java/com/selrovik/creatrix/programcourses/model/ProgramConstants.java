/*
 * Collects shared string keys for program, course, student, assignment, file, token and edit-mode
 * values.
 */
package com.selrovik.creatrix.programcourses.model;

public class ProgramConstants {
    /**
     * ASSIGNMENT and REQ_ASSIGNMENT hold the same value, so within one key-value map they address
     * the same entry and a later put overwrites the earlier one.
     */
    public static final String ASSIGNMENT = "assignment";
    public static final String REQ_ASSIGNMENT = "assignment";
    public static final String REQ_UNITS = "units";
    public static final String REQ_SYLLABUS_NAME = "syllabusName";
    public static final String REQ_COURSE_NAME = "courseName";
    public static final String REQ_COURSE_SECTION_ID = "course_section_id";
    public static final String REQ_COURSE_ID = "courseId";
    public static final String REQ_FILE_NAME = "fileName";
    public static final String REQ_FILE_PATH = "filePath";
    public static final String REQ_PROGRAM_ID = "programid";
    public static final String TOKEN = "token";
    public static final String IS_EDIT_MODE = "isEditMode";
    public static final String REQ_COURSE = "course";
    public static final String REQ_STUDENT = "student";
    public static final String REQ_PROGRAM = "program";

    /**
     * Private so the class stays a holder of constants and cannot be instantiated from outside.
     */
    private ProgramConstants() {
    }
}
