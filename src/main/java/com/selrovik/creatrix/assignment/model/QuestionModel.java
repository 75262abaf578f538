/*
 * Pairs a question id with a mark as two int fields with plain getters and setters, both 0 until
 * set.
 */
package com.selrovik.creatrix.assignment.model;

public class QuestionModel {
    private int c_question_id;

    private int c_mark;

    public int getC_question_id ()
    {
        return c_question_id;
    }

    public void setC_question_id (int c_question_id)
    {
        this.c_question_id = c_question_id;
    }

    public int getC_mark ()
    {
        return c_mark;
    }

    public void setC_mark (int c_mark)
    {
        this.c_mark = c_mark;
    }
}
