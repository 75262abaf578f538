/*
 * Holds one registered slot as fourteen String fields with no defaults, so each getter returns
 * null until its setter runs. Dates, the mark and the status values stay unparsed text, and
 * callers must convert them before comparing or calculating.
 */
package com.selrovik.creatrix.admission.model;

public class RegisteredSlotData {

    private String id;
    private String c_applicant_id;
    /**
     * c_slot_id and slot_id are separate fields with their own accessors; a value set on one never
     * appears on the other.
     */
    private String c_slot_id;
    private String c_status_id;
    private String c_payment_through;
    /**
     * Start and end are kept as text, so any comparison or display formatting must parse them
     * first.
     */
    private String c_start_date;
    private String slot_id;
    /**
     * slot_status_code and c_status_id are likewise distinct fields, each with its own accessor
     * pair.
     */
    private String slot_status_code;
    private String c_quiz_id;
    private String c_quiz_name;
    private String c_end_date;
    private String c_slot_item_id;
    /**
     * The mark is text too; parse it before comparing or summing scores.
     */
    private String c_mark;

    public String getC_mark() {
        return c_mark;
    }

    public void setC_mark(String c_mark) {
        this.c_mark = c_mark;
    }

    public String getC_status_id() {
        return c_status_id;
    }

    public void setC_status_id(String c_status_id) {
        this.c_status_id = c_status_id;
    }

    public String getC_email() {
        return c_email;
    }

    public void setC_email(String c_email) {
        this.c_email = c_email;
    }

    /**
     * Declared after its accessors, which Java allows; like the fields above, it is null until
     * setC_email runs.
     */
    private String c_email;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getC_applicant_id() {
        return c_applicant_id;
    }

    public void setC_applicant_id(String c_applicant_id) {
        this.c_applicant_id = c_applicant_id;
    }

    public String getC_slot_id() {
        return c_slot_id;
    }

    public void setC_slot_id(String c_slot_id) {
        this.c_slot_id = c_slot_id;
    }

    public String getC_payment_through() {
        return c_payment_through;
    }

    public void setC_payment_through(String c_payment_through) {
        this.c_payment_through = c_payment_through;
    }

    public String getC_start_date() {
        return c_start_date;
    }

    public void setC_start_date(String c_start_date) {
        this.c_start_date = c_start_date;
    }

    public String getSlot_id() {
        return slot_id;
    }

    public void setSlot_id(String slot_id) {
        this.slot_id = slot_id;
    }

    public String getSlot_status_code() {
        return slot_status_code;
    }

    public void setSlot_status_code(String slot_status_code) {
        this.slot_status_code = slot_status_code;
    }

    public String getC_quiz_name() {
        return c_quiz_name;
    }

    public void setC_quiz_name(String c_quiz_name) {
        this.c_quiz_name = c_quiz_name;
    }

    public String getC_end_date() {
        return c_end_date;
    }

    public void setC_end_date(String c_end_date) {
        this.c_end_date = c_end_date;
    }

    public String getC_quiz_id() {
        return c_quiz_id;
    }

    public void setC_quiz_id(String c_quiz_id) {
        this.c_quiz_id = c_quiz_id;
    }

    public String getC_slot_item_id() {
        return c_slot_item_id;
    }

    public void setC_slot_item_id(String c_slot_item_id) {
        this.c_slot_item_id = c_slot_item_id;
    }
}
