package com.selrovik.creatrix.library.model;

/**
 * The "catalog" of a librarian's decision on a request or renewal: the loan's fields and c_approval_status.
 */
public class LibrarianBookApprovalRequest extends BookRenewalRequestModel {
    private String c_approval_status;

    public void setC_approval_status(String c_approval_status) {
        this.c_approval_status = c_approval_status;
    }
}
