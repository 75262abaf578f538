/*
 * Hosts the fees history fragment for several seeded users and the invoice detail screen, then
 * checks the invoices, the payments and the no-data and error paths against the server's seeded
 * records. The detail screen is rebuilt either from the intent that the list started or from a
 * hand-made invoice extra.
 */
package com.selrovik.creatrix.userprofile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.userprofile.feeshistory.FeesHistoryFragment;
import com.selrovik.creatrix.userprofile.feeshistory.invoicedetail.InvoiceDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Fees history: the signed-in student's invoices, and an invoice's payments. */
public class FeesTest extends ProfileScreens {

    @Test
    public void feesHistoryListsTheSignedInStudentsInvoices() {
        user("vikram");
        View root = host(new FeesHistoryFragment()).findViewById(android.R.id.content);
        // The invoice list is read with no further wait, so it is expected to be bound by the time
        // the name appears.
        waitFor(() -> text(root, R.id.user_name).equals("Vikram Shah"));
        assertEquals("EN2023107", text(root, R.id.enrollment_no));
        assertEquals(List.of("INV-2025-020"), texts(root, R.id.invoice_number));
    }

    @Test
    public void anInvoiceOpensWithItsPayments() {
        user("student");
        AppCompatActivity screen = host(new FeesHistoryFragment());
        RecyclerView invoices = screen.findViewById(R.id.invoice_history);
        // Waiting for the exact amounts, in order, also makes sure the first row is the 45000
        // invoice before it is tapped.
        waitFor(() -> texts(invoices, R.id.invoice_amount).equals(List.of("45000", "12000")));
        invoices.getChildAt(0).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(InvoiceDetailActivity.class.getName(), opened.getComponent().getClassName());

        // Building the screen from the started intent carries over the invoice extra that the row
        // put on it.
        InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class, opened).setup().get();
        View payments = detail.findViewById(R.id.payment_history);
        assertEquals(List.of("2025-08-10", "2025-09-05"), texts(payments, R.id.date));
        assertEquals(List.of("25000", "20000"), texts(payments, R.id.amount));
        // the PDF (menu convert_to_pdf) is not tried: Robolectric's PdfDocument has no native document to draw on
    }

    @Test
    public void anInvoiceWithoutPaymentsOpensWithNone() {
        user("student");
        // The invoice extra is a JSON string; one that has only a number and an amount gives an
        // empty payment list.
        Intent opened = new Intent().putExtra("invoice", "{\"c_invoice_number\":\"INV-2025-001\",\"c_invoice_amount\":\"45000\"}");
        InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class, opened).setup().get();
        assertEquals(List.of(), texts(detail.findViewById(R.id.payment_history), R.id.date));
    }

    @Test
    public void aStudentWithoutInvoicesIsToldThereAreNone() {
        user("neha");
        View root = host(new FeesHistoryFragment()).findViewById(android.R.id.content);
        waitFor(() -> text(root, R.id.user_name).equals("Neha Joshi"));
        // One more idle runs work posted after the name was shown, which is what makes `noData`
        // visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.noData).getVisibility());
    }

    @Test
    public void staffHaveNoFeesHistory() {
        user("faculty");
        View root = host(new FeesHistoryFragment()).findViewById(android.R.id.content);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // A failed request shows its HTTP status line as a toast, and the name field stays empty.
        assertEquals("HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(root, R.id.user_name));
    }
}
