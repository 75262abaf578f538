/*
 * Summarises outcome attainment as integer counts for total, attained and attended, plus a status,
 * two percentage strings and an array of StudentOutcomeModel, and parcels it for transfer between
 * components. Fields are written in an order that differs from their declaration: status, total,
 * outcomePercentage, c_total_attained_percentage, attained, the outcome array, then attended. The
 * Parcel constructor reads them back in that same order. ExamResultEntry and StudentDetails each
 * embed one through writeParcelable.
 */
package com.selrovik.creatrix.assessment.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OutcomeRepresentationModel implements Parcelable
{
    private int c_total;

    private int c_attained;
    private int c_attended;
    private String c_status;
    /**
     * Both percentages are kept as strings, and nothing here computes them from c_attained or
     * c_total.
     */
    private String outcomePercentage;
    private String c_total_attained_percentage;
    public String getOutcomePercentage() {
        return outcomePercentage;
    }

    public void setOutcomePercentage(String outcomePercentage) {
        this.outcomePercentage = outcomePercentage;
    }

    public String getC_total_attained_percentage() {
        return c_total_attained_percentage;
    }
    public void setC_total_attained_percentage(String c_total_attained_percentage) {
        this.c_total_attained_percentage = c_total_attained_percentage;
    }

    public int getC_total() {
        return c_total;
    }

    public void setC_total(int c_total) {
        this.c_total = c_total;
    }


    public int getC_attained() {
        return c_attained;
    }

    public void setC_attained(int c_attained) {
        this.c_attained = c_attained;
    }

    public int getC_attended() {
        return c_attended;
    }

    public void setC_attended(int c_attended) {
        this.c_attended = c_attended;
    }

    public String getC_status() {
        return c_status;
    }

    public void setC_status(String c_status) {
        this.c_status = c_status;
    }

    public StudentOutcomeModel[] getC_outcome() {
        return c_outcome;
    }

    public void setC_outcome(StudentOutcomeModel[] c_outcome) {
        this.c_outcome = c_outcome;
    }

    /**
     * Declared after its accessors and parcelled with writeTypedArray, which stores no class names
     * and turns a null array back into null on reading.
     */
    private StudentOutcomeModel[] c_outcome;

    /**
     * Reports status, total, attained, outcome and attended but not the two percentage fields, and
     * c_outcome prints as the array's type-and-hash identity rather than its elements.
     */
    @Override
    public String toString() {
        return "ClassPojo [c_status = " + c_status + ", c_total = " + c_total + ", c_attained = " + c_attained + ", c_outcome = " + c_outcome + ", c_attended = " + c_attended + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven writes in an order the constructor repeats exactly, so moving one line here
        // without the matching line there misreads every later field.
        dest.writeString(this.c_status);
        dest.writeInt(this.c_total);
        dest.writeString(this.outcomePercentage);
        dest.writeString(this.c_total_attained_percentage);
        dest.writeInt(this.c_attained);
        dest.writeTypedArray(this.c_outcome, flags);
        dest.writeInt(this.c_attended);
    }

    public OutcomeRepresentationModel() {
    }

    protected OutcomeRepresentationModel(Parcel in) {
        this.c_status = in.readString();
        this.c_total = in.readInt();
        this.outcomePercentage = in.readString();
        this.c_total_attained_percentage = in.readString();
        this.c_attained = in.readInt();
        // createTypedArray takes StudentOutcomeModel.CREATOR directly, so no class loader is
        // needed for this field.
        this.c_outcome = in.createTypedArray(StudentOutcomeModel.CREATOR);
        this.c_attended = in.readInt();
    }

    public static final Parcelable.Creator<OutcomeRepresentationModel> CREATOR = new Parcelable.Creator<OutcomeRepresentationModel>() {
        @Override
        public OutcomeRepresentationModel createFromParcel(Parcel source) {
            return new OutcomeRepresentationModel(source);
        }

        @Override
        public OutcomeRepresentationModel[] newArray(int size) {
            return new OutcomeRepresentationModel[size];
        }
    };
}
