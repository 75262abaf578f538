/*
 * Holds one topic row of a lesson plan as a Realm object: its unit, topic name and id, completion
 * status and completion date, all as plain strings. Public getters and setters delegate to
 * realmGet$/realmSet$ accessors, which a managed proxy overrides and which read the fields
 * directly on an unmanaged object.
 */
package com.selrovik.creatrix.programcourses.model;

import io.realm.RealmObject;
import io.realm.com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Declares no primary key, so Realm enforces no uniqueness on c_topic_id and two stored rows may
 * share it.
 */
public class LessonPlanDetail extends RealmObject
        implements com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface {
    /**
     * Free-form text: no set of allowed status values is enforced here, and null is accepted.
     */
    private String c_completion_status;

    /**
     * Kept as a string, so its date format is whatever the caller stores.
     */
    private String c_topic_completed_date;

    private String c_topic_name;

    private String c_unit;

    private String c_topic_id;

    public String getC_completion_status ()
    {
        return realmGet$c_completion_status();
    }

    public void setC_completion_status (String c_completion_status)
    {
        realmSet$c_completion_status(c_completion_status);
    }

    public String getC_topic_name ()
    {
        return realmGet$c_topic_name();
    }

    public void setC_topic_name (String c_topic_name)
    {
        realmSet$c_topic_name(c_topic_name);
    }

    public String getC_unit ()
    {
        return realmGet$c_unit();
    }

    public void setC_unit (String c_unit)
    {
        realmSet$c_unit(c_unit);
    }

    public String getC_topic_completed_date ()
    {
        return realmGet$c_topic_completed_date();
    }

    public void setC_topic_completed_date (String c_topic_completed_date)
    {
        realmSet$c_topic_completed_date(c_topic_completed_date);
    }

    public String getC_topic_id ()
    {
        return realmGet$c_topic_id();
    }

    public void setC_topic_id (String c_topic_id)
    {
        realmSet$c_topic_id(c_topic_id);
    }

    /**
     * Injects the Realm context only when the instance is a managed proxy; unlike LessonPlan there
     * is no list to initialize, so every field starts null.
     */
    public LessonPlanDetail() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$c_completion_status() {
        return c_completion_status;
    }

    @Override
    public String realmGet$c_topic_completed_date() {
        return c_topic_completed_date;
    }

    @Override
    public String realmGet$c_topic_id() {
        return c_topic_id;
    }

    @Override
    public String realmGet$c_topic_name() {
        return c_topic_name;
    }

    @Override
    public String realmGet$c_unit() {
        return c_unit;
    }

    @Override
    public void realmSet$c_completion_status(String c_completion_status) {
        this.c_completion_status = c_completion_status;
    }

    @Override
    public void realmSet$c_topic_completed_date(String c_topic_completed_date) {
        this.c_topic_completed_date = c_topic_completed_date;
    }

    @Override
    public void realmSet$c_topic_id(String c_topic_id) {
        this.c_topic_id = c_topic_id;
    }

    @Override
    public void realmSet$c_topic_name(String c_topic_name) {
        this.c_topic_name = c_topic_name;
    }

    @Override
    public void realmSet$c_unit(String c_unit) {
        this.c_unit = c_unit;
    }
}
