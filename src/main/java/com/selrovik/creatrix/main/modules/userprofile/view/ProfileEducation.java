/*
 * Shows the education section of the user profile as read-only form fields, with a pull-to-refresh
 * layout and a no-data view. The data arrives either as a Serializable argument at creation or
 * later through setData, which the dashboard calls after a profile load. Unlike the academic tab,
 * this tab registers its refresh listener only in onActivityCreated and never runs it by itself,
 * so it starts a reload only when the user pulls. A pull asks the statically stored dashboard
 * contract to reload the whole profile, and setData or hideProgress later stops the spinner.
 */
package com.selrovik.creatrix.main.modules.userprofile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.main.modules.userprofile.model.EducationData;
import com.selrovik.creatrix.main.modules.userprofile.presenter.ProfileDashboardContract;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.base.ViewContractBase;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ProfileEducation#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ProfileEducation extends Fragment implements ViewContractBase{
    // the fragment initialization parameters, e.g. ARG_ITEM_ID = "item_id";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static, so all ProfileEducation instances share it; each newInstance call overwrites it, and
     * it is null before the first call.
     */
    private static ProfileDashboardContract profileViewContract;

    private String mParam1;
    private EducationData mParam2;
    private SwipeRefreshLayout education_swipe_refresh;
    private View nodataView;


    private EditText et_c_education_details, et_c_cr_tertiary_entr_score, et_c_professional_clubs,
            et_c_cr_highest_edu_participation, et_c_cr_specilization;

    /**
     * The contract is stored before the fragment is shown. The dashboard passes null as the data,
     * so the tab begins on its no-data view.
     */
    public static ProfileEducation newInstance(String param1, EducationData param2, ProfileDashboardContract profileViewContract) {
        ProfileEducation fragment = new ProfileEducation();
        Bundle args = new Bundle();
        ProfileEducation.profileViewContract =profileViewContract;
        args.putString(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ProfileEducation() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            // Null when no data object was passed; setData then shows the no-data view.
            mParam2 = (EducationData) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_education, container, false);
        et_c_education_details = view.findViewById(R.id.et_c_education_details);
        et_c_cr_tertiary_entr_score = view.findViewById(R.id.et_c_cr_tertiary_entr_score);
        et_c_professional_clubs = view.findViewById(R.id.et_c_professional_clubs);
        et_c_cr_highest_edu_participation = view.findViewById(R.id.et_c_cr_highest_edu_participation);
        et_c_cr_specilization = view.findViewById(R.id.et_c_cr_specilization);
        education_swipe_refresh = view.findViewById(R.id.education_swipe_refresh);
        nodataView = view.findViewById(R.id.nodataView);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both run after onCreateView, so the swipe layout and every EditText are already bound.
        // The listener goes in first, then the argument data is rendered.
        setUpControllers();
        setData(mParam2);
    }

    private SwipeRefreshLayout.OnRefreshListener refresher;

    private void setUpControllers() {
        education_swipe_refresh.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refresher = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                final boolean isConnected = AppUtils.isNetworkAvailable(getContext());
                // When offline, or before any newInstance has set the contract, the gesture's
                // spinner is cleared right away instead of starting a load.
                if (isConnected && profileViewContract != null) {
                    education_swipe_refresh.setRefreshing(true);
                    profileViewContract.loadUserProfileData();
                } else {
                    education_swipe_refresh.setRefreshing(false);
                }
            }
        };
        education_swipe_refresh.setOnRefreshListener(refresher);
    }

    public void setData(EducationData data) {
        // The spinner is stopped first, for both a loaded and an empty result.
        hideProgress();
        if (data != null) {
            // The no-data view is hidden only on this path, and only if it is showing; the five
            // fields are filled either way.
            if (nodataView.getVisibility() == View.VISIBLE) {
                nodataView.setVisibility(View.GONE);
            }
            et_c_education_details.setText(data.getC_education_details());
            et_c_cr_tertiary_entr_score.setText(data.getC_cr_tertiary_entr_score());
            et_c_professional_clubs.setText(data.getC_professional_clubs());
            et_c_cr_highest_edu_participation.setText(data.getC_cr_highest_edu_participation());
            et_c_cr_specilization.setText(data.getC_cr_specilization());

        } else {
            // Null only shows the no-data view; the fields keep whatever text they held before.
            nodataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // Guards calls from the dashboard that arrive before onCreateView has bound the layout.
        if(education_swipe_refresh != null){
            education_swipe_refresh.setRefreshing(false);
        }
    }

    @Override
    public void onSetPageTemplate(String template) {

    }

    @Override
    public void onSetListItemTemplate(String template) {

    }

    @Override
    public void loadPageHeader(String template) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showEmptyData() {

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
    public void showMessage(int messageID) {
        if (getActivity() != null)
            if (messageID == R.string.please_wait_contacting_server) {
                Toast.makeText(getActivity(), getString(R.string.err_server), Toast.LENGTH_SHORT).show();
            }
    }
}
