/*
 * Groups one student's basic info, activities, a single AdmissionRegistration, documents and
 * notes. None of the fields has an initializer, so each is null until its setter runs, and callers
 * must check a list before iterating it.
 */
package com.selrovik.creatrix.admission.model;

import java.util.ArrayList;

public class AdmissionStudentDetail {

    /**
     * A list even for basic info, so it may hold zero, one or many entries.
     */
    private ArrayList<AdmissionUserInfoModel> basic;
    private ArrayList<AdmissionUserActivitiesModel> activity;
    /**
     * The only part that is not a list: one registration record.
     */
    private AdmissionRegistration admission_registration;
    private ArrayList<AdmissionUserDocsModel> document;
    private ArrayList<AdmissionUserNotesModel> notes;

    public ArrayList<AdmissionUserDocsModel> getDocument() {
        return document;
    }

    public void setDocument(ArrayList<AdmissionUserDocsModel> document) {
        this.document = document;
    }

    public ArrayList<AdmissionUserNotesModel> getNotes() {
        return notes;
    }

    public void setNotes(ArrayList<AdmissionUserNotesModel> notes) {
        this.notes = notes;
    }

    public ArrayList<AdmissionUserInfoModel> getBasic() {
        return basic;
    }

    public void setBasic(ArrayList<AdmissionUserInfoModel> basic) {
        this.basic = basic;
    }

    public ArrayList<AdmissionUserActivitiesModel> getActivity() {
        return activity;
    }

    public void setActivity(ArrayList<AdmissionUserActivitiesModel> activity) {
        this.activity = activity;
    }

    public AdmissionRegistration getAdmission_registration() {
        return admission_registration;
    }

    public void setAdmission_registration(AdmissionRegistration admission_registration) {
        this.admission_registration = admission_registration;
    }
}
