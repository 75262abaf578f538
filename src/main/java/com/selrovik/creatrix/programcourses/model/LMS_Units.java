/*
 * Groups a unit name with its list of LMS_Topics, which starts empty; LMS_Syllabus holds these
 * units.
 */
package com.selrovik.creatrix.programcourses.model;

import java.util.ArrayList;
import java.util.List;

public class LMS_Units {
    private String c_unit_name;
    private List<LMS_Topics> c_topics = new ArrayList<>();

    public List<LMS_Topics> getC_topics() {
        return c_topics;
    }

    public void setC_topics(List<LMS_Topics> c_topics) {
        this.c_topics = c_topics;
    }

    public String getC_unit_name() {
        return c_unit_name;
    }

    public void setC_unit_name(String c_unit_name) {
        this.c_unit_name = c_unit_name;
    }

    // Units compare equal only to themselves.
    @Override
    public boolean equals(Object obj) {
        // As a result, List.contains, indexOf and remove match a unit only when handed the same
        // instance; hashCode stays as Object's, which is consistent with this.
        return this == obj;
    }
}
