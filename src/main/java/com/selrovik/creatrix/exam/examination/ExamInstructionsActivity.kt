/*
 * Shows exam instructions with a bundled video, then sends the chosen quiz on to the exam entry
 * screen. The quiz id, the assessment id and a JSON-serialized ExamModel arrive as intent extras
 * in onCreate and are kept in fields. When the start button is tapped, they are put on a new
 * intent and this screen finishes. The raw exam clip is loaded and left paused both at creation
 * and on each resume. Back presses and lifecycle events go to the player while it is non-null.
 */
package com.selrovik.creatrix.exam.examination

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button

import com.selrovik.creatrix.R
import com.selrovik.creatrix.exam.data.exammodel.examlist.ExamModel
import com.selrovik.creatrix.support.base.BaseActivity
import com.example.vidplayer.AIO_VideoPlayer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ExamInstructionsActivity : BaseActivity(),  AIO_VideoPlayer.AIO_Callbacks
{
    private lateinit var btStart: Button
    private var video_Player: AIO_VideoPlayer? = null
    private lateinit var id:String
    private lateinit var examIDModel: ExamModel
    private lateinit var assessmentId:String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_instructions)
        video_Player = findViewById(R.id.video_Player)
        btStart = findViewById(R.id.bt_start)
        setSupportActionBar(findViewById(R.id.toolBar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.setTitle(getString(R.string.instructions))
        // If the extra is missing, calling toString on the null result gives the text "null"
        // rather than throwing.
        id = intent.extras?.get("quizId").toString()
        val convertedIDModel = intent.getStringExtra("quiz2IdModel")
        val examModelType = object : TypeToken<ExamModel>() {}.type
        // The parsed model is serialized back to JSON when starting the exam, so the next screen
        // receives the same form.
        examIDModel = Gson().fromJson(convertedIDModel,examModelType)

        assessmentId = intent.extras?.get("assessmentId").toString()
        video_Player!!.setListener(this)
        playVideo()
        btStart.isClickable = true
        btStart.isEnabled = true
        btStart.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(this@ExamInstructionsActivity, ExamEntryActivity::class.java)
                    intent.putExtra("quizId", id)
                    intent.putExtra("assessmentId", assessmentId)
                    intent.putExtra("quiz2IdModel",Gson().toJson(examIDModel))
                    startActivity(intent)
                    // Finishing removes the instructions from the back stack, so leaving the exam
                    // does not return here.
                    finish()
                }
            }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if ((item != null) && android.R.id.home == item.itemId) {
            onBackPressed()
        }

        // Returns true for every item, so all menu selections are consumed.
        return true
    }
    override fun onBackPressed() {

        // While a player exists, back is handed to it instead of closing the activity.
        if (video_Player != null) video_Player!!.onBackPressed() else super.onBackPressed()
    }

    // Player callback that runs the default back handling directly, bypassing this class's
    // onBackPressed override.
    override fun ViewonBackPressed() {

        super.onBackPressed()
    }

    override fun onPause() {
        if (video_Player != null) video_Player!!.onPause()
        super.onPause()
    }

    override fun onStop() {
        // This only pauses playback; the player is stopped only in onDestroy.
        if (video_Player != null) video_Player!!.onPause()
        super.onStop()
    }

    override fun onResume() {
        if (video_Player != null) {
            // Reloading and pausing on every resume leaves the clip paused when the user returns,
            // matching onCreate.
            video_Player!!.playRawVideo(R.raw.exam)
            video_Player!!.pauseExoPlayer()
        }
        super.onResume()
    }

    override fun onDestroy() {

        if (video_Player != null) video_Player!!.onStop()
        super.onDestroy()

    }

    override fun ViewLandscape() {

    }

    override fun ViewPortrait() {


    }
    fun playVideo(){

        video_Player!!.playRawVideo(R.raw.exam)
        video_Player!!.pauseExoPlayer()
    }
}
