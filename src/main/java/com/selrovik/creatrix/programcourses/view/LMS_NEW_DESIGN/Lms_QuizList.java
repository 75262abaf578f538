/*
 * Hosts a swipe-refreshable RecyclerView of quiz resources inside a BaseListFragment. onCreateView
 * takes the base layout and finds the list and refresh views, then builds the preference manager,
 * the refresh listener and an LMS_ResourceAdapter set up with the stored timezone. A tapped row is
 * looked up by position in c_quiz_list and handed to the presenter's processQuiz; the presenter is
 * whatever setPresenter received, which the dashboard sets to itself. openQuiz takes the resource
 * as a JSON string, decodes it and shows a short toast.
 */
package com.selrovik.creatrix.programcourses.view.LMS_NEW_DESIGN;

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
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.adapters.LMS_ResourceAdapter;
import com.selrovik.creatrix.programcourses.model.LMS_Resources;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.base.BaseListFragment;
import com.selrovik.creatrix.support.ui.RecyclerViewClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Lms_QuizList extends BaseListFragment implements Lms_QuizListContract.View {

    private static final String TAG = Lms_QuizList.class.getSimpleName();

    private RecyclerView rvList;
    private SwipeRefreshLayout loadmore_parent;
    private LMS_ResourceAdapter adapter;
    private Context mContext;
    private View rootView;
    private PreferenceManager manager;
    /**
     * Backing list for click lookups; a tapped position must be a valid index into it or get
     * throws.
     */
    private List<LMS_Resources> c_quiz_list = new ArrayList<>();
    private RecyclerViewClickListener clickListener = new RecyclerViewClickListener() {
        @Override
        public void onItemClick(int position) {
            presenter.processQuiz(c_quiz_list.get(position));
        }
    };

    private SwipeRefreshLayout.OnRefreshListener lis_loadmore_parent;

    private Lms_QuizListContract.Presenter presenter;

    public Lms_QuizList() {
        // Required empty public constructor
    }

    public static Lms_QuizList newInstance() {
        Lms_QuizList fragment = new Lms_QuizList();
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        mContext = getActivity();

        // initView must run before initControllers, which uses rvList and loadmore_parent found
        // there; requireNonNull fails fast if the base class returned no view.
        initView(Objects.requireNonNull(rootView));
        initControllers();

        return rootView;
    }

    private void initControllers() {


        manager = new PreferenceManager(mContext);

        // Pulling to refresh only stops the spinner; no data is reloaded.
        lis_loadmore_parent = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadmore_parent.setRefreshing(false);
            }
        };
        loadmore_parent.setOnRefreshListener(lis_loadmore_parent);


        // The adapter is given the click listener and the timezone string stored in preferences.
        adapter = new LMS_ResourceAdapter(clickListener, manager.getTIMEZONE());
        rvList.setAdapter(adapter);
    }

    private void initView(View v) {

        rvList = v.findViewById(R.id.rvList);
        loadmore_parent = v.findViewById(R.id.loadmore_parent);
        loadmore_parent.setOnRefreshListener(lis_loadmore_parent);

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    /**
     * The presenter must be set before a row can be tapped, since the click listener calls it
     * directly.
     */
    @Override
    public void setPresenter(Lms_QuizListContract.Presenter presenter) {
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

    private void hideEmptyData() {
        super.hideProgress();
    }

    @Override
    public void populateQuiz(List<LMS_Resources> resourceList) {

    }

    @Override
    public void openQuiz(String resourceJson) {

        AppLog.info(TAG, "OpenQuiz : " + resourceJson);
        // Decodes the JSON produced by Lms_QuizListPresenter.processQuiz back into an
        // LMS_Resources.
        LMS_Resources res_obj = (new Gson()).fromJson(resourceJson, LMS_Resources.class);

        Toast.makeText(getContext(), "Under Construction", Toast.LENGTH_SHORT).show();
    }
}
