/*
 * Shows a user's general profile details in a fragment. The presenter passes a User to
 * showUserDetails, which loads the profile image with Glide and fills each text field, using a
 * no-data string for missing values. Views are bound and the preference manager is created inside
 * onCreateView, so that method must run before showUserDetails. The presenter field is set only
 * through setPresenter, and showUserDetails asks it whether the role is faculty to decide whether
 * to hide the program, batch and enrollment-number rows. One shrink-and-restore animation of the
 * profile card is scheduled a second after the views are bound.
 */
package com.selrovik.creatrix.userprofile.userprofile.View.General;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.selrovik.creatrix.userprofile.userprofile.Data.Model.User;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.Objects;

public class GeneralFragment extends Fragment implements GeneralContract.View{

    private ImageView iv_profile_pic;

    private GeneralContract.Presenter presenter;

    private TextView btn_update, tv_name, tv_nick_name, tv_batch, tv_program, tv_email, tv_en_no, tv_dob, tv_department;
    private View cv_profile_root;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private Context mContext;
    private PreferenceManager manager;

    private LinearLayout ll_program, ll_batch, ll_enroll_no;

    private String mParam1;
    private String mParam2;

    private View rootView;


    public GeneralFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings in the argument bundle so they survive re-creation of the fragment;
     * onCreate reads them back under the same keys.
     */
    public static GeneralFragment newInstance(String param1, String param2) {
        GeneralFragment fragment = new GeneralFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the fragment with no argument bundle, so getArguments() returns null and onCreate
     * leaves mParam1 and mParam2 null.
     */
    public static GeneralFragment newInstance() {
        GeneralFragment fragment = new GeneralFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bundle exists only when the two-string factory was used.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_general, container, false);

        // The hosting activity is stored before initView runs, because initControllers passes it
        // to the PreferenceManager it builds.
        mContext =  getActivity();

        initView(rootView);




        return rootView;
    }

    /**
     * Binds each field to its view in fragment_general; an id missing from that layout would leave
     * its field null and make later setText calls throw.
     */
    private void initView(View rootView) {
        tv_name = rootView.findViewById(R.id.tv_name);
        tv_nick_name = rootView.findViewById(R.id.tv_nick_name);
        tv_batch = rootView.findViewById(R.id.tv_batch);
        tv_program = rootView.findViewById(R.id.tv_program);
        tv_email = rootView.findViewById(R.id.tv_email);
        tv_en_no = rootView.findViewById(R.id.tv_enrollment_number);
        tv_dob = rootView.findViewById(R.id.tv_dob);
        tv_department = rootView.findViewById(R.id.tv_department);
        iv_profile_pic = rootView.findViewById(R.id.iv_profile_pic);
        btn_update = rootView.findViewById(R.id.btn_update);
        cv_profile_root = rootView.findViewById(R.id.cv_profile_root);
        ll_program = rootView.findViewById(R.id.program_view);
        ll_batch = rootView.findViewById(R.id.batch_view);
        ll_enroll_no = rootView.findViewById(R.id.enrollment_number_view);

        // Runs last, so cv_profile_root is already bound when the delayed animation fires.
        initControllers();
    }

    private void initControllers() {
        // Built here rather than in onCreate, so it exists only once the view is created;
        // showUserDetails reads the timezone from it.
        manager = new PreferenceManager(mContext);

        // Animate the view for once post initialization
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posted to the main thread with a 1000 ms delay: the card shrinks to 95% over 300
                // ms, then the end action scales it back to 100% over another 300 ms, so the pulse
                // ends about 1.6 s after setup. The inner animation needs no start call because a
                // ViewPropertyAnimator starts on its own.
                cv_profile_root.animate()
                        .scaleX(0.95f)
                        .scaleY(0.95f)
                        .setDuration(300)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                cv_profile_root.animate()
                                        .scaleX(1f)
                                        .scaleY(1f)
                                        .setDuration(300);
                            }
                        });

            }
        }, 1000);
    }

    public void onButtonPressed(Uri uri) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(int messageId) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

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

    /**
     * This is the only place presenter is assigned; the presenter's constructor calls it, and
     * showUserDetails needs it set first.
     */
    @Override
    public void setPresenter(GeneralContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void showUserDetails(User body){

        // Glide loads the image into the avatar, caching both source data and decoded resources on
        // disk, shows the placeholder until the load finishes and then cross-fades. requireNonNull
        // throws if the fragment is no longer attached to an activity.
        Glide.with(getActivity())
                .load(body.getC_user_image())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.ic_profile_pic_placeholder)))
                .into(iv_profile_pic);

        // Each field follows the same rule: a null or empty value shows the no-data string. For
        // example, an empty email leaves tv_email showing that string rather than a blank.
        if(body.getName() != null && !body.getName().isEmpty()){
            tv_name.setText(body.getName());
        }else{
            tv_name.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
        }

        if(body.getName() != null && !body.getName().isEmpty()){
            tv_nick_name.setText(body.getName());
        }else{
            tv_nick_name.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
        }

        if(body.getC_batch_name()!= null && !body.getC_batch_name().isEmpty()){
            tv_batch.setText(body.getC_batch_name());
        }else{
            tv_batch.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
        }

        if(body.getC_program_name() != null && !body.getC_program_name().isEmpty()){
            tv_program.setText(body.getC_program_name());
        }else{
            tv_program.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
        }

        if(body.getC_email()!= null && !body.getC_email().isEmpty()){
            tv_email.setText(body.getC_email());
        }else{
            tv_email.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
        }

        if(body.getC_enrollment_no() != null && !body.getC_enrollment_no().isEmpty()){
            tv_en_no.setText(body.getC_enrollment_no());
        }else{
            tv_en_no.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
        }

        // DateManager reformats the raw birth-date string using the timezone stored in
        // preferences; manager exists only after onCreateView has run.
        if(body.getC_dateofbirth()!= null && !body.getC_dateofbirth().isEmpty()){
            tv_dob.setText(DateManager.getUIDate(body.getC_dateofbirth(), manager.getTIMEZONE()));
        }else{
            tv_dob.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
        }

        if(body.getC_department_name() != null && !body.getC_department_name().isEmpty()){
            tv_department.setText(body.getC_department_name());
        }else{
            tv_department.setText(Objects.requireNonNull(getActivity()).getString(R.string.no_data_availabble));
        }

        // For a faculty role the program, batch and enrollment rows are hidden after being filled;
        // for other roles their visibility is left as the layout sets it.
        if(presenter.isFaculty()){
            ll_program.setVisibility(View.GONE);
            ll_batch.setVisibility(View.GONE);
            ll_enroll_no.setVisibility(View.GONE);
        }



    }


}
