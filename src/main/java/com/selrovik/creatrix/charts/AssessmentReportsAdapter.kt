/*
 * Shows one row per ExamResponse in a RecyclerView, each with a course name and the counts of its
 * assessments, assignments and quizzes. onCreateViewHolder inflates the row layout, Holder looks
 * up its four text views once, and onBindViewHolder fills them from data and wires each count to
 * the matching callback of the click listener, passing the row's position.
 */
package com.selrovik.creatrix.charts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovik.creatrix.R
import com.selrovik.creatrix.assessment.model.ExamResponse

class AssessmentReportsAdapter(val data:List<ExamResponse>,
                               val clickListener : OnAssessmentReportsClick) : RecyclerView.Adapter<AssessmentReportsAdapter.Holder>() {

    /**
     * Each callback receives the adapter position of the tapped count, so the caller can index
     * back into the same data list.
     */
    interface OnAssessmentReportsClick{
        fun onAssignmentClick(position: Int)
        fun onQuizClick(position: Int)
        fun onAssessmentClick(position: Int)
    }


    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
       val assignmentCount = itemView.findViewById<TextView>(R.id.assignmentcount)
       val assessmentCount = itemView.findViewById<TextView>(R.id.assesstmentcount)
        val quizCount = itemView.findViewById<TextView>(R.id.quizcount)
        val courseName = itemView.findViewById<TextView>(R.id.course_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
       return Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_assessment_report,parent,false))
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val temp = data[position]
        // c_assessment, c_assignment and c_quiz must be non-null, since !! throws for null; an
        // empty list shows 0.
        holder.assessmentCount.text = temp.c_assessment!!.size.toString()
        holder.assignmentCount.text = temp.c_assignment!!.size.toString()
        holder.quizCount.text = temp.c_quiz!!.size.toString()
        holder.courseName.text = temp.c_course_name

        //Listeners
        holder.assessmentCount.setOnClickListener { clickListener.onAssessmentClick(position) }
        holder.assignmentCount.setOnClickListener { clickListener.onAssignmentClick(position) }
        holder.quizCount.setOnClickListener { clickListener.onQuizClick(position) }
    }


}
