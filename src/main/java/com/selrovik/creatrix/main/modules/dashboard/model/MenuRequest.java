/*
 * Request payload carrying an institute id, a long ts starting at 0, and devicetype defaulting to
 * "android"; only the setters change these defaults.
 */
package com.selrovik.creatrix.main.modules.dashboard.model;

public class MenuRequest {

    private String instituteId;
    private long ts = 0;
    private String devicetype = "android";

    public String getInstituteId() {
        return instituteId;
    }

    public void setInstituteId(String instituteId) {
        this.instituteId = instituteId;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }
}
