/*
 * Tests DirectoryFilter, opened with a "role" extra where 0 filters students and 1 filters staff.
 * The screen loads its filter sections from the fake server, shows the number of matches in the
 * toolbar title and narrows that number as chips are tapped. Its floating button finishes with
 * RESULT_FILTER_SUCCESS and the chosen filter as JSON. Chips carry no view id, so they are found
 * by text. The last test holds the store's lock to make the server answer only after the screen
 * has been destroyed.
 */
package com.selrovik.creatrix.directory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.directory.model.StudentDirectoryRequest;
import com.selrovik.creatrix.directory.view.DirectoryFilter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class DirectoryFilterTest extends DirectoryTestBase {

    private DirectoryFilter open(int role) {
        signInTo("student");
        return Robolectric.buildActivity(DirectoryFilter.class, new Intent().putExtra("role", role)).setup().get();
    }

    private static View chip(View root, String label) {
        // Chips appear only once the filters load, so the test waits for the label before
        // returning the view.
        waitFor(() -> find(root, label) != null);
        return find(root, label);
    }

    private static View find(View view, String label) {
        // Requiring NO_ID skips titles and headers that could carry the same text; the first match
        // in depth-first order wins.
        if (view instanceof TextView && view.getId() == View.NO_ID && label.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void filtersCountTheMatchesAndTheButtonReturnsTheChosenFilter() {
        DirectoryFilter screen = open(0);
        View parent = screen.findViewById(R.id.parentTop);
        // Before any chip is tapped, all 3 students match.
        waitFor(() -> text(screen.findViewById(android.R.id.content), R.id.toolTitle).equals("Found 3 Student"));
        assertEquals(List.of("Institution", "Semester", "Department", "Course", "Course Section", "Program", "Program Section"),
                texts(parent, R.id.header));

        // Chips combine: the department cuts 3 matches to 1, and adding semester 4 cuts that 1 to
        // 0.
        chip(parent, "Mechanical Engineering").performClick();
        waitFor(() -> text(screen.findViewById(android.R.id.content), R.id.toolTitle).equals("Found 1 Student"));
        chip(parent, "Semester 4").performClick();
        waitFor(() -> text(screen.findViewById(android.R.id.content), R.id.toolTitle).equals("Found 0 Student"));

        screen.findViewById(R.id.floating_action_button).performClick();
        assertEquals(DirectoryFilter.RESULT_FILTER_SUCCESS, shadowOf(screen).getResultCode());
        StudentDirectoryRequest filter = new Gson().fromJson(shadowOf(screen).getResultIntent().getStringExtra("filter"), StudentDirectoryRequest.class);
        // Each chosen section is sent as its ids followed by a comma, for example "2,". An
        // untouched section is an empty string.
        assertEquals("2,", filter.getDepartment());
        assertEquals("4,", filter.getSemester());
        assertEquals("", filter.getProgram());
    }

    @Test
    public void staffFilterCountsStaff() {
        DirectoryFilter screen = open(1);
        waitFor(() -> text(screen.findViewById(android.R.id.content), R.id.toolTitle).equals("Found 3 Faculty"));
    }

    @Test
    public void theButtonBeforeTheFiltersLoadReturnsAnEmptyFilter() {
        // The button is pressed before any filter arrives and still returns success, with empty
        // sections.
        DirectoryFilter screen = open(0);
        screen.findViewById(R.id.floating_action_button).performClick();
        assertEquals(DirectoryFilter.RESULT_FILTER_SUCCESS, shadowOf(screen).getResultCode());
        StudentDirectoryRequest filter = new Gson().fromJson(shadowOf(screen).getResultIntent().getStringExtra("filter"), StudentDirectoryRequest.class);
        assertEquals("", filter.getDepartment());
    }

    @Test
    public void theFiltersArrivingAfterTheScreenClosesAreDropped() {
        signInTo("student");
        ActivityController<DirectoryFilter> controller;
        synchronized (server.store()) { // the server answers once the screen is gone
            controller = Robolectric.buildActivity(DirectoryFilter.class, new Intent().putExtra("role", 0)).setup();
            // Waits until the server has seen the screen's request, then destroys the activity
            // while the server is still held by the lock.
            waitFor(() -> !server.quietFor(0));
            controller.pause().stop().destroy();
        }
        // After the lock is released, quiet for 200 ms means the late response has been sent;
        // idling the main looper then delivers any callbacks.
        waitFor(() -> server.quietFor(200));
        shadowOf(Looper.getMainLooper()).idle();
        // The destroyed screen must not build sections from the late response.
        assertEquals(0, ((ViewGroup) controller.get().findViewById(R.id.parentTop)).getChildCount());
    }
}
