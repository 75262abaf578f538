/*
 * Stores one academic program as a Realm object keyed by id. It holds the program's code, name,
 * duration, semester count, active flag, category and study level, plus a nested list of
 * CourseInfo records. Course data appears in three forms that nothing here links: an int count, a
 * String c_courses and the course list. A caller that changes one of them must update the others
 * itself. Getters and setters go through realmGet$/realmSet$, which a managed proxy overrides and
 * which touch the fields directly on an unmanaged instance.
 */
package com.selrovik.creatrix.programcourses.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ProgramInfo extends RealmObject
        implements com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxyInterface {
    private String c_code;
    /**
     * Primary key: at most one stored ProgramInfo per id, and once the object is managed the id
     * cannot be changed.
     */
    @PrimaryKey
    private String id;
    /**
     * A primitive int, so an unset count reads 0 rather than null and cannot tell unknown apart
     * from empty.
     */
    private int c_course_count;
    private String c_program_category_id;
    private String c_program_duration;
    private String c_study_level_id;
    private String name;
    /**
     * Text form of course data, kept apart from the course list and the count; nothing here parses
     * or checks it.
     */
    private String c_courses;
    /**
     * The active flag and the semester count are strings; callers must interpret them, as no
     * boolean or numeric conversion happens here.
     */
    private String c_is_active;
    private String c_no_of_semesters;
    private RealmList<CourseInfo> course;

    public String getC_is_active() {
        return realmGet$c_is_active();
    }

    public void setC_is_active (String c_is_active) {
        realmSet$c_is_active(c_is_active);
    }

    public String getC_no_of_semesters() {
        return realmGet$c_no_of_semesters();
    }

    public void setC_no_of_semesters (String c_no_of_semesters) {
        realmSet$c_no_of_semesters(c_no_of_semesters);
    }

    public String getC_program_category_id() {
        return realmGet$c_program_category_id();
    }

    public void setC_program_category_id (String c_program_category_id) {
        realmSet$c_program_category_id(c_program_category_id);
    }

    public String getC_program_duration() {
        return realmGet$c_program_duration();
    }

    public void setC_program_duration (String c_program_duration) {
        realmSet$c_program_duration(c_program_duration);
    }

    public String getC_study_level_id() {
        return realmGet$c_study_level_id();
    }

    public void setC_study_level_id (String c_study_level_id) {
        realmSet$c_study_level_id(c_study_level_id);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId (String id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName (String name) {
        realmSet$name(name);
    }

    public String getC_code() {
        return realmGet$c_code();
    }

    public void setC_code (String c_code) {
        realmSet$c_code(c_code);
    }

    /**
     * Returns the list itself, so changing it changes the program's courses; a managed list can be
     * changed only inside a write transaction.
     */
    public RealmList<CourseInfo> getCourse() {
        return realmGet$course();
    }

    /**
     * Replacing the list updates neither c_course_count nor c_courses.
     */
    public void setCourse (RealmList<CourseInfo> course) {
        realmSet$course(course);
    }

    public String getC_courses() {
        return realmGet$c_courses();
    }

    public void setC_courses(String c_courses) {
        realmSet$c_courses(c_courses);
    }

    public int getC_course_count() {
        return realmGet$c_course_count();
    }

    /**
     * Sets the number as given without comparing it to the course list: three CourseInfo entries
     * stored with a count of 5 stay that way.
     */
    public void setC_course_count(int c_course_count) {
        realmSet$c_course_count(c_course_count);
    }

    /**
     * Context injection happens only for managed proxies; after it, the course list is set to an
     * empty list so an unmanaged program does not start with a null course list.
     */
    public ProgramInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        realmSet$course(new RealmList<CourseInfo>());
    }

    /**
     * Field-backed accessors: they read and write the plain fields on unmanaged objects, and every
     * public getter and setter reaches the data through them.
     */
    @Override
    public String realmGet$c_code() {
        return c_code;
    }

    @Override
    public int realmGet$c_course_count() {
        return c_course_count;
    }

    @Override
    public String realmGet$c_courses() {
        return c_courses;
    }

    @Override
    public String realmGet$c_is_active() {
        return c_is_active;
    }

    @Override
    public String realmGet$c_no_of_semesters() {
        return c_no_of_semesters;
    }

    @Override
    public String realmGet$c_program_category_id() {
        return c_program_category_id;
    }

    @Override
    public String realmGet$c_program_duration() {
        return c_program_duration;
    }

    @Override
    public String realmGet$c_study_level_id() {
        return c_study_level_id;
    }

    @Override
    public RealmList<CourseInfo> realmGet$course() {
        return course;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$c_code(String c_code) {
        this.c_code = c_code;
    }

    @Override
    public void realmSet$c_course_count(int c_course_count) {
        this.c_course_count = c_course_count;
    }

    @Override
    public void realmSet$c_courses(String c_courses) {
        this.c_courses = c_courses;
    }

    @Override
    public void realmSet$c_is_active(String c_is_active) {
        this.c_is_active = c_is_active;
    }

    @Override
    public void realmSet$c_no_of_semesters(String c_no_of_semesters) {
        this.c_no_of_semesters = c_no_of_semesters;
    }

    @Override
    public void realmSet$c_program_category_id(String c_program_category_id) {
        this.c_program_category_id = c_program_category_id;
    }

    @Override
    public void realmSet$c_program_duration(String c_program_duration) {
        this.c_program_duration = c_program_duration;
    }

    @Override
    public void realmSet$c_study_level_id(String c_study_level_id) {
        this.c_study_level_id = c_study_level_id;
    }

    @Override
    public void realmSet$course(RealmList<CourseInfo> course) {
        this.course = course;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
