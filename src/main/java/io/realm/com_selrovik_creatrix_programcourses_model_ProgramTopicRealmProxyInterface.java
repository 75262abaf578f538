/*
 * Declares String getter and setter pairs for each ProgramTopic entry, which ProgramModel keeps in
 * its course list.
 */
package io.realm;

public interface com_selrovik_creatrix_programcourses_model_ProgramTopicRealmProxyInterface {
    public String realmGet$c_course_code();
    public void realmSet$c_course_code(String value);
    public String realmGet$c_topic();
    public void realmSet$c_topic(String value);
    public String realmGet$c_course_name();
    public void realmSet$c_course_name(String value);
    /**
     * The due date and completed values are plain text, so date order or completion checks need
     * parsing by callers.
     */
    public String realmGet$c_duedate();
    public void realmSet$c_duedate(String value);
    public String realmGet$c_completed();
    public void realmSet$c_completed(String value);
    public String realmGet$c_semester();
    public void realmSet$c_semester(String value);
}
