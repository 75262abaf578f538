/*
 * Plain, non-parcelable record of a student's name, id, image reference, marks obtained and
 * completion value. Marks and completion are boxed Long values, so either can be null when unset.
 */
package com.selrovik.creatrix.assessment.model;

public class Student {

    private String c_student_name;

    private String c_student_id;

    private String c_student_image;

    /**
     * Stays null until set, so auto-unboxing it to a long in that state throws
     * NullPointerException.
     */
    private Long c_marks_obtained;

    private Long c_completed;


    public String getC_student_name() {
        return c_student_name;
    }

    public void setC_student_name(String c_student_name) {
        this.c_student_name = c_student_name;
    }

    public String getC_student_id() {
        return c_student_id;
    }

    public void setC_student_id(String c_student_id) {
        this.c_student_id = c_student_id;
    }

    public String getC_student_image() {
        return c_student_image;
    }

    public void setC_student_image(String c_student_image) {
        this.c_student_image = c_student_image;
    }
    public Long getC_marks_obtained() {
        return c_marks_obtained;
    }

    public void setC_marks_obtained(Long c_marks_obtained) {
        this.c_marks_obtained = c_marks_obtained;
    }

    public Long getC_completed() {
        return c_completed;
    }

    public void setC_completed(Long c_completed) {
        this.c_completed = c_completed;
    }
}
