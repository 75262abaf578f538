package com.selrovik.creatrix.userprofile.userdashboard.schedule.utils

import android.content.Context
import android.util.TypedValue

object TimelineViewUtils {

    /** dp in pixels on the context's screen. */
    fun dpToPx(dp: Float, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}
