/*
 * Per-outcome result record that Android can pass between components as a Parcel. Values go in
 * through setters on an empty instance. writeToParcel flattens them, and CREATOR rebuilds them
 * through the protected Parcel constructor. Attained is the one int field; the other five values
 * are strings.
 */
package com.selrovik.creatrix.assessment.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StudentOutcomeModel implements Parcelable {
    private String c_bloom_taxonomy;

    /**
     * As a primitive this defaults to 0 rather than null, and it is written and read with
     * writeInt/readInt instead of the string calls.
     */
    private int c_attained;

    private String c_avg;

    private String c_outcome_id;

    private String c_attended;

    private String c_code;

    public String getC_bloom_taxonomy ()
    {
        return c_bloom_taxonomy;
    }

    public void setC_bloom_taxonomy (String c_bloom_taxonomy)
    {
        this.c_bloom_taxonomy = c_bloom_taxonomy;
    }

    public int getC_attained ()
    {
        return c_attained;
    }

    public void setC_attained (int c_attained)
    {
        this.c_attained = c_attained;
    }

    public String getC_avg ()
    {
        return c_avg;
    }

    public void setC_avg (String c_avg)
    {
        this.c_avg = c_avg;
    }

    public String getC_outcome_id ()
    {
        return c_outcome_id;
    }

    public void setC_outcome_id (String c_outcome_id)
    {
        this.c_outcome_id = c_outcome_id;
    }

    public String getC_attended ()
    {
        return c_attended;
    }

    public void setC_attended (String c_attended)
    {
        this.c_attended = c_attended;
    }

    public String getC_code ()
    {
        return c_code;
    }

    public void setC_code (String c_code)
    {
        this.c_code = c_code;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [c_bloom_taxonomy = "+c_bloom_taxonomy+", c_attained = "+c_attained+", c_avg = "+c_avg+", c_outcome_id = "+c_outcome_id+", c_attended = "+c_attended+", c_code = "+c_code+"]";
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in a fixed order: taxonomy, attained, average, outcome id, attended, code.
        // A Parcel stores no field names, so the Parcel constructor must read in exactly this
        // order, or values land in the wrong fields.
        dest.writeString(this.c_bloom_taxonomy);
        dest.writeInt(this.c_attained);
        dest.writeString(this.c_avg);
        dest.writeString(this.c_outcome_id);
        dest.writeString(this.c_attended);
        dest.writeString(this.c_code);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument one, so this restores a
     * way to build an empty instance for the setters.
     */
    public StudentOutcomeModel() {
    }

    protected StudentOutcomeModel(Parcel in) {
        this.c_bloom_taxonomy = in.readString();
        this.c_attained = in.readInt();
        this.c_avg = in.readString();
        this.c_outcome_id = in.readString();
        this.c_attended = in.readString();
        this.c_code = in.readString();
    }

    /**
     * Android reads this static CREATOR field to rebuild single instances and typed arrays when
     * unparcelling; newArray only allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<StudentOutcomeModel> CREATOR = new Parcelable.Creator<StudentOutcomeModel>() {
        @Override
        public StudentOutcomeModel createFromParcel(Parcel source) {
            return new StudentOutcomeModel(source);
        }

        @Override
        public StudentOutcomeModel[] newArray(int size) {
            return new StudentOutcomeModel[size];
        }
    };
}
