/*
 * Bundles a nullable list of DrawMove entries, two indexes that start at -1, and a nullable
 * DrawView.
 */
package com.selrovik.creatrix.exam.examination

import com.selrovik.drawview.dictionaries.DrawMove
import com.selrovik.drawview.views.DrawView

class DrawList {

    var drawMoveList: List<DrawMove>? = null
    var drawMoveHistoryIndex = -1
    var drawMoveBackgroundIndex = -1
    var drawView: DrawView? = null
}
