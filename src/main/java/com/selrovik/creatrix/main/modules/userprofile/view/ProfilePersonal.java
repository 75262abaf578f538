/*
 * Shows a user's personal details (landline, email, mobile, blood group and gender) taken from a
 * PersonalData passed in through the fragment arguments. newInstance stores the given
 * ProfileDashboardContract in a static field that every instance shares. Swipe-to-refresh asks
 * that contract to reload the profile. New data is shown by calling setData, which also ends the
 * refresh indicator. No request is made on start-up; the first content comes from the argument.
 */
package com.selrovik.creatrix.main.modules.userprofile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.main.modules.userprofile.model.PersonalData;
import com.selrovik.creatrix.main.modules.userprofile.presenter.ProfileDashboardContract;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.base.ViewContractBase;

public class ProfilePersonal extends Fragment implements ViewContractBase {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static, so the latest newInstance call sets it for every instance. It is not kept in the
     * arguments, so it stays null in a process where newInstance was never called.
     */
    private static ProfileDashboardContract profileViewContract;
    private String mParam1;
    private PersonalData mParam2;
    private EditText et_landline, et_email, et_mobile_number;
    private TextView tv_blood_group, tv_gender;
    private View nodataView;
    private SwipeRefreshLayout swipe_refresh_view_personal;
    private SwipeRefreshLayout.OnRefreshListener refresher;

    public ProfilePersonal() {
        // Required empty public constructor
    }

    public static ProfilePersonal newInstance(String param1, PersonalData param2, ProfileDashboardContract profile_view_contract) {
        ProfilePersonal innerFragment = new ProfilePersonal();
        profileViewContract = profile_view_contract;
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        // PersonalData travels as a Serializable in the bundle; a null value comes back as null
        // and makes setData show the no-data view.
        args.putSerializable(ARG_PARAM2, param2);
        innerFragment.setArguments(args);
        return innerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = (PersonalData) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_personal, container, false);
        et_landline = rootView.findViewById(R.id.et_landline);
        et_email = rootView.findViewById(R.id.et_email);
        et_mobile_number = rootView.findViewById(R.id.et_mobile_number);
        tv_blood_group = rootView.findViewById(R.id.tv_blood_group);
        tv_gender = rootView.findViewById(R.id.tv_gender);
        nodataView = rootView.findViewById(R.id.nodataView);
        swipe_refresh_view_personal = rootView.findViewById(R.id.swipe_refresh_view_personal);
        return rootView;
    }

    /**
     * Runs after onCreateView, so the view fields are bound by the time setData fills them from
     * the argument.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpControllers();
        setData(mParam2);
    }

    private void setUpControllers() {
        swipe_refresh_view_personal.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refresher = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A missing contract or no network stops the indicator without any request.
                if (profileViewContract == null || !AppUtils.isNetworkAvailable(getContext())) {
                    swipe_refresh_view_personal.setRefreshing(false);
                    return;
                }
                swipe_refresh_view_personal.setRefreshing(true);
                // The indicator is not stopped after this call; it stays on until setData or
                // hideProgress runs.
                profileViewContract.loadUserProfileData();
            }
        };
        swipe_refresh_view_personal.setOnRefreshListener(refresher);
    }

    /**
     * Public entry for new data. A null value shows the no-data view; a non-null one hides it and
     * copies each field into its view. Call it only after onCreateView, since the views are used
     * without null checks.
     */
    public void setData(PersonalData personalData) {
        hideProgress();
        if (personalData != null) {
            nodataView.setVisibility(View.GONE);
            et_landline.setText(personalData.getC_landline());
            et_email.setText(personalData.getC_email());
            et_mobile_number.setText(personalData.getC_mobile_number());
            tv_blood_group.setText(personalData.getC_bloodgroup());
            tv_gender.setText(personalData.getC_gender());
        } else {
            nodataView.setVisibility(View.VISIBLE);
        }
    }

    public void updateData() {
    }

    @Override
    public void onSetPageTemplate(String s) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onSetListItemTemplate(String s) {

    }

    @Override
    public void showEmptyData() {

    }


    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void loadPageHeader(String s) {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // The null check makes this harmless if called before onCreateView has bound the layout.
        if (swipe_refresh_view_personal != null) {
            swipe_refresh_view_personal.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(int i) {
        if (getActivity() == null || i != R.string.please_wait_contacting_server)
            return;
        Toast.makeText(getActivity(), getString(R.string.err_server), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showMessage(String s) {

    }
}
