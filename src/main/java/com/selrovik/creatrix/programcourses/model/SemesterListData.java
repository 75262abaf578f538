package com.selrovik.creatrix.programcourses.model;

import com.selrovik.creatrix.support.Model.IdNameSectionsData;

/** A semester of the gradebook filter. */
public class SemesterListData extends IdNameSectionsData {

    private String academic_year;

    public void setAcademic_year(String academic_year) {
        this.academic_year = academic_year;
    }
}
