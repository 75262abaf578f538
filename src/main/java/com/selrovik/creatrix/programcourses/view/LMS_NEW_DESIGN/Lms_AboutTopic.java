/*
 * A fragment that shows one topic's name and HTML description above a vertical list of faculty.
 * onCreateView builds its views and the faculty adapter, and the presenter later fills them
 * through setTopicDetails and setFacultyList, so those calls are only valid once the view exists.
 * The progress, network and empty-state calls go to BaseListFragment, while the two showMessage
 * overloads and the template hooks do nothing.
 */
package com.selrovik.creatrix.programcourses.view.LMS_NEW_DESIGN;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.adapters.FacultyListAdapter;
import com.selrovik.creatrix.programcourses.model.LMS_Faculty;
import com.selrovik.creatrix.programcourses.model.LMS_Topics;
import com.selrovik.creatrix.support.base.BaseListFragment;

import java.util.List;
import java.util.Objects;

public class Lms_AboutTopic extends BaseListFragment implements Lms_AboutTopicContract.View {

    private Lms_AboutTopicContract.Presenter presenter;

    /**
     * Keys under which newInstance stores its two strings; onCreate copies them into mParam1 and
     * mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private TextView tv_topic_name,tv_topic_desc;
    private FacultyListAdapter facultyListAdapter;
    private RecyclerView rv_faculty_list;

    public Lms_AboutTopic() {
        // Required empty public constructor
    }

    public static Lms_AboutTopic newInstance(String param1, String param2) {
        Lms_AboutTopic fragment = new Lms_AboutTopic();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_lms__about_topic, container, false);
        // initViews must run first, because initControllers sets the adapter on the RecyclerView
        // that initViews finds.
        initViews(view);
        initControllers();
        return view;
    }

    private void initControllers() {
        facultyListAdapter = new FacultyListAdapter();
        rv_faculty_list.setAdapter(facultyListAdapter);
    }

    private void initViews(View view) {
        tv_topic_name = view.findViewById(R.id.tv_topic_name);
        tv_topic_desc = view.findViewById(R.id.tv_topic_desc);
        rv_faculty_list = view.findViewById(R.id.rv_faculty_list);
        // A LinearLayoutManager lays the faculty out in one vertical column.
        rv_faculty_list.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void setPresenter(Lms_AboutTopicContract.Presenter mPresenter) {
        this.presenter = mPresenter;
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
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(int messageId) {

    }

    @Override
    public void showEmptyData() {
        super.showEmptyData();
    }

    @Override
    public void setFacultyList(List<LMS_Faculty> list_faculty) {
        // Hands the list straight to the adapter, which only exists once onCreateView has run.
        facultyListAdapter.setDataChanged(list_faculty);
    }

    @Override
    public void setTopicDetails(LMS_Topics topics) {
        tv_topic_name.setText(topics.getC_topic_name());
        // A null or empty overview shows the no_data_found string instead. Otherwise the overview
        // is parsed as HTML, so its tags render as styling rather than as text.
        if (topics.getC_topic_overview()!= null && !topics.getC_topic_overview().equalsIgnoreCase("")){
            tv_topic_desc.setText(Html.fromHtml(topics.getC_topic_overview()));
        }else {
            // requireNonNull throws if the fragment is no longer attached to an activity.
            tv_topic_desc.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_found));
        }
    }

    @Override
    protected void loadPageHeader(String data) {

    }

    @Override
    protected void onSetActions() {

    }

    @Override
    protected void onSetListItemTemplate(String data) {

    }

    @Override
    protected void onSetPageTemplate(String data) {

    }
}
