package com.selrovik.creatrix.charts

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View

/** Draws the view, as it is laid out on screen, into a new bitmap on a white ground (the PNG a card shares). */
fun takeScreenShot(view: View): Bitmap {
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    view.draw(canvas)
    return bitmap
}
