package com.selrovik.creatrix.admission.model;

/**
 * One name and count row of a cycle's or program's statistics.
 */
public class Statistics {

    private String name;
    private String c_count;

    public String getName() {
        return name;
    }

    public String getC_count() {
        return c_count;
    }
}
