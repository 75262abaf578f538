package com.selrovik.creatrix.assessment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.view.AssessmentStudentGradeList;
import com.selrovik.creatrix.assessment.view.AssessmentStudentHomeFragment;
import com.selrovik.creatrix.assignment.view.GradingSheet;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The grading sheet of each grade type beyond TYPE1, opened from an assessment's grade list as the faculty member does. */
public class GradingTypesTest extends AssessmentTesting {

    /** The sheet for the first student still to be graded in the allocation (the PIN already given). */
    private GradingSheet sheet(String allocation) {
        signIn("faculty");
        Intent intent = new Intent(context(), AssessmentStudentGradeList.class)
                .putExtra("selectedAssignment", allocation).putExtra("header", "Grades").putExtra("isPublished", 0);
        AssessmentStudentGradeList screen = Robolectric.buildActivity(AssessmentStudentGradeList.class, intent).setup().visible().get();
        ViewPager pager = screen.findViewById(R.id.assessmentViewpager);
        waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(2);
        AssessmentStudentHomeFragment ungraded = (AssessmentStudentHomeFragment) pager.getAdapter().instantiateItem(pager, 2);
        shadowOf(Looper.getMainLooper()).idle();
        AssessmentStudentHomeFragment.SECURITY_PIN_ENTERED = true;
        ungraded.onItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        return (GradingSheet) screen.getSupportFragmentManager().findFragmentByTag("GradingSheet");
    }

    /**
     * The tests end once the server holds the mark, while the app still works on: the sheet's answer, a second after a
     * tap, moves it on from a timer thread, and the list reloads. That work runs here, not among the next test's start
     * (where Robolectric runs the main thread's queue before an application is set).
     */
    @After
    public void letTheAppFinish() {
        long settled = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > settled);
    }

    /** Taps the answer (by its place in the scale) on the sheet's page, as the sheet lays it out on the screen. */
    private static void pick(GradingSheet sheet, int page, int answer) {
        ViewPager pages = sheet.getView().findViewById(R.id.vp_content);
        pages.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView answers = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(page).getView().findViewById(R.id.rv_answers);
        RecyclerView.ViewHolder row = answers.findViewHolderForAdapterPosition(answer);
        assertTrue("the options are " + answers.getHeight() + " px high", row != null && row.itemView.getHeight() > 0 && row.itemView.getBottom() <= answers.getHeight());
        row.itemView.findViewById(R.id.radioButton).performClick();
    }

    /** TYPE5: one scale answer an outcome; a mark over the outcome's maximum is refused by the validation, valid ones are stored as their sum. */
    @Test
    public void type5SheetValidatesThenStoresTheOutcomeMarks() {
        GradingSheet sheet = sheet("302");
        assertEquals(3, ((ViewPager) sheet.getView().findViewById(R.id.vp_content)).getAdapter().getCount());
        pick(sheet, 0, 2);
        pick(sheet, 1, 1);
        sheet.getView().findViewById(R.id.btn_finished).performClick();
        waitFor(() -> "We cannot process your request. Please verify the grade list.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(result("302", "101"));
        pick(sheet, 0, 0);
        sheet.getView().findViewById(R.id.btn_finished).performClick();
        waitFor(() -> result("302", "101") != null);
        assertEquals(13, result("302", "101").get("c_marks_obtained").getAsInt());
    }

    /** TYPE10: the course outcomes' scale answers are validated and stored for the student. */
    @Test
    public void type10SheetStoresTheCourseOutcomeMark() {
        GradingSheet sheet = sheet("304");
        assertEquals(2, ((ViewPager) sheet.getView().findViewById(R.id.vp_content)).getAdapter().getCount());
        pick(sheet, 0, 1);
        sheet.getView().findViewById(R.id.btn_finished).performClick();
        waitFor(() -> result("304", "107") != null);
        assertEquals(6, result("304", "107").get("c_marks_obtained").getAsInt());
    }

    /** Types a mark on the sheet's page and confirms it. */
    private static void mark(GradingSheet sheet, int page, String mark) {
        ViewPager pages = sheet.getView().findViewById(R.id.vp_content);
        pages.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        View question = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(page).getView();
        ((TextInputLayout) question.findViewById(R.id.til_answer)).getEditText().setText(mark);
        question.findViewById(R.id.btn_submit).performClick();
    }

    /** TYPE3: each question's outcome marks, question by question; they are stored with their sum as the mark. */
    @Test
    public void type3SheetStoresEachQuestionsOutcomeMarks() {
        GradingSheet sheet = sheet("305");
        RecyclerView questions = sheet.getView().findViewById(R.id.rv_masterqn);
        assertEquals(2, questions.getAdapter().getItemCount());
        mark(sheet, 0, "5");
        mark(sheet, 1, "4");
        questions.scrollToPosition(1);
        questions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        questions.layout(0, 0, 1080, 200);
        questions.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        mark(sheet, 0, "7");
        sheet.getView().findViewById(R.id.btn_finished).performClick();
        waitFor(() -> result("305", "107") != null);
        assertEquals(16, result("305", "107").get("c_marks_obtained").getAsInt());
        assertEquals("[{\"c_question_id\":\"71\",\"c_course_outcome\":[{\"c_outcome_id\":\"3\",\"c_mark\":\"5\"},{\"c_outcome_id\":\"4\",\"c_mark\":\"4\"}]},"
                + "{\"c_question_id\":\"72\",\"c_course_outcome\":[{\"c_outcome_id\":\"3\",\"c_mark\":\"7\"}]}]", result("305", "107").get("c_question").toString());
    }

    /** TYPE12: each EPA of the pharmacy service gets a grade of the scale; the grades and the service's comment are stored. */
    @Test
    public void type12SheetStoresTheEpaGrades() throws java.io.IOException {
        GradingSheet sheet = sheet("306");
        assertEquals(2, ((ViewPager) sheet.getView().findViewById(R.id.vp_content)).getAdapter().getCount());
        pick(sheet, 0, 0);
        pick(sheet, 1, 1);
        ((TextInputLayout) sheet.getView().findViewById(R.id.til_remarks_type12)).getEditText().setText("Careful work");
        sheet.getView().findViewById(R.id.btn_finished).performClick();
        waitFor(() -> result("306", "107") != null);
        assertEquals(6, result("306", "107").get("c_marks_obtained").getAsInt());
        String read = call("GET", "/api/v1/examresultentry/grade/examallocation/306/student/107", null, null);
        assertTrue(read, read.contains("\"epa_id\":\"51\",\"epacode\":\"EPA1\",\"c_epadesc\":\"Reads a prescription\",\"c_threshold_value\":\"4\",\"value\":\"4\"")
                && read.contains("\"pharmacy_comment\":\"Careful work\""));
    }
}
