/*
 * BaseResponse subtype with a list of SchedulePharmacyData and a selected-services string.
 */
package com.selrovik.creatrix.calendar.model;

import com.selrovik.creatrix.apis.BaseResponse;

import java.util.List;

public class SchedulePharmacyResponse extends BaseResponse {

    private List<SchedulePharmacyData> pharmacyservices;

    public List<SchedulePharmacyData> getPharmacyServicesList() {
        return pharmacyservices;
    }

    public void setPharmacyServicesList(List<SchedulePharmacyData> pharmacyservices) {
        this.pharmacyservices = pharmacyservices;
    }

    public String getSelectedPharmacyServices() {
        return selectedpharmacyservices;
    }

    /**
     * This overload takes a String and sets selectedpharmacyservices, not the list. The argument
     * type picks the overload, and a bare null argument does not compile because it matches both.
     */
    public void setPharmacyServicesList(String selectedpharmacyservices) {
        this.selectedpharmacyservices = selectedpharmacyservices;
    }

    private String selectedpharmacyservices;

}
