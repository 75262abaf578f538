/*
 * Holds one String array, c_files, stored and returned as the same array reference, so edits made
 * through either side show in both.
 */
package com.selrovik.creatrix.library.model;

public class BookUrls {


    private String[] c_files;

    public String[] getC_files ()
    {
        return c_files;
    }

    public void setC_files (String[] c_files)
    {
        this.c_files = c_files;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [c_files = "+c_files+"]";
    }
}
