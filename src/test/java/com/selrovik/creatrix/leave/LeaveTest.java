/*
 * Tests the leave screens against the server's stored requests, read through server.store().
 * Fragments are hosted in a bare AppCompatActivity. What a screen shows is read as its visible
 * texts, joined with "|". List rows are reached through the RecyclerView's view holders, and
 * confirmations are answered with the latest AlertDialog's positive button. Each action is checked
 * by reading c_status back from the store. The tests expect "2" after an approval, "3" after an
 * approver rejects from the detail screen, and "6" after the applicant cancels.
 */
package com.selrovik.creatrix.leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.leave.model.LeaveRequestData;
import com.selrovik.creatrix.leave.model.ModuleConstants;
import com.selrovik.creatrix.leave.view.ApplyLeave;
import com.selrovik.creatrix.leave.view.LeaveDetailView;
import com.selrovik.creatrix.leave.view.MyLeaves;
import com.selrovik.creatrix.leave.view.OthersLeaves;
import com.selrovik.creatrix.testing.CampusTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Leave requests: the approver's list (menu OTHERSLEAVE), a request's detail, applying for leave. */
public class LeaveTest extends CampusTest {

    private static <F extends Fragment> F host(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists when the fragment is
        // returned.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Every text shown under the view, "|"-separated. */
    private static String shown(View view) {
        // Idling first lets posted updates reach the views before their text is read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // A hidden view is skipped together with all its children. Texts are collected depth
        // first, each followed by "|", so an expected run such as "Asha Rao|Sick Leave|2|" must
        // match neighbouring views in layout order.
        if (!view.isShown()) return;
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    private static View row(Fragment screen, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.getView().findViewById(R.id.rvList);
        // The position must be a row the RecyclerView has already bound and laid out.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void answerYes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private String status(String id) {
        // Reads c_status, as a string, from the "leave_requests" entry with that id.
        return server.store().byId("leave_requests", id).get("c_status").getAsString();
    }

    /** The faculty member's list of requests waiting on them: the student's approved half day, then the pending one. */
    private OthersLeaves approvals() {
        signIn("faculty");
        OthersLeaves screen = host(new OthersLeaves());
        // The list counts as loaded once "Sick Leave" appears in its text.
        waitFor(() -> shown(screen.getView()).contains("Sick Leave"));
        return screen;
    }

    @Test
    public void approverApprovesAPendingRequestFromTheList() {
        OthersLeaves screen = approvals();
        String text = shown(screen.getView());
        assertTrue(text, text.contains("Asha Rao|Sick Leave|2|02-Mar-2026 - 03-Mar-2026|Pending|"));
        // Row 1 is request 1, which is pending. Approving it must store "2" and leave no "Pending"
        // text on the screen.
        row(screen, 1, R.id.tvApprove).performClick();
        answerYes();
        waitFor(() -> "2".equals(status("1")) && !shown(screen.getView()).contains("Pending"));
        assertEquals("Leave request Approved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDecidedRequestDoesNotChangeAgain() {
        OthersLeaves screen = approvals();
        // Row 0 is request 2, which is already approved. Rejecting it must leave its status at
        // "2".
        row(screen, 0, R.id.tvReject).performClick();
        answerYes();
        // Waits until the list stops refreshing, so the server's answer has been handled before
        // the status is read.
        waitFor(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) screen.getView().findViewById(R.id.loadmore_parent)).isRefreshing());
        assertEquals("2", status("2"));
    }

    /** The detail screen as a row tap in the approver's list starts it. */
    private Activity detailFromList(int position) {
        OthersLeaves screen = approvals();
        row(screen, position, R.id.ll_data_root).performClick();
        // The intent the row tap started is replayed into a real LeaveDetailView.
        Intent started = shadowOf(screen.getActivity()).getNextStartedActivity();
        return Robolectric.buildActivity(LeaveDetailView.class, started).setup().get();
    }

    @Test
    public void detailShowsTheRequestAndRejectsIt() {
        Activity detail = detailFromList(1);
        String text = shown(detail.getWindow().getDecorView());
        assertTrue(text, text.contains("Asha Rao|Ravi Menon|Sick Leave|Pending|Days|2|02 Mar 2026|03 Mar 2026|Fever|"));
        // On the approver's detail, this button rejects the request: the screen finishes with
        // RESULT_OK and request 1 is stored as "3".
        detail.findViewById(R.id.btn_cancel).performClick();
        waitFor(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("3", status("1"));
    }

    /**
     * Builds a request for a single day, 16 Feb 2026, with a time range from 14:00 to 15:30 at
     * +0530.
     */
    private static LeaveRequestData leave(String id, String typeId, String status) {
        LeaveRequestData data = new LeaveRequestData();
        data.setC_leave_request_id(id);
        data.setC_leave_type_id(typeId);
        data.setC_status(status);
        data.setC_from_date("2026-02-16T00:00:00+0530");
        data.setC_to_date("2026-02-16T00:00:00+0530");
        data.setC_time_from("2026-02-16T14:00:00+0530");
        data.setC_time_to("2026-02-16T15:30:00+0530");
        return data;
    }

    /** As MyLeaves starts it for one's own request. */
    private static Activity ownDetail(LeaveRequestData data) {
        Intent intent = new Intent().putExtra(ModuleConstants.DETAIL_VIEW_DATA, data).putExtra(ModuleConstants.FLAG_WHO, true);
        return Robolectric.buildActivity(LeaveDetailView.class, intent).setup().get();
    }

    @Test
    public void applicantCancelsTheirOwnPendingRequest() {
        signIn("faculty");
        Activity detail = ownDetail(leave("3", "3", "1"));
        Button cancel = detail.findViewById(R.id.btn_cancel);
        assertEquals("Cancel", cancel.getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_approve).getVisibility());
        // For this request, the to-date field shows the time range in 12-hour form instead of a
        // date.
        assertEquals("02:00 PM - 03:30 PM", ((TextView) detail.findViewById(R.id.tv_to_date)).getText().toString());
        cancel.performClick();
        waitFor(detail::isFinishing);
        // Cancelling one's own request stores status "6".
        assertEquals("6", status("3"));
    }

    @Test
    public void aDecidedRequestShowsNoButtonToCancel() {
        signIn("student");
        Activity detail = ownDetail(leave("2", "1", "2"));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_cancel).getVisibility());
    }

    @Test
    public void myLeavesCancelsAPendingRequestAndItsButtonOpensFlutterToApply() {
        signIn("student");
        Fragment screen = host(new MyLeaves());
        waitFor(() -> shown(screen.getView()).contains("Sick Leave"));
        // Row 1 is the applicant's pending request 1. Cancelling it stores "6", and the row then
        // shows "Cancelled".
        row(screen, 1, R.id.tvCancel).performClick();
        answerYes();
        waitFor(() -> "6".equals(status("1")) && shown(screen.getView()).contains("Cancelled"));
        // The add button opens the Flutter screen, with the module "applyLeave", rather than
        // ApplyLeave.
        screen.getView().findViewById(R.id.fab).performClick();
        Intent flutter = shadowOf(screen.getActivity()).getNextStartedActivity();
        assertEquals("applyLeave", flutter.getStringExtra("FlutterModule"));
    }

    private ApplyLeave applyScreen() {
        signIn("student");
        ApplyLeave screen = Robolectric.buildActivity(ApplyLeave.class).setup().get();
        Spinner types = screen.findViewById(R.id.spLeaveType);
        // The form is ready once the spinner holds the three leave types loaded from the server.
        waitFor(() -> types.getCount() == 3);
        return screen;
    }

    /**
     * Dates are typed as dd-MM-yyyy. The method only taps apply; waiting for the result is left to
     * the caller.
     */
    private static void fill(Activity screen, String from, String to, String reason) {
        ((TextView) screen.findViewById(R.id.etFromDate)).setText(from);
        ((TextView) screen.findViewById(R.id.etToDate)).setText(to);
        ((TextView) screen.findViewById(R.id.etReasonForLeave)).setText(reason);
        screen.findViewById(R.id.btnApplyLeave).performClick();
    }

    @Test
    public void appliedLeaveGoesToTheApproversList() {
        ApplyLeave screen = applyScreen();
        // The default type is Casual Leave. From 20 to 22 April counts as 3 days, both ends
        // included, and the request is stored assigned to 102 and shown in the approver's list.
        fill(screen, "20-04-2026", "22-04-2026", "Conference");
        waitFor(screen::isFinishing);
        assertEquals("Your Casual Leave request has been sent", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.store().find("leave_requests", "c_reason", "Conference");
        assertEquals("102", stored.get("c_assigned_to").getAsString());
        assertTrue(stored.toString(), stored.get("c_from_date").getAsString().startsWith("2026-04-20"));
        String text = shown(approvals().getView());
        assertTrue(text, text.contains("Casual Leave|3|20-Apr-2026 - 22-Apr-2026|Pending|"));
    }

    @Test
    public void applyingChecksTheFormAndShowsTheServersRefusal() {
        ApplyLeave screen = applyScreen();
        // An empty reason puts an error on the reason field.
        fill(screen, "20-04-2026", "22-04-2026", "");
        assertNotNull(((TextView) screen.findViewById(R.id.etReasonForLeave)).getError());
        // These dates overlap the existing leave from 2 to 3 March. The server's refusal is shown
        // as a toast, and the screen stays open.
        fill(screen, "03-03-2026", "05-03-2026", "Trip");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("You already have leave from 2026-03-02 to 2026-03-03", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Neither attempt added a request, so the store still holds 3.
        assertEquals(3, server.store().all("leave_requests").size());
    }

    @Test
    public void permissionsAskForATimeInsteadOfAToDate() {
        ApplyLeave screen = applyScreen();
        ((Spinner) screen.findViewById(R.id.spLeaveType)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.til_time).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.til_toDate).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.swHalfDay).getVisibility());
    }

    /** A permission's time range goes to the server on the day chosen for it. */
    @Test
    public void aPermissionsTimesAreSentOnItsDay() {
        ApplyLeave screen = applyScreen();
        ((Spinner) screen.findViewById(R.id.spLeaveType)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the time field opens a picker for the start time, 10:00, and then one for the
        // end time, 12:00. Idling after each OK lets the next picker appear.
        screen.findViewById(R.id.tiet_Time).performClick();
        for (int hour : new int[]{10, 12}) {
            TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateTime(hour, 0);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        fill(screen, "20-04-2026", "20-04-2026", "Bank");
        waitFor(screen::isFinishing);
        JsonObject stored = server.store().find("leave_requests", "c_reason", "Bank");
        // The start time is stored on the chosen day, 20 April, not on the day the form was filled
        // in.
        assertTrue(stored.toString(), stored.get("c_time_from").getAsString().startsWith("2026-04-20T10:00"));
    }
}
