/*
 * Hosts one course's dashboard: a media area that either plays a video or offers a button to open
 * a document, a title and description strip, and a two-tab pager. The program and course JSON
 * extras are handed to both tab fragments, which are created once in initControllers and reused by
 * the pager adapter. Content reaches the media area through processTopicContent, which picks video
 * or document handling from the content string and records the unit and topic positions with the
 * topic text. Those values are written to the saved state and replayed in onCreate. The video
 * player is told of activity lifecycle events only while it is visible.
 */
package com.selrovik.creatrix.programcourses.view.CourseDashboard;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.docviewer.WebReader.DocumentReaderActivity;
import com.selrovik.creatrix.programcourses.model.LMS_Topics;
import com.selrovik.creatrix.programcourses.model.ResoruceType;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.selrovik.creatrix.support.base.ViewContractBase;
import com.example.vidplayer.AIO_VideoPlayer;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public class CourseDashboard extends BaseActivity implements ViewContractBase, AIO_VideoPlayer.AIO_Callbacks {
    /**
     * Bundle key for the current content string, read back in onCreate to restore the video or
     * document panel.
     */
    private String DATA_RES = "dataResource";
    private String TAG = CourseDashboard.class.getSimpleName();
    // UI Resources
    private Toolbar toolbar;
    private TabLayout tabs_courseDetailed;
    private ViewPager vp_courseDetailed;
    private MoreCompact moreCompact;
    private ResourceCompact resourceCompact;
    private FragmentStatePagerAdapter vp_CourseDetiled_adapter;
    private AIO_VideoPlayer video_Player;
    private RelativeLayout rl_document_view;
    private ImageView iv_icon;
    private Button btn_openDoc;
    private LinearLayout ll_info;
    private TextView tv_title, tv_desc;
    // Tabs
    private ViewPager vp_resource;


    //data
    private String program_JSON, course_JSON;
    /**
     * Content last sent to the player or document panel, as a URL or markup string; it starts
     * empty so onResume has a non-null value before any topic is chosen.
     */
    private String c_topic_content = "";
    // Control Val;
    private ResoruceType currentResourceType;


    /**
     * Bundle keys for the selected unit and topic positions and the topic title and description
     * text.
     */
    private String save_unitPos = "SAVE_UNIT_POS";
    private String save_topicPos = "SAVE_TOPIC_POS";
    private String save_topic_name_data = "SAVE_topic_name_data";
    private String save_topic_desc_data = "SAVE_topic_desc_data";
    private String topic_name = "";
    private String topic_desc = "";
    /**
     * Both positions stay -1 until a topic is processed; -1 keeps them out of the saved state.
     */
    private int unitPos = -1;
    private int topicPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_dashboard);
        // Views must be looked up before initControllers, which uses the info strip, pager and
        // tabs.
        initview();
        initControllers();

        // On recreation the saved content is classified again, so the video is replayed or the
        // document button is rebound.
        if (savedInstanceState != null) {
            if (savedInstanceState.getString(DATA_RES, null) != null) {
                processTopicContent(savedInstanceState.getString(DATA_RES, null));
                AppLog.info(TAG, "savedInstanceState" + savedInstanceState.getString(DATA_RES, null));
            }
        } else {
            AppLog.info(TAG, "savedInstanceState");
        }

        if (savedInstanceState != null) {

            // A position that was never saved (still -1 at save time) comes back as 0 here.
            resourceCompact.setListPos(
                    savedInstanceState.getInt(save_unitPos, 0),
                    savedInstanceState.getInt(save_topicPos, 0)
            );

            topic_name = savedInstanceState.getString(save_topic_name_data, "");
            topic_desc = savedInstanceState.getString(save_topic_desc_data, "");

            // The title and description are put back as plain text; their visibility is not
            // restored.
            tv_title.setText(savedInstanceState.getString(save_topic_name_data, ""));
            tv_desc.setText(savedInstanceState.getString(save_topic_desc_data, ""));

        }

    }

    private void initControllers() {
        // Throws NullPointerException if the activity was started without extras; either string
        // may still be null if its key is missing.
        program_JSON = Objects.requireNonNull(getIntent().getExtras()).getString("program");
        course_JSON = Objects.requireNonNull(getIntent().getExtras()).getString("course");
        resourceCompact = ResourceCompact.newInstance(program_JSON, course_JSON);
        moreCompact = MoreCompact.newInstance(program_JSON, course_JSON);

        AppLog.info(TAG, "Program : " + program_JSON);
        AppLog.info(TAG, "Course  : " + course_JSON);

        ll_info.setVisibility(View.INVISIBLE);

        // getItem returns the two fragments built above rather than new ones, so each tab keeps
        // the instance that holds the program and course data.
        vp_CourseDetiled_adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int currentTab) {

                if (currentTab == 0) {
                    return resourceCompact;
                } else if (currentTab == 1) {
                    return moreCompact;
                } else {
                    // A blank fragment covers any position outside the two tabs.
                    return new Fragment();
                }

            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0) {
                    return getString(R.string.resources);
                } else if (position == 1) {
                    return getString(R.string.more);
                } else {
                    return "";
                }
            }

            @Override
            public int getCount() {
                return 2;
            }
        };

        vp_courseDetailed.setAdapter(vp_CourseDetiled_adapter);
        tabs_courseDetailed.setupWithViewPager(vp_courseDetailed);

    }

    /**
     * Shows the info strip, then a background thread waits about 3 seconds and hides it again on
     * the UI thread; the hide is in finally, so an interrupted sleep still hides it.
     */
    private void popupInfoControlls() {
        ll_info.setVisibility(View.VISIBLE);
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                } finally {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            ll_info.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }
        }.start();
    }

    // Init Views
    private void initview() {
        ll_info = findViewById(R.id.ll_info);
        vp_courseDetailed = findViewById(R.id.vp_courseDetailed);
        tabs_courseDetailed = findViewById(R.id.tabs_courseDetailed);
        video_Player = findViewById(R.id.video_Player);
        rl_document_view = findViewById(R.id.rl_document_view);
        iv_icon = findViewById(R.id.iv_icon);
        btn_openDoc = findViewById(R.id.btn_openDoc);
        tv_title = findViewById(R.id.tv_title);
        tv_desc = findViewById(R.id.tv_desc);
        // Registers this activity for the player's callbacks: back handling and orientation
        // requests.
        video_Player.setListener(this);
    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onSetPageTemplate(String response) {

    }


    @Override
    public void onSetListItemTemplate(String response) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(int redID_Message) {

    }

    @Override
    public void loadPageHeader(String response) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showEmptyData() {

    }

    @Override
    protected void onPause() {
        // Pause, stop and start are forwarded only while the player is visible, so a showing
        // document leaves the player untouched.
        if (video_Player != null) {
            if (video_Player.getVisibility() == View.VISIBLE) video_Player.onPause();
        }
        super.onPause();
    }


    @Override
    protected void onStop() {
        if (video_Player != null) {
            if (video_Player.getVisibility() == View.VISIBLE) video_Player.onStop();
        }
        super.onStop();
    }


    @Override
    protected void onStart() {
        if (video_Player != null) {
            if (video_Player.getVisibility() == View.VISIBLE) video_Player.onStart();
        }
        super.onStart();
    }

    @Override
    public void onBackPressed() {

        // While a video is showing, the player handles Back first; it can call ViewonBackPressed
        // to perform the normal back navigation.
        if (video_Player.getVisibility() == View.VISIBLE)
            video_Player.onBackPressed();
        else
            super.onBackPressed();
    }

    @Override
    public void ViewonBackPressed() {
        // Skips this class's override and goes straight to the default back behaviour, so the call
        // cannot loop back into the player.
        super.onBackPressed();
    }

    @Override
    public void ViewPortrait() {
        // Called by the player to lock the screen orientation, for example when leaving or
        // entering full screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void ViewLandscape() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }


    @Override
    protected void onResume() {
        if (video_Player != null) {
            // The current content is passed back so the player can resume what it was showing.
            if (video_Player.getVisibility() == View.VISIBLE && c_topic_content != null) {
                video_Player.onResume(c_topic_content);
            }
        }
        super.onResume();
    }

    //------------------- Single Resource --------------------//


    public void playVideo(String topic_content) {
        this.c_topic_content = topic_content;
        // Hides the document panel before showing the player, so only one of the two is visible.
        rl_document_view.setVisibility(View.INVISIBLE);
        video_Player.setVisibility(View.VISIBLE);
        video_Player.playVideo(topic_content);
    }

    public void prepareDoc(String topic_content) {
        this.c_topic_content = topic_content;
        video_Player.setVisibility(View.INVISIBLE);
        if (rl_document_view.getVisibility() != View.VISIBLE)
            rl_document_view.setVisibility(View.VISIBLE);
        // The click listener is replaced on every call, so the button always opens the most recent
        // content.
        btn_openDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDocument(topic_content);
            }
        });
    }

    private void openDocument(String topic_content) {
        Intent docViewer = new Intent(this, DocumentReaderActivity.class);
        // The content string is passed to the reader as its web URL extra.
        docViewer.putExtra("DocumentReaderActivity_WEB_URL", topic_content);
        startActivity(docViewer);
    }

    //------------------- Custom Resource --------------------//
    public void processTopicContent(LMS_Topics selected_content, int unitPos, int topicPos) {

        this.topicPos = topicPos;
        this.unitPos = unitPos;
        this.topic_name = selected_content.getC_topic_name();
        this.topic_desc = selected_content.getC_topic_overview();

        // Both text views are cleared first so no stale text stays visible when the new topic has
        // no text.
        tv_desc.setText("");
        tv_title.setText("");

        // A null title or description hides its view with GONE, so it takes up no space; an empty
        // string still shows the view.
        if (topic_name == null) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(topic_name);
        }

        if (topic_desc == null) {
            tv_desc.setVisibility(View.GONE);
        } else {
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(topic_desc);
        }

        c_topic_content = selected_content.getC_topic_content();
        // Checks run in order: markup starting with "<iframe" or a string ending in ".mp4" plays
        // as video; ".doc", ".docx" or ".pdf" (for example "unit1.pdf") opens the document panel.
        // For any other ending, such as ".pptx", the content field is updated but the resource
        // type and visible panel keep their previous state.
        if (c_topic_content.startsWith("<iframe")) {
            currentResourceType = ResoruceType.VIDEO;
            playVideo(c_topic_content);
        } else if (c_topic_content.endsWith(".mp4")) {
            currentResourceType = ResoruceType.VIDEO;
            playVideo(c_topic_content);
        } else if (c_topic_content.endsWith(".doc") || c_topic_content.endsWith(".docx")) {
            currentResourceType = ResoruceType.DOC;
            prepareDoc(c_topic_content);
        } else if (c_topic_content.endsWith(".pdf")) {
            currentResourceType = ResoruceType.DOC;
            prepareDoc(c_topic_content);
        }
    }

    /**
     * Same classification as the topic overload, without recording the resource type, positions or
     * text; onCreate uses it to rebuild the panel from the saved content string.
     */
    public void processTopicContent(String topic_content) {
        this.c_topic_content = topic_content;

        if (c_topic_content.startsWith("<iframe")) {
            playVideo(c_topic_content);
        } else if (c_topic_content.endsWith(".mp4")) {
            playVideo(c_topic_content);
        } else if (c_topic_content.endsWith(".doc") || c_topic_content.endsWith(".docx")
                || c_topic_content.endsWith(".pdf")) {
            prepareDoc(c_topic_content);
        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Null values and -1 positions are skipped, so on restore those keys fall back to their
        // defaults.
        if (c_topic_content != null) outState.putString(DATA_RES, c_topic_content);

        if (topicPos != -1)
            outState.putInt(save_topicPos, topicPos);

        if (unitPos != -1)
            outState.putInt(save_unitPos, unitPos);

        if (topic_desc != null)
            outState.putString(save_topic_desc_data, topic_desc);

        if (topic_name != null)
            outState.putString(save_topic_name_data, topic_name);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle inState) {
        // Writes the activity's current fields into the incoming bundle before the superclass
        // restores from it.
        if (c_topic_content != null) inState.putString(DATA_RES, c_topic_content);

        if (topicPos != -1)
            inState.putInt(save_topicPos, topicPos);

        if (unitPos != -1)
            inState.putInt(save_unitPos, unitPos);

        if (topic_desc != null)
            inState.putString(save_topic_desc_data, topic_desc);

        if (topic_name != null)
            inState.putString(save_topic_name_data, topic_name);
        super.onRestoreInstanceState(inState);
    }
}
