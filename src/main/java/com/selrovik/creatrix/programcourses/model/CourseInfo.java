/*
 * Stores one course record in a Realm database: an id used as the primary key, a name and a print
 * name, a code, and the course type, program, semester and program-section ids, all as strings
 * with plain accessors. As a RealmObject subclass it relies on its implicit no-argument
 * constructor, and its private fields are reached through these getters and setters so that
 * Realm's managed proxies can intercept the reads and writes.
 */
package com.selrovik.creatrix.programcourses.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CourseInfo extends RealmObject {

    /**
     * Realm keeps this id unique across stored CourseInfo objects, and once an object is managed
     * its primary key cannot be changed through setId.
     */
    @PrimaryKey
    private String id;

    private String name;

    private String  c_print_name;
    private String c_code;

    private String c_course_type_id;

    private String c_program_id;

    private String c_semester_id;

    private String c_program_section_id;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getC_print_name()
    {
        return c_print_name;
    }

    public void setC_print_name(String c_print_name)
    {
        this.c_print_name = c_print_name;
    }

    public String getC_code()
    {
        return c_code;
    }

    public void setC_code(String c_code)
    {
        this.c_code = c_code;
    }

    public String getC_course_type_id()
    {
        return c_course_type_id;
    }

    public void setC_course_type_id(String c_course_type_id)
    {
        this.c_course_type_id = c_course_type_id;
    }

    public String getC_program_id()
    {
        return c_program_id;
    }

    public void setC_program_id(String c_program_id)
    {
        this.c_program_id = c_program_id;
    }

    public String getC_semester_id()
    {
        return c_semester_id;
    }

    public void setC_semester_id(String c_semester_id)
    {
        this.c_semester_id = c_semester_id;
    }

    public String getC_program_section_id()
    {
        return c_program_section_id;
    }

    public void setC_program_section_id(String c_program_section_id)
    {
        this.c_program_section_id = c_program_section_id;
    }
}
