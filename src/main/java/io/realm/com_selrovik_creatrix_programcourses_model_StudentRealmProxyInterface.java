/*
 * Declares String getter and setter pairs for the Student model, which records a user, a course
 * and an assignment submission with its marks and attachment.
 */
package io.realm;

public interface com_selrovik_creatrix_programcourses_model_StudentRealmProxyInterface {
    public String realmGet$c_completed_date();
    public void realmSet$c_completed_date(String value);
    /**
     * The user image and the attachment are held only as strings, not as stored file data.
     */
    public String realmGet$c_user_image();
    public void realmSet$c_user_image(String value);
    public String realmGet$c_course_name();
    public void realmSet$c_course_name(String value);
    public String realmGet$c_user_name();
    public void realmSet$c_user_name(String value);
    public String realmGet$c_user_id();
    public void realmSet$c_user_id(String value);
    public String realmGet$c_assignment_name();
    public void realmSet$c_assignment_name(String value);
    /**
     * Marks are kept as text, so totals or comparisons need numeric parsing that can fail on a
     * blank or non-numeric value.
     */
    public String realmGet$c_marks_obtained();
    public void realmSet$c_marks_obtained(String value);
    public String realmGet$c_attachment();
    public void realmSet$c_attachment(String value);
    public String realmGet$c_assignment_id();
    public void realmSet$c_assignment_id(String value);
}
