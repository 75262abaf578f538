/*
 * Shows a course syllabus as a list of units with their topics, plus unit and topic totals and the
 * name of the current topic. Loading starts in onViewCreated, which asks the presenter to refresh.
 * The presenter then toggles progress and calls populateResponse with the syllabus list.
 * populateResponse flattens units and faculty from every syllabus entry into fields that the
 * adapter callbacks later index into. Tapping a topic row goes back to the presenter through
 * callBacks. setPresenter must run before the view is created for the first load to happen on its
 * own.
 */
package com.selrovik.creatrix.programcourses.view.LMS_NEW_DESIGN;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.adapters.ResourcesListAdapter_LMS;
import com.selrovik.creatrix.programcourses.model.LMS_Faculty;
import com.selrovik.creatrix.programcourses.model.LMS_Syllabus;
import com.selrovik.creatrix.programcourses.model.LMS_Topics;
import com.selrovik.creatrix.programcourses.model.LMS_Units;
import com.selrovik.creatrix.programcourses.view.adapter.TestRecyclerAdapter;
import com.selrovik.creatrix.support.base.BaseListFragment;
import com.selrovik.creatrix.support.ui.stickyheaders.StickyHeaderLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

public class Lms_TopicsList extends BaseListFragment implements Lms_TopicsListContract.View {

    private static final String TAG = Lms_TopicsList.class.getSimpleName();
    private Lms_TopicsListContract.Presenter presenter;
    private RecyclerView rv_topics_list;
    private ProgressBar pb_loading;
    private TestRecyclerAdapter testRecyclerAdapter;
    private ResourcesListAdapter_LMS adapter_lms;
    private LinearLayout noData;
    /**
     * Units from all syllabus entries joined in response order; the adapter's section position
     * indexes this list, so it must match what was last passed to setDataChanged.
     */
    private List<LMS_Units> re_Formed_Units = new ArrayList<>();
    /**
     * Faculty from all syllabus entries joined the same way, handed to the presenter after each
     * population.
     */
    private List<LMS_Faculty> re_formed_Faculty = new ArrayList<>();
    private BottomSheetBehavior bottomSheetBehavior;
    private TextView tv_topicCount, tv_unitCount,tv_topic_name;



    public static Lms_TopicsList newInstance() {
        return new Lms_TopicsList();
    }

    /**
     * Maps adapter taps back to model objects: processResource(1, 2) resolves to the third topic
     * of the second unit in the flattened list, counted across syllabus entries.
     */
    private ResourcesListAdapter_LMS.CallBacks callBacks = new ResourcesListAdapter_LMS.CallBacks() {
        @Override
        public void processResource(int position, int sub_position) {
            LMS_Topics topics = re_Formed_Units.get(position).getC_topics().get(sub_position);
            presenter.loadTopicResource(topics);
        }

        @Override
        public void processResource(int position) {

        }

        @Override
        public void noResource() {
            Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void processResource(String url) {

        }
    };


    /**
     * Only inflates the layout and caches view references; no data is requested here.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lms_topics_list, container, false);
        rv_topics_list = view.findViewById(R.id.rv_topic_list);
        pb_loading = view.findViewById(R.id.pb_loading);
        noData = view.findViewById(R.id.noData);
        tv_topicCount = view.findViewById(R.id.tv_topicCount);
        tv_unitCount = view.findViewById(R.id.tv_unitCount);
        tv_topic_name = view.findViewById(R.id.tv_topic_name);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tapping the empty-state placeholder retries the whole syllabus request.
        noData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refreshData();
            }
        });

        // The automatic first load depends on setPresenter having been called before the view was
        // created.
        if (presenter != null) {
            presenter.refreshData();
        }
    }


    @Override
    public void setPresenter(Lms_TopicsListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * showProgress, hideProgress, showEmptyData and hideEmptyData each leave exactly one of the
     * spinner, the list or the placeholder visible.
     */
    @Override
    public void showProgress() {
        pb_loading.setVisibility(View.VISIBLE);
        rv_topics_list.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        pb_loading.setVisibility(View.GONE);
        rv_topics_list.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int messsageId) {
        Toast.makeText(getActivity(), messsageId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyData() {
        pb_loading.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        rv_topics_list.setVisibility(View.GONE);
    }

    /**
     * Builds a fresh adapter and layout manager on every call, so the previous list state is
     * replaced. Example: two syllabus entries with 2 and 3 units, whose units hold 4, 1, 0, 2 and
     * 5 topics, give unitCount 5 and topicCount 12.
     */
    @Override
    public void populateResponse(List<LMS_Syllabus> syllabus) {
        // Cleared first so repeated refreshes replace the data instead of appending duplicates.
        re_Formed_Units.clear();
        re_formed_Faculty.clear();
        adapter_lms = new ResourcesListAdapter_LMS();
        StickyHeaderLayoutManager stickyHeaderLayoutManager = new StickyHeaderLayoutManager();
        rv_topics_list.setLayoutManager(stickyHeaderLayoutManager);
        adapter_lms.setCallbacks(callBacks);
        rv_topics_list.setHasFixedSize(false);
        rv_topics_list.setAdapter(adapter_lms);
        int topicCount = 0;
        int unitCount = 0;
        // An empty syllabus leaves both counts at 0 and both lists empty, which leads to the empty
        // state below.
        if (syllabus.size() > 0) {
            for (LMS_Syllabus lms_syllabus : syllabus) {
                List<LMS_Units> lms_units = lms_syllabus.getC_units();
                unitCount += lms_units.size();
                for (LMS_Units units : lms_units) {
                    topicCount += units.getC_topics().size();
                }
                re_Formed_Units.addAll(lms_units);
                re_formed_Faculty.addAll(lms_syllabus.getC_faculty());
            }
        }

        tv_topicCount.setText(String.format("%d", topicCount));
        tv_unitCount.setText(String.format("%d", unitCount));
        presenter.loadFaculty(re_formed_Faculty);
        // The adapter gets the field list itself, the same one the callbacks read positions from.
        adapter_lms.setDataChanged(re_Formed_Units);
        // With no units the placeholder is shown; otherwise the first topic of the first unit is
        // loaded automatically so a resource is opened without a tap.
        if (re_Formed_Units.size() == 0) {
            showEmptyData();
        } else {
            if (adapter_lms == null) return;
            LMS_Units firstUnit = re_Formed_Units.get(0);
            if (firstUnit != null) {
                // The first unit may have no topics
                LMS_Topics topics = firstUnit.getC_topics().isEmpty() ? null : firstUnit.getC_topics().get(0);
                // When the first unit has no topics, nothing is loaded, but the list is still made
                // visible.
                if (topics != null) {
                    presenter.loadTopicResource(topics);
                }
                hideEmptyData();
            }
        }
    }


    @Override
    protected void onSetPageTemplate(String templateType) {

    }

    @Override
    protected void loadPageHeader(String headerName) {

    }

    @Override
    protected void onSetListItemTemplate(String listType) {

    }

    @Override
    protected void onSetActions() {

    }



    @Override
    public void hideEmptyData() {
        pb_loading.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        rv_topics_list.setVisibility(View.VISIBLE);
    }

    /**
     * Called by the presenter only for topics with a non-empty name.
     */
    @Override
    public void setTopicName(String topicName) {
        tv_topic_name.setText(topicName);
    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }


    private SwipeRefreshLayout.OnRefreshListener lis_refres = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (presenter != null) {
                presenter.refreshData();
            }
        }
    };


}
