/*
 * Shows a captured face photo passed in as a Bitmap extra and lets the user accept it or take it
 * again. Accepting shows a non-cancelable alert for three seconds, then passes the quiz id, the
 * assessment id and the exam model, serialized back to JSON, to ExamInstructionsActivity and
 * closes. Retaking checks camera and storage permissions, then after a short delay opens
 * CameraActivity if a front camera exists, and the returned bitmap replaces the one on screen.
 * Back presses are ignored, so the screen is left only through these paths.
 */
package com.selrovik.creatrix.exam.camera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.Camera
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.selrovik.creatrix.R
import com.selrovik.creatrix.exam.data.exammodel.examlist.ExamModel
import com.selrovik.creatrix.exam.examination.ExamInstructionsActivity
import com.selrovik.creatrix.support.base.BaseActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import android.app.Dialog

import java.util.Timer
import java.util.TimerTask

class CameraViewActivity : BaseActivity() {
    private lateinit var bitmap: Bitmap
    private lateinit var id: String
    private lateinit var assessmentId: String
    private lateinit var examIDModel : ExamModel

    private val REQUEST_CAMERA_RUNTIME_PERMISSION = 102
    private val M_PERMISSIONS_CAMERA = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    private var CAMERA_PIC_REQUEST1 = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_camera_view)
        val extras = intent.extras
        // Calling toString on the nullable result turns a missing extras bundle or key into the
        // text "null" rather than a null value.
        id = extras?.get("quizId").toString()

        val examModelJson = intent.getStringExtra("quiz2IdModel")
        val examModelType = object : TypeToken<ExamModel>() {}.type
        // The TypeToken gives Gson the target type for parsing the JSON string from
        // "quiz2IdModel". The parsed model is later re-serialized unchanged for the next screen.
        examIDModel = Gson().fromJson<ExamModel>(examModelJson, examModelType)

        assessmentId = extras?.get("assessmentId").toString()
        // This first bitmap comes from the launching intent and is later replaced by whatever
        // CameraActivity returns.
        bitmap = intent.getParcelableExtra("bitmap") as Bitmap
        findViewById<ImageView>(R.id.iv_captured).setImageBitmap(bitmap)

        findViewById<Button>(R.id.bt_ok).setOnClickListener(object : View.OnClickListener{

            override fun onClick(v: View?) {
                val inflater: LayoutInflater = LayoutInflater.from (this@CameraViewActivity)

                val dialogueLayout = inflater.inflate(R.layout.dialog_face_alert, null)

                val dialog = Dialog(this@CameraViewActivity)

                dialog.setContentView(dialogueLayout)
                dialog.setCancelable(false)
                dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                // show the alert for three seconds, then move on to the exam instructions
                dialog.show()
                val timer = Timer()
                // The task runs once after 3000 ms on the timer's own thread. Cancelling the timer
                // inside the task stops that thread after this single run.
                timer.schedule (object : TimerTask() {
                    override fun run () {
                        dialog.dismiss ()
                        timer.cancel()
                        val intent = Intent(this@CameraViewActivity, ExamInstructionsActivity::class.java)
                        intent.putExtra("quizId", id)
                        intent.putExtra("assessmentId", assessmentId)
                        intent.putExtra("quiz2IdModel", com.google.gson.Gson().toJson(examIDModel))
                        startActivity(intent)
                        finish()
                    }
                }, (3 * 1000).toLong())
            }
        })

        findViewById<Button>(R.id.bt_cancel).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {

                askCameraPermission()
            }
        })

    }

    private fun askCameraPermission() {

        // Runtime permission requests exist only from API 23 (M). Below that, permissions are
        // granted at install time, so the camera is opened directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            var allPermissionGranted = true
            for (permission in M_PERMISSIONS_CAMERA) {
                if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    allPermissionGranted = false
                    break
                }
            }

            if (!allPermissionGranted) {

                ActivityCompat.requestPermissions(
                    this,
                    M_PERMISSIONS_CAMERA,
                    REQUEST_CAMERA_RUNTIME_PERMISSION
                )
            } else {
                permissionGranted()
            }
        } else {
            permissionGranted()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_CAMERA_RUNTIME_PERMISSION) {
            var allPermissionGranted = false
            // A result whose arrays differ in size counts as denied, as does an interrupted
            // request that returns empty arrays.
            if (grantResults.size == permissions.size) {
                allPermissionGranted = true
                for (i in permissions.indices) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        allPermissionGranted = false
                        break
                    }
                }
            }
            if (allPermissionGranted) {
                permissionGranted()
            } else {
                permissionDenied()
            }
        }
    }

    private fun permissionDenied() {
        Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show()
    }

    private fun permissionGranted() {

        // The Handler is created on the UI thread, so mThread runs there 200 ms later.
        Handler().postDelayed(mThread, 200)
    }

    var mThread = Runnable {

        // A device with only a rear camera at index 0 makes getFrontCameraId return -1, so only
        // the toast is shown.
        if (getFrontCameraId() == -1) {
            Toast.makeText(this@CameraViewActivity, "Front Camera Not Detected", Toast.LENGTH_SHORT).show()
        } else {
            val intent = Intent()
            intent.setClass(this@CameraViewActivity, CameraActivity::class.java)
            // CAMERA_PIC_REQUEST1 is 0, so onActivityResult matches the returned photo by request
            // code 0.
            startActivityForResult(intent, CAMERA_PIC_REQUEST1)
        }
    }
    private fun getFrontCameraId(): Int {
        val ci = Camera.CameraInfo()
        // Scans cameras in index order and returns the index of the first front-facing one.
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, ci)
            if (ci.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) return i
        }
        return -1 // No front-facing camera found
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CAMERA_PIC_REQUEST1) {
            if (resultCode == RESULT_OK) {
                // If data or its "BitmapImage" extra is absent, the exception is swallowed and the
                // earlier bitmap is shown again.
                try {
                    bitmap = data!!.getParcelableExtra("BitmapImage")
                } catch (e: Exception) {
                }
                findViewById<ImageView>(R.id.iv_captured).setImageBitmap(bitmap)

            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "Picture was not taken", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    /**
     * An empty body ignores the back key, so the user must confirm the photo or retake it.
     */
    override fun onBackPressed() {

    }

    override fun onStop() {
        super.onStop()

    }
}
