/*
 * Request body that carries only a device type preset to "android".
 */
package com.selrovik.creatrix.discussions.model;

public class WallShareRecepientRequest {
    private String devicetype = "android";

    public WallShareRecepientRequest() {
    }
}
