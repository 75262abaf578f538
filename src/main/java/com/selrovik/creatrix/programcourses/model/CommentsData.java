/*
 * Holds a list of Comment items that starts empty; the setter keeps the given list itself, and
 * toString prints the list through the list's own toString.
 */
package com.selrovik.creatrix.programcourses.model;

import java.util.ArrayList;
import java.util.List;

public class CommentsData {
    private List<Comment> c_comments = new ArrayList<>();

    public List<Comment> getC_comments() {
        return c_comments;
    }

    public void setC_comments(List<Comment> c_comments) {
        this.c_comments = c_comments;
    }

    @Override
    public String toString() {
        return "CommentsData [c_comments = " + c_comments + "]";
    }
}
