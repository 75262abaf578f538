/*
 * Drives the faculty lesson-plan dialog from end to end. A topic detail parsed from JSON is shown
 * in a hosted list dialog, and clicking its row opens the update dialog. The slider and remarks
 * set there must reach the server's syllabus store. topic reads that store back, so the test can
 * poll until the update lands and then check each saved field.
 */
package com.selrovik.creatrix.programcourses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.model.LessonPlanDetail;
import com.selrovik.creatrix.programcourses.view.ItemListDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@Config(qualifiers = "h1200dp")
public class LessonPlanTest extends CourseScreens {

    /**
     * Walks every syllabus record's c_units and each unit's c_topics to find the topic whose
     * c_topic_id equals id. It returns null when no topic matches, so a caller that reads a field
     * from the result then fails.
     */
    private JsonObject topic(String id) {
        for (JsonObject s : server.store().all("courses_syllabus")) {
            for (com.google.gson.JsonElement u : s.getAsJsonArray("c_units")) {
                for (com.google.gson.JsonElement t : u.getAsJsonObject().getAsJsonArray("c_topics")) {
                    if (id.equals(t.getAsJsonObject().get("c_topic_id").getAsString())) return t.getAsJsonObject();
                }
            }
        }
        return null;
    }

    @Test
    public void facultyUpdatesATopicsProgressFromTheLessonPlan() {
        signIn("faculty");
        // The topic starts at 40 percent complete, which the update dialog's slider must show
        // before the test changes it.
        LessonPlanDetail detail = new Gson().fromJson("{\"c_topic_id\":\"52\",\"c_topic_name\":\"Linked lists\",\"c_unit\":\"Linear structures\","
                + "\"c_completion_status\":\"40\"}", LessonPlanDetail.class);
        // The third argument is the course section id; the c_course_section_id check below
        // confirms that it travels with the update.
        ItemListDialog plan = host(ItemListDialog.newInstance("Data Structures", Arrays.asList(detail), "91"));
        String text = shown(plan.getView());
        assertTrue(text, text.contains("Data Structures") && text.contains("Linked lists"));
        ((RecyclerView) plan.getView().findViewById(R.id.list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        shown(plan.getView());
        DialogFragment update = (DialogFragment) plan.getParentFragmentManager().findFragmentByTag("Dialogue");
        assertEquals(40, ((SeekBar) update.getView().findViewById(R.id.sb_progress)).getProgress());
        ((SeekBar) update.getView().findViewById(R.id.sb_progress)).setProgress(80);
        ((EditText) update.getView().findViewById(R.id.et_remarks)).setText("Covered insertion");
        update.getView().findViewById(R.id.btn_update).performClick();
        // The save finishes asynchronously, so the test polls the store until c_completion reaches
        // 80 and only then checks the other fields.
        waitFor(() -> topic("52").get("c_completion").getAsInt() == 80);
        assertEquals("91", topic("52").get("c_course_section_id").getAsString());
        assertEquals("Covered insertion", topic("52").get("c_remarks").getAsString());
        // The toast is awaited on its own because it can appear after the store write.
        waitFor(() -> "Progress updated".equals(ShadowToast.getTextOfLatestToast()));
    }
}
