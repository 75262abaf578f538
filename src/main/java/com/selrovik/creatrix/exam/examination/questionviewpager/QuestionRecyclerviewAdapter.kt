/*
 * RecyclerView adapter that lists the questions of one exam section. Each row shows the question
 * text in a MathView, the section's per-question mark and an answer status. Tapping a row's answer
 * button reports the row position to the OnQuestionRowTouched listener. When the host then calls
 * OnQuestionStatusChanged, the adapter writes the new ExamStates into its question array and
 * rebinds the rows, so the status label and colour follow.
 */
package com.selrovik.creatrix.exam.examination.questionviewpager

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovik.creatrix.R
import com.selrovik.creatrix.exam.common.ExamUtils
import com.selrovik.creatrix.exam.data.exammodel.takeexam.ExamSections
import com.selrovik.creatrix.exam.data.exammodel.takeexam.NewExamQuestion
import com.selrovik.creatrix.exam.examination.ExamStates
import com.selrovik.creatrix.exam.examination.OnQuestionRowTouched
import katex.hourglass.`in`.mathlib.MathView

class QuestionRecyclerviewAdapter(
    val context: Context,
    private val sectionId: String,
    val section: ExamSections,
    val onQuestionRowTouched: OnQuestionRowTouched) :
    RecyclerView.Adapter<QuestionRecyclerviewAdapter.ViewHolder>() {


    /**
     * Construction throws if the section has no question array; status updates change these same
     * question objects in place.
     */
    val list: Array<NewExamQuestion> = section.c_questions!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.row_question_view,parent,false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val question = list[position]
        // The click listener uses the position this row was bound with, which is the index into
        // list that is passed back to the host.
        holder.answer.setOnClickListener { onQuestionRowTouched.onAnswerClicked(position) }
        val webSettings: WebSettings = holder.question_text_view.getSettings()
        // MathView exposes WebView settings, and JavaScript is switched on before the display text
        // is set.
        webSettings.javaScriptEnabled = true
        holder.question_text_view.setDisplayText(ExamUtils.getQuestionString(question.c_question_name!!))
        // Every row shows the same section-wide mark; a maximum mark of 2, for example, appears as
        // "(2)".
        val questionScore = "(" + section.c_individual_question_max_mark + ")"
        holder.questionScore.text = questionScore


        if (ExamStates.NotAttended == question.status) {
            holder.status.text = "Unanswered"
            holder.status.setTextColor(Color.parseColor("#515151"))
        } else if (ExamStates.Attended == question.status) {
            holder.status.text = "Answered"
            holder.status.setTextColor(context.resources.getColor(R.color.primaryColor))
        } else if (ExamStates.AnswerLater == question.status) {
            holder.status.text = "Answer Later"
            holder.status.setTextColor(context.resources.getColor(R.color.secondaryColor))
        }

    }

    override fun getItemCount(): Int = list.size



    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var question_text_view: MathView = view.findViewById(R.id.question_text_view)
        var status: TextView = view.findViewById(R.id.status)
        var answer: Button = view.findViewById(R.id.answer)
        var questionScore: TextView = view.findViewById(R.id.question_mark)
    }

    /**
     * position must be a valid index into list; notifyDataSetChanged rebinds all rows, not only
     * the changed one.
     */
    fun OnQuestionStatusChanged(position: Int, newStatus: ExamStates) {
        list[position].status = newStatus
        notifyDataSetChanged()
    }

}
