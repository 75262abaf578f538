/*
 * The readers of one book (extra "bookId"), for a librarian: who took it, when, and when it came back. Opened from
 * LibrarianBookDetailPage's history menu.
 */
package com.selrovik.creatrix.library.view;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.library.adapters.StudentListAdapter;
import com.selrovik.creatrix.library.model.LibrarianDueBooksResponse;
import com.selrovik.creatrix.library.model.LibraryConstants;
import com.selrovik.creatrix.library.presenter.BooksHistoryContract;
import com.selrovik.creatrix.library.presenter.BooksHistoryPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the BooksHistoryContract callbacks for the presenter created in onCreate. Only
 * showStudents, the progress pair, showEmptyData and the two showMessage overloads change the
 * screen.
 */
public class BooksHistory extends AppCompatActivity implements BooksHistoryContract {
    private StudentListAdapter adapter;
    private View pbLibrary;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books_history);
        Toolbar toolBar = findViewById(R.id.toolBar);
        toolBar.setTitle(R.string.book_history);
        setSupportActionBar(toolBar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pbLibrary = findViewById(R.id.pbLibrary);
        tvEmpty = findViewById(R.id.tvLibraryEmpty);
        RecyclerView rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so the RecyclerView is attached before any data arrives;
        // showStudents swaps the rows in later.
        adapter = new StudentListAdapter(new ArrayList<>());
        rvList.setAdapter(adapter);
        // The presenter is not kept in a field, so this is its only request. getStringExtra
        // returns null when the book id extra is absent, and that null is passed on unchanged.
        new BooksHistoryPresenter(this, new PreferenceManager(this))
                .loadStudents(getIntent().getStringExtra(LibraryConstants.REQ_BOOK_ID), "both");
    }

    @Override
    public void showStudents(List<LibrarianDueBooksResponse> history) {
        // An empty list shows tvEmpty and a non-empty one hides it, so a later result clears an
        // earlier empty message.
        adapter.onDataSetChanged(history);
        tvEmpty.setVisibility(history.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back; super still runs and supplies the return value.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgress() {
        pbLibrary.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        pbLibrary.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyData() {
        // Only shows the empty text and leaves the adapter's rows as they were; just showStudents
        // hides the text again.
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int message) {
        // The int is a string resource id, resolved here and shown as a short toast.
        showMessage(getString(message));
    }

    /**
     * These contract callbacks have no effect on this screen.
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
