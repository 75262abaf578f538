/*
 * Lists books that are due and opens a detail screen for any one of them. onCreateView builds
 * LibrarianDueBooksPresenter, sets up the list, and asks for the due books. The presenter answers
 * through showDueBooks, which replaces both the field list and the adapter's data. A tap sends the
 * chosen entry to DueBooksActivity, and any return from it, or a swipe, reloads the list.
 */
package com.selrovik.creatrix.library.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.library.adapters.DueBooksAdapter;
import com.selrovik.creatrix.library.model.LibrarianDueBooksResponse;
import com.selrovik.creatrix.library.presenter.LibrarianDueBooksContract;
import com.selrovik.creatrix.library.presenter.LibrarianDueBooksPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.DividerItemDecoration;
import com.selrovik.creatrix.support.base.BaseListFragment;
import com.selrovik.creatrix.support.ui.RecyclerViewClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LibrarianDueBooks extends BaseListFragment implements LibrarianDueBooksContract, RecyclerViewClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request code for DueBooksActivity; onActivityResult does not check it.
     */
    private static final int REQ_DUE = 102;
    private LibrarianDueBooksPresenter mDueBooksPresenter;
    private RecyclerView recyclerView;
    private Context mContext;
    private SwipeRefreshLayout loadmore_parent;
    private DueBooksAdapter mAdapter;
    /**
     * Starts empty so the adapter has a list before the first load arrives; showDueBooks replaces
     * it.
     */
    private List<LibrarianDueBooksResponse> books = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base class supplies the root view that initControls searches for rvList and
        // loadmore_parent.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        mContext = getActivity();
        initPresenter();
        initControls(v);
        // The presenter must exist before this call, and the view callbacks need the adapter from
        // initControls.
        mDueBooksPresenter.loadDueBooks();
        loadmore_parent.setOnRefreshListener(this);
        return v;
    }

    /**
     * Only the PreferenceManager reaches the presenter; the user/token map is not passed on.
     */
    private void initPresenter() {
        PreferenceManager mPrefManager = new PreferenceManager(mContext);
        HashMap<String, String> param = new HashMap<>();
        param.put(getString(R.string.user), mPrefManager.getUID());
        param.put(getString(R.string.token), mPrefManager.getACCESSTOKEN());
        mDueBooksPresenter = new LibrarianDueBooksPresenter(this, mPrefManager);
    }

    private void initControls(View v) {
        this.recyclerView = v.findViewById(R.id.rvList);
        loadmore_parent = v.findViewById(R.id.loadmore_parent);
        mAdapter = new DueBooksAdapter(books, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onNetworkDisconnected() {
        super.onNetworkDisconnected();
    }

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
    }

    @Override
    public void showProgress() {
        super.showProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    @Override
    public void showMessage(@StringRes int message) {

    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyData() {
        super.showEmptyData();
    }

    @Override
    public void showDueBooks(List<LibrarianDueBooksResponse> books) {
        // Kept in the field so onItemClick indexes the same list last given to the adapter.
        this.books = books;
        mAdapter.onDataChanged(books);
    }

    @Override
    public void onItemClick(int position) {
        // The entry is sent as Gson JSON with its user id and the status "due", so the next screen
        // can rebuild it without a fetch.
        LibrarianDueBooksResponse data = books.get(position);
        Intent intent = new Intent(getActivity(), DueBooksActivity.class);
        intent.putExtra("dueBook", new Gson().toJson(data));
        intent.putExtra("userId", data.getC_user_id());
        intent.putExtra("status", "due");
        startActivityForResult(intent, REQ_DUE);
    }

    /**
     * Swipe-to-refresh and returns from DueBooksActivity both run the same full reload.
     */
    @Override
    public void onRefresh() {
        mDueBooksPresenter.loadDueBooks();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads whatever the request or result code, and even when the result is a cancel.
        onRefresh();
    }


    @Override
    public void loadPageHeader(String header) {

    }

    @Override
    public void onSetPageTemplate(String pageTemplate) {

    }

    @Override
    public void onSetListItemTemplate(String pageTemplate) {

    }

    @Override
    public void onSetActions() {

    }
}
