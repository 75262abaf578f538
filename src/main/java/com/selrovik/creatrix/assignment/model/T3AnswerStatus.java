/*
 * Tracks answer progress for one question by id and position, with a remark flag and a list of
 * AnswerStatus entries. getAllAnswered recomputes its result from the remark flag and the list on
 * every call, rather than returning the stored isAllAnswered field.
 */
package com.selrovik.creatrix.assignment.model;

import java.util.List;

public class T3AnswerStatus {
    private String c_question_id;
    private Integer pos;
    private Boolean isAllAnswered=false;
    private Boolean isRemark=false;
    private List<AnswerStatus> answerStatusList;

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

    private Boolean checkIsAllAnswered() {
        // A question marked with a remark counts as fully answered, so true is returned without
        // reading the list; isRemark starts as false.
        if(getRemark()) {
            return true;
        }
        Boolean check = true;
        for (AnswerStatus answerStatus : answerStatusList) {
                // An entry passes only when its status is ANSWERED; any other status makes the
                // result false. An empty list gives true, and a null list or status fails here.
                if (answerStatus.getStaus().equals(AnswerStausEnum.ANSWERED)&&!answerStatus.getStaus().equals(AnswerStausEnum.REMARK))
                    continue;
                else {
                    check = false;
                }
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
        return checkIsAllAnswered();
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
