/*
 * Builds one row per ExamModel for a recycler list. examType decides the status label and whether
 * a tap is passed on. Dates arrive as text and are parsed with the offset pattern
 * "yyyy-MM-dd'T'HH:mm:ssZ". They are then shown in the timeZone id passed in, either through
 * DateManager or a local formatter. A date that fails to parse falls back to the current time
 * instead of failing the row.
 */
package com.selrovik.creatrix.exam

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.selrovik.creatrix.R
import com.selrovik.creatrix.exam.data.exammodel.examlist.ExamModel
import com.selrovik.creatrix.support.apputility.DateManager

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class NewExamFragmentAdapter(val models: Array<ExamModel>,
                             val onTakeQuizClick: OnTakeQuizClick,
                             val examType: ExamType,
                             val timeZone: String) : RecyclerView.Adapter<NewExamFragmentAdapter.Holder>() {


    /**
     * Set each time a row view is created; onBindViewHolder reads it for strings and colors, so
     * creation must come first.
     */
    lateinit var mContext: Context
    val calender: Calendar = Calendar.getInstance()

    /**
     * Receives the adapter position of a tapped upcoming exam.
     */
    interface OnTakeQuizClick {
        fun onTakeQuizClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_exam_fragment_adapter, parent, false)
        mContext = parent.context
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val model = models[position]

        holder.quiz_name.text = model.name // name

        // A finished exam shows Completed in the accepted color only when c_completed is exactly
        // "1"; any other value shows Missed.
        if (examType == ExamType.TYPE_FINISHED) {

            if (model.c_completed!! == "1") { // completion status
                holder.take_quiz.text = mContext.getString(R.string.completed)
                holder.take_quiz.setTextColor(ContextCompat.getColor(mContext, R.color.accepted))
            } else {
                holder.take_quiz.text = mContext.getString(R.string.missed)
                holder.take_quiz.setTextColor(ContextCompat.getColor(mContext, R.color.rejected))
            }
            holder.take_quiz.visibility = View.VISIBLE
        } else if (examType == ExamType.TYPE_UPCOMING) {
            // INVISIBLE rather than GONE keeps the label's layout space in upcoming rows.
            holder.take_quiz.visibility = View.INVISIBLE
        }

        // The listener is set on every row, but only upcoming rows report taps. The position is
        // captured when the row is bound.
        holder.layoutQuiz.setOnClickListener {
            if (examType == ExamType.TYPE_UPCOMING) {
                onTakeQuizClick.onTakeQuizClick(position)
            }
        }

        // A null start time becomes the text "null", which fails to parse, so the row shows the
        // current time and date.
        val date = model.c_test_start_date_time.toString()
        holder.no_of_questions.text = "Start Time - ${getOnlyDate(date)}" // quiz list QuizStartDate

        val dateObject = getDateObject(date)
        holder.fold_date.text = DateManager.getDate(dateObject, timeZone)
        holder.fold_day.text = DateManager.getMonthYear(dateObject, timeZone)

        // c_duration is read as whole seconds: "5400" gives 90 min, and "125" gives 2 because of
        // integer division. A missing value gives 0, and so does a non-integer text such as
        // "90.5", because the exception is swallowed.
        var duration = 0
        try {
            duration = model.c_quiz_id?.c_duration?.toInt() ?: 0
        } catch (e: Exception) {
        }

        val quizDuration = duration / 60
        holder.quiz_duration.text = "Duration - $quizDuration min" // quiz duration

        val dateEnd = model.c_test_end_date_time.toString()
        val dateEndObject = getDateObject(dateEnd)
        holder.end_date.text = "End Date - ${DateManager.getEndDate(dateEndObject, timeZone)}"

        val marksObtained = model.c_studentDetails?.c_marks_obtained.toString()
    }

    override fun getItemCount(): Int {
        return models.size
    }

    /**
     * Formats the date as dd-MMM-yyyy in the device's default time zone; on a parse failure it
     * uses the current date.
     */
    private fun getServerDate(serverDate: String): String {
        val dateTimeInMilliSeconds: Long
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
        val currentDateTime = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())

        val c = Calendar.getInstance()
        try {
            val mDate = sdf.parse(serverDate)
            dateTimeInMilliSeconds = mDate!!.time
            c.timeInMillis = dateTimeInMilliSeconds
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return currentDateTime.format(c.time)
    }


    /**
     * Expects a numeric offset such as +0530 after the seconds. A mismatch is logged and the
     * current moment is returned, so callers never get null.
     */
    private fun getDateObject(serverDate: String): Date {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
        var mDate: Date? = null
        try {
            mDate = sdf.parse(serverDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return mDate ?: Date()

    }


    /**
     * Keeps only the time of day, as hh:mm a in the adapter's timeZone. If parsing fails, the
     * calendar stays at the current time.
     */
    private fun getOnlyDate(serverDate: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
        val currentDateTime = SimpleDateFormat("hh:mm a", Locale.getDefault())
        currentDateTime.timeZone = TimeZone.getTimeZone(timeZone)
        val calender = Calendar.getInstance()
        try {
            val mDate = sdf.parse(serverDate)
            calender.timeInMillis = mDate!!.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return currentDateTime.format(calender.time)
    }

    /**
     * Looks up each row's views once so binding does not search the layout again; no_of_questions
     * holds the start time text.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val quiz_name: TextView = itemView.findViewById(R.id.quiz_name)
        val take_quiz: TextView = itemView.findViewById(R.id.take_quiz)
        val no_of_questions: TextView = itemView.findViewById(R.id.no_of_questions)
        val fold_date: TextView = itemView.findViewById(R.id.fold_date)
        val fold_day: TextView = itemView.findViewById(R.id.fold_day)
        val quiz_duration: TextView = itemView.findViewById(R.id.quiz_duration)
        val layoutQuiz: LinearLayout = itemView.findViewById(R.id.layout_quiz)
        val end_date: TextView = itemView.findViewById(R.id.end_date)

    }

}
