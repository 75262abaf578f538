/*
 * Lists the programs of one admission cycle with swipe-to-refresh and offers a per-program
 * statistics dialog, acting as the view for AdmissionProgramsFragmentContract. The cycle id comes
 * from the fragment arguments in onCreate and is passed to every presenter call, so both the
 * program list and the statistics are scoped to that cycle. The shared refresher clears the list
 * and asks the presenter for the cycle's programs, which come back through onLoadSuccess. Row taps
 * open AdmissionUsersList. The more-info action opens a dialog whose contents showResponse fills,
 * and a date picker limited to the current year can replace the selected day and reload.
 */
package com.selrovik.creatrix.admission.view;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.admission.adapters.AdmissionProgramsAdapter;
import com.selrovik.creatrix.admission.adapters.MoreInfoListAdapter;
import com.selrovik.creatrix.admission.model.AdmissionProgram;
import com.selrovik.creatrix.admission.model.Admission_Stat;
import com.selrovik.creatrix.admission.presenter.AdmissionProgramsFragmentContract;
import com.selrovik.creatrix.admission.presenter.AdmissionProgramsFragmentPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.base.BaseListFragment;
import com.selrovik.creatrix.support.ui.DecoratorSpacing;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class AdmissionProgramsFragment extends BaseListFragment implements AdmissionProgramsFragmentContract {

    private RecyclerView rvList;
    private SwipeRefreshLayout loadmore_parent;
    /**
     * Reset to midnight on every refresh and set to the picked day by showDatePicker.
     */
    private Calendar daySelected;
    /**
     * One refresh routine shared by the swipe gesture, the empty-state icon, the first load and
     * the date picker.
     */
    private SwipeRefreshLayout.OnRefreshListener refresher;
    private AdmissionProgramsFragmentPresenter presenter;
    private AdmissionProgramsAdapter mAdapter;
    /**
     * Null when the fragment has no arguments; it is passed unchanged to the presenter and to the
     * next screen.
     */
    private String cycleId;
    /**
     * Kept as a field because getTheme reads the app theme from it.
     */
    private PreferenceManager preferenceManager;
    /**
     * One adapter reused by every statistics dialog; it is cleared when a dialog is cancelled so
     * old rows do not carry over.
     */
    private MoreInfoListAdapter dialogue_list_Adapter;
    /**
     * These three hold the views of the most recently opened statistics dialog; onClickmoreInfo
     * assigns them and showResponse reads them.
     */
    private View dialogue_nodataView;
    private RecyclerView dialogue_rv_list;
    private ProgressBar pb_dialogue_loading;

    public AdmissionProgramsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read here, before onCreateView runs the first refresh that sends it to the
            // presenter.
            cycleId = getArguments().getString("cycleId");
        }
        setHasOptionsMenu(true);
        daySelected = Calendar.getInstance();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        rvList = view.findViewById(R.id.rvList);
        // The listener reads the refresher field only when tapped, so it can be attached before
        // that field is assigned below.
        view.findViewById(R.id.emprtyMsgIcon).setOnClickListener(v -> refresher.onRefresh());

        loadmore_parent = view.findViewById(R.id.loadmore_parent);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setClipChildren(false);
        rvList.setClipToPadding(false);
        // Starts empty and is filled only through onLoadSuccess; setContract hands this fragment
        // to the adapter as its contract.
        mAdapter = new AdmissionProgramsAdapter(new ArrayList<>());
        mAdapter.setContract(this);
        rvList.setAdapter(mAdapter);
        rvList.addItemDecoration(new DecoratorSpacing(5, 0, 5, 0));
        loadmore_parent.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // With no network only a toast is shown and the current rows stay. Otherwise the list is
        // emptied, the time of day is zeroed (14:35:20 becomes 00:00:00, milliseconds kept) and
        // the programs of cycleId are requested.
        refresher = () -> {
            if (AppUtils.isNetworkAvailable(getContext())) {
                mAdapter.clear();
                loadmore_parent.setRefreshing(true);
                daySelected.set(Calendar.HOUR_OF_DAY, 0);
                daySelected.set(Calendar.MINUTE, 0);
                daySelected.set(Calendar.SECOND, 0);
                presenter.loadDashboardData(cycleId);
            } else {
                showMessage(getString(R.string.check_and_retry));
            }
        };

        loadmore_parent.setOnRefreshListener(refresher);
        preferenceManager = new PreferenceManager(getContext());

        HashMap<String, String> postData = new HashMap<>();
        postData.put("user", preferenceManager.getUID());
        postData.put("token", preferenceManager.getACCESSTOKEN());
        // The presenter must be built before the first refresh on the next line, because the
        // refresher calls it.
        presenter = new AdmissionProgramsFragmentPresenter(this,preferenceManager);
        refresher.onRefresh();
        // Created after the first refresh; it is first needed when a more-info dialog opens.
        dialogue_list_Adapter= new MoreInfoListAdapter();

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
        item.getItemId();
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

    /**
     * Opens a picker styled by getTheme and starting on daySelected; choosing a day replaces
     * daySelected and reloads the list.
     */
    private void showDatePicker() {

        DatePickerDialog.OnDateSetListener onDateSetListener = (datePicker, year, monthOfYear, dayOfMonth) -> {
            // clear() wipes every field first, so the result is midnight of the chosen day with no
            // leftover time or milliseconds.
            daySelected.clear();
            daySelected.set(Calendar.YEAR, year);
            daySelected.set(Calendar.MONTH, monthOfYear);
            daySelected.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            //clear all data & show loader
            refresher.onRefresh();
            // Invalidating the menu makes the system call onPrepareOptionsMenu again for the new
            // day.
            getActivity().invalidateOptionsMenu();
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                getTheme(),
                onDateSetListener,
                daySelected.get(Calendar.YEAR),
                daySelected.get(Calendar.MONTH),
                daySelected.get(Calendar.DAY_OF_MONTH));

        DatePicker datePicker = datePickerDialog.getDatePicker();
        // The allowed range runs from January 1 of the current year up to now. The minimum is
        // today's calendar moved to month 0 and day 1, keeping the current time of day.
        datePicker.setMaxDate(Calendar.getInstance().getTimeInMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DATE, 1);
        datePicker.setMinDate(calendar.getTimeInMillis());
        datePickerDialog.show();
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
    public void onLoadSuccess(ArrayList<AdmissionProgram> admissionProgramsList) {
        // Replaces the rows with the loaded programs, refilling the list the refresher cleared.
        mAdapter.refreshList(admissionProgramsList);
    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void onClickProgramItem(AdmissionProgram admissionProgram) {
        Intent intent = new Intent(getContext(), AdmissionUsersList.class);
        // The keys "cycleId", "programId" and "programName" must match the ones AdmissionUsersList
        // reads.
        intent.putExtra("cycleId", cycleId);
        intent.putExtra("programId", admissionProgram.getC_program_id());
        intent.putExtra("programName", admissionProgram.getC_program());
        startActivity(intent);
    }


    @Override
    public void onClickmoreInfo(final AdmissionProgram item) {
        // Statistics are requested for this program within this cycle. showResponse shows them in
        // whichever dialog views the fields assigned below point to.
        presenter.loadProgramStatistics(cycleId,item.getC_program_id());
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
        tv_dialogue_title.setText(item.getC_program());
        // Tapping the no-data view repeats the same request, so it acts as a retry.
        dialogue_nodataView.setOnClickListener(v -> presenter.loadProgramStatistics(cycleId,item.getC_program_id()));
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
        // one hides the loader and the list and shows the tappable no-data view. For example, 2
        // entries give two rows and 0 entries give the no-data view.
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

    /**
     * Maps the stored theme name to a date-picker style without regard to case, so "Pink" and
     * "PINK" both give the pink style. Any name other than white, pink or purple falls back to the
     * blue style.
     */
    private int getTheme() {
        String appTheme = preferenceManager.getTheme();
        if (appTheme.toLowerCase().equalsIgnoreCase("white")) {
            return R.style.MyDatePickerDialogWhiteTheme;
        } else if (appTheme.toLowerCase().equalsIgnoreCase("pink")) {
            return R.style.MyDatePickerDialogPinkTheme;
        } else if (appTheme.toLowerCase().equalsIgnoreCase("purple")) {
            return R.style.MyDatePickerDialogPurpleTheme;
        } else {
            return R.style.MyDatePickerDialogBlueTheme;
        }

    }
}
