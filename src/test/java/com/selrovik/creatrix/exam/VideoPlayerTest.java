/*
 * Checks how the video player view routes what it is given to play. Each test builds a fresh
 * player in the host activity and registers callbacks in which only the back press counts, in
 * backs. It then checks which child views the player shows. A media URL goes to the ExoPlayer view
 * and plays at once. An iframe page loads as HTML data in the WebView. A YouTube embed link or a
 * bare id goes to the YouTube area.
 */
package com.selrovik.creatrix.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.vidplayer.AIO_VideoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.selrovik.creatrix.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class VideoPlayerTest extends ExamTesting {

    /**
     * Set by each play call, so shown() and the assertions look inside the player built most
     * recently.
     */
    private AIO_VideoPlayer player;
    /**
     * JUnit 4 makes a new instance of the class for each test, so this count starts at 0 in every
     * test.
     */
    private int backs;

    private AIO_VideoPlayer play(String video) {
        AppCompatActivity host = host();
        player = new AIO_VideoPlayer(host);
        host.setContentView(player);
        // The listener is set before playVideo, so no back press after the video starts is missed.
        player.setListener(new AIO_VideoPlayer.AIO_Callbacks() {
            public void ViewonBackPressed() {
                backs++;
            }

            // The orientation callbacks stay empty; no test checks them.
            public void ViewPortrait() {
            }

            public void ViewLandscape() {
            }
        });
        player.playVideo(video);
        return player;
    }

    /**
     * Returns the visibility constant, such as View.VISIBLE or View.GONE, of the child with that
     * id.
     */
    private int shown(int id) {
        return player.findViewById(id).getVisibility();
    }

    @Test
    public void mediaUrlPlaysInThePlayerAndGoesFullScreen() {
        play("https://media.example.org/lecture.mp4");
        PlayerView view = player.findViewById(R.id.video_SimpleExoPlayerView);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.GONE, shown(R.id.rl_youtube));
        assertTrue(view.getPlayer().getPlayWhenReady());

        // The fullscreen button opens a dialog. While that dialog shows, the player's back press
        // does not reach the listener, so backs stays 0. The dialog's own back closes it, and only
        // then does a back press count as 1.
        player.findViewById(R.id.exo_fullscreen_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        player.onBackPressed();
        assertEquals(0, backs);
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        player.onBackPressed();
        assertEquals(1, backs);
    }

    @Test
    public void iframePageShowsInTheWebView() {
        String page = "<iframe src=\"https://player.example.org/v/1\"></iframe>";
        play(page);
        WebView web = player.findViewById(R.id.video_WebView);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, shown(R.id.rl_videoPlayer));
        // The page must reach the WebView unchanged, as data rather than as a URL to load.
        assertEquals(page, shadowOf(web).getLastLoadDataWithBaseURL().data);
        player.onBackPressed();
        assertEquals(1, backs);
    }

    @Test
    public void youTubeLinksAndIdsPlayInTheYouTubePlayer() {
        play("<iframe src=\"https://www.youtube.com/embed/abc123\"></iframe>");
        assertEquals(View.VISIBLE, shown(R.id.rl_youtube));
        assertEquals(View.GONE, shown(R.id.video_WebView));
        assertTrue(texts(player).contains("YouTube abc123 playing"));
        // A second play builds a new player and replaces the content view with it.
        play("dQw4w9WgXcQ");
        assertTrue(texts(player).contains("YouTube dQw4w9WgXcQ playing"));
    }
}
