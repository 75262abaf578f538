/*
 * Plays a video string in one of three ways: through a YouTube player fragment, through a WebView
 * that renders HTML such as an iframe snippet, or through ExoPlayer for media URLs and raw
 * resources. playVideo and playRawVideo first tear down whichever backend ran before, then pick a
 * PlayerType, show only that backend's container and start it. ExoPlayer's position survives
 * releasePlayer and initializePlayer through mResumeWindow, mResumePosition and the static
 * UTILL.PLAYERDURATION, and onSaveInstanceState also stores it. The host must forward onPause,
 * onStop, onResume and onBackPressed, and must call setListener before any back press, because
 * onBackPressed calls AIO_Callbacks without a null check.
 */
package com.example.vidplayer;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.example.vidplayer.WebViewSupport.VideoEnabledWebChromeClient;
import com.example.vidplayer.WebViewSupport.VideoEnabledWebView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AIO_VideoPlayer extends RelativeLayout {
    private static final String TAG = AIO_VideoPlayer.class.getSimpleName();
    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; both methods must use
     * the same strings or restored values fall back to Bundle defaults.
     */
    private final String STATE_RESUME_WINDOW = "resumeWindow";
    private final String STATE_RESUME_POSITION = "resumePosition";
    private final String STATE_PLAYER_FULLSCREEN = "playerFullscreen";
    private final String CURRENT_URL = "CURRENT_URL";
    //youtube
    private static final boolean FULLSCREEN = true;
    /**
     * Static, so every instance shares one reference; it is set on successful initialization and
     * used by onBackPressed to leave YouTube fullscreen.
     */
    private static YouTubePlayer youTubePlayer;
    /**
     * Static flag written by the YouTube fullscreen listener and by the WebView fullscreen toggle
     * callback; onBackPressed reads it to decide whether a back press only exits fullscreen.
     */
    private static boolean fullScreenFlag = Boolean.FALSE;
    //html
    private VideoEnabledWebChromeClient webChromeClient;
    //exo
    private DataSource.Factory mediaDataSourceFactory;
    private SimpleExoPlayer player;
    private DefaultTrackSelector trackSelector;
    /**
     * Given to setPlayWhenReady in initializePlayer; both initMediaPlayer variants set it to true,
     * so playback starts once the source is prepared.
     */
    private boolean shouldAutoPlay;
    private BandwidthMeter bandwidthMeter;
    private Timeline.Window window;
    /**
     * Written by releasePlayer as the content position clamped at 0; playVideo and playRawVideo
     * reset it to 0 so a new video starts from the beginning.
     */
    private long mResumePosition;
    /**
     * Window index captured by releasePlayer; as an int field it starts at 0, not C.INDEX_UNSET.
     */
    private int mResumeWindow;
    /**
     * False for a freshly chosen video and true when rebuilding the same one, so initializePlayer
     * only seeks back in the resume case.
     */
    private boolean playerhaveResumePosition;
    private boolean mExoPlayerFullscreen = false;
    private Dialog mFullScreenDialog;
    private ImageView mFullScreenIcon;
    private FrameLayout mFullScreenButton;
    /**
     * Built by one of the initMediaPlayer variants and prepared by initializePlayer, which
     * therefore must run after them.
     */
    private MediaSource current_mediaSource;
    private String currentUrl;
    private int rawFile;
    private Context mContext;
    private View rootView;
    /**
     * 0 means the source came from playVideo (currentUrl), 1 from playRawVideo (rawFile);
     * resumeExoPlayer uses it to replay the right one.
     */
    private int type = 0;
    //exo
    private PlayerView video_SimpleExoPlayerView;
    private RelativeLayout rl_videoPlayer;
    private ViewGroup videoLayout;
    private ImageView iv_fullScreen;

    //youtube
    private RelativeLayout rl_youtube;
    private YouTubePlayerView video_youtubeView;
    private YouTubePlayerSupportFragment youTubePlayerFragment;
    private YouTubePlayer.OnInitializedListener onInitializedListener;
    private FragmentManager fragmentManager;
    private FragmentActivity fragmentActivity;

    //html
    private VideoEnabledWebView video_WebView;
    private View rl_webView;
    private AIO_Callbacks callbacks;
    /**
     * Null until the first play call; it selects the branch in onSaveInstanceState, onBackPressed
     * and onResume.
     */
    private PlayerType playerType;
    private View loadingView;

    /**
     * Every constructor stores the context before initView, because initView inflates with
     * mContext.
     */
    public AIO_VideoPlayer(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public AIO_VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public AIO_VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    // EXTRACT YOUTUBE ID
    public static String extractYTId(String ytUrl) {
        String vId = null;
        Pattern pattern = Pattern.compile(
                "^https?://.*(?:youtu.be/|v/|u/\\w/|embed/|watch\\?v=)([^#&?]*).*$",
                Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(ytUrl);
        if (matcher.matches()) {
            vId = matcher.group(1);
        }
        return vId;
    }

    private void initView() {
        // Inflating with this as root attaches the layout to this view, which every findViewById
        // below depends on.
        rootView = inflate(mContext, R.layout.aio_video_player, this);

        // The cast requires the view to be created with a FragmentActivity context; any other
        // context throws ClassCastException here.
        fragmentActivity = (FragmentActivity) getContext();
        fragmentManager = fragmentActivity.getSupportFragmentManager();

        video_WebView = rootView.findViewById(R.id.video_WebView);
        rl_youtube = rootView.findViewById(R.id.rl_youtube);
        rl_webView = rootView.findViewById(R.id.rl_webView);
        video_SimpleExoPlayerView = rootView.findViewById(R.id.video_SimpleExoPlayerView);
        videoLayout = rootView.findViewById(R.id.videoLayout);
        rl_videoPlayer = rootView.findViewById(R.id.rl_videoPlayer);
        iv_fullScreen = rootView.findViewById(R.id.iv_fullScreen);
    }

    // ************** PLAY YOUTUBE VIDEO **************//
    private void initYouTubeFunc(final String url) {

        // Hides the ExoPlayer and WebView containers so only the YouTube area is visible.
        rl_videoPlayer.setVisibility(GONE);
        video_WebView.setVisibility(GONE);
        video_SimpleExoPlayerView.setVisibility(GONE);

        if (rl_youtube.getVisibility() == INVISIBLE || rl_youtube.getVisibility() == GONE) {
            rl_youtube.setVisibility(VISIBLE);
        }
        //youtube player fragment from the layout
        youTubePlayerFragment = (YouTubePlayerSupportFragment)
                fragmentManager.findFragmentById(R.id.video_youtubesupportfragment);

        // Built anew on every call and captures url, so each initialization loads the id it was
        // started with.
        onInitializedListener = new YouTubePlayer.OnInitializedListener() {
            //Play video when the player is successfully initialized
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                                final YouTubePlayer youTubePlayer,
                                                boolean wasRestored) {

                // Stored statically so onBackPressed can reach the player after this callback
                // returns.
                AIO_VideoPlayer.youTubePlayer = youTubePlayer;

                AIO_VideoPlayer.youTubePlayer.play();

                //Hide the fullscreen button of the player. This will also remove the default full screen behavior of the player
                AIO_VideoPlayer.youTubePlayer.setShowFullscreenButton(!FULLSCREEN);

                // When wasRestored is true the player kept its own state, so the video is not
                // loaded again and the fullscreen listener is not attached again.
                if (!wasRestored) {

                    //Load the video when the player is initialized successfully
                    youTubePlayer.loadVideo(url);

                    //track full screen state for back press handling
                    youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                        @Override
                        public void onFullscreen(boolean isFullScreen) {
                            // Keeps fullScreenFlag in step with the player so the next back press
                            // knows to exit fullscreen first.
                            fullScreenFlag = isFullScreen;
                        }
                    });
                }
            }

            // Initialization failures are ignored; nothing is shown and playerType stays YOUTUBE.
            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider,
                                                YouTubeInitializationResult youTubeInitializationResult) {

            }
        };


        //Initialize the instance of the YouTube Player
        youTubePlayerFragment.initialize("YOUR_YOUTUBE_API_KEY", onInitializedListener);

    }


    // ************** PLAY VIDEO FROM WEB URL **************//
    public void playVideo(String play_url) {

        // Marks a URL source so resumeExoPlayer replays currentUrl rather than rawFile.
        type = 0;

        // Tears down any YouTube fragment by calling its onDestroy directly and drops the
        // reference before another backend starts.
        if (youTubePlayerFragment != null) {
            youTubePlayerFragment.onDestroy();
            youTubePlayerFragment = null;
        }

        //destroy exoplayer if already running
        if (video_SimpleExoPlayerView != null && video_SimpleExoPlayerView.getPlayer() != null) {
            // Cleared before release so the next initializePlayer does not seek back into the old
            // video; releasePlayer records the old position, hence mResumePosition is zeroed after
            // it.
            playerhaveResumePosition = false; //when want to play new video
            releasePlayer();
            mResumePosition = 0;
        }

        //destroy existing webview
        if (webChromeClient != null) {
            // The page is cleared and the field dropped; initWebWiew assigns a fresh client when
            // the WebView is used again.
            video_WebView.loadUrl("about:blank");
            webChromeClient = null;
        }

        //if contins iframe
        if (play_url.contains("iframe")) {
            // Routing: a string holding both iframe and youtube is treated as an embedded YouTube
            // player and handed to the id extractor, any other iframe is rendered as HTML in the
            // WebView.
            if (play_url.contains("iframe") && play_url.contains("youtube")) {

                String videoId = getYouTubeId(play_url);
                if (videoId != null) {
                    playerType = PlayerType.YOUTUBE;
                    initYouTubeFunc(videoId);
                } else {
                    playerType = PlayerType.WEB_VIEW;
                    initWebWiew(play_url);
                }
            } else {
                playerType = PlayerType.WEB_VIEW;
                initWebWiew(play_url);
            }
        } //no http(s) url means a plain youtube id, otherwise a media url (.mp4)
        else if (!play_url.contains("http") && !play_url.contains("https")) {
            // A string without http is taken as a bare YouTube id, e.g. abc123, and passed
            // straight to the YouTube player.
            playerType = PlayerType.YOUTUBE;
            initYouTubeFunc(play_url);
        } else {
            // Everything else is a media URL, e.g. one ending in .mp4, played by ExoPlayer.
            playerType = PlayerType.MEDIA_PLAYER;
            initMediaPlayer(play_url);
        }
    }


    /**
     * Builds a progressive ExtractorMediaSource for the URL and starts ExoPlayer on it.
     */
    private void initMediaPlayer(String video_url) {

        // Creates a new fullscreen Dialog on each call and looks up mFullScreenButton, which the
        // click listener below needs, so this must come first.
        initFullscreenDialog();

        video_WebView.setVisibility(GONE);
        rl_youtube.setVisibility(GONE);
        videoLayout.setVisibility(GONE);

        // The listener is only attached when the player view was hidden, that is on first use or
        // when switching from another backend; replaying while visible keeps the listener already
        // set.
        if (video_SimpleExoPlayerView.getVisibility() == INVISIBLE || video_SimpleExoPlayerView.getVisibility() == GONE) {
            video_SimpleExoPlayerView.setVisibility(VISIBLE);

            rl_videoPlayer.setVisibility(VISIBLE);
            mFullScreenButton.setOnClickListener(

                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Toggles on mExoPlayerFullscreen: inline opens the dialog, fullscreen
                            // returns the view to the layout.
                            if (!mExoPlayerFullscreen) {
                                openFullscreenDialog();
                            } else {
                                closeFullscreenDialog();
                            }
                        }
                    });
        }

        shouldAutoPlay = true;
        // The same meter measures transfers as the data source's TransferListener and drives
        // AdaptiveTrackSelection in initializePlayer; the cast relies on DefaultBandwidthMeter
        // implementing TransferListener.
        bandwidthMeter = new DefaultBandwidthMeter();
        mediaDataSourceFactory = new DefaultDataSourceFactory(mContext,
                Util.getUserAgent(mContext, "AIO_VideoPlayer"),
                (TransferListener) bandwidthMeter);
        window = new Timeline.Window();

        // Kept for onSaveInstanceState and for resumeExoPlayer, which replays it through
        // playVideo.
        currentUrl = video_url;
        DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
        // Null handler and listener mean no load-error events are delivered from this source.
        current_mediaSource = new ExtractorMediaSource(Uri.parse(currentUrl),
                mediaDataSourceFactory, defaultExtractorsFactory, null, null);

        initializePlayer();

    }

    // ************** PLAY VIDEO FROM RAW **************//
    public void playRawVideo(int rawFile) {

        // Marks a raw-resource source so resumeExoPlayer replays rawFile through playRawVideo.
        type = 1;
        this.rawFile = rawFile;

        //destroy youtube video
        if (youTubePlayerFragment != null) {
            youTubePlayerFragment.onDestroy();
            youTubePlayerFragment = null;
        }

        //destroy exoplayer if already running
        if (video_SimpleExoPlayerView != null && video_SimpleExoPlayerView.getPlayer() != null) {
            playerhaveResumePosition = false; //when want to play new video
            releasePlayer();
            mResumePosition = 0;
        }

        //destroy existing webview
        if (webChromeClient != null) {
            video_WebView.loadUrl("about:blank");
            webChromeClient = null;
        }

        // Raw resources always use ExoPlayer; the no-argument initMediaPlayer reads the rawFile
        // field set above.
        playerType = PlayerType.MEDIA_PLAYER;
        initMediaPlayer();

    }

    /**
     * Raw-resource variant: same view and fullscreen setup as the URL variant, but the media
     * source reads from the app's raw resources.
     */
    private void initMediaPlayer() {

        initFullscreenDialog();

        video_WebView.setVisibility(GONE);
        rl_youtube.setVisibility(GONE);
        videoLayout.setVisibility(GONE);

        if (video_SimpleExoPlayerView.getVisibility() == INVISIBLE || video_SimpleExoPlayerView.getVisibility() == GONE) {
            video_SimpleExoPlayerView.setVisibility(VISIBLE);

            rl_videoPlayer.setVisibility(VISIBLE);
            mFullScreenButton.setOnClickListener(

                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (!mExoPlayerFullscreen) {
                                openFullscreenDialog();
                            } else {
                                closeFullscreenDialog();
                            }
                        }
                    });
        }

        shouldAutoPlay = true;
        bandwidthMeter = new DefaultBandwidthMeter();
        mediaDataSourceFactory = new DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, "AIO_VideoPlayer"), (TransferListener) bandwidthMeter);
        window = new Timeline.Window();

        // The raw source is opened eagerly and the factory below always hands back this same
        // opened instance instead of creating a new one.
        final RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(mContext);
        DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(rawFile));
        try {
            // If the resource cannot be opened, RawResourceDataSourceException is caught and
            // printed, current_mediaSource keeps its previous value, and initializePlayer still
            // runs.
            rawResourceDataSource.open(dataSpec);

            DataSource.Factory factory = new DataSource.Factory() {
                @Override
                public DataSource createDataSource() {
                    return rawResourceDataSource;
                }
            };
            // getUri returns the URI of the opened resource, which the extractor source is built
            // on.
            current_mediaSource = new ExtractorMediaSource.Factory(factory).createMediaSource(rawResourceDataSource.getUri());
            rawResourceDataSource.close();

        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            e.printStackTrace();
        }

        initializePlayer();

    }


    //get youtube id ....................................
    private String getYouTubeId(String youTubeUrl) {
        // The lookbehind starts the match right after youtu.be/, watch?v=, /videos/ or embed/ and
        // runs to the next #, & or ?. In an iframe snippet such as embed/abc123" width= the match
        // runs past the id, so the split below cuts it at the closing quote, giving abc123.
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl);
        if (matcher.find()) {
            String[] split = matcher.group().split("\"");
            if (split.length != 0 && split[0] != null) {
                return split[0];
            } else {
                return null;
            }
        } else {
            return "error";
        }
    }

    // ************** SAVE SATES ORIENTATION BEFORE ENTER INTO THE FULL SCREEN LAYOUT**************//
    @Override
    public Parcelable onSaveInstanceState() {
        // superState is always stored so onRestoreInstanceState can hand it to super; MEDIA_PLAYER
        // adds resume window, position, fullscreen state and URL, other types only the type name,
        // which the restore switch matches against MEDIA_PLAYER, YOUTUBE and WEB_VIEW. Android
        // only saves view state when the view has an id.
        if (playerType != null) {
            if (playerType.equals(PlayerType.MEDIA_PLAYER)) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("superState", super.onSaveInstanceState());
                bundle.putInt(STATE_RESUME_WINDOW, mResumeWindow);
                bundle.putBoolean(STATE_PLAYER_FULLSCREEN, mExoPlayerFullscreen);
                bundle.putLong(STATE_RESUME_POSITION, mResumePosition);
                bundle.putString("PlayerType", playerType.toString());
                bundle.putString(CURRENT_URL, currentUrl);
                return bundle;
            } else {

                Bundle bundle = new Bundle();
                bundle.putParcelable("superState", super.onSaveInstanceState());
                bundle.putString("PlayerType", playerType.toString());
                return bundle;
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("superState", super.onSaveInstanceState());
            return bundle;
        }
    }

    // ************** RESTORE SATES ORIENTATION BEFORE ENTER INTO THE FULL SCREEN LAYOUT**************//
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Super's own saved state replaces the Bundle before the super call, because View
            // rejects a state object it did not produce.
            state = bundle.getParcelable("superState");

            // Missing keys read as 0 or false, so a Bundle saved for a non-media player restores
            // window 0, position 0 and not fullscreen.
            mResumeWindow = bundle.getInt(STATE_RESUME_WINDOW);
            mExoPlayerFullscreen = bundle.getBoolean(STATE_PLAYER_FULLSCREEN);
            mResumePosition = bundle.getLong(STATE_RESUME_POSITION);

            if (bundle.getString("PlayerType") != null) {
                switch (Objects.requireNonNull(bundle.getString("PlayerType"))) {
                    case "MEDIA_PLAYER":
                        playerType = PlayerType.MEDIA_PLAYER;
                        break;
                    case "YOUTUBE":
                        break;
                    case "WEB_VIEW":
                        playerType = PlayerType.WEB_VIEW;
                        break;
                }
            }
        }
        super.onRestoreInstanceState(state);
    }

    private void initWebWiew(String play_url) {

        // Hides the ExoPlayer and YouTube containers so only the WebView area is visible.
        rl_videoPlayer.setVisibility(GONE);
        video_SimpleExoPlayerView.setVisibility(GONE);
        rl_youtube.setVisibility(GONE);

        if (video_WebView.getVisibility() == INVISIBLE || video_WebView.getVisibility() == GONE) {
            video_WebView.setVisibility(VISIBLE);
            rl_webView.setVisibility(VISIBLE);
        }


        // Initialize the VideoEnabledWebChromeClient and set event handlers
        webChromeClient = new VideoEnabledWebChromeClient(rl_webView, videoLayout, null, video_WebView) {

            // Page load progress is ignored.
            @Override
            public void onProgressChanged(WebView view, int progress) {

            }
        };


        // Fullscreen toggles of web video update fullScreenFlag so onBackPressed can close the
        // custom view before leaving.
        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullScreen) {
                fullScreenFlag = fullScreen;
            }
        });


        video_WebView.setWebChromeClient(webChromeClient);
        // InsideWebViewClient returns true for every navigation, so links inside the page never
        // load and the view stays on the given HTML.
        video_WebView.setWebViewClient(new InsideWebViewClient());
        // play_url is rendered as HTML markup, not fetched as an address, which is how an iframe
        // snippet becomes an embedded player.
        video_WebView.loadDataWithBaseURL("", play_url, "text/html", "UTF-8", "");
    }

    //on back presed
    public void onBackPressed() {

        // A null playerType means nothing has been played yet, so the back press goes straight to
        // the host.
        if (playerType != null) {
            if (playerType.equals(PlayerType.YOUTUBE)) {
                // In YouTube fullscreen the first back press only exits fullscreen; the next one
                // reaches the host.
                if (fullScreenFlag) {
                    youTubePlayer.setFullscreen(false);
                    fullScreenFlag = false;
                } else {

                    callbacks.ViewonBackPressed();
                }
            }

            // While ExoPlayer is fullscreen the Dialog's own onBackPressed handles back, so
            // nothing is passed to the host then.
            if (playerType.equals(PlayerType.MEDIA_PLAYER)) {

                if (!mExoPlayerFullscreen) {
                    callbacks.ViewonBackPressed();
                }

            }
            if (playerType.equals(PlayerType.WEB_VIEW)) {
                // In web fullscreen the back press closes the custom video view instead of
                // reaching the host.
                if (fullScreenFlag) {
                    webChromeClient.onHideCustomView();

                } else {
                    callbacks.ViewonBackPressed();
                }
            }

        } else {
            callbacks.ViewonBackPressed();
        }
    }

    //to implement back pressed of current view to fragment
    public void setListener(AIO_Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Returning true for every URL keeps navigation inside the loaded HTML blocked.
     */
    private class InsideWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }
    }

    /**
     * onPause handle
     */
    public void onPause() {
        // Releasing here records window and position, which onResume uses to rebuild the player.
        releasePlayer();
    }

    /**
     * onStop process
     */
    public void onStop() {
        // Same release as onPause, so the host may forward either or both.
        releasePlayer();
    }

    /**
     * onResume handle
     */
    public void onResume(final String play_url) {

        // Only MEDIA_PLAYER rebuilds ExoPlayer here, with playerhaveResumePosition set so
        // initializePlayer seeks back to the recorded position.
        if (playerType != null) {

            if (playerType == PlayerType.MEDIA_PLAYER) {
                playerhaveResumePosition = true;
                initializePlayer();

                // releasePlayer dismissed the dialog but left mExoPlayerFullscreen unchanged, so a
                // player that was fullscreen is moved back into the dialog and shown again.
                if (mExoPlayerFullscreen) {
                    ((ViewGroup) video_SimpleExoPlayerView.getParent()).removeView(video_SimpleExoPlayerView);
                    mFullScreenDialog.addContentView(video_SimpleExoPlayerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    iv_fullScreen.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.vd_fullscreen_exit_24dp));
                    mFullScreenDialog.show();
                }

            }
        }
        // WebView playback is resumed through the chrome client; a null playerType fails this
        // check too.
        if (playerType == PlayerType.WEB_VIEW) {

            webChromeClient.onResume();

        }
    }


    /**
     * Only pauses playback; the player and its position are kept, unlike releasePlayer.
     */
    public void pauseExoPlayer() {

        if (player != null && video_SimpleExoPlayerView != null) {
            player.setPlayWhenReady(false);
        }
    }

    private void resumeExoPlayer() {

        // Runs only while a player exists, so it is a no-op after releasePlayer has nulled player.
        if (player != null && video_SimpleExoPlayerView != null) {

            if (playerType == PlayerType.MEDIA_PLAYER) {
                releasePlayer();
                playerhaveResumePosition = true;
                initializePlayer();

                if (mExoPlayerFullscreen) {
                    ((ViewGroup) video_SimpleExoPlayerView.getParent()).removeView(video_SimpleExoPlayerView);
                    mFullScreenDialog.addContentView(video_SimpleExoPlayerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    iv_fullScreen.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.vd_fullscreen_exit_24dp));
                    mFullScreenDialog.show();
                }

            }

            // type chooses which public entry point rebuilds the source: 0 replays currentUrl
            // through playVideo, 1 replays rawFile through playRawVideo.
            if (type == 0) {
                playVideo(currentUrl);
            } else {
                playRawVideo(rawFile);
            }


            // Forces playback to continue on the player field once the source has been rebuilt.
            player.setPlayWhenReady(true);

        }
    }


    // Creating Exoplayer
    private void initializePlayer() {
        // Needs bandwidthMeter and current_mediaSource from one of the initMediaPlayer variants,
        // so those must run before this method.
        video_SimpleExoPlayerView.requestFocus();

        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(trackSelectionFactory);

        // A new player is created on each call and attached to the view, which replaces the view's
        // previous player.
        player = ExoPlayerFactory.newSimpleInstance(mContext, trackSelector);
        video_SimpleExoPlayerView.setPlayer(player);
        player.setPlayWhenReady(shouldAutoPlay);

        // mResumeWindow starts at 0, so this holds unless the window was recorded as
        // C.INDEX_UNSET.
        boolean haveResumePosition = mResumeWindow != C.INDEX_UNSET;
        // Example: released at 42000 ms, UTILL.PLAYERDURATION holds 42000; on resume the player
        // seeks to the saved window at 42000, and the seek after prepare also uses 42000. For a
        // new video the flag is false and mResumePosition is 0, so playback starts at 0.
        if (haveResumePosition && playerhaveResumePosition) {
            mResumePosition = UTILL.PLAYERDURATION;
            video_SimpleExoPlayerView.getPlayer().seekTo(mResumeWindow, mResumePosition);
        }

        //prepare mediasource
        player.prepare(current_mediaSource);
        //seek to last backpressed time
        player.seekTo(mResumePosition);
    }

    private void releasePlayer() {

        // Positions are read before release because a released player can no longer be queried.
        if (video_SimpleExoPlayerView != null && video_SimpleExoPlayerView.getPlayer() != null) {

            // Two positions are kept: the current position in UTILL.PLAYERDURATION for the resume
            // seek, and the content position clamped at 0 in mResumePosition for the final seek.
            UTILL.PLAYERDURATION = video_SimpleExoPlayerView.getPlayer().getCurrentPosition();
            mResumeWindow = video_SimpleExoPlayerView.getPlayer().getCurrentWindowIndex();
            mResumePosition = Math.max(0, video_SimpleExoPlayerView.getPlayer().getContentPosition());
            video_SimpleExoPlayerView.getPlayer().release();
            // Nulling player makes pauseExoPlayer and resumeExoPlayer skip until initializePlayer
            // runs again.
            player = null;
            trackSelector = null;
        }
        // Dismissing on every release keeps the dialog from staying on screen while paused;
        // mExoPlayerFullscreen is left as it was so onResume can show it again.
        if (mFullScreenDialog != null) {
            mFullScreenDialog.dismiss();
        }
    }

    /**
     * View visibility changed
     *
     * @param changedView   view that changed
     * @param visibility    visibility
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    /**
     * View window focus changed
     *
     * @param hasWindowFocus    window has focus
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * View detach from window
     */
    @Override
    protected void onDetachedFromWindow() {
        // onDestroy has an empty body, so detaching does nothing beyond the superclass.
        super.onDetachedFromWindow();

        onDestroy();
    }

    /**
     * View attach to window
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // onCreate has an empty body, so attaching does nothing beyond the superclass.
        onCreate();

    }

    /**
     * onCreate handle
     */
    private void onCreate() {

    }

    /**
     * Empty body; calling it has no effect.
     */
    public void onStart() {

    }

//-----------------------------------------------------------------------------------------------------------------------//
    //------fullscreen-------

    private void initFullscreenDialog() {

        // Uses a platform fullscreen theme so the dialog covers the screen without a title bar.
        mFullScreenDialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            @Override
            public void onBackPressed() {
                // Back in fullscreen returns the player view to the layout and stores the content
                // position in UTILL.PLAYERDURATION for a later resume; otherwise the dialog's
                // default back handling runs.
                if (mExoPlayerFullscreen) {
                    closeFullscreenDialog();
                    UTILL.PLAYERDURATION = video_SimpleExoPlayerView.getPlayer().getContentPosition();

                } else {
                    super.onBackPressed();
                }
            }
        };


        // The fullscreen icon and button are looked up inside the player's controller layout, so
        // that layout must contain them or the click listener setup in initMediaPlayer fails.
        PlaybackControlView controlView = video_SimpleExoPlayerView.findViewById(R.id.exo_controller);

        mFullScreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon);
        mFullScreenButton = controlView.findViewById(R.id.exo_fullscreen_button);
    }

    private void openFullscreenDialog() {

        ((ViewGroup) video_SimpleExoPlayerView.getParent()).removeView(video_SimpleExoPlayerView);
        // A view can have only one parent, so it is detached from the layout before being added to
        // the dialog at full size.
        mFullScreenDialog.addContentView(video_SimpleExoPlayerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.vd_fullscreen_exit_24dp));
        // Set before show so the click listener and back handlers see fullscreen state at once.
        mExoPlayerFullscreen = true;
        mFullScreenDialog.show();
    }

    /**
     * Moves the player view back into the main_media_frame FrameLayout, clears the fullscreen
     * flag, dismisses the dialog and restores the enter icon.
     */
    private void closeFullscreenDialog() {
        ((ViewGroup) video_SimpleExoPlayerView.getParent()).removeView(video_SimpleExoPlayerView);
        ((FrameLayout) findViewById(R.id.main_media_frame)).addView(video_SimpleExoPlayerView);
        mExoPlayerFullscreen = false;
        mFullScreenDialog.dismiss();
        mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.vd_fullscreen_enter_24dp));

    }

    /**
     * Public entry for the host to rebuild and restart an ExoPlayer source that is still loaded.
     */
    public void onResumeProcess() {
        resumeExoPlayer();
    }

    //------fullscreen-------

    public interface AIO_Callbacks {

        /**
         * Called whenever this view does not consume a back press itself, so the host decides what
         * back means.
         */
        public void ViewonBackPressed();
        public void ViewPortrait();
        public void ViewLandscape();
    }

    /**
     * onDestroy handle
     */
    private void onDestroy() {

    }

}
