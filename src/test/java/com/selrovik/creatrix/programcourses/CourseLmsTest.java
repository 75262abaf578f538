/*
 * Covers the course learning screens: the program list with a course list inside each program row,
 * the LMS dashboard's topics, about page and discussions tab, and the course dashboard's resources
 * and discussions. Screens start through CourseScreens.start, with program and course extras taken
 * from store records as JSON text. Checks read the screens' text through shown(), the intents the
 * screens start, and the course id kept in CreatrixCampusLocalContext.
 */
package com.selrovik.creatrix.programcourses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.view.AssignmentFileReader;
import com.selrovik.creatrix.programcourses.view.CourseDashboard.CourseDashboard;
import com.selrovik.creatrix.programcourses.view.CourseDashboard.ResourceCompact;
import com.selrovik.creatrix.programcourses.view.LMS_NEW_DESIGN.Lms_DashBoard;
import com.selrovik.creatrix.programcourses.view.ProgramsAndCourses;
import com.selrovik.creatrix.support.apputility.CreatrixCampusLocalContext;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@Config(qualifiers = "h1200dp")
public class CourseLmsTest extends CourseScreens {

    @Test
    public void myProgramsListTheirCoursesAndACourseOpensInTheLms() {
        signIn("student");
        ProgramsAndCourses screen = host(new ProgramsAndCourses());
        waitFor(() -> shown(screen.getView()).contains("Linear Algebra"));
        String text = shown(screen.getView());
        // Program names appear as headings, and each course row shows its name followed by its
        // code.
        assertTrue(text, text.contains("B.Tech Computer Science|") && text.contains("Data Structures|CS201|") && text.contains("B.Sc Mathematics|"));
        // row() returns the rvCourses view inside program row 0, which is the nested list of that
        // program's courses.
        RecyclerView courses = (RecyclerView) row(screen.getView().findViewById(R.id.rvList), 0, R.id.rvCourses);
        courses.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(screen.getActivity()).getNextStartedActivity();
        assertEquals(Lms_DashBoard.class.getName(), open.getComponent().getClassName());
        // The program extra carries the program record as JSON text, so it contains the program's
        // name.
        assertTrue(open.getStringExtra("program"), open.getStringExtra("program").contains("B.Tech Computer Science"));
        Lms_DashBoard lms = start(Lms_DashBoard.class, open);
        waitFor(() -> shown(lms).contains("Linear structures|"));
    }

    private Lms_DashBoard lms() {
        signIn("student");
        // The program extra is the text null, so only the course extra carries data for this
        // dashboard.
        Lms_DashBoard lms = start(Lms_DashBoard.class, new Intent().putExtra("program", "null").putExtra("course", json("courses_courses", "11")));
        waitFor(() -> shown(lms).contains("Trees|"));
        return lms;
    }

    @Test
    public void aTopicShowsItsOverviewFacultyAndDocumentWhichOpensInTheApp() {
        Lms_DashBoard lms = lms();
        RecyclerView topics = lms.findViewById(R.id.rv_topic_list);
        // Clicking topic 1 makes the document view visible.
        topics.findViewHolderForAdapterPosition(1).itemView.performClick();
        shown(lms);
        assertEquals(View.VISIBLE, lms.findViewById(R.id.rl_document_view).getVisibility());
        ((ViewPager) lms.findViewById(R.id.vp_lmsDashBoard)).setCurrentItem(1);
        String about = shown(lms);
        assertTrue(about, about.contains("Contiguous storage and indexing") && about.contains("Ravi Menon") && about.contains("faculty@demo.edu"));
        lms.findViewById(R.id.btn_openDoc).performClick();
        Intent read = shadowOf(lms).getNextStartedActivity();
        assertEquals(AssignmentFileReader.class.getName(), read.getComponent().getClassName());
        // The document opens in AssignmentFileReader with a file path that ends in the topic's
        // file.
        assertTrue(read.getStringExtra("filePath"), read.getStringExtra("filePath").endsWith("files/courses/arrays.pdf"));
    }

    @Test
    public void theDiscussionsTabOpensTheCoursesWall() {
        Lms_DashBoard lms = lms();
        ((ViewPager) lms.findViewById(R.id.vp_lmsDashBoard)).setCurrentItem(3);
        shown(lms);
        assertEquals("11", CreatrixCampusLocalContext.getInstance().getCourseID());
        // The wall may be shown in the activity's own layout or in a dialog, and either is
        // accepted.
        assertTrue(lms.getSupportFragmentManager().findFragmentById(R.id.activity_wall_frag) != null
                || ShadowDialog.getLatestDialog().findViewById(R.id.activity_wall_frag) != null);
    }

    @Test
    public void theCourseDashboardsResourcesEmptyWhenARefreshBringsNoSyllabus() throws Exception {
        signIn("student");
        CourseDashboard dashboard = start(CourseDashboard.class, new Intent()
                .putExtra("program", json("courses_programs", "1")).putExtra("course", json("courses_courses", "11")));
        waitFor(() -> shown(dashboard).contains("Trees|"));
        // Removing course 11's syllabus records from the store means the next fetch returns none.
        server.store().all("courses_syllabus").removeIf(s -> "11".equals(s.get("c_course_id").getAsString()));
        ResourceCompact resources = (ResourceCompact) dashboard.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ResourceCompact).findFirst().get();
        Field refresh = ResourceCompact.class.getDeclaredField("onRefreshListener"); // what a pull on the list calls
        // The listener field is private, so it is made accessible before it is read.
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(resources)).onRefresh();
        // Once the refresh brings back no syllabus, the earlier rows are cleared instead of kept.
        waitFor(() -> !shown(dashboard).contains("Trees|"));
    }

    @Test
    public void theCourseDashboardsDiscussionsOpenTheCoursesWall() {
        signIn("student");
        CourseDashboard dashboard = start(CourseDashboard.class, new Intent()
                .putExtra("program", json("courses_programs", "1")).putExtra("course", json("courses_courses", "11")));
        ((ViewPager) dashboard.findViewById(R.id.vp_courseDetailed)).setCurrentItem(1);
        shown(dashboard);
        dashboard.findViewById(R.id.btn_discussion).performClick();
        shown(dashboard);
        // The discussion button starts no activity. The wall opens in a dialog, and the current
        // course is set to 11.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertEquals("11", CreatrixCampusLocalContext.getInstance().getCourseID());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.activity_wall_frag));
    }
}
