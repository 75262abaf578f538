/*
 * Carries two strings, a file value and its last-updated value, and parcels them as two
 * writeString calls that the protected constructor reads back in the same order. StudentDetails
 * nests one through writeParcelable.
 */
package com.selrovik.creatrix.assessment.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FileUpdateResponse implements Parcelable {
    private String file;
    private String lastUpdated;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    /**
     * file must be written before lastUpdated because the constructor reads by position, not by
     * name, and null strings survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.file);
        dest.writeString(this.lastUpdated);
    }

    public FileUpdateResponse() {
    }

    protected FileUpdateResponse(Parcel in) {
        this.file = in.readString();
        this.lastUpdated = in.readString();
    }

    public static final Parcelable.Creator<FileUpdateResponse> CREATOR = new Parcelable.Creator<FileUpdateResponse>() {
        @Override
        public FileUpdateResponse createFromParcel(Parcel source) {
            return new FileUpdateResponse(source);
        }

        @Override
        public FileUpdateResponse[] newArray(int size) {
            return new FileUpdateResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
