/*
 * Groups StudentAttn entries into present, absent and late lists, plus a comment string. The lists
 * stay null until they are set, and the comment has a setter but no getter.
 */
package com.selrovik.creatrix.attendance.model;

import java.util.List;

public class AttnMarkUnMaukList {
    private List<StudentAttn> present;
    private List<StudentAttn> absent;
    private List<StudentAttn> late;
    private String c_comments;

    public List<StudentAttn> getPresent() {
        return present;
    }

    public void setPresent(List<StudentAttn> a_present) {
        present = a_present;
    }

    public List<StudentAttn> getAbsent() {
        return absent;
    }

    public void setAbsent(List<StudentAttn> a_absent) {
        absent = a_absent;
    }

    public List<StudentAttn> getLate() {
        return late;
    }

    public void setLate(List<StudentAttn> a_list) {
        late = a_list;
    }

    /**
     * Stores the text in c_comments; the setter name differs from the field name.
     */
    public void setComments(String comment) {
        c_comments = comment;
    }
}
