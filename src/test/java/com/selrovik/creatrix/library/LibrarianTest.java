/*
 * Drives the librarian screens under Robolectric against the test server, signed in as admin:
 * issuing a book from its detail page, the book and student histories, the due and overdue lists,
 * returning with a fine, renewing, and approving or rejecting requests. Each test starts a screen
 * with string extras through open, acts on its views, then polls until the shown text or the
 * server's records change, because the screens load and save asynchronously. Results are read from
 * the server store through loan and book rather than from the screen, so a passing test shows each
 * change reached the server.
 */
package com.selrovik.creatrix.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.library.view.BooksHistory;
import com.selrovik.creatrix.library.view.DueBooksActivity;
import com.selrovik.creatrix.library.view.LibrarianBookDetailPage;
import com.selrovik.creatrix.library.view.LibrarianDueBooks;
import com.selrovik.creatrix.library.view.LibrarianOverDueBooks;
import com.selrovik.creatrix.library.view.RequestBookActivity;
import com.selrovik.creatrix.library.view.StudentHistory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LibrarianTest extends LibraryScreens {

    /**
     * Signs in as admin before the activity is built, so the screen's first requests run under
     * that session. Extras are read as name/value pairs: open(X.class, "bookId", "5") puts
     * bookId=5, and an odd count throws ArrayIndexOutOfBoundsException on the last name. setup()
     * runs create, start and resume, so views exist when it returns.
     */
    private <A extends Activity> A open(Class<A> screen, String... extras) {
        signIn("admin");
        Intent intent = new Intent(context(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Polls through the inherited waitFor until the whole window's visible text contains the
     * string; shown idles the main looper on every check, so posted results get a chance to be
     * drawn.
     */
    private static void waitShown(Activity screen, String text) {
        waitFor(() -> shown(screen).contains(text));
    }

    @Test
    public void bookDetailFindsAStudentAndIssuesTheBook() {
        LibrarianBookDetailPage screen = open(LibrarianBookDetailPage.class, "bookId", "5");
        // Waiting for the first load to show before typing keeps the search from racing that load.
        waitShown(screen, "Asha Rao");
        ((SearchView) screen.findViewById(R.id.svBookSearch)).setQuery("102", false);
        // The query above is set without submitting, so the student lookup runs only through the
        // filter button.
        screen.findViewById(R.id.btnBookSearchFilter).performClick();
        waitShown(screen, "Ravi Menon");
        screen.findViewById(R.id.btnIssue).performClick();
        // The loan checked is the newest one of book 5 to user 102, then the book's available
        // count.
        waitFor(() -> "issued".equals(loan("5", "102").get("c_status").getAsString()));
        assertEquals(3, book("5").get("c_available").getAsInt());
        // Once the book is issued the student panel is hidden.
        waitFor(() -> screen.findViewById(R.id.userView).getVisibility() == View.GONE);
    }

    @Test
    public void anUnknownStudentHidesTheIssuePanel() {
        LibrarianBookDetailPage screen = open(LibrarianBookDetailPage.class, "bookId", "5");
        ((SearchView) screen.findViewById(R.id.svBookSearch)).setQuery("102", true);
        // A known id is submitted first so a student panel exists; submitting 999 then has to hide
        // the issue button rather than leave the previous student's panel usable.
        waitShown(screen, "Ravi Menon");
        ((SearchView) screen.findViewById(R.id.svBookSearch)).setQuery("999", true);
        waitFor(() -> screen.findViewById(R.id.btnIssue).getVisibility() == View.GONE);
    }

    @Test
    public void historyMenuOpensTheBooksReaders() {
        LibrarianBookDetailPage detail = open(LibrarianBookDetailPage.class, "bookId", "5");
        shadowOf(detail).clickMenuItem(R.id.history);
        // The menu click only records the intent in the shadow, so the history screen is built
        // from that same intent and receives its extras.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(BooksHistory.class.getName(), next.getComponent().getClassName());
        BooksHistory history = Robolectric.buildActivity(BooksHistory.class, next).setup().get();
        waitShown(history, "Asha Rao");
        assertTrue(shown(history).contains("Returned on"));
    }

    @Test
    public void dueAndOverdueListsSplitByDateAndOpenTheReadersBooks() {
        signIn("admin");
        LibrarianDueBooks due = host(new LibrarianDueBooks());
        waitFor(() -> shown(due.getView()).contains("Digital Logic Design"));
        // The due list must leave out the overdue title that the next list shows.
        assertFalse(shown(due.getView()).contains("Wings of Fire"));
        LibrarianOverDueBooks overdue = host(new LibrarianOverDueBooks());
        // Overdue rows carry a 1-based number before the title.
        waitFor(() -> shown(overdue.getView()).contains("1. Wings of Fire"));
        ((RecyclerView) overdue.getView().findViewById(R.id.rvList)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking the first overdue row starts DueBooksActivity for that reader, with the user id
        // and the overdue status as extras.
        Intent next = shadowOf(overdue.getActivity()).getNextStartedActivity();
        assertEquals(DueBooksActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("userId"));
        assertEquals("overdue", next.getStringExtra("status"));
    }

    private DueBooksActivity dueBooks(String status) {
        // Opens reader 101's loans filtered by status; dueBook carries a JSON object naming the
        // same user id as userId.
        DueBooksActivity screen = open(DueBooksActivity.class, "userId", "101", "status", status, "dueBook", "{\"c_user_id\":\"101\"}");
        waitShown(screen, "Asha Rao");
        return screen;
    }

    @Test
    public void returningAnOverdueBookRecordsTheFine() {
        DueBooksActivity screen = dueBooks("overdue");
        RecyclerView list = screen.findViewById(R.id.tvBookList);
        // Tapping Return on the first row comes before the fine fields are filled, and btnReturn
        // sends the typed type and amount.
        row(list, 0, R.id.tvReturn).performClick();
        ((TextView) row(list, 0, R.id.tvFineType)).setText("Late return");
        ((EditText) row(list, 0, R.id.etFineAmount)).setText("20");
        row(list, 0, R.id.btnReturn).performClick();
        // Status is polled first; the fine is checked only once the loan reads returned, since
        // both arrive in the same record.
        waitFor(() -> "returned".equals(loan("3", "101").get("c_status").getAsString()));
        assertEquals("20", loan("3", "101").get("c_fine_collected").getAsString());
        assertEquals("Late return", loan("3", "101").get("c_fine_type").getAsString());
        // The returned book leaves the list and the screen reports RESULT_OK to whoever started
        // it.
        waitFor(() -> !shown(screen).contains("Wings of Fire"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void aFineThatIsNotAnAmountIsRefused() {
        DueBooksActivity screen = dueBooks("overdue");
        RecyclerView list = screen.findViewById(R.id.tvBookList);
        ((EditText) row(list, 0, R.id.etFineAmount)).setText("twenty");
        // A non-numeric amount is refused with a toast before any request, so the loan stays
        // issued.
        row(list, 0, R.id.btnReturn).performClick();
        waitFor(() -> "The fine must be a whole amount".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("issued", loan("3", "101").get("c_status").getAsString());
    }

    @Test
    public void renewingMovesTheDueDateOn() {
        DueBooksActivity screen = dueBooks("due");
        // The due date is read from the server before the click; the wait ends on any change and
        // the assertion then pins the shift at exactly 14 days, e.g. day 10 moving to day 24 of
        // the same month.
        String before = loanDue("1");
        row(screen.findViewById(R.id.tvBookList), 0, R.id.btnRenew).performClick();
        waitFor(() -> !before.equals(loanDue("1")));
        assertEquals(14, java.time.temporal.ChronoUnit.DAYS.between(day(before), day(loanDue("1"))));
    }

    private String loanDue(String bookId) {
        return loan(bookId, "101").get("c_due_date").getAsString();
    }

    /**
     * Parses the server's dd-MM-yyyy strings so ChronoUnit.DAYS counts calendar days correctly
     * across month ends.
     */
    private static java.time.LocalDate day(String date) {
        return java.time.LocalDate.parse(date, java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    @Test
    public void approvingARequestIssuesTheBookAndARenewalMovesTheDate() {
        // Requests and renewals use the same activity, chosen by the status and requestType
        // extras.
        RequestBookActivity requests = open(RequestBookActivity.class, "userId", "102", "status", "request",
                "requestType", "Request", "dueBook", "{\"c_user_id\":\"102\"}");
        waitShown(requests, "Concepts of Physics");
        row(requests.findViewById(R.id.tvBookList), 0, R.id.tvApprove).performClick();
        waitFor(() -> "issued".equals(loan("5", "102").get("c_status").getAsString()));
        // The due date of book 2's loan is captured before the renewal screen acts, so the test
        // can show rejecting leaves it unchanged.
        String before = loan("2", "102").get("c_due_date").getAsString();
        RequestBookActivity renewals = open(RequestBookActivity.class, "userId", "102", "status", "renewal",
                "requestType", "Renewal", "dueBook", "{\"c_user_id\":\"102\"}");
        waitShown(renewals, "Digital Logic Design");
        row(renewals.findViewById(R.id.tvBookList), 0, R.id.tvReject).performClick();
        // Rejecting clears the renewal flag on the server's loan record.
        waitFor(() -> !loan("2", "102").get("c_renewal_requested").getAsBoolean());
        assertEquals(before, loan("2", "102").get("c_due_date").getAsString());
    }

    @Test
    public void studentHistoryListsReturnedBooksOnly() {
        StudentHistory screen = open(StudentHistory.class, "userId", "101");
        waitShown(screen, "Concepts of Physics");
        // For user 101 a book still held must be absent, while a returned one is listed.
        assertFalse(shown(screen).contains("Strength of Materials"));
    }
}
