package com.selrovik.creatrix.admission.model;

/**
 * Answer of the enquiry status list, read as the enquirer list's filters.
 */
public class EnquiryStatusResponse {

    private EnquiryStatusData admissionregistration;

    public EnquiryStatusData getEnquiryStatusData() {
        return admissionregistration;
    }
}
