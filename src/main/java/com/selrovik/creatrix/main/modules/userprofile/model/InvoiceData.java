/*
 * One invoice row holding amount, due date, total, invoice and status, each with a getter and a
 * setter. Every value is a string, including amount and total, so sums or comparisons need parsing
 * first, and a due date here is plain text.
 */
package com.selrovik.creatrix.main.modules.userprofile.model;

/**
 * No field has a default value, so any getter returns null until its setter has been called.
 */
public class InvoiceData {

    private String amount;
    private String duedate;
    private String total;
    private String invoice;
    private String status;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDuedate() {
        return duedate;
    }

    public void setDuedate(String duedate) {
        this.duedate = duedate;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
