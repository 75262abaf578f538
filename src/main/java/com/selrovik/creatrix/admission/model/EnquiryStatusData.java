/*
 * Wraps c_registration_status as a list of StatusData. It starts empty, so the getter returns
 * non-null until a setter passes null.
 */
package com.selrovik.creatrix.admission.model;

import java.util.ArrayList;
import java.util.List;

public class EnquiryStatusData {

    private List<StatusData> c_registration_status = new ArrayList<>();

    public List<StatusData> getC_registration_status() {
        return c_registration_status;
    }

    public void setC_registration_status(List<StatusData> c_registration_status) {
        this.c_registration_status = c_registration_status;
    }
}
