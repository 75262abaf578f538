/*
 * Declares getter and setter pairs for the stored fields of the ProgramInfo model, mostly strings,
 * with one int count and one list of CourseInfo. Realm's proxy implements these, so field access
 * on a managed object reaches the stored data.
 */
package io.realm;

import com.selrovik.creatrix.programcourses.model.CourseInfo;

public interface com_selrovik_creatrix_programcourses_model_ProgramInfoRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$c_program_duration();
    public void realmSet$c_program_duration(String value);
    public String realmGet$c_no_of_semesters();
    public void realmSet$c_no_of_semesters(String value);
    public String realmGet$c_study_level_id();
    public void realmSet$c_study_level_id(String value);
    public String realmGet$c_code();
    public void realmSet$c_code(String value);
    /**
     * The course count is an int field, separate from the course list, so nothing in this
     * interface keeps it equal to the list size.
     */
    public int realmGet$c_course_count();
    public void realmSet$c_course_count(int value);
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * Holds the program's CourseInfo objects as a RealmList; c_courses below is a separate String
     * field.
     */
    public RealmList<CourseInfo> realmGet$course();
    public void realmSet$course(RealmList<CourseInfo> value);
    public String realmGet$c_courses();
    public void realmSet$c_courses(String value);
    public String realmGet$c_is_active();
    public void realmSet$c_is_active(String value);
    public String realmGet$c_program_category_id();
    public void realmSet$c_program_category_id(String value);
}
