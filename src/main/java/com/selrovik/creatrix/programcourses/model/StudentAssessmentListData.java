package com.selrovik.creatrix.programcourses.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One assessment of a student in the gradebook: its name (key) and the mark (value). */
public class StudentAssessmentListData implements Parcelable {

    public static final Creator<StudentAssessmentListData> CREATOR = new Creator<StudentAssessmentListData>() {
        @Override
        public StudentAssessmentListData createFromParcel(Parcel in) {
            return new StudentAssessmentListData(in);
        }

        @Override
        public StudentAssessmentListData[] newArray(int size) {
            return new StudentAssessmentListData[size];
        }
    };

    private String key;
    private String value;

    protected StudentAssessmentListData(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
