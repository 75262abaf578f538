/*
 * Shows one user's academic details in a fragment whose view has a pull-to-refresh container and
 * separate data and no-data panels. newInstance stores the data as a Serializable argument and
 * sets a static parent contract. onCreate reads the data back, onCreateView binds the views and
 * immediately fires a refresh, and onActivityCreated fills the fields. A refresh asks the parent
 * ProfileFragmentViewContract to reload the profile. Any spinner is stopped by setAcademicData or
 * hideProgress.
 */
package com.selrovik.creatrix.directory.view.userprofile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.directory.view.userprofile.model.AcademicData;
import com.selrovik.creatrix.support.apputility.AppUtils;

public class AcademicFragment extends Fragment implements AcademicFragmentViewContract {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private TextView tvFirstName;
    private TextView tvLastName;
    private TextView tvEnrollmentNo;
    private TextView tvUniversityRollNo;
    private TextView tvAdmissionDate;
    private TextView tvBatchName;
    private SwipeRefreshLayout swipe_refresh_view_academic;
    private SwipeRefreshLayout.OnRefreshListener refresher;
    /**
     * Static, so it is shared by every AcademicFragment instance, and each newInstance call
     * replaces it. It also survives fragment recreation only as long as the process does.
     */
    private static ProfileFragmentViewContract profileViewContract;


    private AcademicData academicData;
    private LinearLayout dataView;
    private View nodataView;

    /**
     * The data travels through the arguments Bundle under ARG_PARAM2, so it survives fragment
     * recreation. The contract is stored in the static field instead, because it cannot go in a
     * Bundle. param1 is stored but not read back in this class.
     */
    public static AcademicFragment newInstance(String param1, AcademicData param2, ProfileFragmentViewContract profileViewContract) {
        AcademicFragment.profileViewContract = profileViewContract;

        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, param1);
        bundle.putSerializable(ARG_PARAM2, param2);
        AcademicFragment fragment = new AcademicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public AcademicFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments can be null if the fragment was created without newInstance. academicData then
        // stays null and the no-data panel is shown later.
        if (getArguments() != null) {
            academicData = (AcademicData) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dir_fragment_academic, container, false);

        swipe_refresh_view_academic = view.findViewById(R.id.swipe_refresh_view_profile);
        tvFirstName = view.findViewById(R.id.tv_first_name);
        tvLastName = view.findViewById(R.id.tv_last_name);
        tvEnrollmentNo = view.findViewById(R.id.tv_enrollment_no);
        tvUniversityRollNo = view.findViewById(R.id.tv_university_roll_no);
        tvAdmissionDate = view.findViewById(R.id.tv_admission_date);
        tvBatchName = view.findViewById(R.id.tv_batch_name);
        dataView = view.findViewById(R.id.dataView);
        nodataView = view.findViewById(R.id.nodataView);

        // Must run after the view lookups above, because the refresh listener it installs and
        // triggers uses swipe_refresh_view_academic.
        setupDataControllers();
        return view;
    }

    private void setupDataControllers() {
        swipe_refresh_view_academic.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refresher = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshes only when a parent contract has been set and the network is reachable.
                // Otherwise the spinner is turned off so it cannot spin forever.
                if (profileViewContract != null && AppUtils.isNetworkAvailable(getContext())) {
                    swipe_refresh_view_academic.setRefreshing(true);
                    profileViewContract.loadUserProfileData();
                } else {
                    swipe_refresh_view_academic.setRefreshing(false);
                }
            }
        };
        // Fires one refresh right away when the view is created, so a network reload is requested
        // on every view creation. This happens before the listener is registered for user pulls on
        // the next line.
        refresher.onRefresh();
        swipe_refresh_view_academic.setOnRefreshListener(refresher);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Filled here rather than in onCreateView, after the views are bound. Its hideProgress
        // call also stops the spinner started by the initial refresh.
        setAcademicData(academicData);

    }

    /**
     * Requires the views from onCreateView to be bound. With null data, only the no-data panel is
     * shown and no text fields are changed.
     */
    public void setAcademicData(AcademicData academicData) {
        if (academicData != null) {
            dataView.setVisibility(View.VISIBLE);
            nodataView.setVisibility(View.GONE);
            tvFirstName.setText(academicData.getC_first_name());
            tvLastName.setText(academicData.getC_lastname());
            tvEnrollmentNo.setText(academicData.getC_enrollment_no());
            tvUniversityRollNo.setText(academicData.getC_university_roll_no());
            tvBatchName.setText(academicData.getC_batch_name());
            tvAdmissionDate.setText(academicData.getC_admission_date());
        } else {
            dataView.setVisibility(View.GONE);
            nodataView.setVisibility(View.VISIBLE);
        }
        // Runs on both branches, so passing new data, or null, always ends any refresh animation.
        hideProgress();
    }


    @Override
    public void hideProgress() {
        // The null check lets this be called before onCreateView has bound the refresh layout.
        if (swipe_refresh_view_academic != null) {
            swipe_refresh_view_academic.setRefreshing(false);
        }
    }

    @Override
    public void onNetworkConnected() {
    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Text messages are ignored by this fragment; only showMessage(int) shows anything to the
     * user.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(int message) {
        // Without an attached activity there is no context for the Toast or getString, so the
        // message is dropped.
        if (getActivity() == null) return;
        // Only the err_server id produces a Toast; any other resource id passed in is ignored.
        switch (message) {
            case R.string.err_server:
                Toast.makeText(getActivity(), getString(R.string.err_server), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void onSetPageTemplate(String pageTemplateId) {

    }

    @Override
    public void onSetListItemTemplate(String itemTemplateId) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void loadPageHeader(String pageId) {

    }

}
