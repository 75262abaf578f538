/*
 * Tests the cycle lists for enquiry and admission, and the program list of one cycle, checking
 * each screen's count cells, its statistics dialog and the screen a row click opens. The cycle
 * screens are fragments placed in an activity by host(); the program screen is an activity built
 * from an intent carrying cycleId and, optionally, cycleName. statistics() presses the first row's
 * info button and reads the rows of the dialog it shows. One test edits a stored applicant's
 * status before loading, so its counts follow the changed store.
 */
package com.selrovik.creatrix.admission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.admission.view.AdmissionCycles;
import com.selrovik.creatrix.admission.view.AdmissionPrograms;
import com.selrovik.creatrix.admission.view.AdmissionUsersList;
import com.selrovik.creatrix.admission.view.EnquiryCycles;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Cycles and programs, each with its statistics dialog. */
public class CyclesTest extends AdmissionTest {

    /** The rows of the statistics dialog opened by a row's more-info button. */
    private static RecyclerView statistics(RecyclerView list, int moreInfo, int n) {
        // Only row 0's button is pressed; the id is passed in because cycle rows use ib_MoreInfo
        // and program rows use iv_more_info.
        row(list, 0).findViewById(moreInfo).performClick();
        // getLatestDialog returns the most recently shown dialog, so this relies on the click
        // showing the dialog at once.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return rows(dialog.findViewById(R.id.rv_list), n);
    }

    @Test
    public void enquiryMenuListsCyclesWithEnquiryCountsAndOpensPrograms() {
        mode("INQUIRY");
        // EnquiryCycles is a fragment; host() attaches it to an activity so its views can be
        // found.
        AppCompatActivity host = host(new EnquiryCycles());
        RecyclerView list = rows(host.findViewById(R.id.rvList), 2);
        assertEquals("Admissions 2025", text(row(list, 0), R.id.acTitle));
        // The subtitle joins the cycle's program names with a comma and a space.
        assertEquals("B.Tech Computer Science, B.Sc Physics", text(row(list, 0), R.id.acSubTitle));
        // In enquiry mode the acRejected cell of the cycle row holds "2".
        assertEquals("2", text(row(list, 0), R.id.acRejected));

        row(list, 0).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AdmissionPrograms.class.getName(), next.getComponent().getClassName());
        // The click hands the cycle id and name to the program list as extras.
        assertEquals("1", next.getStringExtra("cycleId"));
        assertEquals("Admissions 2025", next.getStringExtra("cycleName"));
    }

    @Test
    public void admissionCycleShowsCountsAndStatisticsFromTheStore() {
        mode("APPLICATION");
        // Sets applicant 301's status to "5" in the store before the screen loads; the counts and
        // the Admitted row below are read against this changed store.
        applicant("301").addProperty("status", "5");
        RecyclerView list = rows(host(new AdmissionCycles()).findViewById(R.id.rvList), 2);
        assertEquals("3", text(row(list, 0), R.id.acTotal));
        assertEquals("2", text(row(list, 0), R.id.acAccepted));
        assertEquals("1", text(row(list, 0), R.id.acRejected));

        // The cycle's dialog has four rows; row 2 is Admitted with 1 and row 3 is Enquiries with
        // 2.
        RecyclerView stats = statistics(list, R.id.ib_MoreInfo, 4);
        assertEquals("Admitted", text(row(stats, 2), R.id.tv_text1));
        assertEquals("1", text(row(stats, 2), R.id.tv_text2));
        assertEquals("Enquiries", text(row(stats, 3), R.id.tv_text1));
        assertEquals("2", text(row(stats, 3), R.id.tv_text2));
    }

    @Test
    public void cycleProgramsShowCountsStatisticsAndOpenTheApplicants() {
        mode("APPLICATION");
        Intent intent = new Intent(context(), AdmissionPrograms.class).putExtra("cycleId", "1").putExtra("cycleName", "Admissions 2025");
        AdmissionPrograms screen = Robolectric.buildActivity(AdmissionPrograms.class, intent).setup().get();
        // The cycleName extra becomes the action bar title.
        assertEquals("Admissions 2025", screen.getSupportActionBar().getTitle().toString());
        RecyclerView list = rows(screen.findViewById(R.id.rvList), 2);
        assertEquals("B.Tech Computer Science", text(row(list, 0), R.id.acTitle));
        assertEquals("2", text(row(list, 0), R.id.acTotal));
        // In application mode textFlag shows the pending string and acPending its count; in
        // enquiry mode the same cells show the enquiry string and count.
        assertEquals(screen.getString(R.string.pending), text(row(list, 0), R.id.textFlag));
        assertEquals("1", text(row(list, 0), R.id.acPending));

        // A program's dialog has three rows, one fewer than a cycle's, with Enquiries last.
        RecyclerView stats = statistics(list, R.id.iv_more_info, 3);
        assertEquals("Screening in Progress", text(row(stats, 0), R.id.tv_text1));
        assertEquals("Enquiries", text(row(stats, 2), R.id.tv_text1));

        // Row 1 is B.Sc Physics, program 12; its click opens the applicants list with that
        // program's id and name.
        row(list, 1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AdmissionUsersList.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("programId"));
        assertEquals("B.Sc Physics", next.getStringExtra("programName"));
    }

    @Test
    public void enquiryProgramsShowEnquiryCounts() {
        mode("INQUIRY");
        // Only cycleId is passed here; no title is checked.
        Intent intent = new Intent(context(), AdmissionPrograms.class).putExtra("cycleId", "1");
        AdmissionPrograms screen = Robolectric.buildActivity(AdmissionPrograms.class, intent).setup().get();
        RecyclerView list = rows(screen.findViewById(R.id.rvList), 2);
        assertEquals(screen.getString(R.string.enquiry), text(row(list, 1), R.id.textFlag));
        assertEquals("1", text(row(list, 1), R.id.acPending));
    }
}
