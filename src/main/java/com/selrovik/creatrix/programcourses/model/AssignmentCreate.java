/*
 * Carries fifteen string fields that describe an assignment to be created: the faculty, test type,
 * program, course, program section, course section, term, semester and institution ids, a name,
 * start and end times, a pass mark, a maximum mark and reference material. Every value, dates and
 * marks included, is stored exactly as set, with no parsing, range check or default, so an unset
 * field reads as null. AssignmentCreateRequest nests one instance under its examallocation field.
 * Setters can be called in any order, since no field depends on another.
 */
package com.selrovik.creatrix.programcourses.model;

public class AssignmentCreate {

    private String c_faculty_id;
    private String c_test_type_id;
    private String c_program_id;
    private String c_course_id;
    private String c_reference_material;
    /**
     * The start time and c_test_end_date_time are separate strings with no enforced format, so
     * nothing here ensures that the start falls before the end.
     */
    private String c_test_start_date_time;
    private String c_program_section_id;
    private String c_term_id;
    private String c_course_section_id;
    private String c_test_end_date_time;
    /**
     * Marks are text, so this pass mark and c_max_marks are never compared as numbers here, and
     * nothing keeps the pass mark at or below the maximum.
     */
    private String c_pass_min_mark;
    private String c_semester_id;
    private String name;
    private String c_max_marks;
    private String c_institution_id;

    public String getC_faculty_id() {
        return c_faculty_id;
    }

    public void setC_faculty_id(String c_faculty_id) {
        this.c_faculty_id = c_faculty_id;
    }

    public String getC_test_type_id() {
        return c_test_type_id;
    }

    public void setC_test_type_id(String c_test_type_id) {
        this.c_test_type_id = c_test_type_id;
    }

    public String getC_program_id() {
        return c_program_id;
    }

    public void setC_program_id(String c_program_id) {
        this.c_program_id = c_program_id;
    }

    public String getC_course_id() {
        return c_course_id;
    }

    public void setC_course_id(String c_course_id) {
        this.c_course_id = c_course_id;
    }

    public String getC_test_start_date_time() {
        return c_test_start_date_time;
    }

    public void setC_test_start_date_time(String c_test_start_date_time) {
        this.c_test_start_date_time = c_test_start_date_time;
    }

    public String getC_program_section_id() {
        return c_program_section_id;
    }

    public void setC_program_section_id(String c_program_section_id) {
        this.c_program_section_id = c_program_section_id;
    }

    public String getC_term_id() {
        return c_term_id;
    }

    public void setC_term_id(String c_term_id) {
        this.c_term_id = c_term_id;
    }

    public String getC_course_section_id() {
        return c_course_section_id;
    }

    public void setC_course_section_id(String c_course_section_id) {
        this.c_course_section_id = c_course_section_id;
    }

    public String getC_test_end_date_time() {
        return c_test_end_date_time;
    }

    public void setC_test_end_date_time(String c_test_end_date_time) {
        this.c_test_end_date_time = c_test_end_date_time;
    }

    public String getC_pass_min_mark() {
        return c_pass_min_mark;
    }

    public void setC_pass_min_mark(String c_pass_min_mark) {
        this.c_pass_min_mark = c_pass_min_mark;
    }

    public String getC_semester_id() {
        return c_semester_id;
    }

    public void setC_semester_id(String c_semester_id) {
        this.c_semester_id = c_semester_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getC_max_marks() {
        return c_max_marks;
    }

    public void setC_max_marks(String c_max_marks) {
        this.c_max_marks = c_max_marks;
    }

    public String getC_institution_id() {
        return c_institution_id;
    }

    public void setC_institution_id(String c_institution_id) {
        this.c_institution_id = c_institution_id;
    }


    public String  getC_reference_material() {
        return c_reference_material;
    }

    public void setC_reference_material(String c_reference_material) {
        this.c_reference_material = c_reference_material;
    }

    /**
     * Lists fourteen of the fields and leaves c_reference_material out, so log output never shows
     * it. A null field prints as the word null, so a fresh instance gives AssignmentCreate
     * [c_faculty_id = null, c_test_type_id = null, ...] all the way to the end.
     */
    @Override
    public String toString() {
        return "AssignmentCreate [c_faculty_id = " + c_faculty_id + ", c_test_type_id = " + c_test_type_id + ", c_program_id = " + c_program_id + ", c_course_id = " + c_course_id + ", c_test_start_date_time = " + c_test_start_date_time + ", c_program_section_id = " + c_program_section_id + ", c_term_id = " + c_term_id + ", c_course_section_id = " + c_course_section_id + ", c_test_end_date_time = " + c_test_end_date_time + ", c_pass_min_mark = " + c_pass_min_mark + ", c_semester_id = " + c_semester_id + ", name = " + name + ", c_max_marks = " + c_max_marks + ", c_institution_id = " + c_institution_id + "]";
    }

}
