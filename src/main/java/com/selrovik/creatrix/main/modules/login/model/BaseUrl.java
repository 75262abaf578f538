/*
 * Mutable holder of six string settings: name, code, URL, tracker id, logo and Android version,
 * each with a plain getter and setter.
 */
package com.selrovik.creatrix.main.modules.login.model;

public class BaseUrl {
    /**
     * Fields start null, and setters store values as given; nothing checks the URL format or
     * compares the version.
     */
    private String Name;
    private String Code;
    private String URL;
    private String TrackerID;
    private String logo;
    private String androidVersion;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getTrackerID() {
        return TrackerID;
    }

    public void setTrackerID(String trackerID) {
        TrackerID = trackerID;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * The version is a string, so comparing it with another version needs parsing by the caller.
     */
    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }
}
