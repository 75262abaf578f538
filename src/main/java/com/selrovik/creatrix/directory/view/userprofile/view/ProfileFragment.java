/*
 * Shows one user's profile as a collapsing header with name and photo above tabbed Academic,
 * Personal and Education pages, plus a Grades page for students. The uid and role come from the
 * arguments in onCreate, and onCreateView builds the child pages and pager. onActivityCreated then
 * creates the presenter and asks it for the profile. The presenter answers through
 * updateUserProfileData, which splits the record into one model per page and pushes each to its
 * child fragment. It then fills the header via setProfileWithAnimation, which loads the photo with
 * Glide and swaps between the back icon and a titled toolbar as the app bar collapses.
 */
package com.selrovik.creatrix.directory.view.userprofile.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.directory.model.ModuleConstants;
import com.selrovik.creatrix.directory.view.userprofile.Adapter.ProfileViewPagerAdapter;
import com.selrovik.creatrix.directory.view.userprofile.model.AcademicData;
import com.selrovik.creatrix.directory.view.userprofile.model.EducationData;
import com.selrovik.creatrix.directory.view.userprofile.model.PersonalData;
import com.selrovik.creatrix.main.modules.userprofile.model.UserAcademicData;
import com.selrovik.creatrix.directory.view.userprofile.presenter.ProfileFragmentPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.ui.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProfileFragment extends Fragment implements ProfileFragmentViewContract {

    /**
     * Tracks whether the titled toolbar is currently showing; written by the app bar offset
     * listener.
     */
    private boolean isShow = true;
    /**
     * -1 means the app bar's total scroll range has not been read yet; the offset listener reads
     * it on its first call and reuses it afterwards.
     */
    private int scrollRange = -1;

    private CircleImageView userImage;
    private TextView userName;
    private TextView tv_userRole;
    private ViewPager my_profile_view_pager;

    private String userID;
    private String userRole;
    private TabLayout my_profile_tabs;

    private ProfileViewPagerAdapter profileViewPagerAdapter;
    private PreferenceManager preferenceManager;
    private final String TAG = ProfileFragment.class.getSimpleName();
    /**
     * Parallel to mfragNameList: the page at index i is titled by the string at index i in that
     * list.
     */
    private List<Fragment> userfragmentList = new ArrayList<>();

    /**
     * Filled with the stored uid and access token in onActivityCreated.
     */
    private HashMap<String, String> header = new HashMap<>();
    private ProfileFragmentPresenter profileFragmentPresenter;
    private PersonalFragment personalFragment;
    private AcademicFragment academicFragment;
    private EducationFragment educationFragment;
    private AppBarLayout appBar;
    private ActionBar actionBar;
    private List<String> mfragNameList = new ArrayList<>();
    private Toolbar toolbar;
    private ImageView ivBack;

    private static final String ARG_PARAM1 = "Status", ARG_PARAM2 = "ListData";


    public ProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments userID and userRole stay null, but onCreateView and
        // loadUserProfileData both call equalsIgnoreCase on userRole, so the role argument is
        // required.
        if (getArguments() != null) {
            userID = getArguments().getString(ModuleConstants.TAG_UID);
            userRole = getArguments().getString(ModuleConstants.TAG_UROLE);
        }


        preferenceManager = new PreferenceManager(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dir_fragment_profile, container, false);
        userImage = view.findViewById(R.id.profile_pic_iview);
        userName = view.findViewById(R.id.tvUserName);
        my_profile_view_pager = view.findViewById(R.id.my_profile_viewPager);
        my_profile_tabs = view.findViewById(R.id.my_profile_tabs);
        tv_userRole = view.findViewById(R.id.tv_user_role);
        appBar = view.findViewById(R.id.appBar);
        toolbar = view.findViewById(R.id.toolBar);
        ivBack = view.findViewById(R.id.iv_back);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        AppLog.info("URL", new PreferenceManager(getContext()).getBaseUrl() + getArguments().getString("headerImage"));

        // The lists live as long as the fragment instance, so clearing them stops a recreated view
        // from getting duplicate tabs.
        mfragNameList.clear();
        userfragmentList.clear();
        mfragNameList.add(getString(R.string.academic));
        // Each child receives this fragment as a reference; the order of adds fixes the tab order.
        academicFragment = AcademicFragment.newInstance("", null, this);
        userfragmentList.add(academicFragment);

        mfragNameList.add(getString(R.string.personal));
        personalFragment = PersonalFragment.newInstance("", null, this);
        userfragmentList.add(personalFragment);

        mfragNameList.add(getString(R.string.education));
        educationFragment = EducationFragment.newInstance("", null, this);
        userfragmentList.add(educationFragment);

        // Case is ignored, so "Student" also gets the Grades tab; every other role gets three
        // tabs.
        if (userRole.equalsIgnoreCase("student")) {
            mfragNameList.add(getString(R.string.grades));
            userfragmentList.add(new GradesFragment());
        }

        // With at most four pages a limit of 4 keeps every page retained, so the fields holding
        // the child fragments keep pointing at live pages when data arrives.
        my_profile_view_pager.setOffscreenPageLimit(4);
        // The child fragment manager ties the pages' lifecycle to this fragment.
        profileViewPagerAdapter = new ProfileViewPagerAdapter(getChildFragmentManager());

        profileViewPagerAdapter.add(userfragmentList, mfragNameList);
        my_profile_view_pager.setPageMargin(dpToPx(10));
        my_profile_view_pager.setAdapter(profileViewPagerAdapter);
        // Runs after setAdapter so the tabs are built from the pages and titles already added.
        my_profile_tabs.setupWithViewPager(my_profile_view_pager);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The raw role label is shown only when AppLog.isDebug is set.
        if(AppLog.isDebug) {
            tv_userRole.setText(userRole);
        }



        header.put("user", preferenceManager.getUID());
        header.put("token", preferenceManager.getACCESSTOKEN());
        // Loading starts only after the presenter exists, because loadUserProfileData calls it
        // directly.
        profileFragmentPresenter = new ProfileFragmentPresenter(this, preferenceManager);

        loadUserProfileData();

    }

    /**
     * These contract callbacks have no behaviour on this screen.
     */
    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void showProgress() {

    }


    @Override
    public void onSetActions() {

    }

    @Override
    public void onSetPageTemplate(String message) {

    }

    @Override
    public void onSetListItemTemplate(String message) {

    }

    @Override
    public void loadPageHeader(String message) {

    }

    /**
     * Makes the photo and name visible if they are invisible, then attaches their entrance
     * animations; it runs from Glide's ready callback, so this happens only after the photo loads.
     */
    private void initAnimations() {

        if (userImage.getVisibility() == View.INVISIBLE)
            userImage.setVisibility(View.VISIBLE);
        if (userName.getVisibility() == View.INVISIBLE)
            userName.setVisibility(View.VISIBLE);
        userImage.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.expose));
        userName.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_left_with_alpha_0_1));

    }

    /**
     * Scales by the screen's horizontal physical dpi over the 160 baseline: 10 dp at xdpi 320
     * gives round(10 × 2.0) = 20 px, and at xdpi 240 gives 15 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    @Override
    public void setProfileWithAnimation(UserAcademicData userAcademicData) {
        // The collapsed toolbar title is read back from this TextView, so it must be set before
        // the listener fires.
        userName.setText(userAcademicData.getC_first_name() + " " + userAcademicData.getC_lastname());
        // Show the toolbar with the user's name only when the app bar is fully collapsed
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 when expanded down to minus the total range when
                // fully collapsed; every call of this method registers one more listener.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // With a range of 300, an offset of -300 sums to 0 and shows the titled toolbar
                // with the up arrow, while -120 sums to 180 and shows the in-header back icon
                // instead.
                if (scrollRange + verticalOffset == 0) {

                    toolbar.setTitle(userName.getText().toString());
                    isShow = true;
                    toolbar.setVisibility(View.VISIBLE);
                    ivBack.setVisibility(View.GONE);
                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(true);
                        actionBar.setDisplayShowHomeEnabled(true);
                    }
                } else {
                    toolbar.setTitle(" ");
                    isShow = false;
                    toolbar.setVisibility(View.GONE);
                    ivBack.setVisibility(View.VISIBLE);
                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(false);
                        actionBar.setDisplayShowHomeEnabled(false);
                    }
                }
            }
        });
        String imageUrl = userAcademicData.getC_user_image();
        AppLog.info("Image", imageUrl);
        Glide.with(getContext()).
                load(imageUrl).
                listener(new RequestListener<Drawable>() {
                             @Override
                             public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                 // Returning false leaves failure handling to Glide, and
                                 // initAnimations is not run, so the photo and name stay as they
                                 // were.
                                 return false;
                             }

                             @Override
                             public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                 // Returning false lets Glide still place the drawable into
                                 // userImage while the animations start.
                                 initAnimations();
                                 return false;
                             }
                         }
                ).into(userImage);

    }

    @Override
    public void showMessage(String message) {
        // A toast needs a host activity; when detached the message is dropped.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(int messageId) {
        if (getActivity() == null) return;
        // Only the server-error id produces a toast; any other string id is ignored.
        if (messageId == R.string.err_server) {
            Toast.makeText(getActivity(), getString(R.string.err_server), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loadUserProfileData() {
        // Any role other than student is sent as "faculty", so "Admin" becomes "faculty".
        String role = userRole.equalsIgnoreCase("student")?"student":"faculty";
        profileFragmentPresenter.loadUserProfileData(role, userID);

    }

    @Override
    public void updateUserProfileData(UserAcademicData userAcademicData) {

        // Fresh models on each call keep one response's values from mixing with another's.
        AcademicData academicData = new AcademicData();
        PersonalData personalData = new PersonalData();
        EducationData educationData = new EducationData();

        // A null record clears all three pages and leaves the header and photo unchanged.
        if (userAcademicData == null) {
            academicFragment.setAcademicData(null);
            personalFragment.setData(null);
            educationFragment.setData(null);
        } else {

            // The academic page receives the name and enrollment fields, the personal page the
            // contact fields, and the education page the qualification fields.
            academicData.setC_admission_date(userAcademicData.getC_admission_date());
            academicData.setC_batch_name(userAcademicData.getC_batch_name());
            academicData.setC_enrollment_no(userAcademicData.getC_enrollment_no());
            academicData.setC_first_name(userAcademicData.getC_first_name());
            academicData.setC_lastname(userAcademicData.getC_lastname());
            academicData.setC_status(userAcademicData.getC_status());
            academicData.setC_university_roll_no(userAcademicData.getC_university_roll_no());
            academicFragment.setAcademicData(academicData);

            personalData.setC_bloodgroup(userAcademicData.getC_bloodgroup());
            personalData.setC_email(userAcademicData.getC_email());
            personalData.setC_gender(userAcademicData.getC_gender());
            personalData.setC_landline(userAcademicData.getC_landline());
            personalData.setC_mobile_number(userAcademicData.getC_mobile_number());

            personalFragment.setData(personalData);

            educationData.setC_cr_highest_edu_participation(userAcademicData.getC_cr_highest_edu_participation());
            educationData.setC_cr_specilization(userAcademicData.getC_cr_specilization());
            educationData.setC_cr_tertiary_entr_score(userAcademicData.getC_cr_tertiary_entr_score());
            educationData.setC_education_details(userAcademicData.getC_education_details());
            educationData.setC_professional_clubs(userAcademicData.getC_professional_clubs());

            educationFragment.setData(educationData);

            // Aesthetics
            setProfileWithAnimation(userAcademicData);

        }

    }

    @Override
    public void hideProgress() {

        // The academic page is hidden only when all three children exist, while the other two are
        // called regardless; onCreateView assigns them before loading starts in onActivityCreated.
        if(academicFragment!=null && personalFragment!=null && educationFragment!=null){
            academicFragment.hideProgress();
        }

        personalFragment.hideProgress();
        educationFragment.hideProgress();
    }
}
