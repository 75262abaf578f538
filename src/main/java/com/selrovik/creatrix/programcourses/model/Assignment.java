/*
 * Holds one assignment record as a Realm-persisted object: forty-six String fields plus one list
 * of strings, each reached through a plain getter and setter pair that does no checking or
 * conversion. Every value is kept as text, including flags, marks, identifiers and date-times, so
 * any parsing, comparing or validating is left to the callers. toString joins the scalar fields
 * into one diagnostic line, and the file list has separate accessors that toString does not
 * include. Because the class extends RealmObject, an instance saved to a Realm becomes managed,
 * and any later change to it needs an open write transaction.
 */
package com.selrovik.creatrix.programcourses.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

/**
 * Realm requires model classes to have a public no-argument constructor. The implicit default
 * constructor fills that role here, so adding a constructor with parameters means also declaring
 * an empty one.
 */
public class Assignment extends RealmObject{
    /**
     * Every field is a String with no initial value, so each getter on a newly constructed object
     * returns null until a setter or Realm supplies a value.
     */
    private String c_faculty_id;

    /**
     * Flag-like fields such as this one hold text, not booleans. The class never reads their
     * meaning, so callers must agree on the exact spelling of the values and compare them as
     * strings, for example with equals rather than ==.
     */
    private String c_is_grade_by_scale;

    private String c_assessment_mode;

    private String c_program_id;

    private String c_outcome_list_type;

    private String c_allocation_linked_with;

    private String c_obe_component_id;

    private String c_evaluation_mode;

    /**
     * Start and end date-times are opaque strings, and no format is enforced. Comparing two of
     * them as strings gives chronological order only if every writer uses the same fixed-width
     * layout; otherwise callers must parse them first.
     */
    private String c_test_start_date_time;

    private String c_question_paper_id;

    private String c_is_cbe;

    private String c_program_section_id;

    private String c_completed;

    private String updatedBy;

    private String c_term_id;

    /**
     * This is an ordinary column: no annotation marks it as a primary key. Realm therefore does
     * not reject two stored objects with the same id, and inserting an object again adds a new row
     * instead of updating the existing one.
     */
    private String id;

    private String c_test_id;

    private String c_publish;

    private String c_course_section_id;

    private String c_outcome_mark_type;

    private String name;

    private String c_test_group_catg_id;

    /**
     * Marks are stored as text, so comparing them as strings gives the wrong order:
     * "10".compareTo("9") is negative because '1' sorts before '9'. Convert to a number before any
     * arithmetic or pass/fail check against c_pass_min_mark.
     */
    private String c_max_marks;

    private String c_institution_id;

    private String createDate;

    private String c_is_quiz_required;

    private String c_quiz_id;

    /**
     * Converting this value with Double.parseDouble throws NumberFormatException on an empty or
     * non-numeric string and NullPointerException on null. Numeric use of this field and of the
     * mark fields therefore needs a guard for unset values.
     */
    private String c_weightage;

    private String c_test_type_id;

    private String c_evaluation_faculty_id;

    private String c_course_id;

    private String c_exam_name_id;

    private String c_is_grade_entry_required;

    private String lastUpdated;

    private String c_topic_id;

    private String c_unit_id;

    private String c_is_required_for_grading;

    /**
     * Like the mark fields, the total is free text. Nothing here keeps it consistent with
     * c_max_marks or any other field, so whatever writes it is responsible for that.
     */
    private String c_total;

    private String c_test_end_date_time;

    private String c_is_outcome_required;

    private String c_pass_min_mark;

    private String c_semester_id;

    private String c_outcome_display_type;

    private String c_schedule_exam;

    private String c_scale_type_id;

    /**
     * This is the last scalar field. toString prints the fields in the same order they are
     * declared, so the first and last entries of its output can be used to check that a log line
     * was not cut off.
     */
    private String c_pending;
    /**
     * Each getter returns its field unchanged, and each setter stores its argument as given,
     * including null and empty strings. On a managed object Realm sends these calls to the stored
     * row, so a setter called outside a write transaction fails instead of changing only the Java
     * object.
     */
    public String getC_faculty_id ()
    {
        return c_faculty_id;
    }

    public void setC_faculty_id (String c_faculty_id)
    {
        this.c_faculty_id = c_faculty_id;
    }

    public String getC_is_grade_by_scale ()
    {
        return c_is_grade_by_scale;
    }

    public void setC_is_grade_by_scale (String c_is_grade_by_scale)
    {
        this.c_is_grade_by_scale = c_is_grade_by_scale;
    }

    public String getC_assessment_mode ()
    {
        return c_assessment_mode;
    }

    public void setC_assessment_mode (String c_assessment_mode)
    {
        this.c_assessment_mode = c_assessment_mode;
    }

    public String getC_program_id ()
    {
        return c_program_id;
    }

    public void setC_program_id (String c_program_id)
    {
        this.c_program_id = c_program_id;
    }

    public String getC_outcome_list_type ()
    {
        return c_outcome_list_type;
    }

    public void setC_outcome_list_type (String c_outcome_list_type)
    {
        this.c_outcome_list_type = c_outcome_list_type;
    }

    public String getC_allocation_linked_with ()
    {
        return c_allocation_linked_with;
    }

    public void setC_allocation_linked_with (String c_allocation_linked_with)
    {
        this.c_allocation_linked_with = c_allocation_linked_with;
    }

    public String getC_obe_component_id ()
    {
        return c_obe_component_id;
    }

    public void setC_obe_component_id (String c_obe_component_id)
    {
        this.c_obe_component_id = c_obe_component_id;
    }

    public String getC_evaluation_mode ()
    {
        return c_evaluation_mode;
    }

    public void setC_evaluation_mode (String c_evaluation_mode)
    {
        this.c_evaluation_mode = c_evaluation_mode;
    }

    public String getC_test_start_date_time ()
    {
        return c_test_start_date_time;
    }

    public void setC_test_start_date_time (String c_test_start_date_time)
    {
        this.c_test_start_date_time = c_test_start_date_time;
    }

    public String getC_question_paper_id ()
    {
        return c_question_paper_id;
    }

    public void setC_question_paper_id (String c_question_paper_id)
    {
        this.c_question_paper_id = c_question_paper_id;
    }

    public String getC_is_cbe ()
    {
        return c_is_cbe;
    }

    public void setC_is_cbe (String c_is_cbe)
    {
        this.c_is_cbe = c_is_cbe;
    }

    public String getC_program_section_id ()
    {
        return c_program_section_id;
    }

    public void setC_program_section_id (String c_program_section_id)
    {
        this.c_program_section_id = c_program_section_id;
    }

    public String getC_completed ()
    {
        return c_completed;
    }

    public void setC_completed (String c_completed)
    {
        this.c_completed = c_completed;
    }

    public String getUpdatedBy ()
    {
        return updatedBy;
    }

    public void setUpdatedBy (String updatedBy)
    {
        this.updatedBy = updatedBy;
    }

    public String getC_term_id ()
    {
        return c_term_id;
    }

    public void setC_term_id (String c_term_id)
    {
        this.c_term_id = c_term_id;
    }

    /**
     * Realm uses the field name as the column name. Queries that find an assignment by id
     * therefore refer to "id", and renaming this field breaks those queries and changes the stored
     * schema.
     */
    public String getId ()
    {
        return id;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public String getC_test_id ()
    {
        return c_test_id;
    }

    public void setC_test_id (String c_test_id)
    {
        this.c_test_id = c_test_id;
    }

    public String getC_publish ()
    {
        return c_publish;
    }

    public void setC_publish (String c_publish)
    {
        this.c_publish = c_publish;
    }

    public String getC_course_section_id ()
    {
        return c_course_section_id;
    }

    public void setC_course_section_id (String c_course_section_id)
    {
        this.c_course_section_id = c_course_section_id;
    }

    public String getC_outcome_mark_type ()
    {
        return c_outcome_mark_type;
    }

    public void setC_outcome_mark_type (String c_outcome_mark_type)
    {
        this.c_outcome_mark_type = c_outcome_mark_type;
    }

    public String getName ()
    {
        return name;
    }

    public void setName (String name)
    {
        this.name = name;
    }

    public String getC_test_group_catg_id ()
    {
        return c_test_group_catg_id;
    }

    public void setC_test_group_catg_id (String c_test_group_catg_id)
    {
        this.c_test_group_catg_id = c_test_group_catg_id;
    }

    public String getC_max_marks ()
    {
        return c_max_marks;
    }

    public void setC_max_marks (String c_max_marks)
    {
        this.c_max_marks = c_max_marks;
    }

    public String getC_institution_id ()
    {
        return c_institution_id;
    }

    public void setC_institution_id (String c_institution_id)
    {
        this.c_institution_id = c_institution_id;
    }

    public String getCreateDate ()
    {
        return createDate;
    }

    public void setCreateDate (String createDate)
    {
        this.createDate = createDate;
    }

    public String getC_is_quiz_required ()
    {
        return c_is_quiz_required;
    }

    public void setC_is_quiz_required (String c_is_quiz_required)
    {
        this.c_is_quiz_required = c_is_quiz_required;
    }

    public String getC_quiz_id ()
    {
        return c_quiz_id;
    }

    public void setC_quiz_id (String c_quiz_id)
    {
        this.c_quiz_id = c_quiz_id;
    }

    public String getC_weightage ()
    {
        return c_weightage;
    }

    public void setC_weightage (String c_weightage)
    {
        this.c_weightage = c_weightage;
    }

    public String getC_test_type_id ()
    {
        return c_test_type_id;
    }

    public void setC_test_type_id (String c_test_type_id)
    {
        this.c_test_type_id = c_test_type_id;
    }

    public String getC_evaluation_faculty_id ()
    {
        return c_evaluation_faculty_id;
    }

    public void setC_evaluation_faculty_id (String c_evaluation_faculty_id)
    {
        this.c_evaluation_faculty_id = c_evaluation_faculty_id;
    }

    public String getC_course_id ()
    {
        return c_course_id;
    }

    public void setC_course_id (String c_course_id)
    {
        this.c_course_id = c_course_id;
    }

    public String getC_exam_name_id ()
    {
        return c_exam_name_id;
    }

    public void setC_exam_name_id (String c_exam_name_id)
    {
        this.c_exam_name_id = c_exam_name_id;
    }

    public String getC_is_grade_entry_required ()
    {
        return c_is_grade_entry_required;
    }

    public void setC_is_grade_entry_required (String c_is_grade_entry_required)
    {
        this.c_is_grade_entry_required = c_is_grade_entry_required;
    }

    public String getLastUpdated ()
    {
        return lastUpdated;
    }

    public void setLastUpdated (String lastUpdated)
    {
        this.lastUpdated = lastUpdated;
    }

    public String getC_topic_id ()
    {
        return c_topic_id;
    }

    public void setC_topic_id (String c_topic_id)
    {
        this.c_topic_id = c_topic_id;
    }

    public String getC_unit_id ()
    {
        return c_unit_id;
    }

    public void setC_unit_id (String c_unit_id)
    {
        this.c_unit_id = c_unit_id;
    }

    public String getC_is_required_for_grading ()
    {
        return c_is_required_for_grading;
    }

    public void setC_is_required_for_grading (String c_is_required_for_grading)
    {
        this.c_is_required_for_grading = c_is_required_for_grading;
    }

    public String getC_total ()
    {
        return c_total;
    }

    public void setC_total (String c_total)
    {
        this.c_total = c_total;
    }

    public String getC_test_end_date_time ()
    {
        return c_test_end_date_time;
    }

    public void setC_test_end_date_time (String c_test_end_date_time)
    {
        this.c_test_end_date_time = c_test_end_date_time;
    }

    public String getC_is_outcome_required ()
    {
        return c_is_outcome_required;
    }

    public void setC_is_outcome_required (String c_is_outcome_required)
    {
        this.c_is_outcome_required = c_is_outcome_required;
    }

    public String getC_pass_min_mark ()
    {
        return c_pass_min_mark;
    }

    public void setC_pass_min_mark (String c_pass_min_mark)
    {
        this.c_pass_min_mark = c_pass_min_mark;
    }

    public String getC_semester_id ()
    {
        return c_semester_id;
    }

    public void setC_semester_id (String c_semester_id)
    {
        this.c_semester_id = c_semester_id;
    }

    public String getC_outcome_display_type ()
    {
        return c_outcome_display_type;
    }

    public void setC_outcome_display_type (String c_outcome_display_type)
    {
        this.c_outcome_display_type = c_outcome_display_type;
    }

    public String getC_schedule_exam ()
    {
        return c_schedule_exam;
    }

    public void setC_schedule_exam (String c_schedule_exam)
    {
        this.c_schedule_exam = c_schedule_exam;
    }

    public String getC_scale_type_id ()
    {
        return c_scale_type_id;
    }

    public void setC_scale_type_id (String c_scale_type_id)
    {
        this.c_scale_type_id = c_scale_type_id;
    }

    public String getC_pending ()
    {
        return c_pending;
    }

    public void setC_pending (String c_pending)
    {
        this.c_pending = c_pending;
    }

    /**
     * The output starts with the label "ClassPojo", not the class name. Each unset field appears
     * as the text "null" because string concatenation turns null into "null". c_files is not
     * included.
     */
    @Override
    public String toString()
    {
        // The quiz id is labelled "c_quizId" in the output, not by its field name, so log searches
        // for that value must use this label.
        return "ClassPojo [c_faculty_id = "+c_faculty_id+", " +
                "c_is_grade_by_scale = "+c_is_grade_by_scale+", c_assessment_mode = "+c_assessment_mode+", c_program_id = "+c_program_id+", c_outcome_list_type = "+c_outcome_list_type+", c_allocation_linked_with = "+c_allocation_linked_with+", c_obe_component_id = "+c_obe_component_id+", c_evaluation_mode = "+c_evaluation_mode+", c_test_start_date_time = "+c_test_start_date_time+", c_question_paper_id = "+c_question_paper_id+", c_is_cbe = "+c_is_cbe+", c_program_section_id = "+c_program_section_id+", c_completed = "+c_completed+", updatedBy = "+updatedBy+", c_term_id = "+c_term_id+", id = "+id+", c_test_id = "+c_test_id+", c_publish = "+c_publish+", c_course_section_id = "+c_course_section_id+", c_outcome_mark_type = "+c_outcome_mark_type+", name = "+ name +", c_test_group_catg_id = "+c_test_group_catg_id+", c_max_marks = "+c_max_marks+", c_institution_id = "+c_institution_id+", createDate = "+createDate+", c_is_quiz_required = "+c_is_quiz_required+", c_quizId = "+c_quiz_id+", c_weightage = "+c_weightage+", c_test_type_id = "+c_test_type_id+", c_evaluation_faculty_id = "+c_evaluation_faculty_id+", c_course_id = "+c_course_id+", c_exam_name_id = "+c_exam_name_id+", c_is_grade_entry_required = "+c_is_grade_entry_required+", lastUpdated = "+lastUpdated+", c_topic_id = "+c_topic_id+", c_unit_id = "+c_unit_id+", c_is_required_for_grading = "+c_is_required_for_grading+", c_total = "+c_total+", c_test_end_date_time = "+c_test_end_date_time+", c_is_outcome_required = "+c_is_outcome_required+", c_pass_min_mark = "+c_pass_min_mark+", c_semester_id = "+c_semester_id+", c_outcome_display_type = "+c_outcome_display_type+", c_schedule_exam = "+c_schedule_exam+", c_scale_type_id = "+c_scale_type_id+", c_pending = "+c_pending+"]";
    }

    /**
     * It is declared after toString but is still a persisted column, because Realm stores every
     * field of the class whatever its position. On an unmanaged object it stays null until
     * setC_files is called.
     */
    private RealmList<String> c_files;

    /**
     * This getter returns the stored RealmList instance itself, typed as List, not a copy. Adding
     * to or removing from the result changes this object's list, and on a managed object those
     * changes must happen inside a write transaction.
     */
    public List<String> getC_files() {
        return c_files;
    }

    /**
     * The parameter must be a RealmList, not any List, because Realm can persist only that type.
     * Callers holding another list must first copy its elements into a new RealmList; passing null
     * leaves the object with no list.
     */
    public void setC_files(RealmList<String> c_files) {
        this.c_files = c_files;
    }
}
