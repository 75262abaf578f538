/*
 * Shows a user's borrowed-book history in a pull-to-refresh list. onCreate wires the views and
 * StudentHistoryPresenter, reads the user id from the intent, and triggers the first load through
 * onRefresh; every later pull calls onRefresh again. The presenter answers through the view
 * contract. showProgress and hideProgress drive the refresh spinner, showHistory replaces the
 * list, and showEmptyData or onNetworkDisconnected show the no-data panel with a matching message.
 */
package com.selrovik.creatrix.library.view;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.library.adapters.BookListAdapter;
import com.selrovik.creatrix.library.model.LibraryBookModel;
import com.selrovik.creatrix.library.presenter.StudentHistoryPresenter;
import com.selrovik.creatrix.library.presenter.StudentHistoryViewContract;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.DividerItemDecoration;
import com.selrovik.creatrix.support.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StudentHistory extends BaseActivity implements StudentHistoryViewContract, SwipeRefreshLayout.OnRefreshListener {

    private LinearLayout noData;
    private TextView emptyMessage;
    private SwipeRefreshLayout loadmore_parent;
    private RecyclerView rvList;
    private BookListAdapter mAdapter;
    private StudentHistoryPresenter presenter;
    private Toolbar appbar;
    private String userId;
    private Context mContext;
    private List<LibraryBookModel> books = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_history);
        rvList = findViewById(R.id.rvList);
        noData = findViewById(R.id.noData);
        emptyMessage = findViewById(R.id.emptyMessage);
        loadmore_parent = findViewById(R.id.loadmore_parent);
        appbar = findViewById(R.id.appbar);
        // Must be set before initPresenter, which builds PreferenceManager from mContext.
        mContext = this;
        initPresenter();
        // initControls uses appbar, loadmore_parent and rvList, so the findViewById calls above
        // must come first.
        initControls();
        // Read before onRefresh, because the load request sends userId.
        userId = getIntent().getStringExtra("userId");
        // Calling the refresh handler directly makes the first load the same request a pull makes.
        onRefresh();
    }

    private void initPresenter() {
        PreferenceManager pref = new PreferenceManager(mContext);
        HashMap<String, String> headers = new HashMap<>();
        headers.put(getString(R.string.user), pref.getUID());
        headers.put(getString(R.string.token), pref.getACCESSTOKEN());

        // The presenter holds this activity as its view and reports back through the contract
        // methods below.
        presenter = new StudentHistoryPresenter(this, pref);
    }

    private void initControls() {
        appbar.setTitle(getString(R.string.student_history));
        setSupportActionBar(appbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadmore_parent.setOnRefreshListener(this);
        // The adapter starts on the empty books list; showHistory later swaps in its data.
        mAdapter = new BookListAdapter(books);
        rvList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void showHistory(List<LibraryBookModel> libraryBookModels) {
        // Keeps books pointing at the list the adapter now shows.
        books = libraryBookModels;
        mAdapter.OnDataSetChangedBookListAdapter(libraryBookModels);
    }

    @Override
    public void onNetworkDisconnected() {
        // This differs from showEmptyData only in the message text. Each null check skips a view
        // the layout does not contain.
        if (emptyMessage != null)
            emptyMessage.setText(getString(R.string.check_and_retry));
        if (noData != null)
            noData.setVisibility(View.VISIBLE);
        if (loadmore_parent != null)
            loadmore_parent.setRefreshing(false);
    }

    @Override
    public void showProgress() {
        // Hides the no-data panel so an earlier empty or offline message does not stay on screen
        // during a new load.
        if (noData != null)
            noData.setVisibility(View.GONE);
        if (loadmore_parent != null)
            loadmore_parent.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        // Leaves the panel hidden, so only showEmptyData or onNetworkDisconnected bring it back
        // after a load.
        if (noData != null)
            noData.setVisibility(View.GONE);
        if (loadmore_parent != null)
            loadmore_parent.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyData() {
        if (emptyMessage != null)
            emptyMessage.setText(getString(R.string.no_items_found));
        if (noData != null)
            noData.setVisibility(View.VISIBLE);
        if (loadmore_parent != null)
            loadmore_parent.setRefreshing(false);

    }

    @Override
    public void showMessage(int message) {

    }

    @Override
    public void loadPageHeader(String message) {

    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onSetPageTemplate(String json) {

    }

    @Override
    public void onSetListItemTemplate(String json) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onRefresh() {
        // The fixed "return" value is sent with userId on every load, both the first and each
        // pull.
        presenter.loadBookList(userId, "return");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
