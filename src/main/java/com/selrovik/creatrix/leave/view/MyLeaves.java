/*
 * Shows the current user's leave requests in a pull-to-refresh list and lets them open a request's
 * detail screen or start a new application. onCreateView builds the PreferenceManager and
 * LeavesPresenter first, then the list views, then fetches data. The presenter answers through the
 * LeavesContract callbacks: showLeaveRequests replaces the shared data list that the row callbacks
 * index into, and updateRequest triggers a new fetch. Each fetch goes through onRefresh, which is
 * reached on creation, on a swipe, after an update, and after a successful return from the detail
 * screen.
 */
package com.selrovik.creatrix.leave.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.flutter.FlutterWidgetsActivity;
import com.selrovik.creatrix.leave.adapter.MyLeavesAdapter;
import com.selrovik.creatrix.leave.adapter.OthersLeaveAdapter;
import com.selrovik.creatrix.leave.model.LeaveRequestData;
import com.selrovik.creatrix.leave.model.ModuleConstants;
import com.selrovik.creatrix.leave.presenter.LeavesContract;
import com.selrovik.creatrix.leave.presenter.LeavesPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.base.BaseListFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class MyLeaves extends BaseListFragment implements
        OthersLeaveAdapter.LeaveApprovalListener,
        LeavesContract,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code for the detail screen; onActivityResult fetches again only when this code comes
     * back with RESULT_OK.
     */
    private static final int LEAVE_APPLY_REQ = 101;
    /**
     * Replaced, not merged, by showLeaveRequests, so the positions passed to the row callbacks
     * always refer to the list last delivered by the presenter.
     */
    private List<LeaveRequestData> data = new ArrayList<>();
    private MyLeavesAdapter mAdapter;
    private LinearLayout noData;
    private SwipeRefreshLayout loadmore_parent;
    private PreferenceManager manager;
    private LeavesPresenter presenter;
    private FloatingActionButton fab;
    private RecyclerView recyclerView;
    private Context mContext;

    /**
     * The four page hooks are no-ops here; nothing on this screen depends on them.
     */
    @Override
    public void loadPageHeader(String header) {

    }

    @Override
    public void onSetPageTemplate(String pageTemplate) {

    }

    @Override
    public void onSetListItemTemplate(String listItemTemplate) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the inflated view, and initControls looks up rvList, noData,
        // loadmore_parent and fab inside it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        mContext = getActivity();
        // Order matters: initControls reads the timezone from manager, and onRefresh calls
        // presenter, so both must exist before either runs.
        initPresenter();
        initControls(view);
        onRefresh();
        return view;
    }

    private void initControls(View view) {
        recyclerView = view.findViewById(R.id.rvList);
        noData = view.findViewById(R.id.noData);
        loadmore_parent = view.findViewById(R.id.loadmore_parent);
        fab = view.findViewById(R.id.fab);
        RecyclerView.LayoutParams ll = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        // setMargins takes raw pixels, not dp.
        ll.setMargins(16, 10, 16, 2);
        recyclerView.setLayoutParams(ll);
        // The adapter starts on the empty list and gets this fragment as its listener, so row taps
        // come back to onApprove, onReject and onClick.
        mAdapter = new MyLeavesAdapter(data,this, manager.getTIMEZONE());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        fab.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_create_new_leave_24dp));
            fab.setVisibility(View.VISIBLE);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the apply form through FlutterWidgetsActivity using the "applyLeave"
                // module extra; it uses plain startActivity, so onActivityResult does not fire
                // when it closes.
                Intent intent = new Intent(getActivity(), FlutterWidgetsActivity.class);
                intent.putExtra("FlutterModule", "applyLeave");
                startActivity(intent);
            }
        });
        onSetListItemTemplate("");
        loadmore_parent.setOnRefreshListener(this);
        // The empty-state view starts hidden; when a fetch returns nothing, showEmptyData takes
        // over.
        noData.setVisibility(View.GONE);
    }

    private void initPresenter() {
        manager = new PreferenceManager(mContext);
        presenter = new LeavesPresenter(this, manager);

    }

    @Override
    public void onApprove(int position) {
        LeaveRequestData model = data.get(position);
        // Approve sends status "2" with this row's request id; after the update the updateRequest
        // callback fetches the list again.
        presenter.updateRequest("2", model.getC_leave_request_id());
    }

    @Override
    public void onReject(int position) {
        LeaveRequestData model = data.get(position);
        // Reject from this screen sends status "6", which differs from the "3" that OthersLeaves
        // sends.
        presenter.updateRequest("6", model.getC_leave_request_id());
    }

    @Override
    public void onClick(int position) {
        Intent intent = new Intent(getActivity(), LeaveDetailView.class);
        intent.putExtra(ModuleConstants.DETAIL_VIEW_DATA, data.get(position));
        // FLAG_WHO is true here and false in OthersLeaves, which lets the detail screen tell the
        // two lists apart.
        intent.putExtra(ModuleConstants.FLAG_WHO, true);
        startActivityForResult(intent, LEAVE_APPLY_REQ);
    }

    @Override
    public void showLeaveRequests(List<LeaveRequestData> data) {
        this.data = data;
        // The swipe spinner stops whatever the result is; a null or empty list goes to
        // showEmptyData, and any other list goes to the adapter.
        loadmore_parent.setRefreshing(false);
        if (data != null && data.size() > 0) {
            mAdapter.onDataSetChanged(this.data);
        } else {
            showEmptyData();
        }
    }

    @Override
    public void updateRequest() {
        // Called after an approve or reject update, so the list is fetched again.
        onRefresh();
    }

    /**
     * These four overrides only pass through to the base class.
     */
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
    public void showMessage(int resID) {
        // Only R.string.err_server is shown, and only while attached to an activity; any other
        // resource id is ignored.
        if (getActivity() != null) {
            if (resID == R.string.err_server) {
                Toast.makeText(getActivity(), getString(R.string.err_server), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showEmptyData() {
        super.showEmptyData();
    }

    @Override
    public void onRefresh() {
        // The single fetch path for this screen; the presenter's getMyLeaves answers through
        // showLeaveRequests.
        presenter.getMyLeaves();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or mismatched return leaves the current list untouched.
        if (requestCode == LEAVE_APPLY_REQ && resultCode == Activity.RESULT_OK){
            onRefresh();
        }
    }
}
