/*
 * Plain holder for one pharmacy services record: identity and audit strings (id, name, createDate,
 * lastUpdated, updatedBy) followed by c_-prefixed attribute strings. Every value is a string,
 * including those whose names read like flags, codes or numbers, and none is checked or defaulted.
 */
package com.selrovik.creatrix.calendar.model;

public class SchedulePharmacyData {
    private String id;
    private String name;
    /**
     * The dates are stored as text with no format enforced, so comparing or displaying them means
     * parsing in the caller.
     */
    private String createDate;
    private String lastUpdated;
    private String updatedBy;
    private String c_pharmacy_id;
    private String c_epa_id;
    private String c_pharmacy_services;
    private String c_programs;
    /**
     * Held as a string rather than a boolean, so a caller must decide which text means true; null
     * is also possible.
     */
    private String c_is_break;
    /**
     * Kept exactly as received; nothing here checks its form before it is used.
     */
    private String c_color_code;
    /**
     * Because this is a string, sorting by it compares text: "10" sorts before "9" unless the
     * caller parses it to a number.
     */
    private String c_order_sequence;
    private String c_tba;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getC_pharmacy_id() {
        return c_pharmacy_id;
    }

    public void setC_pharmacy_id(String c_pharmacy_id) {
        this.c_pharmacy_id = c_pharmacy_id;
    }

    public String getC_epa_id() {
        return c_epa_id;
    }

    public void setC_epa_id(String c_epa_id) {
        this.c_epa_id = c_epa_id;
    }

    public String getC_pharmacy_services() {
        return c_pharmacy_services;
    }

    public void setC_pharmacy_services(String c_pharmacy_services) {
        this.c_pharmacy_services = c_pharmacy_services;
    }

    public String getC_programs() {
        return c_programs;
    }

    public void setC_programs(String c_programs) {
        this.c_programs = c_programs;
    }

    public String getC_is_break() {
        return c_is_break;
    }

    public void setC_is_break(String c_is_break) {
        this.c_is_break = c_is_break;
    }

    public String getC_color_code() {
        return c_color_code;
    }

    public void setC_color_code(String c_color_code) {
        this.c_color_code = c_color_code;
    }

    public String getC_order_sequence() {
        return c_order_sequence;
    }

    public void setC_order_sequence(String c_order_sequence) {
        this.c_order_sequence = c_order_sequence;
    }

    public String getC_tba() {
        return c_tba;
    }

    public void setC_tba(String c_tba) {
        this.c_tba = c_tba;
    }
}
