/*
 * One scale option with a display name, a value and a separate scale_value, which is compared by
 * value without regard to case and parcelled as three strings. The one-argument constructor uses
 * the same text for name and value, while the two-argument one keeps them apart. OutcomeData
 * parcels lists of these through CREATOR.
 */
package com.selrovik.creatrix.assessment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class Scale implements Parcelable {

    private String name;
    private String value;
    private String scale_value;

    public Scale() {
    }

    public Scale(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public Scale(String value) {
        this.value = value;
        this.name = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getScale_value() {
        return scale_value;
    }

    public void setScale_value(String scale_value) {
        this.scale_value = scale_value;
    }


    /**
     * Compares only value, ignoring case and ignoring name. Two nulls match, and a null on one
     * side only does not.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Scale)) return false;
        String other = ((Scale) obj).getValue();
        return other == null ? this.value == null : other.equalsIgnoreCase(this.value);
    }

    /**
     * Folds value to upper and then lower case under Locale.ROOT before hashing, so "Pass" and
     * "PASS" share a hash as equals requires, then adds 1 and multiplies by 31. The value "A"
     * becomes "a" with hash 97, then 98*31 = 3038. A null value yields 31.
     */
    @Override
    public int hashCode() {
        int result = this.value == null ? 0 : this.value.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
        result++;
        result *= 31;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeString(this.scale_value);
    }

    protected Scale(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
        this.scale_value = in.readString();
    }

    public static final Creator<Scale> CREATOR = new Creator<Scale>() {
        @Override
        public Scale createFromParcel(Parcel source) {
            return new Scale(source);
        }

        @Override
        public Scale[] newArray(int size) {
            return new Scale[size];
        }
    };
}
