/*
 * Exercises the student-side library screens, signed in as the student: the catalog with its
 * department lists and search, favourites kept in the local Realm store, My books, and the book
 * detail page with requesting, rating and favouriting. Fragments are hosted in a bare activity
 * through host, activities are built with a bookId extra, and checks read the text collected by
 * shown, the Realm BookModel rows through stored, or the server's records through loan and book.
 * Row lookups use findViewHolderForAdapterPosition, which finds only laid-out rows, hence the
 * screen height set on the class.
 */
package com.selrovik.creatrix.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.library.model.BookModel;
import com.selrovik.creatrix.library.view.Favorites;
import com.selrovik.creatrix.library.view.LibraryBookDetail;
import com.selrovik.creatrix.library.view.LibraryDashboard;
import com.selrovik.creatrix.library.view.LibraryMyBooks;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

/** Tall enough for both lists of My books. */
@Config(qualifiers = "h1200dp")
public class LibraryReaderTest extends LibraryScreens {

    /**
     * Waits on a title that arrives from the server, so callers get a filled catalog whose books
     * have also been stored.
     */
    private LibraryDashboard catalog() {
        signIn("student");
        LibraryDashboard screen = host(new LibraryDashboard());
        waitFor(() -> shown(screen.getView()).contains("Strength of Materials"));
        return screen;
    }

    @Test
    public void catalogShowsDepartmentsAndStoresTheirBooks() {
        String text = shown(catalog().getView());
        // Department names show as their own text, so a header reads as the name followed by the
        // '|' the collector appends.
        assertTrue(text, text.contains("Engineering|") && text.contains("Digital Logic Design"));
        // Five BookModel rows in the default Realm shows the fetched books were stored, not only
        // displayed.
        assertEquals(5, Realm.getDefaultInstance().where(BookModel.class).findAll().size());
    }

    @Test
    public void catalogSearchFiltersTheStoreWhileTypingAndAsksTheServerOnSubmit() {
        LibraryDashboard screen = catalog();
        SearchView search = screen.getView().findViewById(R.id.svLibrarySearch);
        // Typing without submitting filters the catalog already on screen, so the text is checked
        // at once with no wait.
        search.setQuery("kalam", false);
        String text = shown(screen.getView());
        assertTrue(text, text.contains("Wings of Fire") && !text.contains("Strength of Materials"));
        // Submitting asks the server, whose results land in the separate rvSearchResults list;
        // only that list is polled, since the catalog text above already changed.
        search.setQuery("verma", true);
        waitFor(() -> shown(screen.getView().findViewById(R.id.rvSearchResults)).contains("Concepts of Physics"));
    }

    @Test
    public void favouriteFromTheCatalogIsKeptInTheStore() {
        LibraryDashboard screen = catalog();
        RecyclerView departments = screen.getView().findViewById(R.id.rvCategories);
        // Rows nest: the first department row holds its own RecyclerView of books, and row idles
        // the looper before each lookup so both levels are laid out.
        RecyclerView books = (RecyclerView) row(departments, 0, R.id.rvBooks);
        row(books, 0, R.id.imgFavorite).performClick();
        // The flag is checked on the stored model of book 1, the first book of the first
        // department.
        assertTrue(stored("1").isFavorite());
    }

    /**
     * The same Favorites fragment serves both the favourites list and My books; the isFavorite
     * argument picks which and has to be set before host adds the fragment.
     */
    private Favorites favorites(boolean isFavorite) {
        signIn("student");
        Bundle args = new Bundle();
        args.putBoolean("isFavorite", isFavorite);
        Favorites screen = new Favorites();
        screen.setArguments(args);
        return host(screen);
    }

    /**
     * Writes a favourite straight into the default Realm, so the favourites screen finds it
     * without a server round trip.
     */
    private static void keepFavourite(String id, String name) {
        BookModel book = new BookModel();
        book.setId(id);
        book.setName(name);
        book.setFavorite(true);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.insertOrUpdate(book);
        realm.commitTransaction();
    }

    @Test
    public void favouritesAndMyBooksComeFromTheStoreWithSearch() {
        keepFavourite("3", "Wings of Fire");
        keepFavourite("4", "The Guide");
        Favorites favourites = favorites(true);
        // Favourites come from the store, so they show without waiting.
        String text = shown(favourites.getView());
        assertTrue(text, text.contains("Wings of Fire") && text.contains("The Guide"));
        ((SearchView) favourites.getView().findViewById(R.id.svLibrarySearch)).setQuery("guide", false);
        // The search filters the loaded list by name regardless of case: "guide" keeps The Guide
        // and drops Wings of Fire.
        text = shown(favourites.getView());
        assertTrue(text, text.contains("The Guide") && !text.contains("Wings of Fire"));
        // My books, opened first: the user's borrowed books (1, 3 and 5) arrive from the server, a favourite among them
        Favorites myBooks = favorites(false);
        waitFor(() -> shown(myBooks.getView()).contains("Concepts of Physics"));
        text = shown(myBooks.getView());
        // The Guide is stored as a favourite but is not borrowed, so it must stay out of My books,
        // while the borrowed Wings of Fire shows.
        assertTrue(text, text.contains("Strength of Materials") && text.contains("Wings of Fire") && !text.contains("The Guide"));
    }

    @Test
    public void unfavouritingTakesABookOffTheFavourites() {
        keepFavourite("3", "Wings of Fire");
        Favorites favourites = favorites(true);
        row(favourites.getView().findViewById(R.id.rvBooks), 0, R.id.imgFavorite).performClick();
        // Unfavouriting removes the row at once and clears the flag in the store.
        assertFalse(shown(favourites.getView()).contains("Wings of Fire"));
        assertFalse(stored("3").isFavorite());
    }

    @Test
    public void myBooksShowsLoansAndHistoryAndAsksForARenewal() {
        signIn("student");
        LibraryMyBooks screen = host(new LibraryMyBooks());
        waitFor(() -> shown(screen.getView()).contains("Concepts of Physics"));
        String text = shown(screen.getView());
        assertTrue(text, text.contains("Strength of Materials") && text.contains("Wings of Fire") && text.contains("Returned on"));
        RecyclerView due = screen.getView().findViewById(R.id.rvDueBooks);
        // Checking the first due row's title pins which loan the renewal tap targets.
        assertEquals("Strength of Materials", ((TextView) row(due, 0, R.id.tvBookTitle)).getText().toString());
        row(due, 0, R.id.btnRenewalRequest).performClick();
        waitFor(() -> "Renewal requested".equals(ShadowToast.getTextOfLatestToast()));
        // The server's newest loan of book 1 to user 101 then carries the renewal flag.
        assertTrue(loan("1", "101").get("c_renewal_requested").getAsBoolean());
    }

    private LibraryBookDetail detail(String bookId) {
        signIn("student");
        Intent intent = new Intent(context(), LibraryBookDetail.class).putExtra("bookId", bookId);
        LibraryBookDetail screen = Robolectric.buildActivity(LibraryBookDetail.class, intent).setup().get();
        // Waits until the book's name from the server record shows, so later taps act on a loaded
        // book.
        waitFor(() -> shown(screen).contains(book(bookId).get("name").getAsString()));
        return screen;
    }

    @Test
    public void bookDetailRequestsRatesAndFavourites() {
        LibraryBookDetail screen = detail("5");
        screen.findViewById(R.id.btnRequest).performClick();
        // The loan is null until the request is stored, so the null check comes before reading its
        // status.
        waitFor(() -> loan("5", "101") != null && "requested".equals(loan("5", "101").get("c_status").getAsString()));
        screen.findViewById(R.id.btnRate).performClick();
        // Called for its looper idle, which lets the dialog fragment attach before it is looked up
        // by the rate tag.
        shown(screen);
        DialogFragment rate = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("rate");
        assertNotNull(rate);
        ((RatingBar) rate.getView().findViewById(R.id.rbRateBook)).setRating(4);
        rate.getView().findViewById(R.id.btnDone).performClick();
        // A 4-star rating raising the response count to 2 and the average to 3.5 fits one earlier
        // rating of 3: (3 + 4) / 2 = 3.5.
        waitFor(() -> book("5").get("c_total_rating_response").getAsInt() == 2);
        assertEquals(3.5, book("5").get("c_catalog_rating").getAsDouble(), 0.001);
        screen.findViewById(R.id.imgFavorite).performClick();
        assertTrue(stored("5").isFavorite());
    }

    @Test
    public void aRatingGivenAfterTheScreenTurnsIsSentFromTheNewScreen() {
        signIn("student");
        Intent intent = new Intent(context(), LibraryBookDetail.class).putExtra("bookId", "5");
        ActivityController<LibraryBookDetail> controller = Robolectric.buildActivity(LibraryBookDetail.class, intent).setup();
        waitFor(() -> shown(controller.get()).contains(book("5").get("name").getAsString()));
        controller.get().findViewById(R.id.btnRate).performClick();
        shown(controller.get());
        // recreate destroys the screen and builds a new one; the fragment manager restores the
        // rate dialog on it under the same tag.
        LibraryBookDetail screen = controller.recreate().get();
        waitFor(() -> shown(screen).contains(book("5").get("name").getAsString()));
        DialogFragment rate = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("rate");
        ((RatingBar) rate.getView().findViewById(R.id.rbRateBook)).setRating(4);
        rate.getView().findViewById(R.id.btnDone).performClick();
        // Checked right after the tap: the new screen's progress bar shows while the rating
        // request runs.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pbLibrary).getVisibility());
        waitFor(() -> book("5").get("c_total_rating_response").getAsInt() == 2);
    }

    @Test
    public void requestingABookWithNoCopyShowsTheServersReason() {
        LibraryBookDetail screen = detail("2");
        screen.findViewById(R.id.btnRequest).performClick();
        // String.valueOf turns a missing toast into "null", so polling does not throw before the
        // toast appears.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("No copy of Digital Logic Design"));
        // The server refuses book 2 to this reader, so no loan record is created.
        assertEquals(null, loan("2", "101"));
    }
}
