/*
 * Shows a user's current address, permanent address and nationality in text views from the
 * fragment_address layout. onCreateView inflates the layout and initView looks up each text view,
 * so the three setters only work after the view exists. Each setter shows the field's own value,
 * or the no-data string from the host activity when the value is null or empty or the whole
 * address is null. The presenter, progress, message and network callbacks from BaseView have empty
 * bodies here.
 */
package com.selrovik.creatrix.userprofile.userprofile.View.Address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.userprofile.userprofile.Data.Model.UserAddress;

import java.util.Objects;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AddressFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AddressFragment extends Fragment implements AddressContract.View {

    /**
     * The pref_ views hold the permanent address and the current_ views the current address; all
     * stay null until initView runs.
     */
    private TextView tv_pref_add_street_1,
            tv_pref_add_street2,
            tv_pref_add_country,
            tv_pref_add_state,
            tv_pref_add_city,
            tv_pref_add_postal_code,
            tv_current_add_street_1,
            tv_current_add_street_2,
            tv_current_add_country,
            tv_current_add_state,
            tv_current_add_city,
            tv_current_add_postal_code,
            tv_nationality;
    /**
     * Bundle keys under which newInstance(String, String) stores its two arguments and onCreate
     * reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the arguments bundle in onCreate; they stay null when the fragment was built
     * with the no-argument newInstance.
     */
    private String mParam1;
    private String mParam2;

    private View rootView;


    /**
     * The framework re-creates fragments through this empty public constructor, so any state must
     * travel in the arguments bundle instead.
     */
    public AddressFragment() {
        // Required empty public constructor
    }
    /**
     * Builds a fragment without arguments, so onCreate leaves mParam1 and mParam2 null;
     * UserProfileFragment creates its address tab this way.
     */
    public static AddressFragment newInstance(){
        return new AddressFragment();
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AddressFragment.
     */
    public static AddressFragment newInstance(String param1, String param2) {
        AddressFragment fragment = new AddressFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Values set through setArguments survive re-creation by the framework, unlike plain
        // constructor fields.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the no-argument factory was used, hence the null check.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the container attaches the returned view itself; initView
        // must run before any setter touches a text view.
        rootView=inflater.inflate(R.layout.fragment_address, container, false);
        initView(rootView);
        return rootView;
    }

    /**
     * Binds every text view field by id from the inflated layout; the setters dereference these
     * fields without null checks, so calling them before onCreateView throws NullPointerException.
     */
    private void initView(View view) {
        tv_pref_add_street_1=view.findViewById(R.id.tv_pref_street_1);
        tv_pref_add_street2=view.findViewById(R.id.tv_pref_street_2);
        tv_pref_add_country=view.findViewById(R.id.tv_pref_country);
        tv_pref_add_state=view.findViewById(R.id.tv_pref_state);
        tv_pref_add_city=view.findViewById(R.id.tv_pref_city);
        tv_pref_add_postal_code=view.findViewById(R.id.tv_pref_postal_code);
        tv_current_add_street_1=view.findViewById(R.id.tv_current_street_1);
        tv_current_add_street_2=view.findViewById(R.id.tv_current_street_2);
        tv_current_add_country=view.findViewById(R.id.tv_current_country);
        tv_current_add_state=view.findViewById(R.id.tv_current_state);
        tv_current_add_city=view.findViewById(R.id.tv_current_city);
        tv_current_add_postal_code=view.findViewById(R.id.tv_current_postal_code);
        tv_nationality=view.findViewById(R.id.tv_nationality);
    }


    /**
     * Fills five current-address views, each with its own value when that value is non-null and
     * non-empty, otherwise with the no-data string. A null address sets all five to the no-data
     * string. Example: street1 "12 Main St" with an empty street2 shows "12 Main St" in the first
     * view and the no-data text in the second.
     */
    @Override
    public void setCurrentAddress(UserAddress current_address) {
        if (current_address!=null) {
            if (current_address.getC_street1() != null && !current_address.getC_street1().isEmpty()) {
                tv_current_add_street_1.setText(current_address.getC_street1());
            } else {
                // getActivity() returns null once the fragment is detached; requireNonNull then
                // throws NullPointerException instead of setting the text.
                tv_current_add_street_1.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
            }

            if (current_address.getC_street2() != null && !current_address.getC_street2().isEmpty()) {
                tv_current_add_street_2.setText(current_address.getC_street2());
            } else {
                tv_current_add_street_2.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
            }
            if (current_address.getC_country() != null && !current_address.getC_country().isEmpty()) {
                tv_current_add_country.setText(current_address.getC_country());
            } else {
                tv_current_add_country.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
            }
            if (current_address.getC_state() != null && !current_address.getC_state().isEmpty()) {
                tv_current_add_state.setText(current_address.getC_state());
            } else {
                tv_current_add_state.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
            }
            if (current_address.getC_city() != null && !current_address.getC_city().isEmpty()) {
                tv_current_add_city.setText(current_address.getC_city());
            } else {
                tv_current_add_city.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
            }
        }else {
            // A missing address overwrites every field, so no values from an earlier call remain
            // on screen.
            tv_current_add_street_1.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
            tv_current_add_street_2.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
            tv_current_add_country.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
            tv_current_add_state.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
            tv_current_add_city.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
        }
    }

    /**
     * Applies the same rule as setCurrentAddress to the pref_ views, reading the same c_-prefixed
     * getters from the permanent address. Only the order of the checks differs; each view still
     * gets only its own field.
     */
    @Override
    public void setPermanentAddress(UserAddress address) {
        if (address!=null) {
            if (address.getC_street1() != null && !address.getC_street1().isEmpty()) {
                tv_pref_add_street_1.setText(address.getC_street1());
            } else {
                tv_pref_add_street_1.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
            }
            if (address.getC_street2() != null && !address.getC_street2().isEmpty()) {
                tv_pref_add_street2.setText(address.getC_street2());
            } else {
                tv_pref_add_street2.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
            }
            if (address.getC_city() != null && !address.getC_city().isEmpty()) {
                tv_pref_add_city.setText(address.getC_city());
            } else {
                tv_pref_add_city.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
            }
            if (address.getC_country() != null && !address.getC_country().isEmpty()) {
                tv_pref_add_country.setText(address.getC_country());
            } else {
                tv_pref_add_country.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
            }
            if (address.getC_state() != null && !address.getC_state().isEmpty()) {
                tv_pref_add_state.setText(address.getC_state());
            } else {
                tv_pref_add_state.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
            }
        }else {
            tv_pref_add_street_1.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
            tv_pref_add_street2.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
            tv_pref_add_city.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
            tv_pref_add_country.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
            tv_pref_add_state.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
        }
    }

    /**
     * Null and empty strings are treated alike; both show the no-data text.
     */
    @Override
    public void setNationality(String nationality) {
        if (nationality!=null && !nationality.isEmpty()){
            tv_nationality.setText(nationality);
        }else {
            tv_nationality.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
        }
    }

    /**
     * The presenter passed in is not stored; AddressPresneter updates this view by calling its
     * setters directly.
     */
    @Override
    public void setPresenter(AddressContract.Presnter presnter) {

    }

    /**
     * Progress, message, empty-data and network callbacks do nothing here; fetch errors reach the
     * user through UserProfileFragment's toasts instead.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void showMessage(int resId) {

    }
}
