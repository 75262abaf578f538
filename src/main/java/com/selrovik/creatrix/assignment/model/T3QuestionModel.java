/*
 * Holds one question's id and mark together with its list of T3AnswerModel course outcome entries.
 * It is Parcelable, including that nested list, and StudentDetails keeps a list of these.
 * Parcelling writes id, mark, then the list, and the Parcel constructor reads them in the same
 * order.
 */
package com.selrovik.creatrix.assignment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class T3QuestionModel implements Parcelable {
    private String c_question_id;
    private String c_mark;

    private List<T3AnswerModel> c_course_outcome;

    public T3QuestionModel() {
    }

    protected T3QuestionModel(Parcel in) {
        c_question_id = in.readString();
        c_mark = in.readString();
        // Each element is rebuilt through T3AnswerModel.CREATOR as a new object, and a null list
        // written by writeTypedList comes back as null.
        c_course_outcome = in.createTypedArrayList(T3AnswerModel.CREATOR);
    }

    public static final Creator<T3QuestionModel> CREATOR = new Creator<T3QuestionModel>() {
        @Override
        public T3QuestionModel createFromParcel(Parcel in) {
            return new T3QuestionModel(in);
        }

        @Override
        public T3QuestionModel[] newArray(int size) {
            return new T3QuestionModel[size];
        }
    };

    public List<T3AnswerModel> getC_course_outcome() {
        return c_course_outcome;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through this
     * object.
     */
    public void setC_course_outcome(List<T3AnswerModel> c_course_outcome) {
        this.c_course_outcome = c_course_outcome;
    }

    public String getC_question_id() {
        return c_question_id;
    }

    public void setC_question_id(String c_question_id) {
        this.c_question_id = c_question_id;
    }

    public String getC_mark() {
        return c_mark;
    }

    public void setC_mark(String c_mark) {
        this.c_mark = c_mark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(c_question_id);
        dest.writeString(c_mark);
        dest.writeTypedList(c_course_outcome);
    }
}
