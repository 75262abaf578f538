/*
 * Stores one scheduled class session's lesson plan as a Realm object, with its topic rows in a
 * nested list of LessonPlanDetail. Every public getter and setter goes through a matching
 * realmGet$/realmSet$ accessor instead of touching the field. That way the same calls work on a
 * plain in-memory object and on a Realm-managed proxy, whose subclass overrides those accessors to
 * read and write the database. The constructor supplies the only default value, an empty plan
 * list; every other field starts null.
 */
package com.selrovik.creatrix.programcourses.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Extends RealmObject so Realm keeps a table for it; the implemented proxy interface declares the
 * realmGet$/realmSet$ pairs defined further down, one pair per persisted field.
 */
public class LessonPlan extends RealmObject
        implements com_selrovik_creatrix_programcourses_model_LessonPlanRealmProxyInterface {

    private String c_course_section_id;

    private String c_session_type;

    private String c_course_name;

    private String c_semester_id;

    /**
     * Topic rows of the plan; the constructor sets this to an empty list, so an unmanaged plan
     * starts with no topics rather than null, though setC_plan(null) can still clear it.
     */
    private RealmList<LessonPlanDetail> c_plan;

    /**
     * Held as a String, not a number, so callers must parse it before doing arithmetic; null or
     * non-numeric text is not rejected here, and the same holds for c_unit_count.
     */
    private String c_topic_count;

    private String c_schedule_end_time;

    private String c_course_section_name;

    private String c_note;

    /**
     * Start and end times are kept as raw strings; nothing here checks their format or that the
     * start comes before the end.
     */
    private String c_schedule_start_time;

    /**
     * Primary key: Realm allows at most one stored LessonPlan per c_schedule_id value, and once
     * the object is managed this value cannot be changed.
     */
    @PrimaryKey
    private String c_schedule_id;

    private String c_unit_count;

    private String c_teaching_method;

    public String getC_unit_count()
    {
        return realmGet$c_unit_count();
    }

    public void setC_unit_count (String c_unit_count)
    {
        realmSet$c_unit_count(c_unit_count);
    }

    public String getC_schedule_id()
    {
        return realmGet$c_schedule_id();
    }

    public void setC_schedule_id (String c_schedule_id)
    {
        realmSet$c_schedule_id(c_schedule_id);
    }

    /**
     * Returns the list object itself, not a copy, so adding or removing elements changes this
     * plan's topics; for a managed plan such changes must happen inside a Realm write transaction.
     */
    public RealmList< LessonPlanDetail> getC_plan()
    {
        return realmGet$c_plan();
    }

    /**
     * Replaces the whole list reference, so on an unmanaged plan passing null leaves getC_plan
     * returning null.
     */
    public void setC_plan (RealmList<LessonPlanDetail> c_plan)
    {
        realmSet$c_plan(c_plan);
    }

    public String getC_schedule_end_time ()
    {
        return realmGet$c_schedule_end_time();
    }

    public void setC_schedule_end_time (String c_schedule_end_time)
    {
        realmSet$c_schedule_end_time(c_schedule_end_time);
    }

    public String getC_semester_id ()
    {
        return realmGet$c_semester_id();
    }

    public void setC_semester_id (String c_semester_id)
    {
        realmSet$c_semester_id(c_semester_id);
    }

    public String getC_course_name ()
    {
        return realmGet$c_course_name();
    }

    public void setC_course_name (String c_course_name)
    {
        realmSet$c_course_name(c_course_name);
    }

    public String getC_session_type ()
    {
        return realmGet$c_session_type();
    }

    public void setC_session_type (String c_session_type)
    {
        realmSet$c_session_type(c_session_type);
    }

    public String getC_topic_count ()
    {
        return realmGet$c_topic_count();
    }

    public void setC_topic_count (String c_topic_count)
    {
        realmSet$c_topic_count(c_topic_count);
    }

    public String getC_teaching_method ()
    {
        return realmGet$c_teaching_method();
    }

    public void setC_teaching_method (String c_teaching_method)
    {
        realmSet$c_teaching_method(c_teaching_method);
    }

    public String getC_note ()
    {
        return realmGet$c_note();
    }

    public void setC_note (String c_note)
    {
        realmSet$c_note(c_note);
    }

    public String getC_course_section_name ()
    {
        return realmGet$c_course_section_name();
    }

    public void setC_course_section_name (String c_course_section_name)
    {
        realmSet$c_course_section_name(c_course_section_name);
    }



    public String getC_schedule_start_time ()
    {
        return realmGet$c_schedule_start_time();
    }

    public void setC_schedule_start_time (String c_schedule_start_time)
    {
        realmSet$c_schedule_start_time(c_schedule_start_time);
    }

    public String getC_course_section_id ()
    {
        return realmGet$c_course_section_id();
    }

    public void setC_course_section_id (String c_course_section_id)
    {
        realmSet$c_course_section_id(c_course_section_id);
    }

    /**
     * Realm's proxy subclass is itself a RealmObjectProxy, so this check is true only for managed
     * instances, which need their object context injected before any accessor runs; a plain new
     * LessonPlan() skips it.
     */
    public LessonPlan() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // Comes after the injection step, so a proxy's overriding realmSet$ is called with its
        // context already in place; on an unmanaged instance it guarantees getC_plan does not
        // start out null.
        realmSet$c_plan(new RealmList<LessonPlanDetail>()); }

    /**
     * Field-backed accessors: they read and write the plain fields and serve unmanaged objects,
     * and the public getters and setters reach the data only through them.
     */
    @Override
    public String realmGet$c_course_name() {
        return c_course_name;
    }

    @Override
    public String realmGet$c_course_section_id() {
        return c_course_section_id;
    }

    @Override
    public String realmGet$c_course_section_name() {
        return c_course_section_name;
    }

    @Override
    public String realmGet$c_note() {
        return c_note;
    }

    @Override
    public RealmList<LessonPlanDetail> realmGet$c_plan() {
        return c_plan;
    }

    @Override
    public String realmGet$c_schedule_end_time() {
        return c_schedule_end_time;
    }

    @Override
    public String realmGet$c_schedule_id() {
        return c_schedule_id;
    }

    @Override
    public String realmGet$c_schedule_start_time() {
        return c_schedule_start_time;
    }

    @Override
    public String realmGet$c_semester_id() {
        return c_semester_id;
    }

    @Override
    public String realmGet$c_session_type() {
        return c_session_type;
    }

    @Override
    public String realmGet$c_teaching_method() {
        return c_teaching_method;
    }

    @Override
    public String realmGet$c_topic_count() {
        return c_topic_count;
    }

    @Override
    public String realmGet$c_unit_count() {
        return c_unit_count;
    }

    @Override
    public void realmSet$c_course_name(String c_course_name) {
        this.c_course_name = c_course_name;
    }

    @Override
    public void realmSet$c_course_section_id(String c_course_section_id) {
        this.c_course_section_id = c_course_section_id;
    }

    @Override
    public void realmSet$c_course_section_name(String c_course_section_name) {
        this.c_course_section_name = c_course_section_name;
    }

    @Override
    public void realmSet$c_note(String c_note) {
        this.c_note = c_note;
    }

    @Override
    public void realmSet$c_plan(RealmList<LessonPlanDetail> c_plan) {
        this.c_plan = c_plan;
    }

    @Override
    public void realmSet$c_schedule_end_time(String c_schedule_end_time) {
        this.c_schedule_end_time = c_schedule_end_time;
    }

    @Override
    public void realmSet$c_schedule_id(String c_schedule_id) {
        this.c_schedule_id = c_schedule_id;
    }

    @Override
    public void realmSet$c_schedule_start_time(String c_schedule_start_time) {
        this.c_schedule_start_time = c_schedule_start_time;
    }

    @Override
    public void realmSet$c_semester_id(String c_semester_id) {
        this.c_semester_id = c_semester_id;
    }

    @Override
    public void realmSet$c_session_type(String c_session_type) {
        this.c_session_type = c_session_type;
    }

    @Override
    public void realmSet$c_teaching_method(String c_teaching_method) {
        this.c_teaching_method = c_teaching_method;
    }

    @Override
    public void realmSet$c_topic_count(String c_topic_count) {
        this.c_topic_count = c_topic_count;
    }

    @Override
    public void realmSet$c_unit_count(String c_unit_count) {
        this.c_unit_count = c_unit_count;
    }
}
