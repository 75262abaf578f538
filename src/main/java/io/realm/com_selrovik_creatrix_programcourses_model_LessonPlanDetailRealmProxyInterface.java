/*
 * Declares String accessor pairs for the stored fields of one LessonPlanDetail entry, which
 * LessonPlan holds in its plan list.
 */
package io.realm;

public interface com_selrovik_creatrix_programcourses_model_LessonPlanDetailRealmProxyInterface {
    public String realmGet$c_topic_completed_date();
    public void realmSet$c_topic_completed_date(String value);
    public String realmGet$c_topic_id();
    public void realmSet$c_topic_id(String value);
    /**
     * Completion status is free text, so any comparison against it depends on the exact stored
     * spelling.
     */
    public String realmGet$c_completion_status();
    public void realmSet$c_completion_status(String value);
    public String realmGet$c_topic_name();
    public void realmSet$c_topic_name(String value);
    public String realmGet$c_unit();
    public void realmSet$c_unit(String value);
}
