/*
 * Declares getter and setter pairs for the stored fields of the LessonPlan model: schedule,
 * section, course and semester details as strings, plus a list of detail entries. Realm's proxy
 * for the model implements these, routing each field access on a managed object to the stored
 * data.
 */
package io.realm;

import com.selrovik.creatrix.programcourses.model.LessonPlanDetail;

public interface com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface {
    public String realmGet$c_schedule_id();
    public void realmSet$c_schedule_id(String value);
    public String realmGet$c_schedule_end_time();
    public void realmSet$c_schedule_end_time(String value);
    public String realmGet$c_schedule_start_time();
    public void realmSet$c_schedule_start_time(String value);
    public String realmGet$c_course_section_id();
    public void realmSet$c_course_section_id(String value);
    public String realmGet$c_note();
    public void realmSet$c_note(String value);
    /**
     * Topic and unit counts are stored as String, so arithmetic on them needs parsing and can fail
     * on text that is not a number.
     */
    public String realmGet$c_topic_count();
    public void realmSet$c_topic_count(String value);
    public String realmGet$c_unit_count();
    public void realmSet$c_unit_count(String value);
    public String realmGet$c_course_name();
    public void realmSet$c_course_name(String value);
    /**
     * This is the only field here that links to other stored objects: an ordered RealmList of
     * LessonPlanDetail rather than a plain value.
     */
    public RealmList<LessonPlanDetail> realmGet$c_plan();
    public void realmSet$c_plan(RealmList<LessonPlanDetail> value);
    public String realmGet$c_teaching_method();
    public void realmSet$c_teaching_method(String value);
    public String realmGet$c_course_section_name();
    public void realmSet$c_course_section_name(String value);
    public String realmGet$c_semester_id();
    public void realmSet$c_semester_id(String value);
    public String realmGet$c_session_type();
    public void realmSet$c_session_type(String value);
}
