/*
 * Holds one student's submission record for an assignment: name, id and image, grade and grade
 * point, marks obtained, a completion value, and the uploaded files as a FileUpdateResponse. The
 * class has only getters and setters, with no checks between fields. toString prints every field
 * in one line for logging.
 */
package com.selrovik.creatrix.assignment.model;

import com.selrovik.creatrix.assessment.model.FileUpdateResponse;

public class AssigmentSubmissionModel {


    private String c_grade;

    private String c_grade_point;

    /**
     * Holds a single FileUpdateResponse object, not a list; toString prints it through that
     * object's own toString.
     */
    private FileUpdateResponse c_files;

    private String c_student_name;

    private String c_student_id;

    private String c_student_image;

    /**
     * Marks and completion are primitive ints, so they read 0 until set and can never be null,
     * unlike the string fields.
     */
    private int c_marks_obtained;

    private int c_completed;

    public String getC_grade()
    {
        return c_grade;
    }

    public void setC_grade(String c_grade)
    {
        this.c_grade = c_grade;
    }

    public String getC_grade_point()
    {
        return c_grade_point;
    }

    public void setC_grade_point(String c_grade_point)
    {
        this.c_grade_point = c_grade_point;
    }

    public FileUpdateResponse getC_files()
    {
        return c_files;
    }

    public void setC_files(FileUpdateResponse c_files)
    {
        this.c_files = c_files;
    }

    public String getC_student_name()
    {
        return c_student_name;
    }

    public void setC_student_name(String c_student_name)
    {
        this.c_student_name = c_student_name;
    }

    public String getC_student_id()
    {
        return c_student_id;
    }

    public void setC_student_id(String c_student_id)
    {
        this.c_student_id = c_student_id;
    }

    public String getC_student_image()
    {
        return c_student_image;
    }

    public void setC_student_image(String c_student_image)
    {
        this.c_student_image = c_student_image;
    }

    public int getC_marks_obtained() {
        return c_marks_obtained;
    }

    public void setC_marks_obtained(int c_marks_obtained) {
        this.c_marks_obtained = c_marks_obtained;
    }

    public int getC_completed() {
        return c_completed;
    }

    public void setC_completed(int c_completed) {
        this.c_completed = c_completed;
    }

    /**
     * The output starts with the label ClassPojo rather than the class name and lists the fields
     * in declaration order. For example, it begins "ClassPojo [c_grade = A, c_grade_point = ...",
     * and unset strings print as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [c_grade = "+c_grade+", c_grade_point = "+c_grade_point+", c_files = "+c_files+", c_student_name = "+c_student_name+", c_student_id = "+c_student_id+", c_student_image = "+c_student_image+", c_marks_obtained = "+c_marks_obtained+", c_completed = "+c_completed+"]";
    }
}
