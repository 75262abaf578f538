package com.selrovik.creatrix.programcourses.model;

import com.selrovik.creatrix.support.Model.IdNameSectionsData;

/** A term of the gradebook filter. */
public class TermListData extends IdNameSectionsData {

    private String institution;

    public void setInstitution(String institution) {
        this.institution = institution;
    }
}
