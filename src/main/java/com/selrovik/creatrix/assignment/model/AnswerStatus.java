/*
 * Holds the grading state of one question as mutable fields: position, id, an AnswerStausEnum
 * status, and the answer, comments and feedback texts. The one-argument constructor fills only the
 * status; everything else comes through setters.
 */
package com.selrovik.creatrix.assignment.model;

/** The grading state of one question of a student's entry: status, answer, comments and feedback. */
public class AnswerStatus {
    /**
     * Stays 0 until setPos is called, since no constructor sets it.
     */
    private int pos;
    private String id;
    /**
     * Null after the no-argument constructor until setStaus runs.
     */
    private AnswerStausEnum staus;
    private String answer;
    private String comments;
    private String feedback;

    public AnswerStatus() {
    }

    public AnswerStatus(AnswerStausEnum staus) {
        this.staus = staus;
    }

    public int getPos() { return pos; }
    public void setPos(int pos) { this.pos = pos; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public AnswerStausEnum getStaus() { return staus; }
    public void setStaus(AnswerStausEnum staus) { this.staus = staus; }
    public String getAnswer() { return answer; }
    public void setAnswer(String answer) { this.answer = answer; }
    public String getComments() { return comments; }
    public void setComments(String comments) { this.comments = comments; }
    public String getFeedback() { return feedback; }
    public void setFeedback(String feedback) { this.feedback = feedback; }
}
