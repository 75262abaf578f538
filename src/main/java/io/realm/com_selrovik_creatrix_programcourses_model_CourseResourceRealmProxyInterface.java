/*
 * Declares one getter and setter pair for each stored field of the CourseResource model, all typed
 * String. Realm's model proxy implements these so each read or write goes through the matching
 * pair.
 */
package io.realm;

public interface com_selrovik_creatrix_programcourses_model_CourseResourceRealmProxyInterface {
    public String realmGet$c_resource_name();
    public void realmSet$c_resource_name(String value);
    public String realmGet$c_source();
    public void realmSet$c_source(String value);
    public String realmGet$c_resource_type_name();
    public void realmSet$c_resource_type_name(String value);
    public String realmGet$c_topic_name();
    public void realmSet$c_topic_name(String value);
    public String realmGet$c_unit_name();
    public void realmSet$c_unit_name(String value);
    public String realmGet$c_course_id();
    public void realmSet$c_course_id(String value);
    /**
     * The created date is kept as text, so sorting or filtering on it compares characters rather
     * than dates.
     */
    public String realmGet$c_resource_created_date();
    public void realmSet$c_resource_created_date(String value);
    public String realmGet$c_syllabus_name();
    public void realmSet$c_syllabus_name(String value);
}
