/*
 * Invoice reply holding a message and a list of InvoiceData rows. The list starts empty, not null,
 * and the getter hands back that same list.
 */
package com.selrovik.creatrix.main.modules.userprofile.model;

import java.util.ArrayList;
import java.util.List;

public class InvoiceResponse {

    private String message;
    private List<InvoiceData> c_invoice_details = new ArrayList<InvoiceData>();

    public String getMessage() {
        return message;
    }

    public List<InvoiceData> getC_invoice_details() {
        return c_invoice_details;
    }
}
