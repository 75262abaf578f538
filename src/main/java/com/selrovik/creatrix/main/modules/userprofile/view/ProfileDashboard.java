/*
 * Hosts the user profile screen: a header with the user's picture and name, above a tabbed
 * ViewPager of profile sections. onCreateView builds the tab list. Academic, personal and
 * education tabs are always present, and a student also gets dues and grades. It passes itself to
 * each of the first three tabs as their ProfileDashboardContract, so their pull-to-refresh calls
 * loadUserProfileData here. onActivityCreated creates the ProfileDashboardPresenter and starts a
 * load for the stored role and user id. updateUserProfileData takes the loaded profile, splits it
 * into one model per tab and refreshes the header. Messages and progress calls are routed to
 * toasts and to the tabs' refresh spinners.
 */
package com.selrovik.creatrix.main.modules.userprofile.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.main.modules.userprofile.Adapter.ProfileViewPagerAdapter;
import com.selrovik.creatrix.main.modules.userprofile.model.AcademicData;
import com.selrovik.creatrix.main.modules.userprofile.model.EducationData;
import com.selrovik.creatrix.main.modules.userprofile.model.PersonalData;
import com.selrovik.creatrix.main.modules.userprofile.model.UserAcademicData;
import com.selrovik.creatrix.main.modules.userprofile.presenter.ProfileDashboardContract;
import com.selrovik.creatrix.main.modules.userprofile.presenter.ProfileDashboardPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.ui.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A fragment showing the user's profile with academic, personal and
 * education tabs, plus dues and grades for students.
 */
public class ProfileDashboard extends Fragment implements ProfileDashboardContract {
    // the fragment initialization parameters, e.g. ARG_ITEM_ID = "item_id";
    private static final String ARG_PARAM1 = "Status";
    private static final String ARG_PARAM2 = "ListData";
    private final String TAG = ProfileDashboard.class.getSimpleName();

    private PreferenceManager preferenceManager;
    private CircleImageView userImage;
    private TextView userName, tv_userRole;

    private ViewPager my_profile_view_pager;
    private TabLayout my_profile_tabs;
    private ProfileViewPagerAdapter profileViewPagerAdapter;

    /**
     * The two lists run in parallel: the title at each index of mfragNameList belongs to the
     * fragment at the same index of userfragmentList.
     */
    private List<Fragment> userfragmentList = new ArrayList<>();
    private List<String> mfragNameList = new ArrayList<>();
    private HashMap<String, String> header = new HashMap<>();

    private ProfileDashboardPresenter profileFragmentPresenter;

    private ProfileAcademic academicFragment;
    private ProfilePersonal personalFragment;
    private ProfileEducation educationFragment;


    public ProfileDashboard() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept for the fragment's lifetime; onActivityCreated and loadUserProfileData read the
        // role, user id and token from it.
        preferenceManager = new PreferenceManager(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        userImage = view.findViewById(R.id.profile_pic_iview);
        userName = view.findViewById(R.id.tvUserName);

        my_profile_view_pager = view.findViewById(R.id.my_profile_viewPager);
        my_profile_tabs = view.findViewById(R.id.my_profile_tabs);

        tv_userRole = view.findViewById(R.id.tv_user_role);

        PreferenceManager preferenceManager = new PreferenceManager(getContext());
        // Placeholder header built from the name label and the stored first name.
        // setProfileWithAnimation replaces it with the first and last name once the profile loads.
        userName.setText(String.format("%s %s", getString(R.string.name), preferenceManager.getFIRSTNAME()));

        AppLog.info("URL", preferenceManager.getBaseUrl() + getArguments().getString("headerImage"));
        // Cleared first because onCreateView runs again whenever the view is recreated, and the
        // field lists would otherwise gain a second set of tabs.
        mfragNameList.clear();
        userfragmentList.clear();
        mfragNameList.add(getString(R.string.academic));
        // A new tab fragment is built on each view creation and kept in a field, so
        // updateUserProfileData and hideProgress can reach it directly.
        academicFragment = ProfileAcademic.newInstance("", null, ProfileDashboard.this);
        userfragmentList.add(academicFragment);

        mfragNameList.add(getString(R.string.personal));
        personalFragment = ProfilePersonal.newInstance("", null, ProfileDashboard.this);
        userfragmentList.add(personalFragment);

        mfragNameList.add(getString(R.string.education));
        educationFragment = ProfileEducation.newInstance("", null, ProfileDashboard.this);
        userfragmentList.add(educationFragment);
        // Exact, case-sensitive match: only a stored role of exactly "student" adds the dues and
        // grades tabs.
        if (preferenceManager.getROLE().equals("student")) {
            mfragNameList.add(getString(R.string.dues));
            userfragmentList.add(new ProfileInvoice());
            mfragNameList.add(getString(R.string.grades));
            userfragmentList.add(new ProfileGrades());
        }

        // With at most five tabs, a limit of four keeps every page alive while the user swipes.
        // The section tabs therefore keep the fields filled by updateUserProfileData rather than
        // being rebuilt from their null arguments.
        my_profile_view_pager.setOffscreenPageLimit(4);
        profileViewPagerAdapter = new ProfileViewPagerAdapter(getChildFragmentManager());
        profileViewPagerAdapter.add(userfragmentList, mfragNameList);
        // Adds a 10 dp gap between pages, converted to pixels for this screen.
        my_profile_view_pager.setPageMargin(dpToPx(10));
        my_profile_view_pager.setAdapter(profileViewPagerAdapter);

        // Creates one tab per adapter page and keeps tab selection and page swiping in step.
        my_profile_tabs.setupWithViewPager(my_profile_view_pager);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The raw role string is shown only when AppLog.isDebug is set.
        if (AppLog.isDebug) {
            tv_userRole.setVisibility(View.VISIBLE);
            tv_userRole.setText(preferenceManager.getROLE());
        }
        //Set Common Header Params
        header.put("user", preferenceManager.getUID());
        header.put("token", preferenceManager.getACCESSTOKEN());

        // The presenter must exist before the load below, since loadUserProfileData calls it
        // without a null check.
        profileFragmentPresenter = new ProfileDashboardPresenter(this, preferenceManager);
        loadUserProfileData();
    }


    private void initAnimations() {
        if (userImage.getVisibility() == View.INVISIBLE) {
            userImage.setVisibility(View.VISIBLE);
        }
        if (userName.getVisibility() == View.INVISIBLE) {
            userName.setVisibility(View.VISIBLE);
        }
        // The avatar gets the expose animation and the name slides in from the left. Both views
        // are made visible first, because an animation on an INVISIBLE view would not be seen.
        Animation logoAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.expose);
        userImage.setAnimation(logoAnimation);

        Animation animation = AnimationUtils.loadAnimation(getContext(),
                R.anim.slide_from_left_with_alpha_0_1);
        userName.setAnimation(animation);
    }

    /**
     * This method converts dp unit to equivalent pixels, depending on device density.
     *
     * @param dp A value in dp (density independent pixels) unit. Which we need to convert into pixels
     * @return An int value to represent px equivalent to dp depending on device density
     */
    public int dpToPx(int dp) {
        // Example: 10 dp at density 2.625 gives 26.25, which rounds to 26 px; at density 1.0 it
        // stays 10 px. Needs an attached activity, since getActivity is dereferenced.
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        int px = Math.round(dp * displayMetrics.density);
        return px;
    }

    @Override
    public void setProfileWithAnimation(UserAcademicData data) {
        userName.setText(String.format("%s %s", data.getC_first_name(), data.getC_lastname()));
        String imageUrl = data.getC_user_image();
        AppLog.info("Image", imageUrl);
        // Both listener methods return false, which lets Glide put the loaded drawable into
        // userImage itself. The header animation runs only after a successful load, and a failed
        // load leaves the header unanimated.
        Glide.with(getActivity()).load(imageUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                initAnimations();
                return false;
            }
        }).into(userImage);
    }

    @Override
    public void loadUserProfileData() {
        // Any letter casing of "student" is sent as "student"; every other role, including an
        // empty one, is sent as "faculty".
        String role = preferenceManager.getROLE().equalsIgnoreCase("student") ? "student" : "faculty";
        profileFragmentPresenter.loadUserProfileData(
                role, preferenceManager.getUID()
        );
    }

    @Override
    public void updateUserProfileData(UserAcademicData data) {
        // Fresh model objects are built on each call, so every tab gets its own object holding
        // just the fields it shows.
        final AcademicData academicData = new AcademicData();
        final PersonalData personalData = new PersonalData();
        final EducationData educationData = new EducationData();
        // A null profile sends null to all three tabs so each switches to its no-data view; the
        // header keeps its current name and picture.
        if (data == null) {
            academicFragment.setAcademicData(null);
            personalFragment.setData(null);
            educationFragment.setData(null);

        } else {
            academicData.setC_admission_date(data.getC_admission_date());
            academicData.setC_batch_name(data.getC_batch_name());
            academicData.setC_enrollment_no(data.getC_enrollment_no());
            academicData.setC_first_name(data.getC_first_name());
            academicData.setC_lastname(data.getC_lastname());
            // Status is copied into the academic model even though ProfileAcademic fills only the
            // other six fields.
            academicData.setC_status(data.getC_status());
            academicData.setC_university_roll_no(data.getC_university_roll_no());
            academicFragment.setAcademicData(academicData);

            personalData.setC_bloodgroup(data.getC_bloodgroup());
            personalData.setC_email(data.getC_email());
            personalData.setC_gender(data.getC_gender());
            personalData.setC_landline(data.getC_landline());
            personalData.setC_mobile_number(data.getC_mobile_number());
            personalFragment.setData(personalData);

            educationData.setC_cr_highest_edu_participation(data.getC_cr_highest_edu_participation());
            educationData.setC_cr_specilization(data.getC_cr_specilization());
            educationData.setC_cr_tertiary_entr_score(data.getC_cr_tertiary_entr_score());
            educationData.setC_education_details(data.getC_education_details());
            educationData.setC_professional_clubs(data.getC_professional_clubs());
            educationFragment.setData(educationData);
            // The header is refreshed last, after all three tabs have their data.
            setProfileWithAnimation(data);
        }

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
        // Forwards to each section tab, so the spinner stops on whichever tab started the reload.
        if(academicFragment != null && personalFragment != null && educationFragment != null) {
            academicFragment.hideProgress();
        }
        personalFragment.hideProgress();
        educationFragment.hideProgress();
    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void showMessage(String message) {
        // Skipped while the fragment is not attached to an activity, since the toast needs one as
        // its context.
        if (getActivity() != null)
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int messageID) {
        // Only the server-error id is shown; any other id is ignored.
        if (getActivity() != null)
            if (messageID == R.string.err_server) {
                Toast.makeText(getActivity(), getString(R.string.err_server), Toast.LENGTH_SHORT).show();
            }
    }
}
