/*
 * Tests the details screen of an applicant or enquirer opened by open(id): its tab count in each
 * mode, the content of each tab, the status dialog and the enquiry status spinner, adding notes
 * and booking a test slot. Each test sets the mode, opens the record, acts through views or
 * dialogs, then waits until the screen and the shared server store show the change. noteDialog
 * opens and fills the note dialog, and status reads the status label the tests poll.
 */
package com.selrovik.creatrix.admission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.admission.view.AdmissionSlots;
import com.selrovik.creatrix.admission.view.AdmissionUserActivities;
import com.selrovik.creatrix.admission.view.AdmissionUserComments;
import com.selrovik.creatrix.admission.view.AdmissionUserDetails;
import com.selrovik.creatrix.admission.view.AdmissionUserInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An applicant's or enquirer's record: tabs, status changes, notes, test slots. */
public class RecordTest extends AdmissionTest {

    /**
     * Reads the status label at the top of the record screen; tests poll it after a change.
     */
    static String status(AdmissionUserDetails screen) {
        return ((TextView) screen.findViewById(R.id.tv_appl_status)).getText().toString();
    }

    @Test
    public void applicationRecordShowsItsTabs() {
        mode("APPLICATION");
        AdmissionUserDetails screen = open("301");
        assertEquals("Nila Varma", ((TextView) screen.findViewById(R.id.tv_user_role)).getText().toString());
        assertEquals("Screening in Progress", status(screen));
        // An application record has six tabs; an enquiry record has four.
        assertEquals(6, ((ViewPager) screen.findViewById(R.id.user_profile_viewPager)).getAdapter().getCount());
        // The info tab has six rows; row 2 holds the e-mail.
        RecyclerView info = tab(screen, AdmissionUserInfo.class, 6);
        assertEquals("E-mail", text(row(info, 2), R.id.actiTitle));
        assertEquals("nila@example.com", text(row(info, 2), R.id.actiSubTitle));
        // startsWith is used because the activity's subtitle goes on after its date.
        assertTrue(text(row(tab(screen, AdmissionUserActivities.class, 1), 0), R.id.actiSubTitle).startsWith("by Meera Iyer on 02 Feb 2025"));
        assertEquals("Called about the mark sheet", text(row(tab(screen, AdmissionUserComments.class, 1), 0), R.id.notesTitle));
        assertEquals("Morning batch", text(row(tab(screen, AdmissionSlots.class, 1), 0), R.id.tv_slot_id));
    }

    @Test
    public void changeApplicationStatusStoresItAndShowsItAfterTheReload() {
        mode("APPLICATION");
        AdmissionUserDetails screen = open("301");
        screen.findViewById(R.id.status_view).performClick();
        // The dialog is the latest one shown after the status view is clicked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Spinner statuses = dialog.findViewById(R.id.spinner_status);
        Spinner groups = dialog.findViewById(R.id.spinner_group);
        Spinner staff = dialog.findViewById(R.id.spinner_staff);
        // The spinners fill asynchronously, so the test waits for six statuses and four staff
        // entries before selecting.
        waitFor(() -> statuses.getCount() == 6 && staff.getCount() == 4);
        // The dialog preselects the record's current status and group.
        assertEquals("Screening in Progress", statuses.getSelectedItem().toString());
        assertEquals("Admissions office", groups.getSelectedItem().toString());
        // Index 3 is Accepted; after submission the store holds the status as "4".
        statuses.setSelection(3);
        groups.setSelection(1);
        ((TextView) dialog.findViewById(R.id.tiet_comments)).setText("Good scores");
        // btn_filter is the submit button of this dialog.
        dialog.findViewById(R.id.btn_filter).performClick();

        // The screen reloads after submission; waiting on the label makes sure the store was
        // updated first.
        waitFor(() -> status(screen).equals("Accepted"));
        // The new activity entry sits at index 0 and holds the chosen group, the comment and the
        // acting user's name.
        JsonObject latest = applicant("301").getAsJsonArray("activity").get(0).getAsJsonObject();
        assertEquals("4", applicant("301").get("status").getAsString());
        assertEquals("Academic panel", latest.get("c_activity_for_group").getAsString());
        assertEquals("Good scores", latest.get("c_comment").getAsString());
        assertEquals("Meera Iyer", latest.get("c_activity_by").getAsString());
    }

    @Test
    public void enquiryRecordShowsAndItsStatusSpinnerChangesTheStatus() {
        mode("INQUIRY");
        AdmissionUserDetails screen = open("502");
        assertEquals("Gautam Roy", ((TextView) screen.findViewById(R.id.tv_user_role)).getText().toString());
        assertEquals("Contacted", status(screen));
        assertEquals(4, ((ViewPager) screen.findViewById(R.id.user_profile_viewPager)).getAdapter().getCount());
        Spinner spinner = screen.findViewById(R.id.statusSpinner);
        // The enquiry spinner lists four statuses; selecting index 3 changes the status with no
        // confirm step, storing "4" and showing a Closed toast.
        waitFor(() -> spinner.getCount() == 4);
        spinner.setSelection(3);
        waitFor(() -> "4".equals(server.store().byId("admission_enquiries", "502").get("status").getAsString()));
        waitFor(() -> "Enquiry status updated to Closed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addedNoteIsStoredAndListedFirst() {
        mode("APPLICATION");
        AdmissionUserDetails screen = open("301");
        AlertDialog dialog = noteDialog(screen, "Asked for the original");
        // The positive button saves the note; the notes tab then has two rows with the new one
        // first, and the store puts it at index 0.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RecyclerView notes = tab(screen, AdmissionUserComments.class, 2);
        assertEquals("Asked for the original", text(row(notes, 0), R.id.notesTitle));
        assertEquals("Meera Iyer", text(row(notes, 0), R.id.notesLeft));
        assertEquals("Asked for the original", applicant("301").getAsJsonArray("notes").get(0).getAsJsonObject().get("c_comment").getAsString());
    }

    @Test
    public void emptyNoteIsRefusedAndNotSent() {
        mode("APPLICATION");
        AdmissionUserDetails screen = open("301");
        AlertDialog dialog = noteDialog(screen, "");
        // With empty text the positive button sets an error on the field, keeps the dialog open
        // and sends nothing, so the store keeps its single note.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Comment can not be empty", ((TextView) dialog.findViewById(R.id.addedNote)).getError().toString());
        assertTrue(dialog.isShowing());
        assertEquals(1, applicant("301").getAsJsonArray("notes").size());
    }

    private static AlertDialog noteDialog(AdmissionUserDetails screen, String note) {
        screen.findViewById(R.id.fabAddNote).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Runs the main thread's pending tasks so the dialog is fully shown before its field is
        // set.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) dialog.findViewById(R.id.addedNote)).setText(note);
        return dialog;
    }

    @Test
    public void bookingAnOpenSlotRegistersIt() {
        mode("APPLICATION");
        AdmissionUserDetails screen = open("301");
        // The slot tab has one row, Morning batch; its visible status view offers the booking.
        View open = row(tab(screen, AdmissionSlots.class, 1), 0);
        assertEquals("Morning batch", text(open, R.id.tv_slot_id));
        assertEquals(View.VISIBLE, open.findViewById(R.id.tv_status_view).getVisibility());
        open.findViewById(R.id.tv_status_view).performClick();

        // The toast repeats the text the server sends on success.
        waitFor(() -> "testregisterationapplicant Created".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "Registered".equals(text(row(tab(screen, AdmissionSlots.class, 1), 0), R.id.tv_status)));
        assertEquals(View.VISIBLE, row(tab(screen, AdmissionSlots.class, 1), 0).findViewById(R.id.iv_reg).getVisibility());
        // The store now holds a booking linking application 301 to slot 71.
        assertEquals("71", server.store().find("admission_bookings", "c_application_id", "301").get("c_slot_id").getAsString());
    }

    @Test
    public void aSlotFilledMeanwhileIsNotBooked() {
        mode("APPLICATION");
        AdmissionUserDetails screen = open("301");
        View open = row(tab(screen, AdmissionSlots.class, 1), 0);
        // Two other applications book slot 71 after the tab loaded but before the click, so the
        // screen still shows the slot as open.
        for (String other : new String[]{"302", "303"}) {
            JsonObject booking = new JsonObject();
            booking.addProperty("c_slot_id", "71");
            booking.addProperty("c_application_id", other);
            server.store().insert("admission_bookings", booking);
        }
        open.findViewById(R.id.tv_status_view).performClick();
        // After these bookings the server refuses this one, the toast says so and no booking for
        // 301 is stored.
        waitFor(() -> "testregisterationapplicant not Created".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store().find("admission_bookings", "c_application_id", "301"));
    }
}
