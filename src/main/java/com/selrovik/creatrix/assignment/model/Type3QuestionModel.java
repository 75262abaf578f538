/*
 * Holds one question's text, id, list of OutcomeData entries, maximum mark and description, and
 * carries them across Android Parcel boundaries. writeToParcel and the Parcel constructor must
 * handle the five fields in the same order, because Parcel data has no field names. CREATOR is how
 * Android rebuilds an instance through that constructor.
 */
package com.selrovik.creatrix.assignment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Type3QuestionModel implements Parcelable {
    private String c_question;
    private String c_question_id;
    private List<OutcomeData> c_course_outcome;
    /**
     * Stored and parcelled as a String; nothing here checks that it is numeric.
     */
    private String c_max_mark;
    private String c_description;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getC_question() {
        return c_question;
    }

    public void setC_question(String c_question) {
        this.c_question = c_question;
    }

    public String getC_question_id() {
        return c_question_id;
    }

    public void setC_question_id(String c_question_id) {
        this.c_question_id = c_question_id;
    }

    public List<OutcomeData> getC_course_outcome() {
        return c_course_outcome;
    }

    public void setC_course_outcome(List<OutcomeData> c_course_outcome) {
        this.c_course_outcome = c_course_outcome;
    }

    public String getC_max_mark() {
        return c_max_mark;
    }

    public void setC_max_mark(String c_max_mark) {
        this.c_max_mark = c_max_mark;
    }

    public String getC_description() {
        return c_description;
    }

    public void setC_description(String c_description) {
        this.c_description = c_description;
    }

    /**
     * Writes question, id, outcome list, max mark and description in that order; reordering here
     * without changing the constructor would put values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.c_question);
        dest.writeString(this.c_question_id);
        // Each OutcomeData is written through its own Parcelable methods, and a null list is
        // written as a marker so that it reads back as null.
        dest.writeTypedList(this.c_course_outcome);
        dest.writeString(this.c_max_mark);
        dest.writeString(this.c_description);
    }

    public Type3QuestionModel() {
    }

    protected Type3QuestionModel(Parcel in) {
        this.c_question = in.readString();
        this.c_question_id = in.readString();
        this.c_course_outcome = in.createTypedArrayList(OutcomeData.CREATOR);
        this.c_max_mark = in.readString();
        this.c_description = in.readString();
    }

    public static final Parcelable.Creator<Type3QuestionModel> CREATOR = new Parcelable.Creator<Type3QuestionModel>() {
        @Override
        public Type3QuestionModel createFromParcel(Parcel source) {
            return new Type3QuestionModel(source);
        }

        @Override
        public Type3QuestionModel[] newArray(int size) {
            return new Type3QuestionModel[size];
        }
    };
}
