/*
 * Forwards DrawView events to DrawingActivity. Starting, ending or clearing a stroke, and all
 * moves being painted, each make the activity recheck undo and redo. A text request opens a dialog
 * whose answer is written back into the activity's draw view.
 */
package com.selrovik.creatrix.exam.examination

import android.os.Handler
import com.selrovik.creatrix.exam.examination.dialogs.RequestTextDialog
import com.selrovik.drawview.views.DrawView

class DrawingViewListener internal constructor(private val activity: DrawingActivity) :
    DrawView.OnDrawViewListener {
    override fun onStartDrawing() {
        activity.canUndoRedo()
    }

    override fun onEndDrawing() {
        activity.canUndoRedo()
    }

    override fun onClearDrawing() {
        activity.canUndoRedo()
    }

    override fun onRequestText() {
        val requestTextDialog = RequestTextDialog.newInstance("")
        requestTextDialog.setOnRequestTextListener(object : RequestTextDialog.OnRequestTextListener {
            // mDrawView!! throws if the activity's draw view is null when the dialog answers.
            override fun onRequestTextConfirmed(requestedText: String) = activity.mDrawView!!
                .refreshLastText(requestedText)

            override fun onRequestTextCancelled() = activity.mDrawView!!
                .cancelTextRequest()
        })

        requestTextDialog.show(
            activity.supportFragmentManager, "requestText"
        )
    }

    override fun onAllMovesPainted() {
        // Waits 300 ms on the calling thread's looper before rechecking.
        Handler().postDelayed({
            activity.canUndoRedo()
        }, 300)
    }
}
