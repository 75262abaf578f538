/*
 * Holds a faculty list of UnmarkedAttnCourse that nothing here assigns, so it reads null until
 * filled.
 */
package com.selrovik.creatrix.attendance.model;

import java.util.List;

public class UnmarkedAttnAllWrap {
    private List<UnmarkedAttnCourse> faculty;

    public List<UnmarkedAttnCourse> getFaculty() {
        return faculty;
    }
}
