/*
 * Shows the student's per-course attendance percentages in a refreshable list, with a no-data view
 * when nothing comes back. onCreateView finds the views, then initControllers builds the adapter
 * and refresh listener, and initPresenters creates the presenter and fires the first load. The
 * presenter answers through showStudentAttnReport or showEmptyData, both of which stop the refresh
 * spinner. The attached Context is also kept in a static field while the fragment is attached.
 */
package com.selrovik.creatrix.attendance.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.adapters.StudentAttnPercentageAdapter;
import com.selrovik.creatrix.attendance.model.StudCourseAttnDetailsCourseData;
import com.selrovik.creatrix.attendance.presenter.StudentAttnPercentageContract;
import com.selrovik.creatrix.attendance.presenter.StudentAttnPercentagePresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.base.BaseListFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentAttnPercentage extends BaseListFragment implements StudentAttnPercentageContract {

    /**
     * Argument keys read in onCreate; the values land in mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    public StudentAttnPercentage() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The static field holds the host context only between onAttach and onDetach, which sets
        // it back to null.
        StudentAttnPercentage.thisContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        StudentAttnPercentage.thisContext = null;
    }

    private SwipeRefreshLayout loadmore_parent;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private View noData;
    private RecyclerView rvList;
    private StudentAttnPercentageAdapter rv_adapter;
    private StudentAttnPercentagePresenter presenter;
    /**
     * Static, so it is shared by every instance of this fragment and by any class that reads it.
     */
    public static Context thisContext;
    private PreferenceManager preferenceManager;

    private void initControllers(){
        rv_adapter = new StudentAttnPercentageAdapter();
        rvList.setAdapter(rv_adapter);
        loadmore_parent.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        noData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // With no network, the spinner is stopped here because no presenter callback will come to
        // stop it.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    presenter.getStudentAttendacePercentage();
                } else {
                    loadmore_parent.setRefreshing(false);
                    showMessage("No network connection");
                }
            }
        };
        loadmore_parent.setOnRefreshListener(refreshListener);
    }
    @Override
    public void showProgress() {
        super.showProgress();
    }
    /**
     * Must run after initControllers: the onRefresh call at its end needs refreshListener, and the
     * presenter must exist before that call.
     */
    private void initPresenters(){
        preferenceManager = new PreferenceManager(getActivity());
        Map<String,String> params = new HashMap();
        params.put("user", preferenceManager.getUID());
        params.put("token", preferenceManager.getACCESSTOKEN());
        presenter = new StudentAttnPercentagePresenter(this, preferenceManager);
        refreshListener.onRefresh();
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
    public void hideProgress() {
        super.hideProgress();
    }

    @Override
    public void loadPageHeader(String pageHeader) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onSetPageTemplate(String data) {

    }

    @Override
    public void onSetListItemTemplate(String data) {

    }

    @Override
    public void showMessage(int msg) {

    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(getActivity(), msg,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyData() {
        loadmore_parent.setRefreshing(false);
        // noData starts INVISIBLE in onCreateView and is only shown here, when the presenter
        // reports no rows.
        noData.setVisibility(View.VISIBLE);
    }
    @Override
    public void showStudentAttnReport(List<StudCourseAttnDetailsCourseData> list) {
        loadmore_parent.setRefreshing(false);
        // INVISIBLE rather than GONE, so the no-data view keeps its place in the layout when a
        // list arrives.
        noData.setVisibility(View.INVISIBLE);
        rv_adapter.setAdapter(list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fView = super.onCreateView(inflater,container,savedInstanceState);
        rvList = fView.findViewById(R.id.rvList);
        // The list's own size is treated as fixed, so adapter content changes do not trigger a
        // relayout of the RecyclerView itself.
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadmore_parent = fView.findViewById(R.id.loadmore_parent);
        noData = fView.findViewById(R.id.noData);
        noData.setVisibility(View.INVISIBLE);
        // Views must be found before initControllers, which wires the adapter, colours and
        // listeners onto them.
        initControllers();
        initPresenters();
        return fView;
    }



}
