/*
 * Holds one row of a student's pharmacy grades as five strings, each filled through its setter and
 * read through its getter, with no checks or conversion.
 */
package com.selrovik.creatrix.assessment.model;

/** One row of a student's pharmacy grades: service, sub-service, value, threshold and grade. */
public class PharmacyDataModel {
    /**
     * Field names start with a capital letter; the accessors wrap them as getTitle, getSub_title
     * and so on.
     */
    private String Title;
    private String Sub_title;
    private String Value;
    private String Threshold;
    private String Grade;

    public String getTitle() { return Title; }
    public void setTitle(String title) { Title = title; }
    public String getSub_title() { return Sub_title; }
    public void setSub_title(String sub_title) { Sub_title = sub_title; }
    public String getValue() { return Value; }
    public void setValue(String value) { Value = value; }
    public String getThreshold() { return Threshold; }
    public void setThreshold(String threshold) { Threshold = threshold; }
    public String getGrade() { return Grade; }
    public void setGrade(String grade) { Grade = grade; }
}
