/*
 * Holds one pharmacy result entry as six strings: services id, EPA id, value, pharmacy comment,
 * comments and feedback. It implements Parcelable so it can be carried in an Intent or Bundle, and
 * T12SubmitModel parcels a list of these through CREATOR.
 */
package com.selrovik.creatrix.assignment.model;

import android.os.Parcel;
import android.os.Parcelable;

public class T12ResultModel implements Parcelable {
    private String c_pharmacy_services_id;

    private String c_epa_id;
    private String c_value;
    private String c_pharmacy_comment;
    private String c_comments;
    private String c_feedback;

    /**
     * Reads in exactly the order writeToParcel writes: services id, EPA id, value, pharmacy
     * comment, comments, feedback. Reordering either side shifts values into the wrong fields
     * without any error, because all six are strings.
     */
    protected T12ResultModel(Parcel in) {
        c_pharmacy_services_id = in.readString();
        c_epa_id = in.readString();
        c_value = in.readString();
        c_pharmacy_comment = in.readString();
        c_comments = in.readString();
        c_feedback = in.readString();
    }

    public T12ResultModel() {
    }

    /**
     * Android finds this static CREATOR field to rebuild instances from a Parcel. newArray returns
     * an array of the requested size whose slots are all null.
     */
    public static final Creator<T12ResultModel> CREATOR = new Creator<T12ResultModel>() {
        @Override
        public T12ResultModel createFromParcel(Parcel in) {
            return new T12ResultModel(in);
        }

        @Override
        public T12ResultModel[] newArray(int size) {
            return new T12ResultModel[size];
        }
    };

    public String getC_pharmacy_services_id() {
        return c_pharmacy_services_id;
    }

    public void setC_pharmacy_services_id(String c_pharmacy_services_id) {
        this.c_pharmacy_services_id = c_pharmacy_services_id;
    }

    public String getC_epa_id() {
        return c_epa_id;
    }

    public void setC_epa_id(String c_epa_id) {
        this.c_epa_id = c_epa_id;
    }

    public String getC_value() {
        return c_value;
    }

    public void setC_value(String c_value) {
        this.c_value = c_value;
    }

    public String getC_pharmacy_comment() {
        return c_pharmacy_comment;
    }

    public void setC_pharmacy_comment(String c_pharmacy_comment) {
        this.c_pharmacy_comment = c_pharmacy_comment;
    }

    public String getC_comments() {
        return c_comments;
    }

    public void setC_comments(String c_comments) {
        this.c_comments = c_comments;
    }

    public String getC_feedback() {
        return c_feedback;
    }

    public void setC_feedback(String c_feedback) {
        this.c_feedback = c_feedback;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors are included.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(c_pharmacy_services_id);
        dest.writeString(c_epa_id);
        dest.writeString(c_value);
        dest.writeString(c_pharmacy_comment);
        dest.writeString(c_comments);
        dest.writeString(c_feedback);
    }
}
