/*
 * Declares getter and setter pairs for the Syllabus model: string ids and name, plus its units.
 */
package io.realm;

import com.selrovik.creatrix.programcourses.model.Unit;

public interface com_selrovik_creatrix_programcourses_model_SyllabusRealmProxyInterface {
    public String realmGet$c_syllabus_id();
    public void realmSet$c_syllabus_id(String value);
    public String realmGet$c_syllabus_name();
    public void realmSet$c_syllabus_name(String value);
    public String realmGet$c_course_id();
    public void realmSet$c_course_id(String value);
    /**
     * Units are a RealmList of Unit objects, so a syllabus links to its units directly rather than
     * by id.
     */
    public RealmList<Unit> realmGet$c_units();
    public void realmSet$c_units(RealmList<Unit> value);
}
