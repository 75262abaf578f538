/*
 * Converts images between Bitmap, PNG bytes and Base64 text, so images can travel as strings.
 */
package com.selrovik.creatrix.exam.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

class ImageUtil {
    companion object {
        @Throws(IllegalArgumentException::class)
        fun base64ToBitmap(base64Str: String): Bitmap {
            // Keeps only the text after the first comma, stripping a data-URI prefix; with no
            // comma, indexOf returns -1 and the whole string is decoded.
            val imgstr = base64Str.substring(base64Str.indexOf(",") + 1)
            val decodedBytes = Base64.decode(imgstr, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        }

        fun bitmapToBase64(bitmap: Bitmap): String {
            val baos = ByteArrayOutputStream()
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
        }

        fun byteArrayToBitmap(byteArray: ByteArray?): Bitmap {
            return BitmapFactory.decodeByteArray(byteArray, 0, byteArray?.size!!)
        }

        fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            return stream.toByteArray()
        }
    }
}
