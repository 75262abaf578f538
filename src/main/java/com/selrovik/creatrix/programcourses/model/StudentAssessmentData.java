/*
 * Holds a student's name, an optional percentage and a list of assessment entries, and makes them
 * Parcelable so they can pass between Android components. writeToParcel and the Parcel constructor
 * must keep the same field order, or the values are read back into the wrong fields.
 */
package com.selrovik.creatrix.programcourses.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StudentAssessmentData implements Parcelable {

    public static final Creator<StudentAssessmentData> CREATOR = new Creator<StudentAssessmentData>() {
        @Override
        public StudentAssessmentData createFromParcel(Parcel in) {
            return new StudentAssessmentData(in);
        }

        @Override
        public StudentAssessmentData[] newArray(int size) {
            return new StudentAssessmentData[size];
        }
    };

    private String studname;

    private Double percent;

    private List<StudentAssessmentListData> c_assessments = new ArrayList<>();

    protected StudentAssessmentData(Parcel in) {
        studname = in.readString();
        // A leading byte marks whether a percentage follows: 0 means null and no number was
        // written, while 1 means a double comes next.
        if (in.readByte() == 0) {
            percent = null;
        } else {
            percent = in.readDouble();
        }
        // Replaces the default empty list with the list read from the parcel.
        c_assessments = in.createTypedArrayList(StudentAssessmentListData.CREATOR);
    }

    public List<StudentAssessmentListData> getC_assessments() {
        return c_assessments;
    }

    public void setC_assessments(List<StudentAssessmentListData> c_assessments) {
        this.c_assessments = c_assessments;
    }

    public String getStudname() {
        return studname;
    }

    public void setStudname(String studname) {
        this.studname = studname;
    }

    public Double getPercent() {
        return percent;
    }

    public void setPercent(Double percent) {
        this.percent = percent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(studname);
        // Writes 0 alone for null, or 1 followed by the value; for example, 82.5 becomes byte 1
        // then 82.5, which the constructor reads back in the same order.
        if (percent == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(percent);
        }
        dest.writeTypedList(c_assessments);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
