/*
 * Request body that carries one code string, which can be set but never read back here.
 */
package com.selrovik.creatrix.main.modules.login.model;

public class BaseUrlRequest {
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
