/*
 * Shows the academic section of the user profile as read-only form fields inside a
 * swipe-to-refresh layout, switching between a data view and a no-data view. The data comes in
 * through the fragment arguments at creation, and later through setAcademicData, which the parent
 * dashboard calls after it loads the profile. Pulling to refresh asks the dashboard contract
 * stored by newInstance to reload the whole profile, and so does the first build of the view.
 * setAcademicData or hideProgress then stops the spinner.
 */
package com.selrovik.creatrix.main.modules.userprofile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.main.modules.userprofile.model.AcademicData;
import com.selrovik.creatrix.main.modules.userprofile.presenter.ProfileAcademicContract;
import com.selrovik.creatrix.main.modules.userprofile.presenter.ProfileDashboardContract;
import com.selrovik.creatrix.support.apputility.AppUtils;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ProfileAcademic#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ProfileAcademic extends Fragment implements ProfileAcademicContract {
    // the fragment initialization parameters, e.g. ARG_ITEM_ID = "item_id";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Static, so it is shared by every ProfileAcademic instance. Each newInstance call replaces
     * it, and it stays null until the first call.
     */
    private static ProfileDashboardContract profileViewContract;

    private EditText et_fname, et_lname, et_email, et_mobile_number, et_landline, et_enroll_no, et_university_roll_no, et_admission_date, et_batch_name;
    private AcademicData academicData;

    private SwipeRefreshLayout swipe_refresh_view_academic;
    private LinearLayout dataView;
    private View nodataView;

    /**
     * The data object travels in the arguments Bundle as a Serializable, so it is restored with
     * the fragment. The dashboard passes null here, which makes the tab start on its no-data view.
     */
    public static ProfileAcademic newInstance(String param1, AcademicData param2,
                                              ProfileDashboardContract profileViewContract) {
        ProfileAcademic.profileViewContract = profileViewContract;
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, param2);
        ProfileAcademic fragment = new ProfileAcademic();
        fragment.setArguments(args);
        return fragment;
    }


    public ProfileAcademic() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Null when the arguments hold no data object; onActivityCreated then renders the
            // no-data state.
            academicData = (AcademicData) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_academic, container, false);

        swipe_refresh_view_academic = view.findViewById(R.id.swipe_refresh_view_profile);

        et_fname = view.findViewById(R.id.et_fname);
        et_lname = view.findViewById(R.id.et_lname);

        et_enroll_no = view.findViewById(R.id.et_enroll_no);
        et_university_roll_no = view.findViewById(R.id.et_university_roll_no);

        et_admission_date = view.findViewById(R.id.et_admission_date);
        et_batch_name = view.findViewById(R.id.et_batch_name);

        dataView = view.findViewById(R.id.dataView);
        nodataView = view.findViewById(R.id.nodataView);
        // Called only after every view is bound, because the immediate refresh inside touches the
        // swipe layout.
        setupDataControllers();
        return view;
    }

    private SwipeRefreshLayout.OnRefreshListener refresher;

    private void setupDataControllers() {
        swipe_refresh_view_academic.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refresher = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                final boolean isConnected = AppUtils.isNetworkAvailable(getContext());
                if (isConnected && profileViewContract != null) {
                    swipe_refresh_view_academic.setRefreshing(true);
                    profileViewContract.loadUserProfileData();
                } else {
                    hideProgress();
                }
            }
        };
        // Running the listener once by hand starts a load with the spinner showing as soon as the
        // view is built, instead of waiting for the first pull gesture. When offline or without a
        // contract, it only clears the spinner.
        refresher.onRefresh();
        swipe_refresh_view_academic.setOnRefreshListener(refresher);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so every view field that setAcademicData touches is bound by
        // now.
        setAcademicData(academicData);
    }

    /**
     * Null switches to the no-data view without touching the fields, so they keep any earlier
     * text. A non-null object hides the no-data view and fills the six bound fields.
     */
    public void setAcademicData(AcademicData data) {
        if (data != null) {
            dataView.setVisibility(View.VISIBLE);
            nodataView.setVisibility(View.GONE);
            et_fname.setText(data.getC_first_name());
            et_lname.setText(data.getC_lastname());
            et_enroll_no.setText(data.getC_enrollment_no());
            et_university_roll_no.setText(data.getC_university_roll_no());
            et_batch_name.setText(data.getC_batch_name());
            et_admission_date.setText(data.getC_admission_date());
        } else {
            dataView.setVisibility(View.GONE);
            nodataView.setVisibility(View.VISIBLE);
        }

        // Reached in both branches, so a refresh started by the pull gesture or by the initial
        // load is always ended here.
        hideProgress();
    }

    @Override
    public void loadPageHeader(String template) {

    }

    @Override
    public void onSetPageTemplate(String template) {

    }

    @Override
    public void onSetListItemTemplate(String template) {

    }

    @Override
    public void onSetActions() {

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

    @Override
    public void hideProgress() {
        // The guard covers calls that arrive before onCreateView has bound the layout, for example
        // a dashboard-wide hideProgress.
        if (swipe_refresh_view_academic != null) {
            swipe_refresh_view_academic.setRefreshing(false);
        }
    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(int messageID) {
        // Only the server-error id produces a toast. Other ids are ignored, as are calls while the
        // fragment is detached from its activity.
        if (getActivity() != null)
            if (messageID == R.string.err_server) {
                Toast.makeText(getActivity(), getString(R.string.err_server), Toast.LENGTH_SHORT).show();
            }
    }
}
