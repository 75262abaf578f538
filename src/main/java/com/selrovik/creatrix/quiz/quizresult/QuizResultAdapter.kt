/*
 * Shows a graded quiz as a list, one row per result, each with the question rendered as math, the
 * answer the student entered, and a status word. The row's status and answer colour follow one
 * rule in the bind step: an unattended flag of 1 wins first, then a correct-answer value of "1"
 * means right, and anything else means wrong. The context for colour lookups is captured when rows
 * are created and reused when they are bound.
 */
package com.selrovik.creatrix.quiz.quizresult

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrovik.creatrix.R
import com.selrovik.creatrix.quiz.common.QuizUtils
import com.selrovik.creatrix.quiz.data.model.Result
import katex.hourglass.`in`.mathlib.MathView

class QuizResultAdapter(val models: List<Result?>?) :
    RecyclerView.Adapter<QuizResultAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val LayoutView = LayoutInflater.from(parent.context).inflate(R.layout.row_quiz_result, parent, false)
        // Row creation always runs before that row is bound, so the context is already set by the
        // time binding reads it for colours.
        mContext=parent.context
        return Holder(LayoutView)
    }

    private var mContext: Context?=null

    override fun getItemCount(): Int {
        return models?.size!!
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val result = models?.get(position)
        // MathView exposes WebView settings; script is switched on before the text is set, since
        // rendering happens in the page.
        val webSettings = holder.questionTV.settings
        webSettings.javaScriptEnabled = true
        holder.questionTV.setDisplayText(QuizUtils.getQuestionString(result?.c_question.toString()))
        holder.answerTV.text = result?.c_entered_answer
        // For example, an unattended value of 1 shows "Unattended" whatever the correctness field
        // says. An unattended value of 0 with a correct-answer value of "1" shows "Right" in sky
        // colour.
        if(result?.c_unattended_question!= null && result.c_unattended_question==1){
            holder.answerStatusTV.text="Unattended"
            holder.answerTV.setTextColor(ContextCompat.getColor(mContext!!, R.color.secondaryDarkColor))
            holder.answerStatusTV.setTextColor(ContextCompat.getColor(mContext!!, R.color.secondaryDarkColor))
        }
        else {
            // A null correct-answer value compares unequal to "1" here, so it falls through to
            // "Wrong".
            if (result?.c_correct_answer.equals("1", false)) {
                holder.answerStatusTV.text="Right"
                holder.answerTV.setTextColor(ContextCompat.getColor(mContext!!, R.color.sky))
                holder.answerStatusTV.setTextColor(ContextCompat.getColor(mContext!!, R.color.sky))
            } else {
                holder.answerStatusTV.text="Wrong"
                holder.answerTV.setTextColor(ContextCompat.getColor(mContext!!, R.color.secondaryDarkColor))
                holder.answerStatusTV.setTextColor(ContextCompat.getColor(mContext!!, R.color.secondaryDarkColor))
            }
        }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val questionTV: MathView =itemView.findViewById(R.id.question)
        val answerTV: TextView =itemView.findViewById(R.id.answer)
        val answerStatusTV: TextView =itemView.findViewById(R.id.answer_status)

    }
}
