/*
 * Carries the course-filter choices returned by the server: a code and message, plus lists of
 * course sections, program sections, semesters, terms and academic years. Every list starts as an
 * empty ArrayList, so each getter returns non-null until a setter replaces that list with null.
 * Getters return the stored lists, and setters keep the caller's lists rather than copying them.
 */
package com.selrovik.creatrix.attendance.model;

import com.selrovik.creatrix.support.Model.IdNameSectionsData;

import java.util.ArrayList;
import java.util.List;

public class FacultyCourseFilterDataResponse {

    /**
     * The code and message are free strings, and nothing here interprets them as success or
     * failure.
     */
    private String code;
    private String message;
    /**
     * Course sections, program sections and academic years share the IdNameSectionsData type,
     * while semesters and terms have their own types.
     */
    private List<IdNameSectionsData> c_course_sections = new ArrayList<IdNameSectionsData>();
    private List<IdNameSectionsData> c_program_sections = new ArrayList<IdNameSectionsData>();
    private List<SemesterListData> c_semester_list = new ArrayList<SemesterListData>();
    private List<TermListData> c_term_list = new ArrayList<TermListData>();
    private List<IdNameSectionsData> c_academic_year_list = new ArrayList<>();

    public List<IdNameSectionsData> getC_academic_year_list() {
        return c_academic_year_list;
    }

    public void setC_academic_year_list(List<IdNameSectionsData> a_c_academic_year_list) {
        c_academic_year_list = a_c_academic_year_list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String a_message) {
        this.message = a_message;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String a_code) {
        this.code = a_code;
    }

    public List<IdNameSectionsData> getC_course_sections() {
        return c_course_sections;
    }

    /**
     * Replaces the reference; a null argument makes later reads return null.
     */
    public void setC_course_sections(List<IdNameSectionsData> a_course_sections) {
        c_course_sections = a_course_sections;
    }

    public List<IdNameSectionsData> getC_program_sections() {
        return c_program_sections;
    }

    public void setC_program_sections(List<IdNameSectionsData> a_program_sections) {
        c_program_sections = a_program_sections;
    }

    public List<SemesterListData> getC_semester_list() {
        return c_semester_list;
    }

    public void setC_semester_list(List<SemesterListData> a_semester_list) {
        c_semester_list = a_semester_list;
    }

    public List<TermListData> getC_term_list() {
        return c_term_list;
    }

    public void setC_term_list(List<TermListData> a_term_list) {
        c_term_list = a_term_list;
    }
}
