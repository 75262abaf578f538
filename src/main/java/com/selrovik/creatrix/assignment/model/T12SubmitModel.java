/*
 * Bundles a student id and an allocation id with a list of T12ResultModel entries, and parcels all
 * three. writeToParcel writes allocationid, then studid, then the list as a typed list, and the
 * Parcel constructor reads them back in that same order.
 */
package com.selrovik.creatrix.assignment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class T12SubmitModel implements Parcelable {
    private String studid;

    private String allocationid;
    private List<T12ResultModel> Examresultentrypharmacy;

    public T12SubmitModel() {

    }

    protected T12SubmitModel(Parcel in) {
        // allocationid is read before studid even though studid is declared first; this order must
        // match writeToParcel, or the two ids swap.
        allocationid = in.readString();
        studid = in.readString();
        // createTypedArrayList rebuilds each entry through T12ResultModel.CREATOR, so elements
        // come back as new objects. A null list written by writeTypedList comes back as null
        // rather than empty.
        Examresultentrypharmacy = in.createTypedArrayList(T12ResultModel.CREATOR);
    }

    public static final Creator<T12SubmitModel> CREATOR = new Creator<T12SubmitModel>() {
        @Override
        public T12SubmitModel createFromParcel(Parcel in) {
            return new T12SubmitModel(in);
        }

        @Override
        public T12SubmitModel[] newArray(int size) {
            return new T12SubmitModel[size];
        }
    };

    public List<T12ResultModel> getExamresultentrypharmacy() {
        return Examresultentrypharmacy;
    }

    public void setExamresultentrypharmacy(List<T12ResultModel> examresultentrypharmacy) {
        Examresultentrypharmacy = examresultentrypharmacy;
    }

    public String getAllocationid() {
        return allocationid;
    }

    public void setAllocationid(String allocationid) {
        this.allocationid = allocationid;
    }

    public String getStudid() {
        return this.studid;
    }

    public void setStudid(String studid) {
        this.studid = studid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(allocationid);
        dest.writeString(studid);
        dest.writeTypedList(Examresultentrypharmacy);
    }
}
