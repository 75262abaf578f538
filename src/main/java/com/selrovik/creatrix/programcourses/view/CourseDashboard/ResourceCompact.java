/*
 * Shows a course's units and topics in a list with sticky headers, and hands a tapped topic to the
 * hosting CourseDashboard activity. The program and course arrive as JSON strings in the
 * arguments, and onCreate decodes them with Gson. onCreateView finds the views and builds the
 * presenter and adapter. onViewCreated then links the swipe-to-refresh gesture to a presenter load
 * for the course id and fires that load once straight away. The presenter answers through
 * populateResponse, which flattens the units of every syllabus into one list. Adapter taps come
 * back through processResource with a unit index and a topic index into that list.
 */
package com.selrovik.creatrix.programcourses.view.CourseDashboard;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.adapters.ResourcesListAdapter_LMS;
import com.selrovik.creatrix.programcourses.model.CourseInfo;
import com.selrovik.creatrix.programcourses.model.LMS_Syllabus;
import com.selrovik.creatrix.programcourses.model.LMS_Topics;
import com.selrovik.creatrix.programcourses.model.LMS_Units;
import com.selrovik.creatrix.programcourses.model.ProgramInfo;
import com.selrovik.creatrix.programcourses.model.ResoruceType;
import com.selrovik.creatrix.programcourses.presenter.ResourceCompactContractor;
import com.selrovik.creatrix.programcourses.presenter.ResourceCompactPresenter;
import com.selrovik.creatrix.support.base.BaseListFragment;
import com.selrovik.creatrix.support.ui.stickyheaders.StickyHeaderLayoutManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ResourceCompact#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ResourceCompact extends BaseListFragment implements ResourceCompactContractor,ResourcesListAdapter_LMS.CallBacks {
    /**
     * Argument keys: param1 holds the program JSON and param2 holds the course JSON, as onCreate
     * decodes them.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private ProgramInfo program;
    private CourseInfo courseInfo;
    private ResoruceType currentResourceType;
    private ResourceCompactPresenter presenter;
    private PreferenceManager preferenceManager;
    private Context mContext;
    private ResourcesListAdapter_LMS adapter_lms;
    /**
     * Holds the flattened units of all syllabi in the order received. The positions the adapter
     * reports in processResource are read against this list, so it has to match what the adapter
     * was last given.
     */
    private List<LMS_Units> re_Formed_Units = new ArrayList<>();
    private RecyclerView recyclerView;
    private SwipeRefreshLayout loadmore_parent;
    private ResourcesListAdapter_LMS.CallBacks callBacks;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;

    public ResourceCompact() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ResourceCompact.
     */
    public static ResourceCompact newInstance(String param1, String param2) {
        // Both strings should be JSON for ProgramInfo and CourseInfo respectively, since onCreate
        // decodes them with Gson into those types.
        ResourceCompact fragment = new ResourceCompact();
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
            program = new Gson().fromJson(mParam1, ProgramInfo.class);
            // The course must decode to a non-null object, because the refresh listener reads its
            // id on every load, including the first one fired from onViewCreated.
            courseInfo = new Gson().fromJson(mParam2, CourseInfo.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // requireNonNull throws at once if the base class returns no view, instead of failing
        // later inside initView.
        Objects.requireNonNull(view).setBackgroundColor(Color.WHITE);
        // initView must come before initPresenter, because initPresenter sets the adapter on the
        // RecyclerView found here.
        initView(view);
        initPresenter();
        mContext = view.getContext();
        return view;
    }

    private void initPresenter() {
        preferenceManager = new PreferenceManager(getActivity());
        new HashMap<>().put("token",preferenceManager.getACCESSTOKEN());
        // The presenter reports back through this fragment's contract methods, such as
        // populateResponse and showMessage.
        presenter = new ResourceCompactPresenter(this,preferenceManager);
        adapter_lms = new ResourcesListAdapter_LMS();
        recyclerView.setAdapter(adapter_lms);
        // Routes adapter taps to the processResource overloads below.
        adapter_lms.setCallbacks(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the presenter, adapter and refresh layout already exist when
        // the first load starts.
        initControllers();
    }

    private void initControllers() {
        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadDatafromWeb(courseInfo.getId());
            }
        };
        loadmore_parent.setOnRefreshListener(onRefreshListener);
        // Calling the listener directly starts the first load without waiting for a swipe.
        onRefreshListener.onRefresh();
    }

    private void  initView(View view){
        recyclerView = view.findViewById(R.id.rvList);
        recyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        loadmore_parent = view.findViewById(R.id.loadmore_parent);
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
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int messageId) {
        Toast.makeText(getActivity(), messageId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyData() {
        super.showEmptyData();
    }

    @Override
    public void populateResponse(List<LMS_Syllabus> syllabusList) {
        // Clearing first makes each response replace the list instead of adding to it. For
        // example, two syllabi with 3 and 2 units give 5 entries, and a later response with one
        // syllabus of 4 units gives 4 entries, not 9.
        re_Formed_Units.clear();
        // With an empty response the list stays empty and the adapter is still told, so the old
        // rows disappear.
        if (syllabusList.size()>0){
            for (LMS_Syllabus syllabus : syllabusList){
              re_Formed_Units.addAll(syllabus.getC_units());
            }
        }
        adapter_lms.setDataChanged(re_Formed_Units);
        Toast.makeText(mContext,"Size : "+re_Formed_Units.size(),Toast.LENGTH_SHORT).show();
    }


    public void setListPos(int int_position, int row_index) {

    }

    @Override
    public void processResource(int int_position) {

    }

    @Override
    public void processResource(int position, int detailPosition) {
        // position picks the unit in re_Formed_Units and detailPosition picks the topic inside it,
        // so (1, 0) is the first topic of the second unit. An index past either list throws
        // IndexOutOfBoundsException.
        String url = re_Formed_Units.get(position).getC_topics().get(detailPosition).getC_topic_content();
        Toast.makeText(mContext,"Data : "+url,Toast.LENGTH_SHORT).show();
        processTopicContent(re_Formed_Units.get(position).getC_topics().get(detailPosition),position,detailPosition);
    }

    @Override
    public void processResource(String resourceId) {

    }

    /**
     * The host activity must be a CourseDashboard. A detached fragment fails in requireNonNull,
     * and any other activity type fails in the cast.
     */
    private void processTopicContent(LMS_Topics lms_topics,int unitPosition,int topicPosition) {
        ((CourseDashboard)Objects.requireNonNull(getActivity())).processTopicContent(lms_topics,unitPosition,topicPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Picks the resource type from the string's shape: a leading "<iframe" or a trailing ".mp4"
     * means video, and a trailing ".doc" means document. Any other string leaves
     * currentResourceType as an earlier call set it. Video goes to the activity's player and
     * documents go to its document preparer.
     */
    private void processTopicContent(String content_url) {
        if (content_url.startsWith("<iframe")) {
            currentResourceType = ResoruceType.VIDEO;
        } else if (content_url.endsWith(".mp4")) {
            currentResourceType = ResoruceType.VIDEO;
        } else if (content_url.endsWith(".doc")) {
            currentResourceType = ResoruceType.DOC;
        } 
        if (currentResourceType.equals(ResoruceType.VIDEO)) {
            ((CourseDashboard)Objects.requireNonNull(getActivity())).playVideo(content_url);
        } else if (currentResourceType.equals(ResoruceType.DOC)) {
            ((CourseDashboard)Objects.requireNonNull(getActivity())).prepareDoc(content_url);
        }

    }

    @Override
    public void noResource() {
        // Reads the message text from resources through the activity, so the fragment must still
        // be attached.
        Toast.makeText(mContext, Objects.requireNonNull(getActivity()).getString(R.string.no_attachment_found),Toast.LENGTH_SHORT).show();

    }

    @Override
    public void loadPageHeader(String data) {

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


}
