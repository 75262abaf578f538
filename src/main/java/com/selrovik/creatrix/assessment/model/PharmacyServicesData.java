/*
 * Groups a pharmacy-services id and a name with a list of CPharmacyServicesData entries, and
 * parcels all three. The list is written with writeTypedList and rebuilt with createTypedArrayList
 * through CPharmacyServicesData.CREATOR, so a null list stays null and the elements carry no class
 * names. StudentDetails holds a list of these and parcels it with writeList.
 */
package com.selrovik.creatrix.assessment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PharmacyServicesData implements Parcelable {
    private List<CPharmacyServicesData> c_pharmacy_services;
    private String pharmacy_services_id;
    private String pharmacyname;

    public List<CPharmacyServicesData> getC_pharmacy_services() {
        return c_pharmacy_services;
    }

    public void setC_pharmacy_services(List<CPharmacyServicesData> c_pharmacy_services) {
        this.c_pharmacy_services = c_pharmacy_services;
    }

    public String getPharmacy_services_id() {
        return pharmacy_services_id;
    }

    public void setPharmacy_services_id(String pharmacy_services_id) {
        this.pharmacy_services_id = pharmacy_services_id;
    }

    /**
     * The accessor is named getPharmacyName while the field is pharmacyname, and setPharmacyName
     * and the Parcel code use that same field.
     */
    public String getPharmacyName() {
        return pharmacyname;
    }

    public void setPharmacyName(String pharmacyname) {
        this.pharmacyname = pharmacyname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as list, id, name, and the constructor reads them in that order.
        dest.writeTypedList(this.c_pharmacy_services);
        dest.writeString(this.pharmacy_services_id);
        dest.writeString(this.pharmacyname);
    }

    public PharmacyServicesData() {
    }

    protected PharmacyServicesData(Parcel in) {
        this.c_pharmacy_services = in.createTypedArrayList(CPharmacyServicesData.CREATOR);
        this.pharmacy_services_id = in.readString();
        this.pharmacyname = in.readString();
    }

    public static final Parcelable.Creator<PharmacyServicesData> CREATOR = new Parcelable.Creator<PharmacyServicesData>() {
        @Override
        public PharmacyServicesData createFromParcel(Parcel source) {
            return new PharmacyServicesData(source);
        }

        @Override
        public PharmacyServicesData[] newArray(int size) {
            return new PharmacyServicesData[size];
        }
    };
}
