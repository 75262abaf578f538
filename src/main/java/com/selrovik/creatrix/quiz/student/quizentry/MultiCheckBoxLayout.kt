/*
 * Builds a vertical list of check boxes, one per answer, and keeps a boolean array in step with
 * their states. The array starts from the saved selections, and each toggle writes to it and
 * passes it to the listener. Disabling only blocks further changes, and the layout is handed out
 * for a parent to attach.
 */
package com.selrovik.creatrix.quiz.student.quizentry

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import com.selrovik.creatrix.quiz.data.model.Answers

class MultiCheckBoxLayout(context: Context,
                          val answers: Array<Answers>,
                          val multiCheckedChangeListener: MultiCheckedChangeListener,
                          offlineSelected: BooleanArray)
{

    interface MultiCheckedChangeListener {
        fun onCheckedChanged(booleanArray: BooleanArray)
    }

    val linearLayout: LinearLayout = LinearLayout(context)

    /**
     * This same array instance is passed to the listener on every change, so the listener sees
     * live state and not a copy.
     */
    val booleanArray = BooleanArray(answers.size)

    /**
     * Maps each box's generated id back to its answer index, so the shared listener can find which
     * slot to update.
     */
    val viewId : IntArray = IntArray(answers.size)

    init {

        val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        // Layout margins are in pixels, so this gap is not scaled by screen density.
        params.topMargin = 10
        linearLayout.layoutParams = params

        linearLayout.orientation = LinearLayout.VERTICAL

        for (i in answers.indices){

            val prompt = answers[i]
            val checkBox  = CheckBox(context)
            viewId[i] = View.generateViewId()
            checkBox.id = viewId[i]
            checkBox.layoutParams =  ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            checkBox.textSize = 18.0f
            checkBox.text = prompt.c_answer
            // The state is set before the listener is attached, so restoring saved answers fires
            // no callback. offlineSelected must be at least as long as answers.
            checkBox.isChecked = offlineSelected[i]
            booleanArray[i] = offlineSelected[i]
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                booleanArray[viewId.indexOf(buttonView.id)] = isChecked
                multiCheckedChangeListener.onCheckedChanged(booleanArray)
            }

            linearLayout.addView(checkBox)
        }
    }

    /**
     * The cast holds because only check boxes are ever added to this layout.
     */
    fun setdisabled(){
        val size = linearLayout.childCount
        for(i in 0 until size) {
            (linearLayout.getChildAt(i) as CheckBox).isEnabled  = false
        }
    }

    fun getMultiCheckBoxLayout(): LinearLayout {
        return linearLayout
    }
}
