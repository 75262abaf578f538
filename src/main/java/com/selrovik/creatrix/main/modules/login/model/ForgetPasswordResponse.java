/*
 * Immutable result of LoginWebService.validateEmail: every field is final, set once by the
 * constructor and read through getters, with no setters.
 */
package com.selrovik.creatrix.main.modules.login.model;

public class ForgetPasswordResponse {

    private final boolean error;
    private final String code;
    private final String message;
    private final String id_token;
    private final String token_type;
    /**
     * Expiry values are kept as strings; any duration arithmetic needs parsing by the caller.
     */
    private final String access_expires_in;
    private final String refresh_expires_in;



    /**
     * Arguments are positional and six of them are strings, so swapping two compiles and silently
     * stores values in the wrong fields.
     */
    public ForgetPasswordResponse(boolean error, String code, String message, String id_token,
                                  String token_type, String access_expires_in, String refresh_expires_in) {
        this.error = error;
        this.code = code;
        this.message = message;
        this.id_token = id_token;
        this.token_type = token_type;
        this.access_expires_in = access_expires_in;
        this.refresh_expires_in = refresh_expires_in;
    }

    public boolean isError() {
        return error;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getId_token() {
        return id_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getAccess_expires_in() {
        return access_expires_in;
    }

    public String getRefresh_expires_in() {
        return refresh_expires_in;
    }
}
