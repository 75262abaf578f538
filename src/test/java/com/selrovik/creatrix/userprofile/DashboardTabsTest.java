/*
 * Hosts single dashboard tab fragments for seeded users, waits on the main looper until each tab
 * has drawn what the server returned, and compares the texts and launches shown. One test changes
 * the stored institution id to take the refused path.
 */
package com.selrovik.creatrix.userprofile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.view.StudentAttnPercentageActivity;
import com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.PendingLessonsFragment;
import com.selrovik.creatrix.userprofile.userdashboard.studentattendance.StudentAttendanceFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The dashboards' tabs: a student's overall attendance, a teacher's pending lessons. */
public class DashboardTabsTest extends ProfileScreens {

    @Test
    public void studentAttendanceTabCountsEveryCourseAndOpensThePercentages() {
        user("student");
        AppCompatActivity screen = host(new StudentAttendanceFragment());
        View root = screen.findViewById(android.R.id.content);
        // `mainLayout` turns visible only once the counts have arrived, so the texts can be read
        // right after the wait.
        waitFor(() -> root.findViewById(R.id.mainLayout).getVisibility() == View.VISIBLE);
        // Total equals present plus absent here: 2 = 1 + 1, as the seeded attendance gives.
        assertEquals(List.of("2", "1", "1"), List.of(text(root, R.id.total_tv), text(root, R.id.present_tv), text(root, R.id.absent_tv)));
        root.findViewById(R.id.legend).performClick();
        // Tapping the legend starts the percentages screen with a plain launch, not one for a
        // result.
        assertEquals(StudentAttnPercentageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pendingLessonsTableListsTheUnfinishedTopicsOfSem2() {
        user("faculty");
        View root = host(new PendingLessonsFragment()).findViewById(android.R.id.content);
        // Six cells means the two pending rows, each with three columns, have all been bound.
        waitFor(() -> texts(root, R.id.cell_data).size() == 6);
        assertEquals(List.of("Course Section", "Topic", "Completion"), texts(root, R.id.column_header_textView));
        assertEquals(List.of("1", "2"), texts(root, R.id.row_header_textview));
        // Cells are read row by row: section, course and semester joined by newlines, then topic,
        // then completion.
        assertEquals(List.of("CS-A\nData Structures (CS201)\nSem 2", "Linked lists", "40%",
                "CS-A\nOperating Systems (CS202)\nSem 2", "Process scheduling", "0%"), texts(root, R.id.cell_data));
    }

    @Test
    public void pendingLessonsFilterWithoutPagination() {
        user("faculty");
        PendingLessonsFragment lessons = new PendingLessonsFragment();
        View root = host(lessons).findViewById(android.R.id.content);
        waitFor(() -> texts(root, R.id.cell_data).size() == 6);
        // The table is checked right after the call with no wait, so filtering must update the
        // cells synchronously and keep only rows whose text contains "Process".
        lessons.filterTable("Process");
        assertEquals(List.of("CS-A\nOperating Systems (CS202)\nSem 2", "Process scheduling", "0%"), texts(root, R.id.cell_data));
    }

    @Test
    public void pendingLessonsOfAnotherInstitutionAreRefused() {
        // An institution id other than the faculty's own makes the server refuse, so the fragment
        // hides the table, shows `noData` and toasts the server's message.
        user("faculty").setINTITUTION_ID("2");
        View root = host(new PendingLessonsFragment()).findViewById(android.R.id.content);
        waitFor(() -> root.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.layout_pending_lessons).getVisibility());
        assertEquals("You are not a member of this institution", ShadowToast.getTextOfLatestToast());
    }
}
