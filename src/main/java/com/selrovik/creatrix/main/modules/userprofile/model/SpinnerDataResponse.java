/*
 * Holds the semester and term lists that feed the profile spinners. Both lists start empty rather
 * than null, and their getters return the lists themselves, so changes a caller makes are visible
 * through this object.
 */
package com.selrovik.creatrix.main.modules.userprofile.model;

import java.util.ArrayList;
import java.util.List;

public class SpinnerDataResponse {

    private List<SpinnerSemesterListData> c_semester_list = new ArrayList<SpinnerSemesterListData>();
    private List<SpinnerTermListData> c_term_list = new ArrayList<SpinnerTermListData>();

    public List<SpinnerSemesterListData> getC_semester_list() {
        return c_semester_list;
    }

    public List<SpinnerTermListData> getC_term_list() {
        return c_term_list;
    }
}
