/*
 * Pairs an outcome id with a mark, both strings, and is Parcelable so T3QuestionModel can parcel a
 * list of them.
 */
package com.selrovik.creatrix.assignment.model;

import android.os.Parcel;
import android.os.Parcelable;

public class T3AnswerModel implements Parcelable {
    private String c_outcome_id;
    private String c_mark;

    /**
     * Leaves both fields null for callers to fill through the setters.
     */
    public T3AnswerModel() {
    }

    /**
     * Reads outcome id then mark, the same order writeToParcel uses; swapping either side would
     * put the mark into c_outcome_id.
     */
    protected T3AnswerModel(Parcel in) {
        c_outcome_id = in.readString();
        c_mark = in.readString();
    }

    public static final Creator<T3AnswerModel> CREATOR = new Creator<T3AnswerModel>() {
        @Override
        public T3AnswerModel createFromParcel(Parcel in) {
            return new T3AnswerModel(in);
        }

        @Override
        public T3AnswerModel[] newArray(int size) {
            return new T3AnswerModel[size];
        }
    };

    public String getC_outcome_id ()
    {
        return c_outcome_id;
    }

    public void setC_outcome_id (String c_outcome_id)
    {
        this.c_outcome_id = c_outcome_id;
    }

    public String getC_mark ()
    {
        return c_mark;
    }

    public void setC_mark (String c_mark)
    {
        this.c_mark = c_mark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(c_outcome_id);
        dest.writeString(c_mark);
    }
}
