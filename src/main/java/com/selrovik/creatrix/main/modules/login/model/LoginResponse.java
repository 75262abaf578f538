/*
 * Login reply holding a message, access and refresh tokens, an id token and two expiry values.
 * Every field is a read-only string, so the expiry values must be parsed before they can be
 * compared or used in arithmetic.
 */
package com.selrovik.creatrix.main.modules.login.model;

public class LoginResponse {
    private String message;
    private String accessToken;
    private String refreshToken;
    private String id_token;
    private String access_expires_in;
    private String refresh_expires_in;

    public String getMessage() {
        return message;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getId_token() {
        return id_token;
    }

    public String getAccess_expires_in() {
        return access_expires_in;
    }

    public String getRefresh_expires_in() {
        return refresh_expires_in;
    }
}
