/*
 * Holds a message and a code plus five lists: course sections, program sections and academic years
 * as IdNameSectionsData, and semesters and terms as their own list types. Every list starts empty,
 * so a fresh instance's getters return empty lists instead of null. The setters store the caller's
 * list itself, so later changes to that list show through here, and passing null brings back a
 * null getter result.
 */
package com.selrovik.creatrix.programcourses.model;

import com.selrovik.creatrix.support.Model.IdNameSectionsData;

import java.util.ArrayList;
import java.util.List;

public class FacultyCourseFilterDataResponse {

    private String message;
    private String code;
    private List<IdNameSectionsData> c_course_sections = new ArrayList<>();
    private List<IdNameSectionsData> c_program_sections = new ArrayList<>();
    private List<SemesterListData> c_semester_list = new ArrayList<>();
    private List<TermListData> c_term_list = new ArrayList<>();

    public List<IdNameSectionsData> getC_academic_year_list() {
        return c_academic_year_list;
    }

    public void setC_academic_year_list(List<IdNameSectionsData> c_academic_year_list) {
        this.c_academic_year_list = c_academic_year_list;
    }

    private List<IdNameSectionsData> c_academic_year_list = new ArrayList<>();

    /**
     * Message and code have no default, so they read as null until they are set.
     */
    public String getMessage ()
    {
        return message;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }

    public String getCode ()
    {
        return code;
    }

    public void setCode (String code)
    {
        this.code = code;
    }

    public List<IdNameSectionsData> getC_course_sections() {
        return c_course_sections;
    }

    public void setC_course_sections(List<IdNameSectionsData> c_course_sections) {
        this.c_course_sections = c_course_sections;
    }

    public List<IdNameSectionsData> getC_program_sections() {
        return c_program_sections;
    }

    public void setC_program_sections(List<IdNameSectionsData> c_program_sections) {
        this.c_program_sections = c_program_sections;
    }

    public List<SemesterListData> getC_semester_list() {
        return c_semester_list;
    }

    public void setC_semester_list(List<SemesterListData> c_semester_list) {
        this.c_semester_list = c_semester_list;
    }

    public List<TermListData> getC_term_list() {
        return c_term_list;
    }

    public void setC_term_list(List<TermListData> c_term_list) {
        this.c_term_list = c_term_list;
    }

}
