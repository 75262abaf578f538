/*
 * Shows a swipe-to-refresh list of admission cycles and a per-cycle statistics dialog, acting as
 * the view side of AdmissionCyclesContract. onCreateView wires up the list, builds the presenter
 * and runs the shared refresher once. The refresher clears the adapter, shows the spinner and asks
 * the presenter for data, which comes back through onLoadSuccess. Tapping a row opens
 * AdmissionPrograms with the cycle's id and name. The more-info action opens a dialog and requests
 * statistics that return through showResponse, which switches the dialog between its list, its
 * no-data view and its loader.
 */
package com.selrovik.creatrix.admission.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.admission.adapters.AdmissionCyclesAdapter;
import com.selrovik.creatrix.admission.adapters.MoreInfoListAdapter;
import com.selrovik.creatrix.admission.model.AdmissionCycle;
import com.selrovik.creatrix.admission.model.Admission_Stat;
import com.selrovik.creatrix.admission.presenter.AdmissionCyclesContract;
import com.selrovik.creatrix.admission.presenter.AdmissionCyclesPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.base.BaseListFragment;
import com.selrovik.creatrix.support.ui.DecoratorSpacing;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class AdmissionCycles extends BaseListFragment implements AdmissionCyclesContract {

    private RecyclerView rvList;
    private SwipeRefreshLayout loadmore_parent;
    /**
     * Reset to midnight on every refresh and read again in onPrepareOptionsMenu; it is not passed
     * to the presenter here.
     */
    private Calendar daySelected;
    /**
     * One refresh routine shared by the swipe gesture, the empty-state icon and the first load, so
     * all three clear and reload the same way.
     */
    private SwipeRefreshLayout.OnRefreshListener refresher;
    private AdmissionCyclesPresenter presenter;
    private AdmissionCyclesAdapter mAdapter;
    /**
     * One adapter reused by every statistics dialog this view opens; it is cleared when a dialog
     * is cancelled, so the next dialog does not start with the previous cycle's rows.
     */
    private MoreInfoListAdapter dialogue_list_Adapter;
    /**
     * These three hold the views of the most recently opened statistics dialog; onClickMoreInfo
     * assigns them and showResponse reads them.
     */
    private View dialogue_nodataView;
    private RecyclerView dialogue_rv_list;
    private ProgressBar pb_dialogue_loading;

    public AdmissionCycles() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the fragment take part in the options menu, so onPrepareOptionsMenu gets called.
        setHasOptionsMenu(true);
        daySelected = Calendar.getInstance();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        dialogue_list_Adapter= new MoreInfoListAdapter();
        rvList = view.findViewById(R.id.rvList);
        // The listener reads the refresher field only when tapped, so it can be attached before
        // that field is assigned further down.
        view.findViewById(R.id.emprtyMsgIcon).setOnClickListener(v -> refresher.onRefresh());
        loadmore_parent = view.findViewById(R.id.loadmore_parent);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setClipChildren(false);
        rvList.setClipToPadding(false);
        // Starts empty and is filled only through onLoadSuccess; setContract hands this fragment
        // to the adapter as its AdmissionCyclesContract.
        mAdapter = new AdmissionCyclesAdapter(new ArrayList<>());
        mAdapter.setContract(this);
        rvList.setAdapter(mAdapter);
        rvList.addItemDecoration(new DecoratorSpacing(5, 0, 5, 0));
        loadmore_parent.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // With no network nothing is cleared and only a toast appears, so the rows already shown
        // stay. Otherwise the list is emptied before the request and the time of day is zeroed:
        // 14:35:20 becomes 00:00:00, with the milliseconds left as they were.
        refresher = () -> {
            if (AppUtils.isNetworkAvailable(getContext())) {
                mAdapter.clear();
                loadmore_parent.setRefreshing(true);
                daySelected.set(Calendar.HOUR_OF_DAY, 0);
                daySelected.set(Calendar.MINUTE, 0);
                daySelected.set(Calendar.SECOND, 0);
                presenter.loadDashboardData();
            } else {
                showMessage(getString(R.string.check_and_retry));
            }
        };

        loadmore_parent.setOnRefreshListener(refresher);
        PreferenceManager preferenceManager = new PreferenceManager(getContext());

        HashMap<String, String> postData = new HashMap<>();
        postData.put("user", preferenceManager.getUID());
        postData.put("token", preferenceManager.getACCESSTOKEN());
        // The presenter must exist before the first refresh on the next line, because the
        // refresher calls it.
        presenter = new AdmissionCyclesPresenter(this,preferenceManager);
        refresher.onRefresh();


        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d", Locale.getDefault());
        simpleDateFormat.format(daySelected.getTimeInMillis());
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onSetPageTemplate(String templateValue) {

    }


    @Override
    public void onSetListItemTemplate(String templateValue) {

    }

    @Override
    public void loadPageHeader(String title) {

    }




    @Override
    public void onSetActions() {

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
    public void showMessage( String message) {
       Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int messageId) {

    }
    @Override
    public void onLoadSuccess(List<AdmissionCycle> admissionCycles) {
        // Replaces the rows with the loaded cycles; this is what refills the list after the
        // refresher cleared it.
        mAdapter.refreshList(admissionCycles);
    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void onClickAdmissionCycleItem(AdmissionCycle admissionCycle) {
        Intent intent = new Intent(getContext(), AdmissionPrograms.class);
        // The keys "cycleId" and "cycleName" must match the ones AdmissionPrograms reads from its
        // intent.
        intent.putExtra("cycleId", admissionCycle.getId());
        intent.putExtra("cycleName", admissionCycle.getC_admission_cycle_name());
        startActivity(intent);
    }


    @Override
    public void onClickMoreInfo( final AdmissionCycle admissionCycle) {

        // Statistics are requested first. showResponse then shows them in whichever dialog views
        // the fields assigned below point to.
        presenter.loadStatistics(  admissionCycle.getId());
        View view = View.inflate(getActivity(), R.layout.cl_dilaogue_more_option, null);
        TextView tv_dialogue_title=view.findViewById(R.id.tv_dialogue_title);
        dialogue_rv_list=view.findViewById(R.id.rv_list);
        dialogue_nodataView=view.findViewById(R.id.nodataView);
        pb_dialogue_loading=view.findViewById(R.id.pb_dialogue_loading);
        pb_dialogue_loading.setVisibility(View.VISIBLE);
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom)
                        .setView(view);
        dialogue_rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));

        dialogue_rv_list.setAdapter(dialogue_list_Adapter);
        tv_dialogue_title.setText(admissionCycle.getC_admission_cycle_name());
        // Tapping the no-data view repeats the same request for this cycle, so it acts as a retry.
        dialogue_nodataView.setOnClickListener(v -> presenter.loadStatistics( admissionCycle.getId()));
       AlertDialog dialog= builder.create();
        dialog.getWindow().setGravity(Gravity.CENTER);
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // Only cancelling, by back or by a tap outside, clears the shared adapter; otherwise its
        // rows stay until the next setData.
        dialog.setOnCancelListener(dialogInterface -> dialogue_list_Adapter.clear());
    }

    @Override
    public void showResponse(Admission_Stat admission_stat) {
        Log.d("Data_Size", admission_stat.getStatistics().size()+"");

        // A non-empty result hides the loader and the no-data view and shows the list. An empty
        // one hides the loader and the list and shows the no-data view, whose tap retries. For
        // example, 3 entries give three rows and 0 entries give the no-data view.
        if(admission_stat.getStatistics().size()>0){

            if (pb_dialogue_loading != null) {
                pb_dialogue_loading.setVisibility(View.INVISIBLE);
            }

            if (dialogue_nodataView.getVisibility() == View.VISIBLE) {
                dialogue_nodataView.setVisibility(View.GONE);
            }

            if (dialogue_rv_list.getVisibility() == View.GONE || dialogue_rv_list.getVisibility()== View.INVISIBLE){
                dialogue_rv_list.setVisibility(View.VISIBLE);
            }
        }else {

            if (pb_dialogue_loading != null) {
                pb_dialogue_loading.setVisibility(View.INVISIBLE);
            }

            if (dialogue_rv_list.getVisibility() == View.VISIBLE) {
                dialogue_rv_list.setVisibility(View.GONE);
            }

            if (dialogue_nodataView.getVisibility() == View.GONE || dialogue_nodataView.getVisibility()== View.INVISIBLE){
                dialogue_nodataView.setVisibility(View.VISIBLE);
            }


        }
        // Set in both branches, so an empty result also empties the dialog list.
        dialogue_list_Adapter.setData(admission_stat.getStatistics());

    }
}
