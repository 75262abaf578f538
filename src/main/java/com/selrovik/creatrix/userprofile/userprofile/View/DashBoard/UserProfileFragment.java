/*
 * Hosts the profile dashboard: a collapsing header with the user's photo and name, above a tab
 * strip whose pager holds a General tab and an Address tab. onCreate builds the preference manager
 * and UserProfilePresnter and may show a time zone dialog; onCreateView binds the views.
 * onViewCreated then applies the theme, ties the action bar title to the header's collapse, builds
 * the tabs with their presenters and finally asks the presenter to fetch the user. The user comes
 * back through setDetails, and errors come back through the two showMessage toasts.
 */
package com.selrovik.creatrix.userprofile.userprofile.View.DashBoard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.ViewPagerAdapter;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.ui.CircleImageView;
import com.selrovik.creatrix.userprofile.userprofile.Data.Model.User;
import com.selrovik.creatrix.userprofile.userprofile.View.Address.AddressFragment;
import com.selrovik.creatrix.userprofile.userprofile.View.Address.AddressPresneter;
import com.selrovik.creatrix.userprofile.userprofile.View.General.GeneralFragment;
import com.selrovik.creatrix.userprofile.userprofile.View.General.GeneralPresnter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import java.util.Objects;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link UserProfileFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class UserProfileFragment extends Fragment implements UserProfileContract.View {

    /**
     * Bundle keys for the two-argument factory; onCreate copies their values into mParam1 and
     * mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private static final String TAG=UserProfileFragment.class.getSimpleName();
    private String mParam1;
    private String mParam2;

    private TabLayout tl_userDash;
    private ViewPager vp_userDash;
    private ViewPagerAdapter adapter;
    private CircleImageView ivUser;
    private TextView tvName;
    private View rootView;
    /**
     * Created once in onCreate and shared: the presenter's HTTP client, setTheme and both tab
     * presenters all use this same preference manager.
     */
    private PreferenceManager preferenceManager;
    private UserProfilePresnter presenter;
    private  CollapsingToolbarLayout collapsingToolbarLayout;
    private AppBarLayout appBarLayout;
    /**
     * -1 means the header's total scroll range has not been measured yet; the offset listener
     * stores it on its first call and keeps that value afterwards.
     */
    private int scrollRange=-1;
    private LinearLayout layoutProfile;

    public UserProfileFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UserProfileFragment.
     */
    public static UserProfileFragment newInstance(String param1, String param2) {
        UserProfileFragment fragment = new UserProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No-argument factory; onCreate then finds no arguments and leaves mParam1 and mParam2 null.
     */
    public static UserProfileFragment newInstance(){
        return new UserProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the preference manager and presenter only while presenter is null; getContext()
        // must be non-null here or requireNonNull throws.
        if (presenter==null){
            preferenceManager = new PreferenceManager(Objects.requireNonNull(getContext()));
            presenter = new UserProfilePresnter(this,preferenceManager);
        }
        // Opens the time zone dialog only when the shown flag is false and a non-empty time zone
        // is stored; a null time zone or an empty one skips it.
        if (!preferenceManager.getIS_TIMEZONE_SHOWN()
                && preferenceManager.getTIMEZONE() != null
                && !preferenceManager.getTIMEZONE().equalsIgnoreCase(""))
            AppUtils.showTimeZoneDialog(getContext(), preferenceManager);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView= inflater.inflate(R.layout.fragment_user_dash_board, container, false);
        // Views must be bound here because onViewCreated uses these fields right after this
        // returns.
        initViews(rootView);
        return rootView;
    }

    private void initViews(View view){
        vp_userDash=view.findViewById(R.id.vp_userDash);
        tl_userDash=view.findViewById(R.id.tl_userDash);
        ivUser=view.findViewById(R.id.profile_pic);
        tvName=view.findViewById(R.id.tv_user_name);
        collapsingToolbarLayout=view.findViewById(R.id.collapsingToolbarLayout);
        appBarLayout=view.findViewById(R.id.appBar);
        layoutProfile=view.findViewById(R.id.layout_profile);
    }

    /**
     * Order matters: initControllers themes and wires views bound in onCreateView, and
     * setUpViewPager must register the tab presenters before getUserDetails, because the response
     * handler forwards data to them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initControllers();
        setUpViewPager();
        presenter.getUserDetails();
    }

    /**
     * Casts the host to AppCompatActivity to reach its action bar, so a host of another type
     * throws ClassCastException. The listener captures that same action bar for its later title
     * changes.
     */
    private void initControllers() {
        setTheme();
        tl_userDash.setupWithViewPager(vp_userDash);
        ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        actionBar.setTitle(getString(R.string.my_profile));
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Example: with a measured range of 300, verticalOffset runs from 0 when the
                // header is expanded to -300 when it is fully collapsed. Only 300 + -300 == 0
                // shows the my_profile title; every other offset sets a single space.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (scrollRange + verticalOffset == 0) {
                    actionBar.setTitle(getString(R.string.my_profile));
                } else {
                    actionBar.setTitle(" ");
                }
            }
        });
    }

    /**
     * Picks colors from the stored theme name, ignoring case. "white" gives a white header with
     * default_header_text for the border, name and tabs. Any other name gets white text over a
     * pink, purple or default gradient background. A null theme throws on toLowerCase.
     */
    private void setTheme() {
        String theme=preferenceManager.getTheme();
        if (theme.toLowerCase().equalsIgnoreCase("white")){
            layoutProfile.setBackground(getResources().getDrawable(R.color.white));
            ivUser.setBorderColor(getResources().getColor(R.color.default_header_text));
            tvName.setTextColor(getResources().getColor(R.color.default_header_text));
            // Selected and unselected tabs get the same text color.
            tl_userDash.setTabTextColors(getResources().getColor(R.color.default_header_text),getResources().getColor(R.color.default_header_text));
        }else {
            ivUser.setBorderColor(getResources().getColor(R.color.white));
            tvName.setTextColor(getResources().getColor(R.color.white));
            tl_userDash.setTabTextColors(getResources().getColor(R.color.white),getResources().getColor(R.color.white));
            if (theme.toLowerCase().equalsIgnoreCase("pink")){
                layoutProfile.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_pink));
            }else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
                layoutProfile.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_purple));
            }else{
                layoutProfile.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient));
            }
        }
    }

    /**
     * Creates each tab fragment with its own presenter, which registers itself with that fragment.
     * Both presenters are then handed to the dashboard presenter so the fetched user reaches them.
     * Tabs appear in the order they are added: General first, Address second.
     */
    private void setUpViewPager() {
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        AddressFragment addressFragment=AddressFragment.newInstance();
        AddressPresneter addressPresneter =new AddressPresneter(addressFragment,preferenceManager);
        GeneralFragment generalFragment=GeneralFragment.newInstance();
        GeneralPresnter generalPresnter=new GeneralPresnter(generalFragment,preferenceManager);
        // This compiles because UserProfilePresnter also implements AddressContract.Presnter.
        addressFragment.setPresenter(presenter);
        presenter.setAddressPresenter(addressPresneter);
        presenter.setGeneralPresenter(generalPresnter);
        adapter.addFragment(generalFragment,getString(R.string.general));
        adapter.addFragment(addressFragment,getString(R.string.address));
        vp_userDash.setAdapter(adapter);
    }

    /**
     * The presenter is built in onCreate rather than injected, so this callback stores nothing.
     */
    @Override
    public void setPresenter(UserProfileContract.Presenter presenter) {

    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Toasts only while attached; a message arriving after the fragment is detached is dropped.
     */
    @Override
    public void showMessage(String msg) {
        if (getActivity() != null)
            Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showEmptyData() {

    }

    /**
     * A null or empty name shows the no-data string; user itself must be non-null. Picasso loads
     * the image URL asynchronously into the circular view.
     */
    @Override
    public void setDetails(User user) {
        if (user.getName()!=null && !user.getName().isEmpty())
            tvName.setText(user.getName());
        else
            tvName.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
        Picasso.with(getActivity()).load(user.getC_user_image()).into(ivUser);
    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    /**
     * Resource-id variant, which the presenter uses for the err_server string.
     */
    @Override
    public void showMessage(int resId) {
        if (getActivity() != null)
            Toast.makeText(getActivity(), resId, Toast.LENGTH_LONG).show();
    }
}
