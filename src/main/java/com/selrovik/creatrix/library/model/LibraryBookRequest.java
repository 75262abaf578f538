/*
 * Request body naming one item by id and an integer access type; the int stays 0 when
 * setC_item_access_type is never called.
 */
package com.selrovik.creatrix.library.model;

public class LibraryBookRequest {

    private String id;
    private int c_item_access_type;

    public String getId ()
    {
        return id;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public int getC_item_access_type() {
        return c_item_access_type;
    }

    public void setC_item_access_type(int c_item_access_type) {
        this.c_item_access_type = c_item_access_type;
    }

    @Override
    public String toString()
    {
        // Prints both fields; a missing id shows as "null".
        return "ClassPojo [id = "+id+", c_item_access_type = "+c_item_access_type+"]";
    }
}
