/*
 * Holds one exam's result data (course and exam outcome lists, grade type, maximum marks, an
 * outcome summary, per-student details, grading scales, feedback, questions, pharmacy services and
 * a total) and moves it between Android components as a Parcelable. Values arrive only through
 * setters or through the Parcel constructor, and getNewExamResultEntry builds a second instance
 * that points at the same field objects. writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order. That order is not the declaration order, because c_total
 * travels between pharmacy_services and c_question.
 */
package com.selrovik.creatrix.assessment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrovik.creatrix.assignment.model.Type3QuestionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * This class stores the result information of an exam,
 * namely course outcome, exam outcome, the students, the grading scales, the questions, etc.
 */
public class ExamResultEntry implements Parcelable {
    private List<OutcomeData> c_course_outcome;
    private List<OutcomeData> c_exam_outcome;
    private String c_grade_type;
    /**
     * Maximum marks are kept as text, unlike the int c_total, and nothing in this class parses or
     * checks them.
     */
    private String c_max_marks;
    private OutcomeRepresentationModel c_outcome_representation;
    private List<StudentDetails> c_student;
    private List<GradingScale> grading_scale;
    private List<Feedback> feedback;
    private int c_total;
    private List<Type3QuestionModel> c_question;
    private List< AllPharmacyServicesData> pharmacy_services;

   /**
    * Returns a new entry whose fields point at this entry's lists and objects rather than at
    * copies, so a student added through getC_student() on either instance is seen by both. Only
    * references are duplicated, so the call works even when every field is null.
    */
   public ExamResultEntry getNewExamResultEntry(){
       ExamResultEntry examResultEntry = new ExamResultEntry();
       examResultEntry.setC_course_outcome(c_course_outcome);
       examResultEntry.setC_exam_outcome(c_exam_outcome);
       examResultEntry.setC_grade_type(c_grade_type);
       examResultEntry.setC_max_marks(c_max_marks);
       examResultEntry.setC_outcome_representation(c_outcome_representation);
       examResultEntry.setC_student(c_student);
       examResultEntry.setGrading_scale(grading_scale);
       examResultEntry.setFeedback(feedback);
       examResultEntry.setAllPharmacyServices(pharmacy_services);
       examResultEntry.setC_total(c_total);
       examResultEntry.setQuestion(c_question);
       return examResultEntry;
   }

    public int getC_total() {
        return c_total;
    }

    public void setC_total(int c_total) {
        this.c_total = c_total;
    }

    public List<Type3QuestionModel> getQuestion() {
        return c_question;
    }

    public void setQuestion(List<Type3QuestionModel> c_question) {
        this.c_question = c_question;
    }


    public List<OutcomeData> getC_course_outcome() {
        return c_course_outcome;
    }

    public void setC_course_outcome(List<OutcomeData> c_course_outcome) {
        this.c_course_outcome = c_course_outcome;
    }


    public List<OutcomeData> getC_exam_outcome() {
        return c_exam_outcome;
    }


    public void setC_exam_outcome(List<OutcomeData> c_exam_outcome) {
        this.c_exam_outcome = c_exam_outcome;
    }


    public OutcomeRepresentationModel getC_outcome_representation() {
        return c_outcome_representation;
    }

    public void setC_outcome_representation(OutcomeRepresentationModel c_outcome_representation) {
        this.c_outcome_representation = c_outcome_representation;
    }


    public String getC_grade_type() {
        return c_grade_type;
    }

    public void setC_grade_type(String c_grade_type) {
        this.c_grade_type = c_grade_type;
    }


    public List<StudentDetails> getC_student() {
        return c_student;
    }


    public void setC_student(List<StudentDetails> c_student) {
        this.c_student = c_student;
    }


    public List<GradingScale> getGrading_scale() {
        return grading_scale;
    }


    public void setGrading_scale(List<GradingScale> grading_scale) {
        this.grading_scale = grading_scale;
    }


    public List<Feedback> getFeedback() {
        return feedback;
    }

    public void setFeedback(List<Feedback> feedback) {
        this.feedback = feedback;
    }


    public String getC_max_marks() {
        return c_max_marks;
    }

    public void setC_max_marks(String c_max_marks) {
        this.c_max_marks = c_max_marks;
    }

    public List<AllPharmacyServicesData> getAllPharmacyServices() {
        return pharmacy_services;
    }

    public void setAllPharmacyServices(List<AllPharmacyServicesData> pharmacy_services) {
        this.pharmacy_services = pharmacy_services;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content flag
     * Parcelable defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eleven values in a fixed order that the Parcel constructor reads back one for one, so
     * adding, removing or moving a line here without the same change there shifts every later read
     * onto the wrong data. Lists go through writeList, which stores each element with its class
     * name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.c_course_outcome);
        dest.writeList(this.c_exam_outcome);
        dest.writeString(this.c_grade_type);
        dest.writeString(this.c_max_marks);
        dest.writeParcelable(this.c_outcome_representation, flags);
        dest.writeList(this.c_student);
        dest.writeList(this.grading_scale);
        dest.writeList(this.feedback);
        dest.writeList(this.pharmacy_services);
        dest.writeInt(this.c_total);
        dest.writeList(this.c_question);

    }

    public ExamResultEntry() {
    }

    /**
     * Rebuilds an entry from a Parcel written by writeToParcel. Each list is created empty first
     * because readList appends into the list it is given, so a list that was null when written
     * arrives as an empty ArrayList and is never null afterwards.
     */
    protected ExamResultEntry(Parcel in) {
        this.c_course_outcome = new ArrayList<OutcomeData>();
        in.readList(this.c_course_outcome, OutcomeData.class.getClassLoader());
        this.c_exam_outcome = new ArrayList<OutcomeData>();
        in.readList(this.c_exam_outcome, OutcomeData.class.getClassLoader());
        this.c_grade_type = in.readString();
        this.c_max_marks = in.readString();
        // readParcelable needs the class loader to find OutcomeRepresentationModel's CREATOR, and
        // a null written by writeParcelable comes back as null.
        this.c_outcome_representation = in.readParcelable(OutcomeRepresentationModel.class.getClassLoader());
        this.c_student = new ArrayList<StudentDetails>();
        in.readList(this.c_student, StudentDetails.class.getClassLoader());
        this.grading_scale = new ArrayList<GradingScale>();
        in.readList(this.grading_scale, GradingScale.class.getClassLoader());
        this.feedback = new ArrayList<Feedback>();
        in.readList(this.feedback, Feedback.class.getClassLoader());
        this.pharmacy_services = new ArrayList<AllPharmacyServicesData>();
        in.readList(this.pharmacy_services, AllPharmacyServicesData.class.getClassLoader());
        // Read between pharmacy_services and c_question, the same slot writeToParcel gives it.
        this.c_total = in.readInt();
        this.c_question = new ArrayList<Type3QuestionModel>();
        in.readList(this.c_question, Type3QuestionModel.class.getClassLoader());
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling;
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an empty
     * array of the requested size.
     */
    public static final Parcelable.Creator<ExamResultEntry> CREATOR = new Parcelable.Creator<ExamResultEntry>() {
        @Override
        public ExamResultEntry createFromParcel(Parcel source) {
            return new ExamResultEntry(source);
        }

        @Override
        public ExamResultEntry[] newArray(int size) {
            return new ExamResultEntry[size];
        }
    };
}
