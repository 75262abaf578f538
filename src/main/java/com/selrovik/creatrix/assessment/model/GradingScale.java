/*
 * Holds a grade's name and points and passes them as a Parcelable, name before points. Equality
 * and hash use the name only, so new GradingScale("A"), whose points stay null, equals a parsed
 * grade A with any points, and either can find the other in a list or set.
 */
package com.selrovik.creatrix.assessment.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A grade of an entry's grading scale (name and points); two scales with one name are the same grade. */
public class GradingScale implements Parcelable {
    private String name;
    private String c_points;

    public GradingScale(String name) {
        this.name = name;
    }

    protected GradingScale(Parcel in) {
        name = in.readString();
        c_points = in.readString();
    }

    public String getName() { return name; }
    public String getC_points() { return c_points; }

    @Override
    public boolean equals(Object o) {
        return o instanceof GradingScale && name != null && name.equals(((GradingScale) o).name);
    }

    @Override
    public int hashCode() {
        // Hashes the name alone to match equals; a null name hashes to 0.
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(c_points);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GradingScale> CREATOR = new Creator<GradingScale>() {
        public GradingScale createFromParcel(Parcel in) { return new GradingScale(in); }
        public GradingScale[] newArray(int size) { return new GradingScale[size]; }
    };
}
