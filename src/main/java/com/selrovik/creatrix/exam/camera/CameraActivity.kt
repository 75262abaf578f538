package com.selrovik.creatrix.exam.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore

/**
 * Takes the face photo: asks the device's camera app for a picture (front camera preferred) and
 * returns it as the Parcelable Bitmap extra "BitmapImage" with RESULT_OK, or RESULT_CANCELED when
 * no picture was taken.
 */
class CameraActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            capture.putExtra("android.intent.extras.CAMERA_FACING", 1)
            capture.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
            capture.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
            startActivityForResult(capture, TAKE_PICTURE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != TAKE_PICTURE) return
        val photo = data?.extras?.get("data") as? Bitmap
        if (resultCode == RESULT_OK && photo != null) {
            setResult(RESULT_OK, Intent().putExtra("BitmapImage", photo))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    companion object {
        private const val TAKE_PICTURE = 1
    }
}
