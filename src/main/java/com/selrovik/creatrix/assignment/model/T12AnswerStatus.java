/*
 * Tracks answer progress for one question by id and position, with an EPA code, pharmacy comments,
 * a remark flag and a list of AnswerStatus entries. getAllAnswered recomputes its result from the
 * list on every call instead of returning the stored isAllAnswered field, so setAllAnswered does
 * not change what that getter reports.
 */
package com.selrovik.creatrix.assignment.model;

import java.util.List;

public class T12AnswerStatus {
    private String c_question_id;
    private String epaCode;
    private String pharmacy_comments;
    private Integer pos;
    private Boolean isAllAnswered=false;
    private Boolean isRemark=false;
    private List<AnswerStatus> answerStatusList;

    public String getEpaCode() {
        return epaCode;
    }

    public void setEpaCode(String epaCode) {
        this.epaCode = epaCode;
    }

    public String getPharmacy_comments() {
        return pharmacy_comments;
    }

    public void setPharmacy_comments(String pharmacy_comments) {
        this.pharmacy_comments = pharmacy_comments;
    }

    public Integer getPos() {
        return pos;
    }

    public void setPos(Integer pos) {
        this.pos = pos;
    }

    public List<AnswerStatus> getAnswerStatusList() {
        return answerStatusList;
    }

    public void setAnswerStatusList(List<AnswerStatus> answerStatusList) {
        this.answerStatusList = answerStatusList;
    }

    private Boolean checkIsAllAnsweredType12() {
        Boolean check = true;
        // The result is true only if every entry's status equals ANSWERED, and an empty list gives
        // true. The list must be set first and each status must be non-null, since both are
        // dereferenced here.
        for (AnswerStatus answerStatus : answerStatusList) {
            if (!answerStatus.getStaus().equals(AnswerStausEnum.ANSWERED))
                check = false;
        }
        return check;

    }

    public String getC_question_id() {
        return c_question_id;
    }

    public void setC_question_id(String c_question_id) {
        this.c_question_id = c_question_id;
    }

    public Boolean getAllAnswered() {
        return checkIsAllAnsweredType12();
    }

    public void setAllAnswered(Boolean allAnswered) {
        isAllAnswered = allAnswered;
    }

    public Boolean getRemark() {
        return isRemark;
    }

    public void setRemark(Boolean remark) {
        isRemark = remark;
    }
}
