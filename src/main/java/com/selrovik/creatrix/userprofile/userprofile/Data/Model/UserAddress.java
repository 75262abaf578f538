/*
 * Mutable holder for one address: two street lines, city, state and country, all strings that stay
 * null until set. User keeps two separate instances of this class, one for the current address and
 * one for the permanent address.
 */
package com.selrovik.creatrix.userprofile.userprofile.Data.Model;

public class UserAddress {
    /**
     * The second street line is declared before the first, but each has its own accessors, so
     * field order does not matter.
     */
    private String c_street2;
    private String c_street1;
    private String c_country;
    private String c_city;
    private String c_state;

    public String getC_street2() {
        return c_street2;
    }

    public void setC_street2(String c_street2) {
        this.c_street2 = c_street2;
    }

    public String getC_street1() {
        return c_street1;
    }

    public void setC_street1(String c_street1) {
        this.c_street1 = c_street1;
    }

    public String getC_country() {
        return c_country;
    }

    public void setC_country(String c_country) {
        this.c_country = c_country;
    }

    public String getC_city() {
        return c_city;
    }

    public void setC_city(String c_city) {
        this.c_city = c_city;
    }

    public String getC_state() {
        return c_state;
    }

    public void setC_state(String c_state) {
        this.c_state = c_state;
    }
}
