/*
 * Carries one assessment record with its settings: id fields for institution, program, section,
 * course, semester, test and faculty; evaluation options; marks and weightage; schedule; attached
 * files and reference material; linked course outcomes; and a student details object.
 * ExamAllocationResponse in this package holds a list of these. Nearly every value is kept as a
 * String, including numbers and yes/no flags, and each setter stores its argument as given, so
 * parsing and validation happen wherever the values are read. Array fields are shared by
 * reference: a getter returns the same array the setter received, so changing its elements changes
 * the model.
 */
package com.selrovik.creatrix.assessment.model;

public class AssignmentModel
{
    private String c_faculty_id;

    private String c_result_entry_layout;

    /**
     * Allowed extensions are stored as an array, and nothing here checks an upload or the list
     * itself against them. The field stays null until set.
     */
    private String[] c_asgnmnt_atchmnt_allwd_extnsns;

    private String c_assessment_mode;

    private String c_outcome_type;

    private String c_program_id;

    /**
     * Each element pairs a course outcome id with a max mark, both as text (see
     * CourseOutcomeResponse). The array may be null when no outcomes were set, so code that
     * iterates it must check first.
     */
    private CourseOutcomeResponse[] c_course_outcome;

    private String c_submission_type;

    private String c_evaluation_mode;

    /**
     * Kept as unparsed text, like c_test_end_date_time, createDate and lastUpdated. No format is
     * enforced here, so comparing two of these values as strings orders them correctly only if the
     * producer uses a sortable format.
     */
    private String c_test_start_date_time;

    private String c_program_section_id;

    /**
     * The only int field, so it reads 0 when never set, while the related c_pending is a String
     * that reads null when never set. A caller reading both must handle the two defaults
     * differently.
     */
    private int c_completed;

    private String updatedBy;

    private String id;

    private String c_test_id;

    /**
     * Text here, whereas AssignmentFacultyResponse stores its c_publish as an int, so copying
     * between the two types needs a conversion.
     */
    private String c_publish;

    private String c_course_section_id;

    /**
     * File references are kept as given in an array of strings, with no count kept and no removal
     * of duplicate or empty entries.
     */
    private String[] c_files;

    private String name;

    private String c_evaluate_by;

    /**
     * c_max_marks, c_weightage, c_total and c_pass_min_mark are numbers held as text. A caller
     * doing arithmetic must parse them, and a null or non-numeric value fails at that parse, not
     * here.
     */
    private String c_max_marks;

    private String c_institution_id;

    private String createDate;

    private String c_weightage;

    private String c_evaltype_text;

    private String c_test_type_id;

    private String c_evaluation_faculty_id;

    private String c_course_id;

    private String c_record_status;

    /**
     * c_is_grade_entry_required, c_is_required_for_grading and c_is_outcome_required are flags
     * stored as String. Their spellings are whatever the producer supplies, and any test against
     * them is a string comparison done by the caller.
     */
    private String c_is_grade_entry_required;

    private String lastUpdated;

    private String c_is_required_for_grading;

    private String c_total;

    private String c_test_end_date_time;

    private String c_is_outcome_required;

    private String c_pass_min_mark;

    private String c_semester_id;

    private String c_evaltype_document;

    private String[] c_reference_material;

    /**
     * Its accessors sit at the top of the class. toString leaves this field out, so it does not
     * appear in the printed text.
     */
    private String[] c_exam_outcome;

    /**
     * This is the one nested model object. It is stored by reference, so the getter hands back the
     * same instance the setter received.
     */
    private StudentDetailsModel c_student_details;

    private String c_pending;

    /**
     * Returns the stored array itself, not a copy, so writes to its elements change this model.
     */
    public String[] getC_exam_outcome() {
        return c_exam_outcome;
    }

    public void setC_exam_outcome(String[] c_exam_outcome) {
        this.c_exam_outcome = c_exam_outcome;
    }

    public String getC_faculty_id()
    {
        return c_faculty_id;
    }

    public void setC_faculty_id(String c_faculty_id)
    {
        this.c_faculty_id = c_faculty_id;
    }

    public String getC_result_entry_layout()
    {
        return c_result_entry_layout;
    }

    public void setC_result_entry_layout(String c_result_entry_layout)
    {
        this.c_result_entry_layout = c_result_entry_layout;
    }

    /**
     * The same sharing rule holds for every array getter and setter in this class: the setter
     * keeps the caller's array and the getter returns it. A caller that refills its own array
     * after calling the setter therefore also changes what this model holds.
     */
    public String[] getC_asgnmnt_atchmnt_allwd_extnsns()
    {
        return c_asgnmnt_atchmnt_allwd_extnsns;
    }

    public void setC_asgnmnt_atchmnt_allwd_extnsns(String[] c_asgnmnt_atchmnt_allwd_extnsns)
    {
        this.c_asgnmnt_atchmnt_allwd_extnsns = c_asgnmnt_atchmnt_allwd_extnsns;
    }

    public String getC_assessment_mode()
    {
        return c_assessment_mode;
    }

    public void setC_assessment_mode(String c_assessment_mode)
    {
        this.c_assessment_mode = c_assessment_mode;
    }

    public String getC_outcome_type()
    {
        return c_outcome_type;
    }

    public void setC_outcome_type(String c_outcome_type)
    {
        this.c_outcome_type = c_outcome_type;
    }

    public String getC_program_id()
    {
        return c_program_id;
    }

    public void setC_program_id(String c_program_id)
    {
        this.c_program_id = c_program_id;
    }

    /**
     * Returns null until setC_course_outcome is called, so callers must tell null apart from an
     * empty array.
     */
    public CourseOutcomeResponse[] getC_course_outcome()
    {
        return c_course_outcome;
    }

    public void setC_course_outcome(CourseOutcomeResponse[] c_course_outcome)
    {
        this.c_course_outcome = c_course_outcome;
    }

    public String getC_submission_type()
    {
        return c_submission_type;
    }

    public void setC_submission_type(String c_submission_type)
    {
        this.c_submission_type = c_submission_type;
    }

    public String getC_evaluation_mode()
    {
        return c_evaluation_mode;
    }

    public void setC_evaluation_mode(String c_evaluation_mode)
    {
        this.c_evaluation_mode = c_evaluation_mode;
    }

    public String getC_test_start_date_time()
    {
        return c_test_start_date_time;
    }

    public void setC_test_start_date_time(String c_test_start_date_time)
    {
        this.c_test_start_date_time = c_test_start_date_time;
    }

    public String getC_program_section_id()
    {
        return c_program_section_id;
    }

    public void setC_program_section_id(String c_program_section_id)
    {
        this.c_program_section_id = c_program_section_id;
    }

    /**
     * Returns 0 both when the count was set to 0 and when it was never set, so this getter cannot
     * tell the two cases apart.
     */
    public int getC_completed()
    {
        return c_completed;
    }

    public void setC_completed(int c_completed)
    {
        this.c_completed = c_completed;
    }

    public String getUpdatedBy()
    {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy)
    {
        this.updatedBy = updatedBy;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getC_test_id()
    {
        return c_test_id;
    }

    public void setC_test_id(String c_test_id)
    {
        this.c_test_id = c_test_id;
    }

    public String getC_publish()
    {
        return c_publish;
    }

    public void setC_publish(String c_publish)
    {
        this.c_publish = c_publish;
    }

    public String getC_course_section_id()
    {
        return c_course_section_id;
    }

    public void setC_course_section_id(String c_course_section_id)
    {
        this.c_course_section_id = c_course_section_id;
    }

    public String[] getC_files()
    {
        return c_files;
    }

    public void setC_files(String[] c_files)
    {
        this.c_files = c_files;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getC_evaluate_by()
    {
        return c_evaluate_by;
    }

    public void setC_evaluate_by(String c_evaluate_by)
    {
        this.c_evaluate_by = c_evaluate_by;
    }

    public String getC_max_marks()
    {
        return c_max_marks;
    }

    public void setC_max_marks(String c_max_marks)
    {
        this.c_max_marks = c_max_marks;
    }

    public String getC_institution_id()
    {
        return c_institution_id;
    }

    public void setC_institution_id(String c_institution_id)
    {
        this.c_institution_id = c_institution_id;
    }

    public String getCreateDate()
    {
        return createDate;
    }

    public void setCreateDate(String createDate)
    {
        this.createDate = createDate;
    }

    public String getC_weightage()
    {
        return c_weightage;
    }

    public void setC_weightage(String c_weightage)
    {
        this.c_weightage = c_weightage;
    }

    public String getC_evaltype_text()
    {
        return c_evaltype_text;
    }

    public void setC_evaltype_text(String c_evaltype_text)
    {
        this.c_evaltype_text = c_evaltype_text;
    }

    public String getC_test_type_id()
    {
        return c_test_type_id;
    }

    public void setC_test_type_id(String c_test_type_id)
    {
        this.c_test_type_id = c_test_type_id;
    }

    public String getC_evaluation_faculty_id()
    {
        return c_evaluation_faculty_id;
    }

    public void setC_evaluation_faculty_id(String c_evaluation_faculty_id)
    {
        this.c_evaluation_faculty_id = c_evaluation_faculty_id;
    }

    public String getC_course_id()
    {
        return c_course_id;
    }

    public void setC_course_id(String c_course_id)
    {
        this.c_course_id = c_course_id;
    }

    public String getC_record_status()
    {
        return c_record_status;
    }

    public void setC_record_status(String c_record_status)
    {
        this.c_record_status = c_record_status;
    }

    public String getC_is_grade_entry_required()
    {
        return c_is_grade_entry_required;
    }

    public void setC_is_grade_entry_required(String c_is_grade_entry_required)
    {
        this.c_is_grade_entry_required = c_is_grade_entry_required;
    }

    public String getLastUpdated()
    {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated)
    {
        this.lastUpdated = lastUpdated;
    }

    public String getC_is_required_for_grading()
    {
        return c_is_required_for_grading;
    }

    public void setC_is_required_for_grading(String c_is_required_for_grading)
    {
        this.c_is_required_for_grading = c_is_required_for_grading;
    }

    public String getC_total()
    {
        return c_total;
    }

    public void setC_total(String c_total)
    {
        this.c_total = c_total;
    }

    public String getC_test_end_date_time()
    {
        return c_test_end_date_time;
    }

    public void setC_test_end_date_time(String c_test_end_date_time)
    {
        this.c_test_end_date_time = c_test_end_date_time;
    }

    public String getC_is_outcome_required()
    {
        return c_is_outcome_required;
    }

    public void setC_is_outcome_required(String c_is_outcome_required)
    {
        this.c_is_outcome_required = c_is_outcome_required;
    }

    public String getC_pass_min_mark()
    {
        return c_pass_min_mark;
    }

    public void setC_pass_min_mark(String c_pass_min_mark)
    {
        this.c_pass_min_mark = c_pass_min_mark;
    }

    public String getC_semester_id()
    {
        return c_semester_id;
    }

    public void setC_semester_id(String c_semester_id)
    {
        this.c_semester_id = c_semester_id;
    }

    public String getC_evaltype_document()
    {
        return c_evaltype_document;
    }

    public void setC_evaltype_document(String c_evaltype_document)
    {
        this.c_evaltype_document = c_evaltype_document;
    }

    public String[] getC_reference_material()
    {
        return c_reference_material;
    }

    public void setC_reference_material(String[] c_reference_material)
    {
        this.c_reference_material = c_reference_material;
    }

    /**
     * Returns whatever instance was last set, possibly null, because no default object is created.
     */
    public StudentDetailsModel getC_student_details()
    {
        return c_student_details;
    }

    public void setC_student_details(StudentDetailsModel c_student_details)
    {
        this.c_student_details = c_student_details;
    }

    public String getC_pending()
    {
        return c_pending;
    }

    public void setC_pending(String c_pending)
    {
        this.c_pending = c_pending;
    }

    /**
     * Builds one line from every field except c_exam_outcome, under the label "ClassPojo" rather
     * than the class name. Array fields are concatenated directly, so they print as the array type
     * and an identity hash rather than their elements. c_student_details prints under the label
     * c_studentDetails using that object's own toString, and null fields print as the word null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [c_faculty_id = "+c_faculty_id+", c_result_entry_layout = "+c_result_entry_layout+", c_asgnmnt_atchmnt_allwd_extnsns = "+c_asgnmnt_atchmnt_allwd_extnsns+", c_assessment_mode = "+c_assessment_mode+", c_outcome_type = "+c_outcome_type+", c_program_id = "+c_program_id+", c_course_outcome = "+c_course_outcome+", c_submission_type = "+c_submission_type+", c_evaluation_mode = "+c_evaluation_mode+", c_test_start_date_time = "+c_test_start_date_time+", c_program_section_id = "+c_program_section_id+", c_completed = "+c_completed+", updatedBy = "+updatedBy+", id = "+id+", c_test_id = "+c_test_id+", c_publish = "+c_publish+", c_course_section_id = "+c_course_section_id+", c_files = "+c_files+", name = "+name+", c_evaluate_by = "+c_evaluate_by+", c_max_marks = "+c_max_marks+", c_institution_id = "+c_institution_id+", createDate = "+createDate+", c_weightage = "+c_weightage+", c_evaltype_text = "+c_evaltype_text+", c_test_type_id = "+c_test_type_id+", c_evaluation_faculty_id = "+c_evaluation_faculty_id+", c_course_id = "+c_course_id+", c_record_status = "+c_record_status+", c_is_grade_entry_required = "+c_is_grade_entry_required+", lastUpdated = "+lastUpdated+", c_is_required_for_grading = "+c_is_required_for_grading+", c_total = "+c_total+", c_test_end_date_time = "+c_test_end_date_time+", c_is_outcome_required = "+c_is_outcome_required+", c_pass_min_mark = "+c_pass_min_mark+", c_semester_id = "+c_semester_id+", c_evaltype_document = "+c_evaltype_document+", c_reference_material = "+c_reference_material+", c_studentDetails = "+c_student_details+", c_pending = "+c_pending+"]";
    }
}
