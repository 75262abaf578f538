package com.selrovik.creatrix.admission.model;

/**
 * A status the applicant and enquirer lists can be filtered by.
 */
public class StatusData {

    private String name;

    public String getName() {
        return name;
    }
}
