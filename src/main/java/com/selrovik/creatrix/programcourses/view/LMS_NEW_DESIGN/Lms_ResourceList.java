/*
 * Shows a topic's non-quiz resources in a swipe-refreshable RecyclerView built on
 * BaseListFragment. Views are found in onCreateView, then the refresh listener and an
 * LMS_ResourceAdapter configured with the stored timezone are attached. setResourceList replaces
 * the list and toggles the empty state. A tap resolves the row by position in that list and passes
 * it to the presenter's processResource; the dashboard routes that to Lms_ResourceListPresenter
 * and then to its own openResource.
 */
package com.selrovik.creatrix.programcourses.view.LMS_NEW_DESIGN;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.adapters.LMS_ResourceAdapter;
import com.selrovik.creatrix.programcourses.model.LMS_Resources;
import com.selrovik.creatrix.support.base.BaseListFragment;
import com.selrovik.creatrix.support.ui.RecyclerViewClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Lms_ResourceList extends BaseListFragment implements Lms_ResourceListContract.View {

    private RecyclerView rvList;
    private SwipeRefreshLayout loadmore_parent;
    private LMS_ResourceAdapter adapter;
    private Context mContext;
    private PreferenceManager manager;
    /**
     * Replaced by setResourceList with the list the caller passes, which is
     * Lms_ResourceListPresenter's own field, so a later loadResources clears and refills this same
     * list in place.
     */
    private List<LMS_Resources> c_resources = new ArrayList<>();
    private RecyclerViewClickListener clickListener = new RecyclerViewClickListener() {
        @Override
        public void onItemClick(int position) {
            presenter.processResource(c_resources.get(position));
        }
    };
    private Lms_ResourceListContract.Presenter presenter;
    private SwipeRefreshLayout.OnRefreshListener lis_loadmore_parent;

    public Lms_ResourceList() {
        // Required empty public constructor
    }

    public static Lms_ResourceList newInstance() {
        Lms_ResourceList fragment = new Lms_ResourceList();
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {


        View rootView = super.onCreateView(inflater, container, savedInstanceState);


        mContext = getActivity();
        // Order matters: initControllers uses views found by initView, and requireNonNull fails
        // fast if the base class returned no view.
        initView(Objects.requireNonNull(rootView));
        initControllers();
        return rootView;

    }

    private void initControllers() {


        manager = new PreferenceManager(mContext);

        // Refresh only stops the spinner; it does not reload resources.
        lis_loadmore_parent = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadmore_parent.setRefreshing(false);
            }
        };
        loadmore_parent.setOnRefreshListener(lis_loadmore_parent);


        adapter = new LMS_ResourceAdapter(clickListener, manager.getTIMEZONE());
        rvList.setAdapter(adapter);

    }

    private void initView(View v) {

        rvList = v.findViewById(R.id.rvList);
        loadmore_parent = v.findViewById(R.id.loadmore_parent);
        loadmore_parent.setOnRefreshListener(lis_loadmore_parent);

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    @Override
    public void setPresenter(Lms_ResourceListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSetPageTemplate(String pageTemplate) {

    }

    @Override
    protected void onSetListItemTemplate(String listItemTemplate) {

    }

    @Override
    protected void onSetActions() {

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
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(int message) {

    }


    @Override
    protected void loadPageHeader(String pageHeaderTemplate) {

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
    public void showEmptyData() {
        super.showEmptyData();
    }

    /**
     * resources must not be null. Example: an empty list shows the empty state and a list of three
     * hides it; either way the adapter then receives the new list.
     */
    @Override
    public void setResourceList(List<LMS_Resources> resources) {

        if (resources.size() > 0)
            hideEmptyData();
        else
            showEmptyData();
        this.c_resources = resources;
        adapter.OnDataSetChanged(c_resources);
    }

    /**
     * Delegates to the base class's hideProgress.
     */
    private void hideEmptyData() {
        super.hideProgress();
    }
}
