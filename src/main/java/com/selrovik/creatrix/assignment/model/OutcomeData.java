/*
 * Holds one outcome row: a Scale list plus text for maximum mark, description, id, code and mark.
 * Equality and hashing use only the id, ignoring case. The class can be written to and rebuilt
 * from an Android Parcel, with the read order mirroring the write order.
 */
package com.selrovik.creatrix.assignment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OutcomeData implements Parcelable {
    private List<Scale> c_scale;
    private String c_max_mark;
    private String c_description;
    private String c_outcome_id;
    private String c_code;
    private String c_mark;

    public String getC_mark() {
        return c_mark;
    }

    public void setC_mark(String c_mark) {
        this.c_mark = c_mark;
    }

    public List<Scale> getC_scale() {
        return c_scale;
    }

    public void setC_scale(List<Scale> c_scale) {
        this.c_scale = c_scale;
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

    public String getC_outcome_id() {
        return c_outcome_id;
    }

    public void setC_outcome_id(String c_outcome_id) {
        this.c_outcome_id = c_outcome_id;
    }

    public String getC_code() {
        return c_code;
    }

    public void setC_code(String c_code) {
        this.c_code = c_code;
    }

    /**
     * Equal when the other id is non-null and matches this id ignoring case; all other fields are
     * ignored. Rows with ids "co1" and "CO1" are equal even if their marks differ. Two rows with
     * null ids are equal only when they are the same instance.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof OutcomeData)) {
            return false;
        }
        OutcomeData otherData = (OutcomeData) o;
        String otherId = otherData.getC_outcome_id();
        return otherId != null && otherId.equalsIgnoreCase(this.c_outcome_id);
    }

    @Override
    public int hashCode() {
        // Folds each id char through upper then lower case, so ids that differ only in case hash
        // alike. For "A1", idHash is 31*97+49 = 3056 and the result is 31*(1+3056) = 94767, the
        // same as for "a1". A null id gives 31, and long ids wrap in int arithmetic.
        int result = 1;
        int idHash = 0;
        if (c_outcome_id != null) {
            for (char ch : c_outcome_id.toCharArray()) {
                idHash = 31 * idHash + Character.toLowerCase(Character.toUpperCase(ch));
            }
        }
        result = 31 * (result + idHash);
        return result;
    }

    public OutcomeData() {
    }

    protected OutcomeData(Parcel in) {
        // Reads in exactly the order writeToParcel writes. Changing one side without the other
        // shifts every later field.
        this.c_scale = in.createTypedArrayList(Scale.CREATOR);
        this.c_max_mark = in.readString();
        this.c_description = in.readString();
        this.c_outcome_id = in.readString();
        this.c_code = in.readString();
        this.c_mark = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.c_scale);
        dest.writeString(this.c_max_mark);
        dest.writeString(this.c_description);
        dest.writeString(this.c_outcome_id);
        dest.writeString(this.c_code);
        dest.writeString(this.c_mark);
    }


    /**
     * Android uses this static CREATOR to rebuild instances and arrays when unparcelling.
     */
    public static final Creator<OutcomeData> CREATOR = new Creator<OutcomeData>() {
        @Override
        public OutcomeData createFromParcel(Parcel source) {
            return new OutcomeData(source);
        }

        @Override
        public OutcomeData[] newArray(int size) {
            return new OutcomeData[size];
        }
    };
}
