/*
 * Shows the student's quizzes as a list of rows. Each bind fills a row from a Quiz2Model and works
 * out a TakeQuiz status from the not-submitted map, the completion and publish flags, and the quiz
 * start and end times compared with the current time. That status sets the score text, the label
 * colour and what a row click passes on. setCompletedStatus and addList change the model list and
 * refresh every row. mContext is set when a holder is created, and binding reads it.
 */
package com.selrovik.creatrix.quiz.student.quizzes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrovik.creatrix.R
import com.selrovik.creatrix.quiz.data.model.Quiz2Model
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class StudentQuizAdapter(
        var models: MutableList<Quiz2Model>,
        val notSubmittedList: HashMap<String, Boolean>,
        val onTakeQuizClick: OnTakeQuizClick
) : RecyclerView.Adapter<StudentQuizAdapter.Holder>() {

    /**
     * Taken from the parent in onCreateViewHolder; onBindViewHolder uses it to look up colours.
     */
    lateinit var mContext: Context
    /**
     * Shared by all binds; each bind resets it to the current time before comparing it with quiz
     * times.
     */
    val calender: Calendar = Calendar.getInstance()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view: View = LayoutInflater.from(parent.context).inflate(
                R.layout.row_student_quiz,
                parent, false
        )
        mContext = parent.context
        return Holder(view)
    }

    override fun getItemCount(): Int = models.size

    override fun onBindViewHolder(holder: Holder, position: Int) {

        // get quiz details
        val model = models[position]
        calender.timeInMillis = System.currentTimeMillis()


        holder.quiz_name.text = model.name

        holder.program_name.text = model.c_course_id


        holder.no_of_questions.text = "${model.c_quiz_id?.c_no_of_questions} Question"

        if (!model.c_test_end_date_time.isNullOrEmpty()) {
            holder.quiz_date.text = getServerDate(model.c_test_end_date_time.toString())
        } else {
            holder.quiz_date.text = ""
        }


        var duration = 0
        try {
            // Whole minutes by integer division, so "150" gives 2. A non-numeric value throws, is
            // caught and leaves 0; a null value also gives 0.
            duration = (model.c_quiz_id?.c_duration?.toInt() ?: 0) / 60

        } catch (e: Exception) {

        }

        holder.quiz_duration.text = "Duration - $duration min"


        holder.max_mark.text = "Mark (Pass / Max) - (${model.c_pass_min_mark} / ${model.c_max_marks})"

        // Kotlin's toString on null yields "null", so missing details or marks show that word.
        val score = model.c_student_details?.c_marks_obtained.toString()

        //Get take quiz status
        val takeQuiz = when {

            //if the quiz is not submitted
            notSubmittedList[model.c_quiz_id?.id] == true -> {
                // Branches are checked in order, so a pending local submission outranks server
                // flags. The lookup is compared with true, so an id absent from the map falls
                // through.
                TakeQuiz.NotSubmitted
            }

            //If the quiz is completed but not published == Completed but result not published
            model.c_completed == "1" && model.c_publish == "0" -> {
                TakeQuiz.NotPublished
            }

            //If the quiz is completed and published == Completed and result published
            model.c_completed == "1" -> {
              // Reached when completed is "1" and publish is anything but "0", including null.
              TakeQuiz.Completed
            }

            //If the end date and start date are set and end date is greater than current date
            !model.c_test_end_date_time.isNullOrEmpty() && !model.c_test_start_date_time.isNullOrEmpty() && model.c_completed == "0" && calender.before(serverDateTolocalDateFormat(model.c_test_end_date_time.toString())) -> {

                //If the quiz has already started
                if(calender.after(serverDateTolocalDateFormat(model.c_test_start_date_time.toString()))) {
                    // Open only between start and end: with a start of 09:00 and an end of 11:00,
                    // 10:00 gives TakeQuiz and 08:00 gives FutureTakeQuiz.
                    TakeQuiz.TakeQuiz
                }
                else{
                    TakeQuiz.FutureTakeQuiz
                }
            }

            else -> {
                // Covers a passed end time, missing dates, and completed values other than "0" and
                // "1".
                TakeQuiz.Expired
            }
        }

        //An expired quiz shows no score
        when(takeQuiz){
            TakeQuiz.Expired->
                holder.quiz_score.text = "Score - N/A"
            else->
                holder.quiz_score.text = "Score - $score"
        }



        holder.take_quiz.text = takeQuiz.toString()
        // NotSubmitted, NotPublished and Expired share the fallback colour.
        val color = when (takeQuiz) {
            TakeQuiz.TakeQuiz -> R.color.secondaryColor
            TakeQuiz.Completed -> R.color.sky
            TakeQuiz.FutureTakeQuiz -> R.color.gray_dark
            else -> R.color.secondaryDarkColor
        }
        holder.take_quiz.setTextColor(ContextCompat.getColor(mContext, color))

        holder.itemView.setOnClickListener {
            // The listener keeps the position and status from this bind until the row is bound
            // again.
            onTakeQuizClick.onTakeQuizClick(position, takeQuiz)
        }
    }

    /**
     * Marks only the first matching model. Every row is refreshed even when nothing matches.
     */
    fun setCompletedStatus(quizID: String) {

        for (model in models) {
            if (model.c_quiz_id?.id == quizID) {
                model.c_completed = "1" //this is now completed
                break
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The pattern expects a numeric zone offset such as +0530. On a parse failure the Calendar
     * keeps the current time, so the before and after checks compare against roughly now.
     */
    private fun serverDateTolocalDateFormat(serverDate: String): Calendar {
        val sdf = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZ",
                Locale.getDefault()
        )
        val calendar = Calendar.getInstance()

        try {
            val date = sdf.parse(serverDate)
            calendar.timeInMillis = date!!.time

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return calendar
    }




    /**
     * Reformats to day, short month, year and 12-hour time in the device's zone and locale. An
     * unparseable value shows the current time instead.
     */
    private fun getServerDate(serverDate: String): String {

        val sdf = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZ",
                Locale.getDefault()
        )
        val postFormat = SimpleDateFormat(
                "dd-MMM-yyyy hh:mm a",
                Locale.getDefault()
        )
        val calendar = Calendar.getInstance()

        try {
            val date = sdf.parse(serverDate)
            calendar.timeInMillis = date!!.time

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return postFormat.format(calendar.time)
    }

    /**
     * When add is true the list is appended to the current models; otherwise the models are
     * replaced with a new copy, so later edits to the caller's list don't reach the adapter.
     */
    fun addList(list: List<Quiz2Model>, add: Boolean = false) {
        if (add) {
            models.addAll(list)
            notifyDataSetChanged()
        } else {
            this.models = list.toMutableList()
            notifyDataSetChanged()
        }
    }

    /**
     * Looks up the row's text views once, so binding doesn't call findViewById again.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        val quiz_name: TextView = itemView.findViewById(R.id.quiz_name)
        val take_quiz: TextView = itemView.findViewById(R.id.take_quiz)
        val program_name: TextView = itemView.findViewById(R.id.program_name)
        val no_of_questions: TextView = itemView.findViewById(R.id.no_of_questions)
        val quiz_date: TextView = itemView.findViewById(R.id.quiz_date)
        val quiz_duration: TextView = itemView.findViewById(R.id.quiz_duration)
        val max_mark: TextView = itemView.findViewById(R.id.max_mark)
        val quiz_score: TextView = itemView.findViewById(R.id.quiz_score)
    }


    /**
     * Gets the row position and its computed status, which lets the handler decide what each
     * status allows.
     */
    interface OnTakeQuizClick {
        fun onTakeQuizClick(position: Int, takeQuiz: TakeQuiz)
    }
}
