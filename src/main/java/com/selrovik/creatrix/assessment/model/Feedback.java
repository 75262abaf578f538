/*
 * Carries a feedback choice's id and description and passes it between components as a Parcelable,
 * writing and reading id before c_description.
 */
package com.selrovik.creatrix.assessment.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A feedback choice of a grade entry (id and text). */
public class Feedback implements Parcelable {
    private String id;
    private String c_description;

    /**
     * Empty constructor for building a Feedback in code and filling it through the setters.
     */
    public Feedback() {
    }

    /**
     * Must read the two strings in writeToParcel's order, id first.
     */
    protected Feedback(Parcel in) {
        id = in.readString();
        c_description = in.readString();
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getC_description() { return c_description; }
    public void setC_description(String c_description) { this.c_description = c_description; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(c_description);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    public static final Creator<Feedback> CREATOR = new Creator<Feedback>() {
        public Feedback createFromParcel(Parcel in) { return new Feedback(in); }
        public Feedback[] newArray(int size) { return new Feedback[size]; }
    };
}
