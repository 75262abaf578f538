/*
 * Groups a list of AnswerStatus items under a master id and a position. Equality is keyed on the
 * master id alone, so a set or map treats two groups with the same id as one entry whatever their
 * lists hold.
 */
package com.selrovik.creatrix.assignment.model;

import java.util.List;

public class AnswerStatusT12 {


   private String masterId;
    private Integer   masterPos;

    private List<AnswerStatus> answerStatusList;

    public Integer getMasterPos() {
        return masterPos;
    }

    public void setMasterPos(Integer masterPos) {
        this.masterPos = masterPos;
    }

    public List<AnswerStatus> getAnswerStatusList() {
        return answerStatusList;
    }

    public void setAnswerStatusList(List<AnswerStatus> answerStatusList) {
        this.answerStatusList = answerStatusList;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    /**
     * Compares only masterId, ignoring case, so masterPos and the status list play no part; for
     * example, ids "ab" and "AB" count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AnswerStatusT12)) {
            return false;
        }
        AnswerStatusT12 that = (AnswerStatusT12) other;
        return that.getMasterId().equalsIgnoreCase(masterId);
    }

    /**
     * The hash is (masterId hash + 1) * 31, with a null id counting as 0, so a null id always
     * hashes to 31.
     */
    @Override
    public int hashCode() {
        int result = (masterId == null ? 0 : masterId.hashCode()) + 1;
        return result * 31;
    }
}
