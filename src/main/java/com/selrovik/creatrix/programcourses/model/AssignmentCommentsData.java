/*
 * Wraps a list of AssignmentComments entries; the list starts empty, and the setter keeps the
 * caller's list itself rather than a copy.
 */
package com.selrovik.creatrix.programcourses.model;

import java.util.ArrayList;
import java.util.List;

public class AssignmentCommentsData {
    private List<AssignmentComments> c_comments = new ArrayList<>();

    public List<AssignmentComments> getC_comments() {
        return c_comments;
    }

    public void setC_comments(List<AssignmentComments> c_comments) {
        this.c_comments = c_comments;
    }
}
