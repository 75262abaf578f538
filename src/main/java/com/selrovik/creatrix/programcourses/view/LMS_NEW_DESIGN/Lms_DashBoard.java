/*
 * Shows one learning topic as a video player or a document panel, above a tabbed pager of topic
 * pages. onCreate reads the program and course JSON strings and binds the views. It then builds a
 * Lms_DashBoardPresenter, which drives the screen back through the contract's View methods.
 * setTopicData picks video or document from the content string's start, contents and ending.
 * playVideo and prepareDoc swap the visible panel and retint the up arrow. c_topic_content holds
 * the last loaded content string, and onResume uses it to reload the player.
 */
package com.selrovik.creatrix.programcourses.view.LMS_NEW_DESIGN;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.model.LMS_Resources;
import com.selrovik.creatrix.programcourses.model.LMS_Topics;
import com.selrovik.creatrix.programcourses.model.ResoruceType;
import com.selrovik.creatrix.programcourses.view.AssignmentFileReader;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.example.vidplayer.AIO_VideoPlayer;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Objects;

public class Lms_DashBoard extends BaseActivity implements Lms_DashBoardContract.View, AIO_VideoPlayer.AIO_Callbacks {

    private Toolbar toolbar;
    private RelativeLayout rl_content_view;
    private ProgressBar pb_topic_content, pb_topic_data;
    private LinearLayout ll_topic_data;
    private RelativeLayout rl_lms_topic;
    private RelativeLayout rl_document_view;
    private AIO_VideoPlayer video_Player;
    private ViewPager vp_lmsDashBoard;
    private RelativeLayout bottom_bar;
    private TabLayout tabs_courseDetailed;
    private Button btn_openDoc;
    private List<Fragment> fragmentList;
    private FragmentStatePagerAdapter adapter;


    private Lms_DashBoardPresenter presenter;

    private static final String TAG = Lms_DashBoard.class.getSimpleName();
    private PreferenceManager preferenceManager;
    private TextView tv_res_not_found;
    /**
     * Starts as an empty string, not null, and is overwritten by every playVideo or prepareDoc
     * call; onResume feeds it back to the player.
     */
    private String c_topic_content = "";
    private String program_JSON, course_JSON;
    private TextView tvTitle;
    private ResoruceType currentResourceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppLog.info(TAG, "onCreate : ");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lms__dash_board);
        // Lifts every StrictMode check on this thread, so disk or network work on the main thread
        // is not flagged while this screen runs.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // The intent is read first; checkSavedInstance then replaces both strings when the
        // activity is being restored. Both must finish before initControllers, which passes the
        // strings to the presenter.
        parseBundle(getIntent());
        checkSavedInstance(savedInstanceState);
        initView();
        initControllers();
    }

    /**
     * On a restore, the saved strings replace the ones read from the intent. A bundle without
     * these keys yields null for them.
     */
    private void checkSavedInstance(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            course_JSON = savedInstanceState.getString("DATA_COURSE");
            program_JSON = savedInstanceState.getString("DATA_PROGRAM");

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read back in checkSavedInstance.
        outState.putString("DATA_COURSE", course_JSON);
        outState.putString("DATA_PROGRAM", program_JSON);
        super.onSaveInstanceState(outState);
    }

    /**
     * Views must already be bound by initView. The presenter gets the preferences through
     * setApiBase before it is asked to set up the pager.
     */
    private void initControllers() {

        setupToolBar();
        setUpContentControllers();

        preferenceManager = new PreferenceManager(this);

        presenter = new Lms_DashBoardPresenter(this, getSupportFragmentManager(), program_JSON, course_JSON);
        presenter.setApiBase(preferenceManager);
        presenter.setUpViewPager();


    }

    private void setUpContentControllers() {
        // The bottom-bar click reads presenter only when clicked, so it may be registered before
        // initControllers assigns the presenter.
        video_Player.setListener(this);

        bottom_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onClickBottomBar();
            }
        });

        // Up to five pages on each side of the current one stay attached, so switching tabs does
        // not rebuild them.
        vp_lmsDashBoard.setOffscreenPageLimit(5);
    }


    /**
     * Shows the action bar and the topic content, then after three seconds hides the bar again and
     * brings back both progress bars.
     */
    private void handleActionBar() {
        Objects.requireNonNull(getSupportActionBar()).show();
        hideLMSProgress();
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    // the action bar is hidden in any case
                } finally {
                    // Views may only be changed on the UI thread. Because this runs in finally, an
                    // interrupted sleep still restores the hidden state.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            Objects.requireNonNull(getSupportActionBar()).hide();
                            showLMSProgress();
                        }
                    });
                }
            }
        };

        thread.start();
    }

    @Override
    public void setTitle(String title) {
        // A null or empty title leaves the previous text in place. Any other title is shown in
        // upper case.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title.toUpperCase());
        }

    }


    /**
     * Must run after setContentView, because every id is looked up in that layout.
     */
    private void initView() {
        toolbar = findViewById(R.id.app_bar);
        rl_content_view = findViewById(R.id.rl_content_view);
        pb_topic_content = findViewById(R.id.pb_topic_content);
        pb_topic_data = findViewById(R.id.pb_topic_data);
        ll_topic_data = findViewById(R.id.ll_topic_data);
        rl_lms_topic = findViewById(R.id.rl_lms_topic);
        rl_document_view = findViewById(R.id.rl_document_view);
        video_Player = findViewById(R.id.video_Player);
        vp_lmsDashBoard = findViewById(R.id.vp_lmsDashBoard);
        bottom_bar = findViewById(R.id.bottom_bar);
        tabs_courseDetailed = findViewById(R.id.tabs_courseDetailed);
        btn_openDoc = findViewById(R.id.btn_openDoc);
        tv_res_not_found = findViewById(R.id.tv_res_not_found);
        tvTitle = findViewById(R.id.tv_title);

    }

    private void parseBundle(Intent intent) {

        // An intent with no extras throws NullPointerException here. A missing key only leaves the
        // string null.
        program_JSON = Objects.requireNonNull(intent.getExtras()).getString("program");
        course_JSON = Objects.requireNonNull(intent.getExtras()).getString("course");


    }


    private void setupToolBar() {
        // The title is cleared so that tvTitle, filled by setTitle, is the only title shown.
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Black is the tint for the document and no-resource states. showPlayer and playVideo
        // switch the arrow to white.
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
        upArrow.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes through onBackPressed, so a visible player handles it before the
        // screen closes.
        if (item.getItemId() == android.R.id.home) {

            onBackPressed();


        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMessage(int messageId) {

    }

    @Override
    public void showMessage(String messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {

    }


    @Override
    public void showContentProgress() {
        // Each show/hide pair swaps a progress bar with the content it covers; the LMS pair
        // toggles both pairs at once.
        pb_topic_content.setVisibility(View.VISIBLE);
        rl_lms_topic.setVisibility(View.GONE);

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void hideContentProgress() {
        pb_topic_content.setVisibility(View.GONE);
        rl_lms_topic.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLMSProgress() {
        pb_topic_content.setVisibility(View.VISIBLE);
        pb_topic_data.setVisibility(View.VISIBLE);
        rl_lms_topic.setVisibility(View.GONE);
        ll_topic_data.setVisibility(View.GONE);
    }

    @Override
    public void hideLMSProgress() {
        pb_topic_content.setVisibility(View.GONE);
        pb_topic_data.setVisibility(View.GONE);
        rl_lms_topic.setVisibility(View.VISIBLE);
        ll_topic_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDataProgress() {
        pb_topic_data.setVisibility(View.VISIBLE);
        ll_topic_data.setVisibility(View.GONE);
    }

    @Override
    public void hideDataProgress() {
        pb_topic_data.setVisibility(View.GONE);
        ll_topic_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPlayer() {
        // Unlike playVideo, this only changes visibility and tint; it does not load any content
        // into the player.
        rl_document_view.setVisibility(View.GONE);
        video_Player.setVisibility(View.VISIBLE);
        tv_res_not_found.setVisibility(View.GONE);

        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
        upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
    }

    @Override
    public void showDocument() {
        rl_document_view.setVisibility(View.VISIBLE);
        video_Player.setVisibility(View.GONE);
        tv_res_not_found.setVisibility(View.GONE);

        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
        upArrow.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
    }

    @Override
    public void showNoResourceFound() {

        // Pauses playback before hiding the player, so audio does not continue. The document panel
        // becomes INVISIBLE and keeps its layout space.
        video_Player.pauseExoPlayer();
        tv_res_not_found.setVisibility(View.VISIBLE);
        video_Player.setVisibility(View.GONE);
        rl_document_view.setVisibility(View.INVISIBLE);

        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
        upArrow.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

    }

    @Override
    public void setUpViewPagerList(List<Fragment> fragmentList) {
        hideLMSProgress();
        // The adapter reads this field each time it builds a page, so the field must hold the list
        // passed to the most recent call.
        this.fragmentList = fragmentList;

        adapter = null;
        adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // the discussions tab opens the activity wall, so its page stays empty
                if (position == 3) {
                    return new Fragment();
                }
                return Lms_DashBoard.this.fragmentList.get(position > 3 ? position - 1 : position);
            }

            @Override
            public int getCount() {
                return Lms_DashBoard.this.fragmentList.size() + 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case 0:
                        return getString(R.string.topics);
                    case 1:
                        return getString(R.string.about_topic);
                    case 2:
                        return getString(R.string.resources);
                    case 3:
                        return getString(R.string.discussions);
                    case 4:
                        return getString(R.string.more);
                    default:
                        return getString(R.string.more);
                }
            }
        };
        vp_lmsDashBoard.setAdapter(adapter);
        // The tabs take their labels from getPageTitle above.
        tabs_courseDetailed.setupWithViewPager(vp_lmsDashBoard);

        vp_lmsDashBoard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Selecting the blank page at index 3 asks the presenter to open the activity
                // wall.
                if (i == 3) {
                    presenter.openActivityWall();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void setTopicData(LMS_Topics topic) {
        if (topic != null) {
            // A null topic or blank content shows the no-attachment toast instead of changing
            // panels.
            if (topic.getC_topic_content() != null && !topic.getC_topic_content().equalsIgnoreCase("")) {
                c_topic_content = topic.getC_topic_content();
                // This test is not part of the else-if chain below. An iframe string that also
                // contains "youtube" is passed to playVideo a second time.
                if (c_topic_content.startsWith("<iframe")) {
                    currentResourceType = ResoruceType.VIDEO;
                    playVideo(c_topic_content);
                }
                if (c_topic_content.contains("youtube")) {
                    currentResourceType = ResoruceType.VIDEO;
                    playVideo(c_topic_content);
                } else if (c_topic_content.endsWith(".mp4")) {
                    currentResourceType = ResoruceType.VIDEO;
                    playVideo(c_topic_content);

                } else if (c_topic_content.endsWith(".docx")) {
                    currentResourceType = ResoruceType.DOC;
                    prepareDoc(c_topic_content);

                } else if (c_topic_content.endsWith(".doc")) {
                    currentResourceType = ResoruceType.DOC;
                    prepareDoc(c_topic_content);

                } else if (c_topic_content.endsWith(".pdf")) {
                    currentResourceType = ResoruceType.DOC;
                    prepareDoc(c_topic_content);

                }else if (c_topic_content.endsWith(".xlsx")){
                    currentResourceType = ResoruceType.DOC;
                    prepareDoc(c_topic_content);
                }

            } else {
                showMessage(getString(R.string.no_attachment_found));

            }
        } else {
            showMessage(getString(R.string.no_attachment_found));
        }
    }

    @Override
    public void openQuiz(LMS_Resources resource) {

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
    public void openDocument(String documentFilePath) {

        // Pauses a visible player before the reader screen opens over this one.
        if (video_Player != null && video_Player.getVisibility() == View.VISIBLE) {
            video_Player.pauseExoPlayer();
        }

        String fileType = AppUtils.getMimeType(documentFilePath);

        // A switch on a null String throws, so an unknown type is replaced with an empty string
        // and falls through all cases.
        fileType = fileType == null ? "" : fileType;
        AppLog.info(TAG, fileType);

        switch (fileType) {
            case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                documentFilePath = "http://docs.google.com/gview?embedded=true&url=" + documentFilePath.replace("\\", "");
                AppLog.info(TAG, documentFilePath);
                break;
            case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
                documentFilePath = "http://docs.google.com/gview?embedded=true&url=" + documentFilePath.replace("\\", "");
                AppLog.info(TAG, documentFilePath);
                break;
            case "application/msword":
                documentFilePath = "http://docs.google.com/gview?embedded=true&url=" + documentFilePath.replace("\\", "");
                AppLog.info(TAG, documentFilePath);
                break;
            case "application/pdf":
                documentFilePath = "http://docs.google.com/gview?embedded=true&url=" + documentFilePath.replace("\\", "");
                AppLog.info(TAG, documentFilePath);
                break;
            case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                documentFilePath = "http://docs.google.com/gview?embedded=true&url=" + documentFilePath.replace("\\", "");
                AppLog.info(TAG, documentFilePath);
                break;
        }

        // Opens the path in AssignmentFileReader with an empty file name; an empty path shows the
        // file-not-found toast instead.
        if (!TextUtils.isEmpty(documentFilePath)) {
            Intent intent = new Intent(Lms_DashBoard.this, AssignmentFileReader.class);
            intent.putExtra("filePath", documentFilePath);
            intent.putExtra("fileName", "");
            startActivity(intent);
        } else {
            Toast.makeText(Lms_DashBoard.this, R.string.file_not_found, Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void setPresenter(Lms_DashBoardContract.Presenter presenter) {

    }

    @Override
    public void onBackPressed() {

        // While the player is visible, back goes to the player's own handler, and the activity is
        // not finished here.
        if (video_Player.getVisibility() == View.VISIBLE) {
            video_Player.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void swipeBack() {
        vp_lmsDashBoard.getAdapter().getCount();
        int currentPage = vp_lmsDashBoard.getCurrentItem();
        if (currentPage != 0) {
            currentPage = currentPage - 1;

            if (currentPage >= 0) {
                vp_lmsDashBoard.setCurrentItem(currentPage);
            }
        }
    }

    @Override
    public void ViewonBackPressed() {
        super.onBackPressed();
    }


    /**
     * The view slides back to its resting position over 200 ms.
     */
    private void slideUp(View view) {
        view.clearAnimation();
        view.animate().translationY(0).setDuration(200);
    }

    private void slideDown(View view) {
        view.clearAnimation();
        // The view slides down by the bottom bar's measured height over 200 ms, which is 0 if the
        // bar has not been measured yet.
        view.animate().translationY(bottom_bar.getMeasuredHeight()).setDuration(200);
    }

    @Override
    public void ViewPortrait() {
    }

    @Override
    public void ViewLandscape() {
    }

    @Override
    protected void onPause() {
        // onPause, onStop and onDestroy only forward to the player while it is visible; a hidden
        // player is left as it is.
        if (video_Player != null && video_Player.getVisibility() == View.VISIBLE) {
            video_Player.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (video_Player != null && video_Player.getVisibility() == View.VISIBLE) {
            video_Player.onPause();
        }
        super.onStop();
    }

    @Override
    protected void onResume() {
        if (video_Player != null && video_Player.getVisibility() == View.VISIBLE) {
            // Reloads the last content string into the visible player, then pauses it at once so
            // playback does not resume on its own.
            if (c_topic_content != null) {
                video_Player.playVideo(c_topic_content);
                video_Player.pauseExoPlayer();
            }

        }
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        if (video_Player != null && video_Player.getVisibility() == View.VISIBLE) {
            video_Player.onStop();
        }
        super.onDestroy();
    }

    /**
     * Stores the string for onResume, shows the player and loads it, then pauses so playback waits
     * for the user. The up arrow is tinted white.
     */
    public void playVideo(final String c_topic_content) {
        this.c_topic_content = c_topic_content;
        tv_res_not_found.setVisibility(View.INVISIBLE);
        rl_document_view.setVisibility(View.INVISIBLE);
        video_Player.setVisibility(View.VISIBLE);
        video_Player.playVideo(this.c_topic_content);

        video_Player.pauseExoPlayer();

        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
        upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

    }

    public void prepareDoc(final String c_topic_content) {
        this.c_topic_content = c_topic_content;
        tv_res_not_found.setVisibility(View.INVISIBLE);
        video_Player.setVisibility(View.INVISIBLE);
        // Pauses the player even though it is already hidden, so a running video stops when a
        // document is chosen.
        video_Player.onPause();

        // The panel is shown and the arrow retinted only when the panel was not already visible.
        if (rl_document_view.getVisibility() != View.VISIBLE) {
            rl_document_view.setVisibility(View.VISIBLE);

            Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
            upArrow.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);


        }
        // The listener is replaced on every call and captures this call's string, so the button
        // always opens the latest document.
        btn_openDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             openDocument(c_topic_content);
            }
        });
    }
}
