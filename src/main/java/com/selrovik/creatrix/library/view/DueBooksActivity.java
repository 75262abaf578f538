/*
 * A reader's due or overdue books for a librarian (extras "dueBook" as JSON, "userId", "status"), with the
 * reader above the list. A row swiped open offers Return (with a fine type and amount) and Renew; each answer
 * reloads the list and marks the result OK so the list that opened this screen reloads too.
 */
package com.selrovik.creatrix.library.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.swipe.util.Attributes;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.library.adapters.BookResponseListener;
import com.selrovik.creatrix.library.adapters.StudentBookAdapter;
import com.selrovik.creatrix.library.model.LibraryBookModel;
import com.selrovik.creatrix.library.model.LibraryConstants;
import com.selrovik.creatrix.library.model.LibraryUser;
import com.selrovik.creatrix.library.presenter.DueBooksContract;
import com.selrovik.creatrix.library.presenter.DueBooksPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the row actions of StudentBookAdapter through BookResponseListener, resolves each row
 * position against books, and sends the loan to the presenter with the reader's userId.
 */
public class DueBooksActivity extends AppCompatActivity implements DueBooksContract, BookResponseListener {
    private DueBooksPresenter presenter;
    private StudentBookAdapter adapter;
    /**
     * Mirrors the adapter's rows, so positions from onReturn and onRenewal index the same list. It
     * must be replaced whenever the adapter's data changes, or a position would pick the wrong
     * book.
     */
    private List<LibraryBookModel> books = new ArrayList<>();
    private String userId;
    private String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_book);
        Toolbar toolbar = findViewById(R.id.htab_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.due_books);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        RecyclerView list = findViewById(R.id.tvBookList);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StudentBookAdapter(books, this);
        // Single mode keeps at most one row swiped open at a time.
        adapter.setMode(Attributes.Mode.Single);
        list.setAdapter(adapter);
        // userId and status are kept so each reload after an action asks for the same reader and
        // the same list.
        userId = getIntent().getStringExtra(LibraryConstants.REQ_USER_ID);
        status = getIntent().getStringExtra(LibraryConstants.REQ_STATUS);
        presenter = new DueBooksPresenter(this, new PreferenceManager(this));
        presenter.loadDueBooks(userId, status);
    }

    @Override
    public void showBooks(List<LibraryUser> users, List<LibraryBookModel> dueBooks) {
        // An empty user list leaves the header as it was. Only the first user fills it.
        if (!users.isEmpty()) {
            LibraryUser user = users.get(0);
            Glide.with(this).load(user.getC_user_image())
                    .apply(new RequestOptions().placeholder(R.drawable.ic_profile_pic_placeholder))
                    .into((ImageView) findViewById(R.id.imgUser));
            ((TextView) findViewById(R.id.tvUserName)).setText(user.getC_user_name());
            ((TextView) findViewById(R.id.tvUserId)).setText(user.getC_user_id());
            ((TextView) findViewById(R.id.tvDepartment)).setText(user.getC_user_department());
            ((TextView) findViewById(R.id.tvCourse)).setText(TextUtils.isEmpty(user.getC_user_program()) ? "" : user.getC_user_program());
            ((TextView) findViewById(R.id.tvBatch)).setText(TextUtils.isEmpty(user.getC_user_batch()) ? "" : user.getC_user_batch());
        }
        // books is replaced before the adapter is told, so both refer to the new rows before any
        // further row action comes in.
        books = dueBooks;
        adapter.OnDataSetChanged(dueBooks);
    }

    /** StudentBookAdapter hands the fine type, the fine amount and the comment typed in the row. */
    @Override
    public void onReturn(String fineType, String fineCollected, String comments, int position) {
        // position comes from the adapter and indexes books. The fine type and amount are passed
        // on as typed; comments goes no further than this method.
        presenter.returnBook(books.get(position), userId, fineType, fineCollected);
    }

    @Override
    public void onRenewal(int position) {
        presenter.renewBook(books.get(position), userId);
    }

    @Override
    public void showReturnSuccess(String message) {
        showMessage(message);
        setResult(RESULT_OK);
        // RESULT_OK is set before the reload so the opening screen sees a change even if this
        // screen closes before the new list arrives.
        presenter.loadDueBooks(userId, status);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int message) {
        showMessage(getString(message));
    }

    @Override
    public void showEmptyData() {
        // books and the adapter are emptied together so row positions stay in step with the shown
        // list.
        books = new ArrayList<>();
        adapter.OnDataSetChanged(books);
    }

    /**
     * These contract callbacks have no effect on this screen.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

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
