/*
 * Request pairing an id with a pharmacy_services_id; both are strings, stay null until set and are
 * never checked here.
 */
package com.selrovik.creatrix.calendar.model;

public class UpdatePharmacyRequest {

    private String id;
    private String pharmacy_services_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPharmacy_services_id() {
        return pharmacy_services_id;
    }

    public void setPharmacy_services_id(String pharmacy_services_id) {
        this.pharmacy_services_id = pharmacy_services_id;
    }
}
