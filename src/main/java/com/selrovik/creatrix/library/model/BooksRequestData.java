/*
 * Holds a list of department strings that starts empty; setC_department replaces it with the
 * caller's own list reference.
 */
package com.selrovik.creatrix.library.model;

import java.util.ArrayList;
import java.util.List;

public class BooksRequestData {

    private List<String> c_department = new ArrayList<String>();

    public List<String> getC_department ()
    {
        return c_department;
    }

    public void setC_department (List<String> c_department)
    {
        this.c_department = c_department;
    }


}
