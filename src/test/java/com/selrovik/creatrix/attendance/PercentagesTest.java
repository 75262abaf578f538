/*
 * Robolectric tests of attendance percentages. They cover a student's percentage per course, both
 * in the fragment and in the standalone activity. They also cover the staff report of a section,
 * chosen through a filter dialog of year, semester and section spinners, and the semester picker
 * that returns its choice. filter drives the dialog that FacultyViewStuAttnPercentage shows on
 * start. The year list must finish loading before any index in it is selected.
 */
package com.selrovik.creatrix.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.view.AttnSemesterFilter;
import com.selrovik.creatrix.attendance.view.FacultyViewStuAttnPercentage;
import com.selrovik.creatrix.attendance.view.StudentAttnPercentage;
import com.selrovik.creatrix.attendance.view.StudentAttnPercentageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A student's percentages by course, and the staff report of a section with its filter. */
public class PercentagesTest extends AttendanceTest {

    @Test
    public void studentSeesPercentageByCourse() {
        signIn("student");
        // The student sees two course rows.
        RecyclerView list = rows(host(new StudentAttnPercentage()).findViewById(R.id.rvList), 2);
        assertEquals("CS201", text(row(list, 0), R.id.tv_courseID));
        assertEquals("CS201-A", text(row(list, 0), R.id.tv_subjectName));
        // Row 0 shows 50.0 % and row 1 shows 0.0 %, each formatted with one decimal and a spaced
        // percent sign.
        assertEquals("50.0 %", text(row(list, 0), R.id.tv_attn_percentage_value));
        assertEquals("0.0 %", text(row(list, 1), R.id.tv_attn_percentage_value));
    }

    @Test
    public void percentageActivityCountsAMarkTakenLater() {
        signIn("student");
        addMark("501", 101, "lt");
        StudentAttnPercentageActivity screen = Robolectric.buildActivity(StudentAttnPercentageActivity.class).setup().get();
        RecyclerView list = rows(screen.findViewById(R.id.rvList), 2);
        // One late mark lifting course CS201 from 50.0 % to 66.7 % matches 1 attended class of 2
        // becoming 2 of 3, with the late mark counted as attended.
        assertEquals("66.7 %", text(row(list, 0), R.id.tv_attn_percentage_value));
    }

    /** Picks the items of the filter dialog's spinners and applies it. */
    private static void filter(int year, int semester, int section) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner years = dialog.findViewById(R.id.spinner_academic);
        // The years arrive after the dialog opens, and index 1 can only be selected once the
        // adapter holds more than one item.
        waitFor(() -> years.getAdapter().getCount() > 1);
        years.setSelection(year);
        ((Spinner) dialog.findViewById(R.id.spinner_semester)).setSelection(semester);
        ((Spinner) dialog.findViewById(R.id.spinner_program_sections)).setSelection(section);
        waitFor(() -> true);
        dialog.findViewById(R.id.btn_filter).performClick();
    }

    @Test
    public void staffReportListsTheChosenSectionsStudentsWithTheirCourses() {
        signIn("hod");
        AppCompatActivity host = host(new FacultyViewStuAttnPercentage());
        filter(1, 1, 1);
        // A chosen section becomes the action bar's title.
        assertEquals("BSc CS 2A", host.getSupportActionBar().getTitle().toString());
        RecyclerView list = host.findViewById(R.id.rvList);
        // The report's rows are counted through the adapter; texts then collects every visible
        // text after layout.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        layout(list);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("Asha Rao", "Bina Shah", "Chetan Kumar", "Divya Joshi")));
        // Exactly two percentage cells read "100 %", with no decimal.
        assertEquals(2, shown.stream().filter("100 %"::equals).count());
    }

    @Test
    public void staffReportAsksAgainWhenAFilterIsLeftUnchosen() {
        signIn("hod");
        AppCompatActivity host = host(new FacultyViewStuAttnPercentage());
        // Semester index 0 is left chosen, so the report shows its empty view and the list stays
        // empty.
        filter(1, 0, 1);
        waitFor(() -> host.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) host.findViewById(R.id.rvList)).getAdapter().getItemCount());
    }

    @Test
    public void aConfirmedSemesterIsHandedBack() {
        AttnSemesterFilter screen = Robolectric.buildActivity(AttnSemesterFilter.class).setup().get();
        ExpandableListView semesters = screen.findViewById(R.id.xp_list);
        // The first layout draws the group, which then expands. The second layout creates the
        // child rows that getChildAt reads.
        layout(semesters);
        layout(semesters); // the group expands as it is drawn
        semesters.performItemClick(semesters.getChildAt(2), 2, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is drained so the screen's result is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The picked row hands back its label under the semester extra, with RESULT_OK.
        assertEquals("Semester - 1", shadowOf(screen).getResultIntent().getStringExtra("semester"));
    }
}
