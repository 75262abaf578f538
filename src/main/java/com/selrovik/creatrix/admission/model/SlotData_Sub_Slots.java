/*
 * Holds one slot record as twenty string fields, each with a plain getter and setter and no other
 * logic. Nothing is parsed, checked or defaulted. Counts, flags, ids and timestamps all stay as
 * the raw text they were given, and each getter returns null until its setter has been called.
 * Callers must do any conversion and handle null themselves.
 */
package com.selrovik.creatrix.admission.model;

public class SlotData_Sub_Slots {

    /**
     * Status is free text. Nothing here limits it to the labels in Status or to any other set of
     * values.
     */
    private String c_status;
    private String c_program_id;
    /**
     * The cycle, program, institution, location, type, quiz and item references are all kept as
     * string ids, so matching them against other records is a string comparison.
     */
    private String c_admission_cycle;
    private String c_registration_end;
    /**
     * lastUpdated, updatedBy and createDate are stored exactly as given. No other setter changes
     * them, so setting another field does not refresh them.
     */
    private String lastUpdated;
    /**
     * Capacity is text, not a number. A caller doing arithmetic must parse it and handle null or
     * non-numeric values; for example, "30" only becomes 30 after Integer.parseInt.
     */
    private String c_capacity;
    private String updatedBy;
    /**
     * Registration start and end, like the slot start and end times, have no date type or format
     * rule. Ordering them needs parsing first. A plain string sort is only correct when both
     * values share one fixed-width format.
     */
    private String c_registration_start;
    /**
     * Both show flags are strings rather than booleans, so whoever reads a value decides what it
     * means.
     */
    private String c_show_on_status;
    private String id;
    private String c_start_date_time;
    private String c_slot_location_id;
    private String c_slot_type_id;
    private String c_show_in_webform;
    private String name;
    private String c_end_date_time;
    private String c_institution_id;
    private String createDate;
    private String c_quiz_id;
    private String c_slot_item_id;

    public String getC_status() {
        return c_status;
    }

    public void setC_status(String c_status) {
        this.c_status = c_status;
    }

    public String getC_program_id() {
        return c_program_id;
    }

    public void setC_program_id(String c_program_id) {
        this.c_program_id = c_program_id;
    }

    public String getC_admission_cycle() {
        return c_admission_cycle;
    }

    public void setC_admission_cycle(String c_admission_cycle) {
        this.c_admission_cycle = c_admission_cycle;
    }

    public String getC_registration_end() {
        return c_registration_end;
    }

    public void setC_registration_end(String c_registration_end) {
        this.c_registration_end = c_registration_end;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String getC_capacity() {
        return c_capacity;
    }

    public void setC_capacity(String c_capacity) {
        this.c_capacity = c_capacity;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getC_registration_start() {
        return c_registration_start;
    }

    public void setC_registration_start(String c_registration_start) {
        this.c_registration_start = c_registration_start;
    }

    public String getC_show_on_status() {
        return c_show_on_status;
    }

    public void setC_show_on_status(String c_show_on_status) {
        this.c_show_on_status = c_show_on_status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getC_start_date_time() {
        return c_start_date_time;
    }

    public void setC_start_date_time(String c_start_date_time) {
        this.c_start_date_time = c_start_date_time;
    }

    public String getC_slot_location_id() {
        return c_slot_location_id;
    }

    public void setC_slot_location_id(String c_slot_location_id) {
        this.c_slot_location_id = c_slot_location_id;
    }

    public String getC_slot_type_id() {
        return c_slot_type_id;
    }

    public void setC_slot_type_id(String c_slot_type_id) {
        this.c_slot_type_id = c_slot_type_id;
    }

    public String getC_show_in_webform() {
        return c_show_in_webform;
    }

    public void setC_show_in_webform(String c_show_in_webform) {
        this.c_show_in_webform = c_show_in_webform;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getC_end_date_time() {
        return c_end_date_time;
    }

    public void setC_end_date_time(String c_end_date_time) {
        this.c_end_date_time = c_end_date_time;
    }

    public String getC_institution_id() {
        return c_institution_id;
    }

    public void setC_institution_id(String c_institution_id) {
        this.c_institution_id = c_institution_id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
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
