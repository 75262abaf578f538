/*
 * Holds one student's result within an exam: grade and grade point, an uploaded-file record,
 * remarks, identity, exam and course outcome lists, per-question data, an outcome summary, marks,
 * completion and graded values, and pharmacy services. It is parcelled field by field.
 * writeToParcel and the protected constructor must keep the same fifteen-step order, and
 * pharmacy_services, though declared mid-class, is sent last. ExamResultEntry carries a list of
 * these through writeList.
 */
package com.selrovik.creatrix.assessment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrovik.creatrix.assignment.model.T3QuestionModel;

import java.util.ArrayList;
import java.util.List;

public class StudentDetails implements Parcelable {
    private String c_grade;
    private String c_grade_point;
    /**
     * A nested Parcelable written with writeParcelable, so its class name precedes its two strings
     * and a null survives as null.
     */
    private FileUpdateResponse c_files;
    private String c_remarks;

    private String c_student_name;

    private String c_student_id;

    private List<OutcomeData> c_exam_outcome;
    private List<OutcomeData> c_course_outcome;

    private List<T3QuestionModel> c_question;

    private String c_student_image;

    private OutcomeRepresentationModel c_outcome_representation;

    /**
     * A plain int, so it reads 0 until set and travels through writeInt, while c_completed is a
     * string.
     */
    private int c_marks_obtained;

    private String c_completed;

    /**
     * Sent with writeInt and not range-checked anywhere in this class.
     */
    private int c_graded;

    public String getC_grade() {
        return c_grade;
    }

    public void setC_grade(String c_grade) {
        this.c_grade = c_grade;
    }

    public  String getC_grade_point() {
        return c_grade_point;
    }

    public void setC_grade_point(String c_grade_point) {
        this.c_grade_point= c_grade_point;
    }

    public FileUpdateResponse getC_files() {
        return c_files;
    }

    public void setC_files(FileUpdateResponse c_files) {
        this.c_files = c_files;
    }

    public String getC_student_name() {
        return c_student_name;
    }

    public void setC_student_name(String c_student_name) {
        this.c_student_name = c_student_name;
    }

    public String getC_student_id() {
        return c_student_id;
    }

    public void setC_student_id(String c_student_id) {
        this.c_student_id = c_student_id;
    }

    public String getC_student_image() {
        return c_student_image;
    }

    public void setC_student_image(String c_student_image) {
        this.c_student_image = c_student_image;
    }

    public OutcomeRepresentationModel getC_outcome_representation() {
        return c_outcome_representation;
    }

    public void setC_outcome_representation(OutcomeRepresentationModel c_outcome_representation) {
        this.c_outcome_representation = c_outcome_representation;
    }

    public int getC_marks_obtained() {
        return c_marks_obtained;
    }

    public void setC_marks_obtained(int c_marks_obtained) {
        this.c_marks_obtained = c_marks_obtained;
    }

    public String getC_completed() {
        return c_completed;
    }

    public void setC_completed(String c_completed) {
        this.c_completed = c_completed;
    }

    public List<OutcomeData> getC_exam_outcome() {
        return c_exam_outcome;
    }

    public void setC_exam_outcome(List<OutcomeData> c_exam_outcome) {
        this.c_exam_outcome = c_exam_outcome;
    }

    public List<OutcomeData> getC_course_outcome() {
        return c_course_outcome;
    }

    public void setC_course_outcome(List<OutcomeData> c_course_outcome) {
        this.c_course_outcome = c_course_outcome;
    }

    /**
     * Declared here among the accessors but written and read last in the Parcel code.
     */
    private List<PharmacyServicesData> pharmacy_services;

    public int getC_graded() {
        return c_graded;
    }

    public void setC_graded(int c_graded) {
        this.c_graded = c_graded;
    }

    public String getC_remarks() {
        return c_remarks;
    }

    public void setC_remarks(String c_remarks) {
        this.c_remarks = c_remarks;
    }
   public List<T3QuestionModel> getC_question() {
        return c_question;
    }

    public void setC_question(List<T3QuestionModel> c_question) {
        this.c_question = c_question;
    }

    public List<PharmacyServicesData> getPharmacy_services() {
        return pharmacy_services;
    }

    public void setPharmacy_services(List<PharmacyServicesData> pharmacy_services) {
        this.pharmacy_services = pharmacy_services;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The constructor reads purely by sequence, so a new field must be appended at the same point
     * in both methods, or every later field is read from the wrong bytes. Lists use writeList,
     * which writes a length and then each element with its class name, and a null list is written
     * as length -1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.c_grade);
        dest.writeString(this.c_grade_point);
        dest.writeParcelable(this.c_files, flags);
        dest.writeString(this.c_remarks);
        dest.writeString(this.c_student_name);
        dest.writeString(this.c_student_id);
        dest.writeList(this.c_exam_outcome);
        dest.writeList(this.c_course_outcome);
        dest.writeList(this.c_question);
        dest.writeString(this.c_student_image);
        dest.writeParcelable(this.c_outcome_representation, flags);
        dest.writeInt(this.c_marks_obtained);
        dest.writeString(this.c_completed);
        dest.writeInt(this.c_graded);
        dest.writeList(this.pharmacy_services);
    }

    public StudentDetails() {
    }

    /**
     * Mirrors writeToParcel step for step. Lists are created empty and filled by readList, which
     * adds nothing for a -1 length, so a list that was null on the sending side arrives as an
     * empty ArrayList. The two nested Parcelables are read with their own class loaders and may be
     * null.
     */
    protected StudentDetails(Parcel in) {
        this.c_grade = in.readString();
        this.c_grade_point = in.readString();
        this.c_files = in.readParcelable(FileUpdateResponse.class.getClassLoader());
        this.c_remarks = in.readString();
        this.c_student_name = in.readString();
        this.c_student_id = in.readString();
        this.c_exam_outcome = new ArrayList<OutcomeData>();
        in.readList(this.c_exam_outcome, OutcomeData.class.getClassLoader());
        this.c_course_outcome = new ArrayList<OutcomeData>();
        in.readList(this.c_course_outcome, OutcomeData.class.getClassLoader());
        this.c_question = new ArrayList<T3QuestionModel>();
        in.readList(this.c_question, T3QuestionModel.class.getClassLoader());
        this.c_student_image = in.readString();
        this.c_outcome_representation = in.readParcelable(OutcomeRepresentationModel.class.getClassLoader());
        // c_marks_obtained and c_graded are read as ints in the same slots writeToParcel gave
        // them.
        this.c_marks_obtained = in.readInt();
        this.c_completed = in.readString();
        this.c_graded = in.readInt();
        this.pharmacy_services = new ArrayList<PharmacyServicesData>();
        in.readList(this.pharmacy_services, PharmacyServicesData.class.getClassLoader());
    }

    /**
     * Android looks this field up under the name CREATOR; createFromParcel wraps the Parcel
     * constructor, and newArray only sizes an empty array.
     */
    public static final Parcelable.Creator<StudentDetails> CREATOR = new Parcelable.Creator<StudentDetails>() {
        @Override
        public StudentDetails createFromParcel(Parcel source) {
            return new StudentDetails(source);
        }

        @Override
        public StudentDetails[] newArray(int size) {
            return new StudentDetails[size];
        }
    };
}
