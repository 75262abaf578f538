/*
 * Shows a user's personal contact details (landline, email, mobile number, blood group, gender)
 * from a PersonalData object given at creation, or a no-data view when that object is null.
 * newInstance puts the data into the argument Bundle and the profile contract into a static field.
 * onActivityCreated wires pull-to-refresh and renders the data. A refresh asks the profile
 * contract to reload, and setData is public so the caller can push the result back. Either
 * showMessage overload switches to the no-data view.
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
import com.selrovik.creatrix.directory.view.userprofile.model.PersonalData;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.base.ViewContractBase;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PersonalFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PersonalFragment extends Fragment implements ViewContractBase {
    /**
     * Static, so every instance uses the contract from the most recent newInstance call; it is not
     * stored in the argument Bundle.
     */
    private static ProfileFragmentViewContract profileViewContract;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private PersonalData mParam2;
    private TextView tvLandline,tvEmail,tvMobileNo,tvBloodGroup,tvGender;
    private SwipeRefreshLayout swipe_refresh_view_personal;
    private SwipeRefreshLayout.OnRefreshListener refresher;
    private LinearLayout dataView;
    private View nodataView;

    public PersonalFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment PersonalFragment.
     */
    public static PersonalFragment newInstance(String param1,PersonalData param2, ProfileFragmentViewContract profileFragmentViewContract) {
        PersonalFragment fragment = new PersonalFragment();
        profileViewContract=profileFragmentViewContract;
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        // putSerializable requires PersonalData to be Serializable; onCreate casts it back under
        // the same key.
        args.putSerializable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);

            // Stays null when no object was passed, which makes setData show the no-data view.
            mParam2 = (PersonalData) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view=inflater.inflate(R.layout.dir_fragment_personal, container, false);

        tvLandline = view.findViewById(R.id.tv_landline);
        tvEmail= view.findViewById(R.id.tv_email);
        tvMobileNo = view.findViewById(R.id.tv_mobile_no);
        tvBloodGroup = view.findViewById(R.id.tv_blood_group);
        tvGender= view.findViewById(R.id.tv_gender);

        nodataView = view.findViewById(R.id.nodataView);
        dataView = view.findViewById(R.id.dataView);
        swipe_refresh_view_personal = view. findViewById(R.id.swipe_refresh_view_personal);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the views used by both calls are already bound.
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
                // Without a contract or a network connection the indicator the swipe gesture
                // started is turned off at once, so it does not keep spinning.
                if (profileViewContract != null && AppUtils.isNetworkAvailable(getContext())) {
                    swipe_refresh_view_personal.setRefreshing(true);
                    profileViewContract.loadUserProfileData();
                } else {
                    swipe_refresh_view_personal.setRefreshing(false);
                }
            }
        };
        swipe_refresh_view_personal.setOnRefreshListener(refresher);
    }
    public void setData(PersonalData personalData){
        // Stops any refresh indicator first, so it ends whether or not data arrived.
        hideProgress();
        // Null data hides the detail block and shows the no-data view instead of empty text
        // fields.
        if(personalData!=null) {
            dataView.setVisibility(View.VISIBLE);
            nodataView.setVisibility(View.GONE);

            tvLandline.setText(personalData.getC_landline());
            tvEmail.setText(personalData.getC_email());
            tvMobileNo.setText(personalData.getC_mobile_number());
            tvBloodGroup.setText(personalData.getC_bloodgroup());
            tvGender.setText(personalData.getC_gender());
        } else {
            dataView.setVisibility(View.GONE);
            nodataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // Null-checked because setData may call this before onCreateView has bound the layout.
        if (swipe_refresh_view_personal != null) {
            swipe_refresh_view_personal.setRefreshing(false);
        }
    }

    @Override
    public void showEmptyData() {

    }

    public void updateData(){
    }
    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void loadPageHeader(String title) {

    }

    @Override
    public void onSetListItemTemplate(String template) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onSetPageTemplate(String template) {

    }

    @Override
    public void showMessage(String msg) {
        // Any message, whatever its text, replaces the details with the no-data view.
        dataView.setVisibility(View.GONE);
        nodataView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(int resId) {
        dataView.setVisibility(View.GONE);
        nodataView.setVisibility(View.VISIBLE);
        // Only the server error resource also shows a toast; getActivity is checked because the
        // fragment may be detached.
        if(getActivity()!=null && resId== R.string.err_server)
            Toast.makeText(getActivity(),getString(R.string.err_server),Toast.LENGTH_SHORT).show();
    }

}
