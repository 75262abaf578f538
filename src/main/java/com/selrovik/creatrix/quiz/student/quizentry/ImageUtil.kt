/*
 * Converts images between Bitmap, PNG bytes and Base64 text, so pictures can be stored or sent as
 * strings and turned back into bitmaps.
 */
package com.selrovik.creatrix.quiz.student.quizentry

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

class ImageUtil{

    companion object {

        @Throws(IllegalArgumentException::class)
        fun base64ToBitmap(base64Str: String): Bitmap {
            // Decoding starts after the first comma, which drops a prefix such as
            // "data:image/png;base64,". With no comma, indexOf gives -1, so the offset is 0 and
            // the whole string is decoded.
            val byteArray = Base64.decode(base64Str.substring(base64Str.indexOf(",") + 1), Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        }

        fun bitmapToBase64(bitmap: Bitmap): String {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            // DEFAULT inserts line breaks into long output.
            return Base64.encodeToString(byteArray, Base64.DEFAULT)
        }

        fun byteArrayToBitmap(byteArray: ByteArray?): Bitmap {
            return BitmapFactory.decodeByteArray(byteArray, 0, byteArray?.size!!)
        }

        fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            return byteArrayOutputStream.toByteArray()
        }
    }
}
