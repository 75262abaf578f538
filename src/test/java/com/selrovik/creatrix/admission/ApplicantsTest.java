/*
 * Robolectric tests drive the applicants list screen against the shared server store inherited
 * from AdmissionTest. Each test sets the admission mode, then builds the screen with list(), and
 * checks its rows, status filter switches, server-backed search and row clicks. The mode set
 * before the build decides whether applicants or enquirers are listed and how many status switches
 * appear. One test edits a stored applicant before the screen is built, so the screen first loads
 * the changed record.
 */
package com.selrovik.creatrix.admission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.admission.view.AdmissionUserDetails;
import com.selrovik.creatrix.admission.view.AdmissionUsersList;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A program's applicants (or a cycle's enquirers): status filter, search, opening a record. */
public class ApplicantsTest extends AdmissionTest {

    /**
     * Builds the list activity for cycle "1", the given program id and a fixed program name;
     * setup() carries it through creation and resume, so its first load has begun before the
     * caller reads any rows.
     */
    private AdmissionUsersList list(String programId) {
        Intent intent = new Intent(context(), AdmissionUsersList.class)
                .putExtra("cycleId", "1").putExtra("programId", programId).putExtra("programName", "B.Tech Computer Science");
        return Robolectric.buildActivity(AdmissionUsersList.class, intent).setup().get();
    }

    @Test
    public void applicantsShowStatusAndOpenTheRecord() {
        // Every test here sets the mode before the screen is built, so the screen loads in that
        // mode from the start.
        mode("APPLICATION");
        AdmissionUsersList screen = list("11");
        // rows is given the expected row count; program 11 holds two applicants, Nila Varma first.
        RecyclerView list = rows(screen.findViewById(R.id.rvList), 2);
        assertEquals("Nila Varma", text(row(list, 0), R.id.name));
        assertEquals("Screening in Progress", text(row(list, 0), R.id.status));
        // The progress cell reads "40 %", with a space before the percent sign.
        assertEquals("40 %", text(row(list, 0), R.id.tv_status_val));

        // Clicking the second row starts the details activity and carries that applicant's
        // registration id, "302", as the regId extra.
        row(list, 1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AdmissionUserDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("302", next.getStringExtra("regId"));
    }

    @Test
    public void statusSwitchesFilterTheRows() {
        mode("APPLICATION");
        AdmissionUsersList screen = list("11");
        RecyclerView list = rows(screen.findViewById(R.id.rvList), 2);
        // Application mode offers six status switches; index 3 is the Accepted one, as the next
        // assertion confirms by its label.
        RecyclerView filters = rows(screen.findViewById(R.id.rvFilter), 6);
        Switch accepted = row(filters, 3).findViewById(R.id.data_switch);
        assertEquals("Accepted", accepted.getText().toString());
        // Checking Accepted narrows the list to one row, Tarun Ghosh; unchecking it below restores
        // both rows.
        accepted.setChecked(true);
        assertEquals("Tarun Ghosh", text(row(rows(list, 1), 0), R.id.name));
        accepted.setChecked(false);
        // The return value is unused: the call serves only to check that the list is back to two
        // rows.
        rows(list, 2);
    }

    @Test
    public void aStatusSwitchPassesOverAnApplicantWithoutStatus() {
        // Strips the status field from applicant 301 before the screen loads, so the Accepted
        // filter must handle a record without one: that applicant is left out while the switch is
        // on and listed again when it is off.
        server.store().byId("admission_applicants", "301").remove("status");
        mode("APPLICATION");
        AdmissionUsersList screen = list("11");
        RecyclerView list = rows(screen.findViewById(R.id.rvList), 2);
        Switch accepted = row(rows(screen.findViewById(R.id.rvFilter), 6), 3).findViewById(R.id.data_switch);
        accepted.setChecked(true);
        assertEquals("Tarun Ghosh", text(row(rows(list, 1), 0), R.id.name));
        accepted.setChecked(false);
        rows(list, 2);
    }

    @Test
    public void searchAsksTheServerAnEmptyAnswerShowsNoDataAndClosingItListsEveryApplicant() {
        mode("APPLICATION");
        AdmissionUsersList screen = list("11");
        RecyclerView list = rows(screen.findViewById(R.id.rvList), 2);
        Toolbar bar = screen.findViewById(R.id.appbar);
        // The search item joins the toolbar menu after setup, so the test waits for it before
        // taking its action view.
        waitFor(() -> bar.getMenu().findItem(R.id.search) != null);
        SearchView search = (SearchView) bar.getMenu().findItem(R.id.search).getActionView();
        // setQuery with submit true sends the query; "NILA" in capitals still finds Nila Varma, so
        // the match ignores case.
        search.setQuery("NILA", true);
        assertEquals("Nila Varma", text(row(rows(list, 1), 0), R.id.name));

        search.setQuery("nobody", true);
        // A query that matches nobody leaves zero rows and makes the noData view visible.
        rows(list, 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noData).getVisibility());

        search.findViewById(R.id.search_close_btn).performClick(); // the search emptied: every applicant again
        assertEquals("Nila Varma", text(row(rows(list, 2), 0), R.id.name));
    }

    @Test
    public void enquiryModeListsTheCycleEnquirersWithEnquiryStatuses() {
        // In INQUIRY mode the same screen and program list the cycle's enquirers, with four
        // enquiry status switches instead of six; index 1 is Contacted.
        mode("INQUIRY");
        AdmissionUsersList screen = list("11");
        RecyclerView list = rows(screen.findViewById(R.id.rvList), 2);
        assertEquals("Farah Khan", text(row(list, 0), R.id.name));
        assertEquals("New", text(row(list, 0), R.id.status));
        RecyclerView filters = rows(screen.findViewById(R.id.rvFilter), 4);
        assertEquals("Contacted", ((Switch) row(filters, 1).findViewById(R.id.data_switch)).getText().toString());
    }
}
