/*
 * One exam result within a subject: exam name, total, grade, maximum marks and percent, all held
 * as Strings.
 */
package com.selrovik.creatrix.main.modules.userprofile.model;

public class TranscriptMarkData {

    private String c_exam;
    /**
     * Total, maximum and percent are text, so deriving a percent means parsing both numbers and
     * guarding a zero maximum first; for example 45 of 50 gives 90.
     */
    private String c_total;
    private String c_grade;
    private String c_max_marks;
    private String c_percent;

    public String getC_exam() {
        return c_exam;
    }

    public void setC_exam(String c_exam) {
        this.c_exam = c_exam;
    }

    public String getC_total() {
        return c_total;
    }

    public void setC_total(String c_total) {
        this.c_total = c_total;
    }

    public String getC_grade() {
        return c_grade;
    }

    public void setC_grade(String c_grade) {
        this.c_grade = c_grade;
    }

    public String getC_max_marks() {
        return c_max_marks;
    }

    public void setC_max_marks(String c_max_marks) {
        this.c_max_marks = c_max_marks;
    }

    public String getC_percent() {
        return c_percent;
    }

    public void setC_percent(String c_percent) {
        this.c_percent = c_percent;
    }
}
