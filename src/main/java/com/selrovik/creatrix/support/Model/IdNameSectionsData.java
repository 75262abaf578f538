package com.selrovik.creatrix.support.Model;

/**
 * An id and name pair from the server's filter lists (sections, academic years, statuses, staff),
 * shown by spinners through its name.
 */
public class IdNameSectionsData {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The text ArrayAdapter shows for the item.
     */
    @Override
    public String toString() {
        return name != null ? name : "";
    }
}
