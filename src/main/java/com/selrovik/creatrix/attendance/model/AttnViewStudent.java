/*
 * Parcelable student row used in the attendance view lists: it holds the image, name, comment,
 * enrollment number, in-time, a numeric id and a command string. writeToParcel and the Parcel
 * constructor move the seven fields in the same fixed order so a row can cross Android component
 * boundaries. Equality and hashing depend on the id alone.
 */
package com.selrovik.creatrix.attendance.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AttnViewStudent implements Parcelable {
    /**
     * Android calls this creator to rebuild instances from a Parcel. newArray only allocates an
     * array of the given size, with null slots.
     */
    public static final Parcelable.Creator<AttnViewStudent> CREATOR =
            new Parcelable.Creator<AttnViewStudent>() {
                @Override
                public AttnViewStudent createFromParcel(Parcel in) {
                    return new AttnViewStudent(in);
                }

                @Override
                public AttnViewStudent[] newArray(int size) {
                    return new AttnViewStudent[size];
                }
            };
    private String c_user_image;
    private String name;
    private String c_comment;
    private String c_enrollment_no;
    private String c_in_time;
    private long id;
    /**
     * Defaults to a non-null value, but the Parcel constructor overwrites it with whatever was
     * written.
     */
    private String c_command = "";

    /**
     * Reads the fields in the exact order writeToParcel writes them: five strings, one long, then
     * the command string. Reordering either side would shift every later value.
     */
    protected AttnViewStudent(Parcel in) {
        c_user_image = in.readString();
        name = in.readString();
        c_comment = in.readString();
        c_enrollment_no = in.readString();
        c_in_time = in.readString();
        id = in.readLong();
        c_command = in.readString();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getC_command() {
        return c_command;
    }

    public void setC_command(String c_command) {
        this.c_command = c_command;
    }

    public String getC_user_image() {
        return c_user_image;
    }

    public void setC_user_image(String a_c_user_image) {
        c_user_image = a_c_user_image;
    }

    public String getName() {
        return name;
    }

    public void setName(String a_name) {
        name = a_name;
    }

    public String getC_comment() {
        return c_comment;
    }

    public void setC_comment(String a_comment) {
        c_comment = a_comment;
    }

    public String getC_enrollment_no() {
        return c_enrollment_no;
    }

    public void setC_enrollment_no(String a_enrollment_no) {
        c_enrollment_no = a_enrollment_no;
    }

    public String getC_in_time() {
        return c_in_time;
    }

    public void setC_in_time(String a_in_time) {
        c_in_time = a_in_time;
    }

    /**
     * Returns no special content flags, because only strings and a long are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(c_user_image);
        dest.writeString(name);
        dest.writeString(c_comment);
        dest.writeString(c_enrollment_no);
        dest.writeString(c_in_time);
        dest.writeLong(id);
        dest.writeString(c_command);
    }

    /**
     * Computes 31 × (1 + id) in long arithmetic and keeps the low 32 bits. For example, id 5 gives
     * 31 × 6 = 186. Rows with equal ids always get equal hashes, which matches equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        return (int) (prime * (result + this.id));

    }

    /**
     * Two rows are equal when their ids match, whatever their names or comments, so a set keeps
     * only one row per id.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AttnViewStudent)) {
            return false;
        }
        AttnViewStudent attnViewStudent = (AttnViewStudent) obj;
        return this.id == attnViewStudent.getId();
    }
}
