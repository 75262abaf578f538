/*
 * Request body that carries one email string, which can be set but never read back here.
 */
package com.selrovik.creatrix.main.modules.login.model;

public class ForgetPasswordRequest {
    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
