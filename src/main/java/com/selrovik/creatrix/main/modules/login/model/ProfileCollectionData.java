/*
 * A read-only name and value pair of strings.
 */
package com.selrovik.creatrix.main.modules.login.model;

public class ProfileCollectionData {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
