/*
 * Shows instructions around a third-party video view that loads a raw video paused, forwarding
 * lifecycle and back events to it and receiving its callbacks. The videoLoaded flag keeps onResume
 * from reloading right after playVideo, and onPause clears it so the next resume reloads.
 */
package com.selrovik.creatrix.exam.instructions

import android.os.Bundle
import android.view.MenuItem
import com.selrovik.creatrix.R
import com.selrovik.creatrix.support.base.BaseActivity
import com.example.vidplayer.AIO_VideoPlayer

class InstructionsActivityNew : BaseActivity(),
    AIO_VideoPlayer.AIO_Callbacks  {

    private var video_Player: AIO_VideoPlayer? = null
    private var videoLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instructions_new)

        video_Player = findViewById(R.id.video_Player)
        setSupportActionBar(findViewById(R.id.toolBar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.title = getString(R.string.instructions)

        video_Player!!.setListener(this)
        playVideo()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null && android.R.id.home == item.itemId ) {
            onBackPressed()
        }
        return true
    }

    /**
     * Back is given to the video view whenever it exists; the activity closes only through the
     * else branch or ViewonBackPressed.
     */
    override fun onBackPressed() {
        if (video_Player != null){
            video_Player!!.onBackPressed()
        }else{
            super.onBackPressed()
        }
    }

    /**
     * Calls super directly because this class's onBackPressed would pass the event to the video
     * view again.
     */
    override fun ViewonBackPressed() {
           super.onBackPressed();
    }
    override fun ViewLandscape() {

    }
    override fun ViewPortrait() {

    }

    override fun onPause() {
        if (video_Player != null) {
            video_Player!!.onPause()
            videoLoaded = false
        }
        super.onPause()
    }

    override fun onStop() {
        if (video_Player != null)video_Player!!.onPause()
        super.onStop()
    }



    override fun onResume() {
        if (video_Player != null && !videoLoaded)
        {
            videoLoaded = true
            // The video is resumed and then paused at once, so returning to the screen never
            // starts playback by itself.
            video_Player!!.onResume("")
            video_Player!!.pauseExoPlayer();
        }
        super.onResume()
    }


    override fun onDestroy() {
        if (video_Player != null)
            video_Player!!.onStop()
        super.onDestroy()
    }


    fun playVideo(){
        videoLoaded = true
        video_Player!!.playRawVideo(R.raw.exam);
        video_Player!!.pauseExoPlayer();
    }
}
