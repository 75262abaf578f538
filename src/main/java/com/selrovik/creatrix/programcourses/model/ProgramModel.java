/*
 * Represents one program section as a Realm object that also serves as a group row in an
 * expandable RecyclerView, with its ProgramTopic list as the group's children. Alongside that list
 * it stores the program name, section name, pending lesson count and a course count. getChildList
 * and getCourse return the same list, so changes made through one show in the other.
 */
package com.selrovik.creatrix.programcourses.model;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * No primary key is declared, so Realm enforces no uniqueness across stored ProgramModel rows.
 */
public class ProgramModel extends RealmObject implements Parent<ProgramTopic>,
        com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxyInterface {
    private String c_program_name;
    /**
     * Both counts are primitive ints that default to 0 and are set independently of the course
     * list's size.
     */
    private int c_pending_lessons;
    private int c_courses;
    private String c_program_section_name;
    private RealmList<ProgramTopic> course;

    public String getC_program_name() {
        return realmGet$c_program_name();
    }

    public void setC_program_name (String c_program_name) {
        realmSet$c_program_name(c_program_name);
    }

    public int getC_pending_lessons() {
        return realmGet$c_pending_lessons();
    }

    public void setC_pending_lessons(int c_pending_lessons) {
        realmSet$c_pending_lessons(c_pending_lessons);
    }

    public String getC_program_section_name() {
        return realmGet$c_program_section_name();
    }

    public void setC_program_section_name (String c_program_section_name) {
        realmSet$c_program_section_name(c_program_section_name);
    }

    public RealmList<ProgramTopic> getCourse() {
        return realmGet$course();
    }

    public void setCourse (RealmList<ProgramTopic> course) {
        realmSet$course(course);
    }

    public int getC_courses() {
        return realmGet$c_courses();
    }

    public void setC_courses(int c_courses) {
        realmSet$c_courses(c_courses);
    }

    @Override
    public String toString()
    {
        // The labels differ from the field names: c_course shows the course list and
        // c_course_count shows the c_courses value, which matters when reading log output.
        return "ClassPojo [c_program_name = "+ realmGet$c_program_name() +", c_course = "+ realmGet$course() +", c_pending_lessons = "+ realmGet$c_pending_lessons() +", c_program_section_name = "+ realmGet$c_program_section_name() +", c_course_count = "+ realmGet$c_courses() +"]";
    }
    public ProgramModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // Sets an empty child list so an unmanaged group never hands null to the expandable list
        // through getChildList.
        realmSet$course(new RealmList<ProgramTopic>());
    }

    /**
     * Returns the same list as getCourse, so the group's children are the stored ProgramTopic
     * entries in list order; a managed list also reflects later database changes.
     */
    @Override
    public RealmList<ProgramTopic> getChildList() {
        return realmGet$course();
    }

    /**
     * Returning false makes every group built from this class start collapsed.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    /**
     * Field-backed accessors used by unmanaged objects; on a managed proxy the overriding versions
     * serve the public getters and setters instead.
     */
    @Override
    public int realmGet$c_courses() {
        return c_courses;
    }

    @Override
    public int realmGet$c_pending_lessons() {
        return c_pending_lessons;
    }

    @Override
    public String realmGet$c_program_name() {
        return c_program_name;
    }

    @Override
    public String realmGet$c_program_section_name() {
        return c_program_section_name;
    }

    @Override
    public RealmList<ProgramTopic> realmGet$course() {
        return course;
    }

    @Override
    public void realmSet$c_courses(int c_courses) {
        this.c_courses = c_courses;
    }

    @Override
    public void realmSet$c_pending_lessons(int c_pending_lessons) {
        this.c_pending_lessons = c_pending_lessons;
    }

    @Override
    public void realmSet$c_program_name(String c_program_name) {
        this.c_program_name = c_program_name;
    }

    @Override
    public void realmSet$c_program_section_name(String c_program_section_name) {
        this.c_program_section_name = c_program_section_name;
    }

    @Override
    public void realmSet$course(RealmList<ProgramTopic> course) {
        this.course = course;
    }
}
