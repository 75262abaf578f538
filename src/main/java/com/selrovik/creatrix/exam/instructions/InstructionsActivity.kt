/*
 * Plays a bundled raw video with ExoPlayer under a toolbar whose home button goes back. The player
 * is built in initializePlayer and torn down in releasePlayer at lifecycle points chosen by API
 * level, and before teardown updateStartPosition copies the window, position and play flag into
 * fields. Those fields go into the instance-state bundle and come back in onCreate, so playback
 * resumes at the same point after recreation.
 */
package com.selrovik.creatrix.exam.instructions

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import com.selrovik.creatrix.R
import com.selrovik.creatrix.support.base.BaseActivity
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.util.Util

class InstructionsActivity : BaseActivity(), View.OnClickListener  {

    private var player: SimpleExoPlayer? = null
    private var playWhenReady = false
    /**
     * Window index and position in milliseconds that the next initializePlayer seeks to; 0 and 0
     * start from the beginning.
     */
    private var currentWindow: Int = 0
    private var playbackPosition: Long = 0
    /**
     * Sets the new player's playWhenReady; it starts true and is overwritten with the player's
     * flag on each release.
     */
    private var shouldAutoPlay = true
    private val playerView : PlayerView by lazy { findViewById<PlayerView>(R.id.player_view) }
    private val progressBar : ProgressBar by lazy { findViewById<ProgressBar>(R.id.progress_bar) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instructions)

        setSupportActionBar(findViewById(R.id.toolBar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        if (savedInstanceState!=null){
            playWhenReady = savedInstanceState.getBoolean(KEY_PLAY_WHEN_READY)
            currentWindow = savedInstanceState.getInt(KEY_WINDOW)
            playbackPosition = savedInstanceState.getLong(KEY_POSITION)
        }
    }

    private fun initializePlayer(){
        playerView.requestFocus()
        // player is assigned before the try, so it stays non-null even if opening the resource
        // fails below.
        player = ExoPlayerFactory.newSimpleInstance(this,DefaultTrackSelector())
        playerView.player = player
        player!!.addListener(PlayerEventListener())
        player!!.playWhenReady = shouldAutoPlay
        val source = RawResourceDataSource(this)
        val dataSpec = DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.exam))
        try {
            // The raw resource is opened only to get its resolved uri and then closed; the same
            // source instance is reopened later by the media source through the factory.
            source.open(dataSpec)
            val uri = source.uri
            source.close()
            // Hands the raw resource source to the media source
            val dataSourceFactory = object : DataSource.Factory {
                override fun createDataSource(): DataSource {
                    return source
                }
            }
            val videoSource = ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri)
            player?.prepare(videoSource)
            player?.seekTo(currentWindow, playbackPosition)
        } catch (e:RawResourceDataSource.RawResourceDataSourceException){
            e.printStackTrace()
        }
    }

    private fun releasePlayer(){
        if (player != null){
            // Position is captured here because the reference is dropped right after release.
            updateStartPosition()
            shouldAutoPlay = player!!.playWhenReady
            player!!.release()
            player = null
        }
    }

    /**
     * From API 24 the player lives from onStart to onStop; up to API 23 it lives from onResume to
     * onPause, and onResume also builds one whenever none exists.
     */
    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT > 23) initializePlayer()
    }

    override fun onResume() {
        super.onResume()
        if (Util.SDK_INT <= 23 || player == null) initializePlayer()
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= 23) releasePlayer()
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) releasePlayer()
    }

    override fun onClick(v: View) {

    }

    /**
     * Shows the progress bar while buffering or idle and hides it when ready or ended.
     */
    private inner class PlayerEventListener : Player.DefaultEventListener() {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY ->{
                    progressBar.visibility = View.GONE
                }
                Player.STATE_BUFFERING-> {
                    progressBar.visibility = View.VISIBLE
                }
                Player.STATE_ENDED -> {
                    progressBar.visibility = View.GONE
                }
                Player.STATE_IDLE -> {
                    progressBar.visibility = View.VISIBLE
                }
            }
        }
        override fun onTracksChanged(
            trackGroups: TrackGroupArray?,
            trackSelections: TrackSelectionArray?
        ) {
        }
    }

    companion object {
        private const val KEY_PLAY_WHEN_READY = "play_when_ready"
        private const val KEY_POSITION = "position"
        private const val KEY_WINDOW = "window"
    }

    /**
     * The fields are refreshed from the live player first; if it was already released they keep
     * the values captured in releasePlayer.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        updateStartPosition()
        outState.putBoolean(KEY_PLAY_WHEN_READY, playWhenReady)
        outState.putInt(KEY_WINDOW, currentWindow)
        outState.putLong(KEY_POSITION, playbackPosition)
        super.onSaveInstanceState(outState)
    }

    private fun updateStartPosition() {
        // Does nothing when player is null. The qualified name is needed because inside apply a
        // bare playWhenReady means the player's own property.
        player?.apply {
            playbackPosition = currentPosition
            currentWindow = currentWindowIndex
            this@InstructionsActivity.playWhenReady = playWhenReady
        }
    }

    /**
     * Returns true for every item, so all selections count as handled even when they are not home.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null && android.R.id.home == item.itemId ) {
            onBackPressed()
        }
        return true
    }
}
