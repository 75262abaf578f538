/*
 * Shared helpers for the library tests: host adds a fragment to a bare AppCompatActivity, shown
 * flattens the visible text under a view, row reaches a view inside a RecyclerView row, and
 * stored, loan and book read the Realm store and the test server's store. shown and row both idle
 * the main looper first, so posted adapter updates and fragment transactions land before views are
 * read.
 */
package com.selrovik.creatrix.library;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrovik.creatrix.library.model.BookModel;
import com.selrovik.creatrix.testing.CampusTest;

import org.robolectric.Robolectric;

import io.realm.Realm;

/** The library tests' helpers: a fragment hosted as MainDashboard hosts it, and the text a screen shows. */
public abstract class LibraryScreens extends CampusTest {

    protected static <F extends Fragment> F host(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment and creates its view before returning, so getView works
        // at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Every text shown under the view, "|"-separated. */
    protected static String shown(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    protected static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder text) {
        // isShown is false when the view or any ancestor is hidden, so a GONE panel and everything
        // under it add nothing.
        if (!view.isShown()) return;
        // Subclasses such as Button and EditText count as TextView, so their text is collected
        // too.
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** A view of the list's row at this position. */
    protected static View row(RecyclerView list, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        // Throws NullPointerException when no holder is laid out at that position, e.g. a row
        // below the visible area.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    protected static BookModel stored(String id) {
        return Realm.getDefaultInstance().where(BookModel.class).equalTo("id", id).findFirst();
    }

    /** The newest loan of the book to the user; null if none. */
    protected JsonObject loan(String bookId, String userId) {
        JsonObject newest = null;
        for (JsonObject loan : server.store().findAll("library_loans", "book_id", bookId)) {
            // Each later match replaces the earlier one, so the result is the last match in the
            // order findAll returns.
            if (userId.equals(loan.get("c_user_id").getAsString())) newest = loan;
        }
        return newest;
    }

    protected JsonObject book(String id) {
        return server.store().byId("library_books", id);
    }
}
