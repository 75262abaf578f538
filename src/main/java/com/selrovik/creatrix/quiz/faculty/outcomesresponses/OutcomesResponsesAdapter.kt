/*
 * Binds ORStudentDetails entries to rows showing the student name, completion status, an "attained
 * / total" score and a strip of coloured squares, one per outcome. A row click is passed to the
 * callback with its position only when the status text equals "Completed", ignoring case.
 */
package com.selrovik.creatrix.quiz.faculty.outcomesresponses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.selrovik.creatrix.R
import com.selrovik.creatrix.quiz.data.model.ORStudentDetails

class OutcomesResponsesAdapter(val data: List<ORStudentDetails>, val onOutcomeResponsesClick: OnOutcomeResponsesClick) : RecyclerView.Adapter<OutcomesResponsesAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.row_outcomes_response, parent, false)
        return Holder(inflate)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val studentDetails = data[position]
        val responseModel = studentDetails.c_outcome_representation;
        holder.name.text = studentDetails.c_student_name
        holder.completionstatus.text = responseModel?.c_status

        // With no outcome representation, both template values are null, so the text reads "null /
        // null".
        holder.score.text = "${responseModel?.c_attained} / ${responseModel?.c_total}"

        try {
            val colorCode = ArrayList<Int>()
            // Missing outcomes leave the graph empty
            responseModel?.c_outcome?.forEach { outcome ->
                when (studentDetails.c_completed ?: 0) {
                    1 -> {
                        // The nullable-safe equals is false for a null outcome or null c_attained,
                        // so such outcomes get secondaryDarkColor. For example, with completed 1
                        // and outcomes "1","0", the colours are primaryDarkColor then
                        // secondaryDarkColor.
                        if (outcome?.c_attained.equals("1")) {
                            colorCode.add(R.color.primaryDarkColor)
                        } else {
                            colorCode.add(R.color.secondaryDarkColor)
                        }
                    }
                    else -> {
                        colorCode.add(R.color.grey)
                    }
                }

            }
            // The array holds colour resource ids, not colour values, and setAttainmentData
            // resolves them.
            setAttainmentData(holder.attainmentLayout, colorCode.toTypedArray())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The position is captured when the row is bound, so the callback receives that bound
        // index.
        holder.itemView.setOnClickListener {
            if (responseModel?.c_status.equals("Completed", true)) {
                onOutcomeResponsesClick.OnOutcomeResponsesClick(position)
            }
        }
    }

    /**
     * Old squares are removed first because holders are recycled, and without this a rebound row
     * would keep the previous student's squares. All squares share one LayoutParams. At density
     * 2.0, each is 40px square with a 10px left margin.
     */
    private fun setAttainmentData(graphLayout: LinearLayout, attainedStatus: Array<Int>) {
        graphLayout.removeAllViews()
        val density = graphLayout.context.resources.displayMetrics.density
        val sizeInDP = 20
        val marginInDp = 5
        val size = (sizeInDP * density).toInt() // convert 20dp into its equivalent px
        val params = LinearLayout.LayoutParams(size, size) // Width, Height
        params.setMargins((marginInDp * density).toInt(), 0, 0, 0) // Left margin

        attainedStatus.forEach {
            val view = View(graphLayout.context)
            view.layoutParams = params
            view.setBackgroundColor(ContextCompat.getColor(graphLayout.context, it))
            graphLayout.addView(view)
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
        val completionstatus: TextView = view.findViewById(R.id.completionstatus)
        val attainedstatus: TextView = view.findViewById(R.id.attainedstatus)
        val score: TextView = view.findViewById(R.id.score)
        val attainmentLayout: LinearLayout = view.findViewById(R.id.outcome_graph)

    }

    /**
     * The implementer receives the adapter position of a completed row and can index into data
     * with it.
     */
    interface OnOutcomeResponsesClick {
        fun OnOutcomeResponsesClick(position: Int)
    }


}
