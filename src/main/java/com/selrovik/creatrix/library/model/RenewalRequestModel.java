/*
 * Holds a single request-type string, the same c_request_type key that getRequests puts in its
 * path; toString labels it ClassPojo.
 */
package com.selrovik.creatrix.library.model;

public class RenewalRequestModel {
    private String c_request_type;

    public String getC_request_type ()
    {
        return c_request_type;
    }

    public void setC_request_type (String c_request_type)
    {
        this.c_request_type = c_request_type;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [c_request_type = "+c_request_type+"]";
    }
}
