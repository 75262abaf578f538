/*
 * Holds c_show_on_status as AdmissionStatus items, unlike the StatusData list in
 * AdmissionStatusData. With no default, it is null until set.
 */
package com.selrovik.creatrix.admission.model;

import java.util.ArrayList;

public class AdmissionStatusObject {

    private ArrayList<AdmissionStatus> c_show_on_status;

    public ArrayList<AdmissionStatus> getC_show_on_status() {
        return c_show_on_status;
    }

    public void setC_show_on_status(ArrayList<AdmissionStatus> c_show_on_status) {
        this.c_show_on_status = c_show_on_status;
    }
}
