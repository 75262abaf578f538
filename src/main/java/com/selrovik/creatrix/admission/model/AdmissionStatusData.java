/*
 * Wraps the c_show_on_status list of StatusData. It starts as an empty ArrayList, so the getter
 * returns non-null until a setter passes null.
 */
package com.selrovik.creatrix.admission.model;

import java.util.ArrayList;
import java.util.List;

public class AdmissionStatusData {

    private List<StatusData> c_show_on_status = new ArrayList<>();

    public List<StatusData> getC_show_on_status() {
        return c_show_on_status;
    }

    public void setC_show_on_status(List<StatusData> c_show_on_status) {
        this.c_show_on_status = c_show_on_status;
    }
}
