/*
 * Request body whose only content is a device type fixed to "android".
 */
package com.selrovik.creatrix.discussions.model;

public class ActivityWallRequest {
    private final String devicetype;

    public ActivityWallRequest() {

        this.devicetype ="android";
    }

    public String getDevicetype() {
        return devicetype;
    }
}
