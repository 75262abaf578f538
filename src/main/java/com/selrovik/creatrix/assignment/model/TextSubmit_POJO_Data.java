/*
 * One student's text result entry: a student id, mark and remarks as strings, set through a single
 * constructor and changeable afterwards by setters.
 */
package com.selrovik.creatrix.assignment.model;

public class TextSubmit_POJO_Data {
    private String c_mark;
    private String c_remarks;
    private String c_student_id;

    /**
     * The argument order is student id, mark, then remarks, which differs from the field order.
     * Because all three are strings, passing them in the wrong order swaps the values without any
     * error.
     */
    public TextSubmit_POJO_Data(String c_student_id,String c_mark, String c_remarks) {
        this.c_mark = c_mark;
        this.c_remarks = c_remarks;
        this.c_student_id = c_student_id;
    }

    public String getC_mark() {
        return c_mark;
    }

    public void setC_mark(String c_mark) {
        this.c_mark = c_mark;
    }

    public String getC_remarks() {
        return c_remarks;
    }

    public void setC_remarks(String c_remarks) {
        this.c_remarks = c_remarks;
    }

    public String getC_student_id() {
        return c_student_id;
    }

    public void setC_student_id(String c_student_id) {
        this.c_student_id = c_student_id;
    }
}
