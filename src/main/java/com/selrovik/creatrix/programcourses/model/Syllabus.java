/*
 * Stores a syllabus as a Realm object keyed by c_syllabus_id, with its name, the id of its course
 * and an ordered list of Unit objects. Public accessors go through realmGet$ and realmSet$, so a
 * managed Realm proxy can serve them from the database while an unmanaged instance uses its
 * fields.
 */
package com.selrovik.creatrix.programcourses.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selrovik_creatrix_programcourses_model_SyllabusRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Syllabus extends RealmObject
        implements com_selrovik_creatrix_programcourses_model_SyllabusRealmProxyInterface {

    /**
     * Primary key: Realm keeps it unique among stored syllabi, so it must be set before the object
     * is saved.
     */
    @PrimaryKey
    private String c_syllabus_id;

    private String c_syllabus_name;

    /**
     * Realm list of child Unit objects, kept in the order the units were added.
     */
    private RealmList<Unit> c_units;

    private String c_course_id;

    public String getC_syllabus_name ()
    {
        return realmGet$c_syllabus_name();
    }

    public void setC_syllabus_name (String c_syllabus_name)
    {
        realmSet$c_syllabus_name(c_syllabus_name);
    }

    public RealmList<Unit> getC_units ()
    {
        return realmGet$c_units();
    }

    public void setC_units (RealmList<Unit> c_units)
    {
        realmSet$c_units(c_units);
    }

    @Override
    public String toString()
    {
        // Prints only the name and the units under the label ClassPojo; the id and the course id
        // are left out.
        return "ClassPojo [c_syllabus_name = "+realmGet$c_syllabus_name()+", c_units = "+realmGet$c_units()+"]";
    }

    public Syllabus() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Starts an unmanaged syllabus with an empty unit list, so callers can add units without a
        // null check. Passing null to setC_units undoes this.
        realmSet$c_units(new RealmList<Unit>());
    }

    public String getC_syllabus_id() {
        return realmGet$c_syllabus_id();
    }

    public void setC_syllabus_id(String c_syllabus_id) {
        realmSet$c_syllabus_id(c_syllabus_id);
    }

    public String getC_course_id() {
        return realmGet$c_course_id();
    }

    public void setC_course_id(String c_course_id) {
        realmSet$c_course_id(c_course_id);
    }

    @Override
    public String realmGet$c_course_id() {
        return c_course_id;
    }

    @Override
    public String realmGet$c_syllabus_id() {
        return c_syllabus_id;
    }

    @Override
    public String realmGet$c_syllabus_name() {
        return c_syllabus_name;
    }

    @Override
    public RealmList<Unit> realmGet$c_units() {
        return c_units;
    }

    @Override
    public void realmSet$c_course_id(String c_course_id) {
        this.c_course_id = c_course_id;
    }

    @Override
    public void realmSet$c_syllabus_id(String c_syllabus_id) {
        this.c_syllabus_id = c_syllabus_id;
    }

    @Override
    public void realmSet$c_syllabus_name(String c_syllabus_name) {
        this.c_syllabus_name = c_syllabus_name;
    }

    @Override
    public void realmSet$c_units(RealmList<Unit> c_units) {
        this.c_units = c_units;
    }
}
