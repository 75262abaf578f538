/*
 * Stores one topic of a program course as a Realm object: the course name and code, the semester,
 * the topic, a due date and a completion value, all as strings. Each public getter and setter goes
 * through the matching realmGet$ or realmSet$ method rather than the field. A managed Realm proxy
 * overrides those methods to read and write the database, while an unmanaged instance just uses
 * its own fields. The constructor injects the object context only when the instance is such a
 * proxy.
 */
package com.selrovik.creatrix.programcourses.model;

import io.realm.RealmObject;
import io.realm.com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ProgramTopic extends RealmObject
        implements com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface {

    private String c_course_name;

    private String c_semester;

    private String c_topic;

    private String c_duedate;

    private String c_course_code;

    /**
     * Completion is kept as a string, not a boolean, and nothing here parses it, so readers decide
     * which values count as completed.
     */
    private String c_completed;

    public String getC_course_name ()
    {
        return realmGet$c_course_name();
    }

    public void setC_course_name (String c_course_name)
    {
        realmSet$c_course_name(c_course_name);
    }

    public String getC_semester ()
    {
        return realmGet$c_semester();
    }

    public void setC_semester (String c_semester)
    {
        realmSet$c_semester(c_semester);
    }

    public String getC_topic ()
    {
        return realmGet$c_topic();
    }

    public void setC_topic (String c_topic)
    {
        realmSet$c_topic(c_topic);
    }

    public String getC_duedate ()
    {
        return realmGet$c_duedate();
    }

    public void setC_duedate (String c_duedate)
    {
        realmSet$c_duedate(c_duedate);
    }

    public String getC_course_code ()
    {
        return realmGet$c_course_code();
    }

    public void setC_course_code (String c_course_code)
    {
        realmSet$c_course_code(c_course_code);
    }

    public String getC_completed ()
    {
        return realmGet$c_completed();
    }

    public void setC_completed (String c_completed)
    {
        realmSet$c_completed(c_completed);
    }

    @Override
    public String toString()
    {
        // Reads every value through the accessors rather than the fields, so a managed proxy
        // prints the values its overridden accessors return.
        return "ProgramTopic [c_course_name = "+realmGet$c_course_name()+", c_semester = "+realmGet$c_semester()+", c_topic = "+realmGet$c_topic()+", c_duedate = "+realmGet$c_duedate()+", c_course_code = "+realmGet$c_course_code()+", c_completed = "+realmGet$c_completed()+"]";
    }

    public ProgramTopic() {
        // Only a Realm proxy subclass passes this check; a plain instance built with new skips it
        // and stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * These accessors only read or write the backing field, and every public getter and setter
     * above goes through them.
     */
    @Override
    public String realmGet$c_completed() {
        return c_completed;
    }

    @Override
    public String realmGet$c_course_code() {
        return c_course_code;
    }

    @Override
    public String realmGet$c_course_name() {
        return c_course_name;
    }

    @Override
    public String realmGet$c_duedate() {
        return c_duedate;
    }

    @Override
    public String realmGet$c_semester() {
        return c_semester;
    }

    @Override
    public String realmGet$c_topic() {
        return c_topic;
    }

    @Override
    public void realmSet$c_completed(String c_completed) {
        this.c_completed = c_completed;
    }

    @Override
    public void realmSet$c_course_code(String c_course_code) {
        this.c_course_code = c_course_code;
    }

    @Override
    public void realmSet$c_course_name(String c_course_name) {
        this.c_course_name = c_course_name;
    }

    @Override
    public void realmSet$c_duedate(String c_duedate) {
        this.c_duedate = c_duedate;
    }

    @Override
    public void realmSet$c_semester(String c_semester) {
        this.c_semester = c_semester;
    }

    @Override
    public void realmSet$c_topic(String c_topic) {
        this.c_topic = c_topic;
    }
}
