/*
 * A smaller counterpart to StudentDetails holding grade, files and marks obtained, with marks kept
 * as a string rather than an int. toString prints all three fields.
 */
package com.selrovik.creatrix.assignment.model;

import com.selrovik.creatrix.assessment.model.FileUpdateResponse;

public class StudentDetailsModel {
        private FileUpdateResponse c_files;

    private String c_marks_obtained;

    private String c_grade;

    public String getC_grade () {
    return c_grade;
}

    public void setC_grade (String c_grade)
    {
        this.c_grade = c_grade;
    }

    public FileUpdateResponse getC_files ()
    {
        return c_files;
    }

    public void setC_files (FileUpdateResponse c_files)
    {
        this.c_files = c_files;
    }

    public String getC_marks_obtained ()
    {
        return c_marks_obtained;
    }

    public void setC_marks_obtained (String c_marks_obtained)
    {
        this.c_marks_obtained = c_marks_obtained;
    }

    @Override
    public String toString()
    {
        // String concatenation prints "null" for any unset field, and c_files is shown through its
        // own toString.
        return "ClassPojo [c_grade = "+c_grade+", c_files = "+c_files+", c_marks_obtained = "+c_marks_obtained+"]";
    }
}
