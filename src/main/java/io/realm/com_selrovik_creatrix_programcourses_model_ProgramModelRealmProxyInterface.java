/*
 * Declares getter and setter pairs for the ProgramModel fields: section and program names, two int
 * counters and a list of ProgramTopic entries.
 */
package io.realm;

import com.selrovik.creatrix.programcourses.model.ProgramTopic;

public interface com_selrovik_creatrix_programcourses_model_ProgramModelRealmProxyInterface {
    public String realmGet$c_program_section_name();
    public void realmSet$c_program_section_name(String value);
    /**
     * Here c_courses is an int, unlike the String field with the same name in ProgramInfo.
     */
    public int realmGet$c_courses();
    public void realmSet$c_courses(int value);
    public int realmGet$c_pending_lessons();
    public void realmSet$c_pending_lessons(int value);
    public String realmGet$c_program_name();
    public void realmSet$c_program_name(String value);
    public RealmList<ProgramTopic> realmGet$course();
    public void realmSet$course(RealmList<ProgramTopic> value);
}
