package com.selrovik.creatrix.admission.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The statistics of an admission cycle or of one of its programs.
 */
public class Admission_Stat {

    private List<Statistics> statistics = new ArrayList<>();

    public List<Statistics> getStatistics() {
        return statistics;
    }
}
