/*
 * The reader's borrowed books and their history: the server's list of loans goes into the local store, then the
 * books still out (with days left or overdue, and a renewal request button) and the returned ones are read from
 * it. A book opens LibraryBookDetail.
 */
package com.selrovik.creatrix.library.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.library.adapters.BookDueAdapter;
import com.selrovik.creatrix.library.adapters.BookHistoryAdapter;
import com.selrovik.creatrix.library.model.BookModel;
import com.selrovik.creatrix.library.model.LibraryConstants;
import com.selrovik.creatrix.library.presenter.LibraryMyBooksContract;
import com.selrovik.creatrix.library.presenter.LibraryMyBooksPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class LibraryMyBooks extends Fragment implements LibraryMyBooksContract, BookDueAdapter.BookItemClickListener {
    private LibraryMyBooksPresenter presenter;
    private BookDueAdapter dueAdapter;
    private BookHistoryAdapter historyAdapter;
    private View pbLibrary;
    private TextView tvEmpty;
    /**
     * Starts empty so the emptiness check and position lookups work before the presenter has
     * delivered anything; showMyBooks later swaps in the presenter's list.
     */
    private List<BookModel> dueBooks = new ArrayList<>();
    private List<BookModel> history = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views and both adapters are ready before the presenter is created and loadBooks
        // runs, so any view callback the presenter makes finds them in place.
        View v = inflater.inflate(R.layout.fragment_library_my_books, container, false);
        pbLibrary = v.findViewById(R.id.pbLibrary);
        tvEmpty = v.findViewById(R.id.tvLibraryEmpty);
        RecyclerView rvDue = v.findViewById(R.id.rvDueBooks);
        rvDue.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapters get the initial empty lists, and later data reaches them through
        // MyDataSetChanged.
        dueAdapter = new BookDueAdapter(dueBooks, this);
        rvDue.setAdapter(dueAdapter);
        RecyclerView rvHistory = v.findViewById(R.id.rvHistory);
        rvHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyAdapter = new BookHistoryAdapter(history, this);
        rvHistory.setAdapter(historyAdapter);
        presenter = new LibraryMyBooksPresenter(this, new PreferenceManager(getActivity()));
        presenter.loadBooks();
        return v;
    }

    @Override
    public void showMyBooks(List<BookModel> myBooks) {
        // Replacing the field keeps the positions reported by row clicks and renewal taps pointing
        // into the same list the due adapter shows.
        dueBooks = myBooks;
        dueAdapter.MyDataSetChanged(myBooks);
    }

    @Override
    public void showBooksHistory(List<BookModel> bookHistory) {
        history = bookHistory;
        historyAdapter.MyDataSetChanged(bookHistory);
        // The empty text shows only when both lists are empty, so 0 due and 3 returned hides it.
        // dueBooks is whatever showMyBooks last set, so calling this first tests the older due
        // list.
        tvEmpty.setVisibility(dueBooks.isEmpty() && bookHistory.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRenewalRequest(int position) {
        // The position indexes the current dueBooks and is also passed on, so it must refer to the
        // list that is shown.
        presenter.bookRenewal(dueBooks.get(position), position);
    }

    @Override
    public void onBookClick(int position, boolean isDue) {
        Intent intent = new Intent(getActivity(), LibraryBookDetail.class);
        // isDue picks the list the tapped row came from, and only that book's id is sent on under
        // REQ_BOOK_ID.
        intent.putExtra(LibraryConstants.REQ_BOOK_ID, (isDue ? dueBooks : history).get(position).getId());
        startActivity(intent);
    }

    @Override
    public void showProgress() {
        pbLibrary.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        pbLibrary.setVisibility(View.GONE);
    }

    /**
     * Shows the empty text but leaves both lists visible, and nothing here hides it again until
     * showBooksHistory runs.
     */
    @Override
    public void showEmptyData() {
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int message) {
        // The int is a string resource id, resolved with getString before it is shown as a toast.
        showMessage(getString(message));
    }

    /**
     * This and the network and template callbacks below are required by the contract but have no
     * effect in this screen.
     */
    @Override
    public void onNetworkConnected() {
    }

    @Override
    public void onNetworkDisconnected() {
    }

    @Override
    public void loadPageHeader(String layout) {
    }

    @Override
    public void onSetPageTemplate(String template) {
    }

    @Override
    public void onSetListItemTemplate(String template) {
    }

    @Override
    public void onSetActions() {
    }
}
