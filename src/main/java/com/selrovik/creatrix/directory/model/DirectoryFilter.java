package com.selrovik.creatrix.directory.model;

/** One value of a directory filter field (an institution, semester, department, ...), as /api/v1/user/fieldvalues lists it. */
public class DirectoryFilter {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
