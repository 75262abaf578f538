/*
 * Represents a named value that can be passed between Android components as a Parcelable. Equality
 * and hashing depend only on value, ignoring case, and never on name or scale_value. The
 * one-argument constructor uses its argument as both name and value. Parcelling writes and reads
 * name, value and scale_value in that order.
 */
package com.selrovik.creatrix.assignment.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Scale implements Parcelable {
    private String name, value,scale_value;

    public Scale() {
    }

    public Scale(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public Scale(String name) {
        this.value = name;
        this.name = name;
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

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Scale)) {
            return false;
        }
        // Two Scales are equal when both values are null or the values match ignoring case, so "A"
        // and "a" are equal even if their names differ.
        String value = ((Scale) obj).getValue();
        return value == null ? this.value == null : value.equalsIgnoreCase(this.value);
    }

    @Override
    public int hashCode() {
        int hash = 1;
        int valueHash = 0;
        if (this.value != null) {
            for (int k = 0; k < this.value.length(); k++) {
                // Passing each character through upper then lower case keeps the hash in line with
                // the case-insensitive equals, so "A" and "a" hash alike.
                valueHash = 31 * valueHash + Character.toLowerCase(Character.toUpperCase(this.value.charAt(k)));
            }
        }
        // A null value leaves valueHash at 0, so the result is (1 + 0) * 31 = 31.
        hash = (hash + valueHash) * 31;
        return hash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.value);
        parcel.writeString(this.scale_value);
    }

    /**
     * Reads fields in the same order writeToParcel writes them; changing one order without the
     * other would put values into the wrong fields.
     */
    protected Scale(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
        this.scale_value = in.readString();
    }

    public static final Parcelable.Creator<Scale> CREATOR = new Parcelable.Creator<Scale>() {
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
