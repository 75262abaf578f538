/*
 * Checks the course material screens: the syllabus and its units, the empty state without a
 * course, how resources and documents are opened in web views, and the faculty gradebook filter.
 * Each screen is started through CourseScreens.start with extras built from store records or plain
 * ids. Web view checks read the last URL the view loaded.
 */
package com.selrovik.creatrix.programcourses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.docviewer.WebReader.DocumentReaderActivity;
import com.selrovik.creatrix.programcourses.view.AssignmentFileReader;
import com.selrovik.creatrix.programcourses.view.FacultyCourseGrade;
import com.selrovik.creatrix.programcourses.view.ResourcesList;
import com.selrovik.creatrix.programcourses.view.SyllabusList;
import com.selrovik.creatrix.programcourses.view.SyllabusUnitsList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CourseMaterialTest extends CourseScreens {

    /**
     * Builds the extras the course screens read: program 1 and the given course, both as the store
     * records' JSON text.
     */
    private Intent course(String id) {
        return new Intent().putExtra("program", json("courses_programs", "1")).putExtra("course", json("courses_courses", id));
    }

    @Test
    public void syllabusListsItsUnitsAndTheirTopics() {
        signIn("student");
        SyllabusList screen = start(SyllabusList.class, course("11"));
        waitFor(() -> shown(screen).contains("Data Structures 2024"));
        ((RecyclerView) screen.findViewById(R.id.rvList)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first syllabus row starts the units screen, and that screen lists units with their
        // topics.
        SyllabusUnitsList units = start(SyllabusUnitsList.class, shadowOf(screen).getNextStartedActivity());
        String text = shown(units);
        assertTrue(text, text.contains("Linear structures") && text.contains("Arrays") && text.contains("Linked lists") && text.contains("Trees"));
    }

    @Test
    public void theSyllabusAndResourceListsOpenEmptyWithoutACourse() {
        signIn("student");
        // With no course extra, both lists show their noData view; the resources list gets only a
        // program.
        SyllabusList syllabus = start(SyllabusList.class, new Intent());
        assertEquals(View.VISIBLE, syllabus.findViewById(R.id.noData).getVisibility());
        ResourcesList resources = start(ResourcesList.class, new Intent().putExtra("program", json("courses_programs", "1")));
        assertEquals(View.VISIBLE, resources.findViewById(R.id.noData).getVisibility());
    }

    @Test
    public void aResourceOpensInTheAppsViewer() {
        signIn("student");
        ResourcesList screen = start(ResourcesList.class, course("11"));
        // Resource rows show their type before their title, for example "pdf|Arrays|".
        waitFor(() -> shown(screen).contains("pdf|Arrays|") && shown(screen).contains("Video|Linked lists|"));
        ((RecyclerView) screen.findViewById(R.id.rvList)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(AssignmentFileReader.class.getName(), open.getComponent().getClassName());
        AssignmentFileReader reader = start(AssignmentFileReader.class, open);
        // The reader loads the document through the Google Docs viewer, with embedded=true and the
        // file's address passed as the url parameter.
        String url = shadowOf((WebView) reader.findViewById(R.id.wvArticleContent)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("files/courses/arrays-notes.pdf") && url.startsWith("http://docs.google.com/gview?embedded=true&url="));
    }

    @Test
    public void theDocumentReaderShowsTheAddressItIsGiven() {
        DocumentReaderActivity reader = start(DocumentReaderActivity.class,
                new Intent().putExtra("DocumentReaderActivity_WEB_URL", server.url() + "files/courses/trees.pdf"));
        // The document reader loads exactly the address given in its extra, built on the test
        // server's base URL.
        assertEquals(server.url() + "files/courses/trees.pdf", shadowOf((WebView) reader.findViewById(R.id.webview_file_reader)).getLastLoadedUrl());
    }

    @Test
    public void gradebookFiltersBySectionsSemesterAndTerm() {
        signIn("faculty");
        // The gradebook takes the program and course section as plain ids.
        FacultyCourseGrade screen = start(FacultyCourseGrade.class, new Intent().putExtra("programid", "1").putExtra("course_section_id", "11"));
        screen.findViewById(R.id.filter_fab).performClick();
        android.app.Dialog filter = ShadowDialog.getLatestDialog();
        // The test waits until the term spinner has more than one entry, so index 1 exists once
        // the filter data has loaded.
        waitFor(() -> ((Spinner) filter.findViewById(R.id.spinner_term_list)).getCount() > 1);
        int[] ids = {R.id.spinner_program_sections, R.id.spinner_course_sections, R.id.spinner_semester_list, R.id.spinner_term_list};
        // Picks the second entry in each of the four spinners.
        for (int id : ids) ((Spinner) filter.findViewById(id)).setSelection(1);
        shown(filter.getWindow().getDecorView());
        filter.findViewById(R.id.btn_filter).performClick();
        waitFor(() -> shown(screen).contains("Asha Rao"));
        // The filtered grade is shown as a percentage with two decimals.
        assertTrue(shown(screen).contains("72.00%"));
    }
}
