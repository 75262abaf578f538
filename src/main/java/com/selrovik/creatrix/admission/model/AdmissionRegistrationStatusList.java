/*
 * Wraps a list of IdNameSectionsData under c_registration_status. EnquiryStatusData uses the same
 * field name for a StatusData list, but this list has no default and stays null until set.
 */
package com.selrovik.creatrix.admission.model;

import com.selrovik.creatrix.support.Model.IdNameSectionsData;

import java.util.List;

public class AdmissionRegistrationStatusList {

    private List<IdNameSectionsData> c_registration_status;

    public List<IdNameSectionsData> getC_registration_status() {
        return c_registration_status;
    }

    public void setC_registration_status(List<IdNameSectionsData> c_registration_status) {
        this.c_registration_status = c_registration_status;
    }
}
