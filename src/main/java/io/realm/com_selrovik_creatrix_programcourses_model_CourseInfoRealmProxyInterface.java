/*
 * Declares one getter and setter pair for each stored field of the CourseInfo model. Realm's proxy
 * for that model implements these pairs, so field access on a managed object reads and writes the
 * stored record.
 */
package io.realm;

public interface com_selrovik_creatrix_programcourses_model_CourseInfoRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$c_course_type_id();
    public void realmSet$c_course_type_id(String value);
    public String realmGet$c_print_name();
    public void realmSet$c_print_name(String value);
    public String realmGet$c_code();
    public void realmSet$c_code(String value);
    /**
     * Program, program section and semester are held as id strings rather than linked objects, so
     * resolving them takes a separate lookup.
     */
    public String realmGet$c_program_id();
    public void realmSet$c_program_id(String value);
    public String realmGet$c_program_section_id();
    public void realmSet$c_program_section_id(String value);
    public String realmGet$c_semester_id();
    public void realmSet$c_semester_id(String value);
}
