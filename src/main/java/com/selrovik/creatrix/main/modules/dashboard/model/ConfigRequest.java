/*
 * Request body for the configuration call; devicetype starts as "android" unless the setter
 * overwrites it.
 */
package com.selrovik.creatrix.main.modules.dashboard.model;

public class ConfigRequest {
    private String devicetype = "android";


    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }
}
