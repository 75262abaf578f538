/*
 * Holds one entry with an epacode and value, several ids, a grading scale id, a threshold and
 * several comment fields, and lets Android pass it between components as a Parcelable. Equality
 * and hashing depend only on value, compared without regard to case, so two entries with different
 * ids or codes but values "Pass" and "pass" count as the same in sets and as map keys. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.selrovik.creatrix.assessment.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CPharmacyServicesData implements Parcelable
{

    private String epa_id;
    private String value;
    private String epacode;
    private String id;
    private String parent_id;
    private String c_grading_scale_id;
    private String feedback;
    private String pharmacy_comment;
    private String comments;
    private String c_threshold_value;
    private String c_epadesc;
    private String student_comment;
    private String is_private;

    public CPharmacyServicesData()
    {
    }

    /**
     * Sets only epacode and value; every other field stays null, which writeToParcel handles
     * because Parcel.writeString accepts null.
     */
    public CPharmacyServicesData(String epacode, String value)
    {
        this.epacode = epacode;
        this.value = value;
    }

    public String getEpaCode()
    {
        return epacode;
    }

    public void setEpaCode(String epacode)
    {
        this.epacode = epacode;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public String getEpa_id() {
        return epa_id;
    }

    public void setEpa_id(String epa_id) {
        this.epa_id = epa_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getC_grading_scale_id() {
        return c_grading_scale_id;
    }

    public void setC_grading_scale_id(String c_grading_scale_id) {
        this.c_grading_scale_id = c_grading_scale_id;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getPharmacy_comment() {
        return pharmacy_comment;
    }

    public void setPharmacy_comment(String pharmacy_comment) {
        this.pharmacy_comment = pharmacy_comment;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getC_threshold_value() {
        return c_threshold_value;
    }

    public void setC_threshold_value(String c_threshold_value) {
        this.c_threshold_value = c_threshold_value;
    }

    public String getC_epadesc() {
        return c_epadesc;
    }

    public void setC_epadesc(String c_epadesc) {
        this.c_epadesc = c_epadesc;
    }

    public String getStudent_comment() {
        return student_comment;
    }

    public void setStudent_comment(String student_comment) {
        this.student_comment = student_comment;
    }

    public String getIs_private() {
        return is_private;
    }

    public void setIs_private(String is_private) {
        this.is_private = is_private;
    }

    /**
     * Compares only value, using equalsIgnoreCase, so "Pass" equals "PASS". Two null values are
     * equal, while a non-null value never equals an entry whose value is null, because
     * equalsIgnoreCase(null) returns false.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        if (!(obj instanceof CPharmacyServicesData))
        {
            return false;
        }

        String otherValue = ((CPharmacyServicesData) obj).getValue();
        return otherValue == null ? this.value == null : otherValue.equalsIgnoreCase(this.value);
    }

    /**
     * Mirrors the case-insensitive equals by folding each char through upper case and then lower
     * case before the usual 31-multiplier step, so equal values get equal hashes. For "Ab": 'a' is
     * 97, giving 97; then 97*31+98 gives 3105; adding 1 gives 3106; times 31 gives 96286, the same
     * result as for "aB". A null or empty value yields 31. Long strings overflow int and wrap, and
     * the result stays deterministic.
     */
    @Override
    public int hashCode()
    {
        int hash = 0;
        if (value != null)
        {
            for (int i = 0; i < value.length(); i++)
            {
                hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(value.charAt(i)));
            }
        }
        hash += 1;
        hash *= 31;

        return hash;
    }


    /**
     * Writes all thirteen fields as strings in a fixed order. Adding or moving a field needs the
     * same change at the same position in the Parcel constructor; otherwise every later field is
     * read into the wrong member.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.epa_id);
        dest.writeString(this.value);
        dest.writeString(this.epacode);
        dest.writeString(this.id);
        dest.writeString(this.parent_id);
        dest.writeString(this.c_grading_scale_id);
        dest.writeString(this.feedback);
        dest.writeString(this.pharmacy_comment);
        dest.writeString(this.comments);
        dest.writeString(this.c_threshold_value);
        dest.writeString(this.c_epadesc);
        dest.writeString(this.student_comment);
        dest.writeString(this.is_private);
    }

    protected CPharmacyServicesData(Parcel in) {
        this.epa_id = in.readString();
        this.value = in.readString();
        this.epacode = in.readString();
        this.id = in.readString();
        this.parent_id = in.readString();
        this.c_grading_scale_id = in.readString();
        this.feedback = in.readString();
        this.pharmacy_comment = in.readString();
        this.comments = in.readString();
        this.c_threshold_value = in.readString();
        this.c_epadesc = in.readString();
        this.student_comment = in.readString();
        this.is_private = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract requires this to rebuild instances. createFromParcel delegates to
     * the protected Parcel constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<CPharmacyServicesData> CREATOR = new Creator<CPharmacyServicesData>() {
        @Override
        public CPharmacyServicesData createFromParcel(Parcel source) {
            return new CPharmacyServicesData(source);
        }

        @Override
        public CPharmacyServicesData[] newArray(int size) {
            return new CPharmacyServicesData[size];
        }
    };
}
