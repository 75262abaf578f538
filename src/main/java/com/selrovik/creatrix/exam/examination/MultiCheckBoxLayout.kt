/*
 * Builds a vertical LinearLayout that holds one CheckBox per exam answer and keeps a BooleanArray
 * in step with what the user ticks. The constructor seeds each box from offlineSelected, so stored
 * choices reappear. It also records a generated view id per box in viewId. The change listener
 * turns that id back into the box's index and writes the new state into booleanArray. Callers add
 * getMultiCheckBoxLayout() to their view tree, read selectedCheckbox for the current choices and
 * can call setdisabled to lock the answers.
 */
package com.selrovik.creatrix.exam.examination

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import com.selrovik.creatrix.exam.data.exammodel.takeexam.ExamAnswer

class MultiCheckBoxLayout(
    context: Context,
    answers: Array<ExamAnswer?>,
    offlineSelected: BooleanArray
) {

    val linearLayout: LinearLayout
    val booleanArray: BooleanArray
    val answers: Array<ExamAnswer?>
    val viewId: IntArray
    /**
     * The cast to CheckBox holds because the constructor adds no other children; disabling the
     * boxes leaves booleanArray unchanged.
     */
    fun setdisabled() {
        for (i in 0 until linearLayout.childCount) {
            (linearLayout.getChildAt(i) as CheckBox).isEnabled = false
        }
    }

    /**
     * Returns the live array itself, so a reference read earlier keeps changing as boxes are
     * toggled.
     */
    val selectedCheckbox: BooleanArray
        get() = booleanArray

    fun getMultiCheckBoxLayout(): LinearLayout {
        return linearLayout
    }

    init {
        booleanArray = BooleanArray(answers.size)
        viewId = IntArray(answers.size)
        this.answers = answers
        for (i in answers.indices) {
            booleanArray[i] = false
            viewId[i] = 0
        }
        linearLayout = LinearLayout(context)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.topMargin = 10
        linearLayout.setLayoutParams(layoutParams)
        linearLayout.setOrientation(LinearLayout.VERTICAL)
        // offlineSelected must be at least as long as answers, and each answer and its c_answer
        // must be non-null; otherwise this loop throws.
        for (i in answers.indices) {
            val answer: ExamAnswer? = answers[i]
            val checkBox = CheckBox(context)
            // generateViewId gives distinct ids, and the listener depends on that to map an id
            // back to exactly one index through viewId.indexOf.
            viewId[i] = View.generateViewId()
            checkBox.setId(viewId[i])
            checkBox.setLayoutParams(
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            checkBox.setTextSize(18.0f)
            var checkTextValue = answer!!.c_answer
            // Carriage returns and line feeds are deleted rather than replaced by spaces, so
            // "A\r\nB" displays as "AB".
            if (checkTextValue!!.contains("\r")) {
                checkTextValue = checkTextValue.replace("\r", "")
            }
            if (checkTextValue.contains("\n")) {
                checkTextValue = checkTextValue.replace("\n", "")
            }
            checkBox.text = checkTextValue
            checkBox.isChecked = offlineSelected[i]
            // isChecked is set before the listener is attached, so the starting state must be
            // copied into booleanArray by hand here.
            booleanArray[i] = offlineSelected[i]
            // The two state sets pair by index with the two colours: the first is unchecked and
            // the second is checked.
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),  // unchecked
                intArrayOf(android.R.attr.state_checked)
            )  // checked
            val colors = intArrayOf(
                Color.parseColor("#828282"),
                Color.parseColor("#025492")
            )
            val myList = ColorStateList(states, colors)
            checkBox.buttonTintList = myList
            checkBox.setOnCheckedChangeListener { compoundButton, b ->
                booleanArray[viewId.indexOf(
                    compoundButton.id
                )] = b
            }
            linearLayout.addView(checkBox)
        }
    }
}
