package com.selrovik.creatrix.directory.model;

/** Answer of POST /api/v1/user/fieldvalues: {"code", "user": {field: [{id, name}]}}. */
public class DirectoryFilterResponse {

    private String code;
    private DirectoryFilterWrap user;

    public String getCode() {
        return code;
    }

    public DirectoryFilterWrap getUser() {
        return user;
    }
}
