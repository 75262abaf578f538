/*
 * Carries one pharmacy service as four strings and sends it between Android components as a
 * Parcelable: writeToParcel writes id, c_pharmacy_id, pharmacyname and pharmacy_services_id, and
 * CREATOR rebuilds the object through the Parcel constructor.
 */
package com.selrovik.creatrix.assessment.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A pharmacy service of a grade entry: its id, description (c_pharmacy_id) and pharmacy. */
public class AllPharmacyServicesData implements Parcelable {
    private String id;
    private String c_pharmacy_id;
    private String pharmacyname;
    private String pharmacy_services_id;

    /**
     * Reads in exactly the order writeToParcel writes; changing one order without the other shifts
     * each value into the wrong field.
     */
    protected AllPharmacyServicesData(Parcel in) {
        id = in.readString();
        c_pharmacy_id = in.readString();
        pharmacyname = in.readString();
        pharmacy_services_id = in.readString();
    }

    public String getId() { return id; }
    public String getC_pharmacy_id() { return c_pharmacy_id; }
    /**
     * The getter's name differs from the field's: pharmacyname is read through getPharmacyName.
     */
    public String getPharmacyName() { return pharmacyname; }
    public String getPharmacy_services_id() { return pharmacy_services_id; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(c_pharmacy_id);
        dest.writeString(pharmacyname);
        dest.writeString(pharmacy_services_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AllPharmacyServicesData> CREATOR = new Creator<AllPharmacyServicesData>() {
        public AllPharmacyServicesData createFromParcel(Parcel in) { return new AllPharmacyServicesData(in); }
        public AllPharmacyServicesData[] newArray(int size) { return new AllPharmacyServicesData[size]; }
    };
}
