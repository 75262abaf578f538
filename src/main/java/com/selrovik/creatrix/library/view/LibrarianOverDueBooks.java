/*
 * Lists overdue books and opens a detail screen for any one of them, in the same way as the
 * due-books list. onCreateView builds OverDueBooksPresenter and sets up the list. It then does its
 * first load through onRefresh, the same path a swipe takes. The presenter answers through
 * showOverDueBooks, which swaps both the field list and the adapter's data. A tap opens
 * DueBooksActivity with the "overdue" status, and the list reloads on return.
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
import com.selrovik.creatrix.library.presenter.OverDueBooksPresenter;
import com.selrovik.creatrix.library.presenter.OverDueBooksViewContract;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.base.BaseListFragment;
import com.selrovik.creatrix.support.ui.RecyclerViewClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LibrarianOverDueBooks extends BaseListFragment implements OverDueBooksViewContract,
        RecyclerViewClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Public status value sent to DueBooksActivity in the "status" extra.
     */
    public static final String OVERDUE = "overdue";
    /**
     * Request code for DueBooksActivity; onActivityResult does not check it.
     */
    private static final int REQ_OVER_DUE = 101;
    private SwipeRefreshLayout loadmore_parent;
    private RecyclerView recyclerView;
    private OverDueBooksPresenter presenter;
    private DueBooksAdapter mAdapter;
    /**
     * Empty until the first load so the adapter can be built in initControls.
     */
    private List<LibrarianDueBooksResponse> books = new ArrayList<>();
    private Context mContext;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        mContext = getActivity();
        initPresenter();
        initControls(v);
        // The listener is attached before the first load, and onRefresh relies on the presenter
        // built above.
        loadmore_parent.setOnRefreshListener(this);
        onRefresh();
        return v;
    }

    /**
     * Only the PreferenceManager reaches the presenter; the token map is not passed on.
     */
    private void initPresenter() {
        PreferenceManager mPrefManager = new PreferenceManager(mContext);
        HashMap<String, String> param = new HashMap<>();
        param.put("token", mPrefManager.getACCESSTOKEN());
        presenter = new OverDueBooksPresenter(this, mPrefManager);
    }

    /**
     * Unlike the due-books list, no divider decoration is added here.
     */
    private void initControls(View v) {
        this.recyclerView = v.findViewById(R.id.rvList);
        loadmore_parent = v.findViewById(R.id.loadmore_parent);
        mAdapter = new DueBooksAdapter(books, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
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
    public void showOverDueBooks(List<LibrarianDueBooksResponse> books) {
        // Replaces the field as well so item positions match the list the adapter shows.
        this.books = books;
        mAdapter.onDataChanged(books);
    }

    @Override
    public void onItemClick(int position) {
        // The entry goes as Gson JSON with its user id and the OVERDUE status.
        LibrarianDueBooksResponse data = books.get(position);
        Intent intent = new Intent(getActivity(), DueBooksActivity.class);
        intent.putExtra("dueBook", new Gson().toJson(data));
        intent.putExtra("userId", data.getC_user_id());
        intent.putExtra("status", OVERDUE);
        startActivityForResult(intent, REQ_OVER_DUE);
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

    /**
     * Used for the first load, for swipe-to-refresh and after DueBooksActivity returns.
     */
    @Override
    public void onRefresh() {
        presenter.loadOverDueBooks();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads whatever the request or result code.
        onRefresh();
    }

}
