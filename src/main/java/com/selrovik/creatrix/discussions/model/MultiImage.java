/*
 * Describes one image in a multi-image grid: its column and row span, its position, and an image
 * URL and caption. It can be passed through an Android Parcel. Spans and position come only from a
 * constructor or the parcel, while the URL and caption also have setters.
 */
package com.selrovik.creatrix.discussions.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrovik.creatrix.support.ui.MultiImageView.AsymmetricItem;

public class MultiImage implements AsymmetricItem {

    private int columnSpan;
    private int rowSpan;
    private int position;

    private String imageURL;
    private String imageCaption;

    /**
     * Defaults to a 1 by 1 cell at position 0, with the URL and caption left null.
     */
    public MultiImage() {
        this(1, 1, 0);
    }

    public MultiImage(int columnSpan, int rowSpan, int position) {
        this.columnSpan = columnSpan;
        this.rowSpan = rowSpan;
        this.position = position;
    }

    public MultiImage(int columnSpan, int rowSpan, int position, String imageURL, String imageCaption) {
        this.columnSpan = columnSpan;
        this.rowSpan = rowSpan;
        this.position = position;
        this.imageURL = imageURL;
        this.imageCaption = imageCaption;
    }

    @Override
    public int getColumnSpan() {
        return columnSpan;
    }

    public MultiImage(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int getRowSpan() {
        return rowSpan;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: three ints, then two strings.
     * Changing one order without the other scrambles the fields.
     */
    private void readFromParcel(Parcel in) {
        columnSpan = in.readInt();
        rowSpan = in.readInt();
        position = in.readInt();
        imageURL = in.readString();
        imageCaption = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(columnSpan);
        dest.writeInt(rowSpan);
        dest.writeInt(position);
        dest.writeString(imageURL);
        dest.writeString(imageCaption);
    }

    public String getImageURL() {
        return imageURL;
    }

    @Override
    public String toString() {
        // For example, position 2 with rowSpan 1 and columnSpan 3 gives "2: 1x3".
        return String.format("%s: %sx%s", position, rowSpan, columnSpan);
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getImageCaption() {
        return imageCaption;
    }

    public void setImageCaption(String imageCaption) {
        this.imageCaption = imageCaption;
    }

    /**
     * Parcel readers use this creator to rebuild instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<MultiImage> CREATOR = new Parcelable.Creator<MultiImage>() {
        @Override
        public MultiImage createFromParcel(Parcel in) {
            return new MultiImage(in);
        }

        @Override
        public MultiImage[] newArray(int size) {
            return new MultiImage[size];
        }
    };
}
