package com.selrovik.creatrix.main.modules.dashboard.model;

/**
 * Holds an icon's Type and Code strings for a navigation menu item, set and read through plain
 * accessors.
 */
public class NavMenuIcon {
    private String Type;
    private String Code;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

}
