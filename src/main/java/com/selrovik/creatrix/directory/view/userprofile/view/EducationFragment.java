/*
 * Shows one user's education details in a pull-to-refresh fragment with separate data and no-data
 * panels. newInstance puts the EducationData in the arguments Bundle and sets a static parent
 * ProfileFragmentViewContract. onCreate reads the arguments, onCreateView only binds views, and
 * onActivityCreated installs the refresh listener and then fills the fields. A user pull asks the
 * parent contract to reload the profile. Any message sent to this view, of either type, switches
 * it to the no-data panel.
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
import com.selrovik.creatrix.directory.view.userprofile.model.EducationData;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.base.ViewContractBase;

public class EducationFragment extends Fragment implements ViewContractBase {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    /**
     * The education data read from the arguments in onCreate; null when no arguments were
     * supplied.
     */
    private EducationData mParam2;
    private TextView tvEducationDetails;
    private TextView tvTertiaryEntryScore;
    private TextView tvProfessionalClubs;
    private TextView tvHighestEduParticipation;
    private TextView tvSpecialization;
    private SwipeRefreshLayout education_swipe_refresh;
    private SwipeRefreshLayout.OnRefreshListener refresher;
    private View nodataView;
    private LinearLayout dataView;
    /**
     * Static and shared by all EducationFragment instances; each newInstance call overwrites it,
     * and refresh does nothing useful while it is null.
     */
    private static ProfileFragmentViewContract profileViewContract;


    /**
     * The EducationData is Serializable, so it can be stored in the Bundle and restored after
     * recreation. The contract is held in the static field instead of the Bundle.
     */
    public static EducationFragment newInstance(String param1, EducationData param2, ProfileFragmentViewContract profileViewContract) {
        EducationFragment fragment = new EducationFragment();
        Bundle args = new Bundle();
        EducationFragment.profileViewContract = profileViewContract;
        args.putString(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public EducationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only when the fragment is built without newInstance; both fields
        // then stay null and setData shows the no-data panel.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = (EducationData) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dir_fragment_education, container, false);

        tvEducationDetails = view.findViewById(R.id.tv_education_details);
        tvTertiaryEntryScore = view.findViewById(R.id.tv_tertiary_entry_score);
        tvProfessionalClubs = view.findViewById(R.id.tv_professional_clubs);
        tvHighestEduParticipation = view.findViewById(R.id.tv_highest_education);
        tvSpecialization = view.findViewById(R.id.tv_specialization);

        education_swipe_refresh = view.findViewById(R.id.education_swipe_refresh);
        nodataView = view.findViewById(R.id.nodataView);
        dataView = view.findViewById(R.id.dataView);

        // Only binds views here; listener setup and data filling wait until onActivityCreated.
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is installed before setData, and no refresh is triggered on creation. The
        // initial content comes only from the data passed to newInstance.
        setUpControllers();
        setData(mParam2);
    }

    private void setUpControllers() {
        education_swipe_refresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refresher = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a parent contract there is nothing to reload, so the spinner is stopped
                // and the pull ends.
                if (profileViewContract == null) {
                    hideProgress();
                    return;
                }
                // With no network the spinner is turned off immediately instead of waiting for a
                // load that was never started.
                if (AppUtils.isNetworkAvailable(getContext())) {
                    education_swipe_refresh.setRefreshing(true);
                    profileViewContract.loadUserProfileData();
                } else {
                    education_swipe_refresh.setRefreshing(false);
                }
            }
        };
        // The listener runs only when the user pulls; it is not called on setup.
        education_swipe_refresh.setOnRefreshListener(refresher);
    }

    /**
     * Requires the views from onCreateView. It stops any refresh first, then shows either the
     * filled fields or, for null data, only the no-data panel.
     */
    public void setData(EducationData data) {
        hideProgress();
        if (data != null) {
            dataView.setVisibility(View.VISIBLE);
            nodataView.setVisibility(View.GONE);
            tvEducationDetails.setText(data.getC_education_details());
            tvTertiaryEntryScore.setText(data.getC_cr_tertiary_entr_score());
            tvProfessionalClubs.setText(data.getC_professional_clubs());
            tvHighestEduParticipation.setText(data.getC_cr_highest_edu_participation());
            tvSpecialization.setText(data.getC_cr_specilization());
        } else {
            dataView.setVisibility(View.GONE);
            nodataView.setVisibility(View.VISIBLE);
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

    @Override
    public void hideProgress() {
        // The null check allows calls before onCreateView has bound the layout.
        if (education_swipe_refresh != null) {
            education_swipe_refresh.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String message) {
        // The message text is not displayed; any text message only swaps the data panel for the
        // no-data panel.
        dataView.setVisibility(View.GONE);
        nodataView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(int message) {
        // The panels switch for every message id, and only err_server also shows a Toast.
        dataView.setVisibility(View.GONE);
        nodataView.setVisibility(View.VISIBLE);
        // Panel visibility is set before this check, so it still changes while detached. Only the
        // Toast, which needs the activity as context, is skipped.
        if (getActivity() == null) return;
        // Ids other than err_server produce no Toast, only the panel switch above.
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
