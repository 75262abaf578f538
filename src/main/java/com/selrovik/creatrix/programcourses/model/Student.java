/*
 * Stores one student's assignment record as a Realm object: the user's id, name and image, the
 * course and assignment names, the assignment id, the marks obtained, an attachment and a
 * completion date, all held as strings. Public getters and setters route through the realmGet$ and
 * realmSet$ methods. A managed Realm proxy overrides those methods to read and write the database,
 * while an unmanaged instance uses its own fields. c_user_id is the primary key, so each stored
 * Student is identified by user id alone.
 */
package com.selrovik.creatrix.programcourses.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selrovik_creatrix_programcourses_model_StudentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Student extends RealmObject
        implements com_selrovik_creatrix_programcourses_model_StudentRealmProxyInterface {

    /**
     * Realm keeps primary key values unique within the Student table, so two records for the same
     * user but different assignments cannot both be stored. Saving a second one either fails or
     * replaces the first, depending on the insert call the caller uses.
     */
    @PrimaryKey
    private String c_user_id;

    /**
     * Marks are a string and no numeric parsing happens in this class, so callers must convert
     * them before comparing or summing; as text, "9" sorts after "10".
     */
    private String c_marks_obtained;

    private String c_user_name;

    private String c_assignment_name;

    private String c_user_image;

    private String c_course_name;

    private String c_attachment;

    private String c_assignment_id;

    /**
     * The completion date is stored as raw text, and no format is enforced here.
     */
    private String c_completed_date;

    public String getC_user_id ()
    {
        return realmGet$c_user_id();
    }

    /**
     * Changing this value on an object Realm already manages is a change of its primary key, which
     * Realm does not allow on managed objects, so set it before the object is first saved.
     */
    public void setC_user_id (String c_user_id)
    {
        realmSet$c_user_id(c_user_id);
    }

    public String getC_marks_obtained ()
    {
        return realmGet$c_marks_obtained();
    }

    public void setC_marks_obtained (String c_marks_obtained)
    {
        realmSet$c_marks_obtained(c_marks_obtained);
    }

    public String getC_user_name ()
    {
        return realmGet$c_user_name();
    }

    public void setC_user_name (String c_user_name)
    {
        realmSet$c_user_name(c_user_name);
    }

    public String getC_assignment_name ()
    {
        return realmGet$c_assignment_name();
    }

    public void setC_assignment_name (String c_assignment_name)
    {
        realmSet$c_assignment_name(c_assignment_name);
    }

    public String getC_user_image ()
    {
        return realmGet$c_user_image();
    }

    public void setC_user_image (String c_user_image)
    {
        realmSet$c_user_image(c_user_image);
    }

    public String getC_course_name ()
    {
        return realmGet$c_course_name();
    }

    public void setC_course_name (String c_course_name)
    {
        realmSet$c_course_name(c_course_name);
    }

    public String getC_attachment ()
    {
        return realmGet$c_attachment();
    }

    public void setC_attachment (String c_attachment)
    {
        realmSet$c_attachment(c_attachment);
    }

    public String getC_assignment_id ()
    {
        return realmGet$c_assignment_id();
    }

    public void setC_assignment_id (String c_assignment_id)
    {
        realmSet$c_assignment_id(c_assignment_id);
    }

    public String getC_completed_date ()
    {
        return realmGet$c_completed_date();
    }

    public void setC_completed_date (String c_completed_date)
    {
        realmSet$c_completed_date(c_completed_date);
    }

    @Override
    public String toString()
    {
        // Reads all nine values through the accessors, so a managed copy prints its stored data
        // rather than its local fields.
        return "Student [c_user_id = "+realmGet$c_user_id()+", c_marks_obtained = "+realmGet$c_marks_obtained()+", c_user_name = "+realmGet$c_user_name()+", c_assignment_name = "+realmGet$c_assignment_name()+", c_user_image = "+realmGet$c_user_image()+", c_course_name = "+realmGet$c_course_name()+", c_attachment = "+realmGet$c_attachment()+", c_assignment_id = "+realmGet$c_assignment_id()+", c_completed_date = "+realmGet$c_completed_date()+"]";
    }

    public Student() {
        // True only for Realm's proxy subclass; the injected context is what lets the overridden
        // accessors reach the database.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * These plain field accessors sit behind the public getters and setters; on an unmanaged
     * Student the fields they touch are the only storage.
     */
    @Override
    public String realmGet$c_assignment_id() {
        return c_assignment_id;
    }

    @Override
    public String realmGet$c_assignment_name() {
        return c_assignment_name;
    }

    @Override
    public String realmGet$c_attachment() {
        return c_attachment;
    }

    @Override
    public String realmGet$c_completed_date() {
        return c_completed_date;
    }

    @Override
    public String realmGet$c_course_name() {
        return c_course_name;
    }

    @Override
    public String realmGet$c_marks_obtained() {
        return c_marks_obtained;
    }

    @Override
    public String realmGet$c_user_id() {
        return c_user_id;
    }

    @Override
    public String realmGet$c_user_image() {
        return c_user_image;
    }

    @Override
    public String realmGet$c_user_name() {
        return c_user_name;
    }

    @Override
    public void realmSet$c_assignment_id(String c_assignment_id) {
        this.c_assignment_id = c_assignment_id;
    }

    @Override
    public void realmSet$c_assignment_name(String c_assignment_name) {
        this.c_assignment_name = c_assignment_name;
    }

    @Override
    public void realmSet$c_attachment(String c_attachment) {
        this.c_attachment = c_attachment;
    }

    @Override
    public void realmSet$c_completed_date(String c_completed_date) {
        this.c_completed_date = c_completed_date;
    }

    @Override
    public void realmSet$c_course_name(String c_course_name) {
        this.c_course_name = c_course_name;
    }

    @Override
    public void realmSet$c_marks_obtained(String c_marks_obtained) {
        this.c_marks_obtained = c_marks_obtained;
    }

    @Override
    public void realmSet$c_user_id(String c_user_id) {
        this.c_user_id = c_user_id;
    }

    @Override
    public void realmSet$c_user_image(String c_user_image) {
        this.c_user_image = c_user_image;
    }

    @Override
    public void realmSet$c_user_name(String c_user_name) {
        this.c_user_name = c_user_name;
    }
}
