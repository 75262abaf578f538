/*
 * Login request body holding the username, the password and three device strings, set one by one
 * through setters. None of the fields has a getter, so the object is written here and only read by
 * whatever serializes it; the field spelled devideid keeps that spelling.
 */
package com.selrovik.creatrix.main.modules.login.model;

public class LoginRequest {
    private String username;
    private String password;
    private String devideid;
    private String devicetype;
    private String devicemodel;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDevideid(String devideid) {
        this.devideid = devideid;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public void setDevicemodel(String devicemodel) {
        this.devicemodel = devicemodel;
    }
}
