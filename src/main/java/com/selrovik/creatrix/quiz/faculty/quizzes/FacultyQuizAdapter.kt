/*
 * Binds an array of faculty quiz records into RecyclerView rows, showing each quiz's name, start
 * and end times, publish state and student counts, with text colors chosen from a theme string.
 * onCreateViewHolder inflates the row layout and stores the parent context in mContext, which
 * onBindViewHolder then reads for the status color, so binding relies on a holder having been
 * created first. Taps on a row's two buttons go back through OnFacultyQuizClick with the row
 * position and a flag that says which button was pressed. Server timestamps pass through
 * serverDateTolocalDateFormat before they are shown.
 */
package com.selrovik.creatrix.quiz.faculty.quizzes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.selrovik.creatrix.R
import com.selrovik.creatrix.quiz.data.model.FacultyQuizList

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * models is read by index on each bind, and its size is the row count. theme is matched without
 * regard to case against "white", "pink" and "purple", and any other value gets the default
 * palette.
 */
class FacultyQuizAdapter(val models: Array<FacultyQuizList>, val onFacultyQuizClick: OnFacultyQuizClick, val theme: String) : RecyclerView.Adapter<FacultyQuizAdapter.Holder>() {
    /**
     * This is lateinit, so reading it before any onCreateViewHolder call throws; that is why it is
     * assigned at creation time.
     */
    lateinit var mContext: Context

    /**
     * onPublishClick is true for the publish button and false for the outcomes/responses button,
     * so a single method serves both actions.
     */
    interface OnFacultyQuizClick {
        fun onFacultyQuizClick(position: Int, onPublishClick: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacultyQuizAdapter.Holder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params resolve.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_faculty_quiz, parent, false)
        mContext = parent.context
        return Holder(view)
    }

    /**
     * Each branch below sets every view it touches, either blanking a date or setting publish
     * visibility both ways, so a recycled holder keeps nothing from an earlier row.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val list: FacultyQuizList = models[position]

        holder.quiz_name.text = list.name
        // A null or empty start time shows blank text instead of going through the formatter,
        // which would otherwise print the current time.
        if (list.c_test_start_date_time != null && !list.c_test_start_date_time.equals("", ignoreCase = true)) {
            holder.from_date.text = serverDateTolocalDateFormat(list.c_test_start_date_time.toString())
        } else {
            holder.from_date.text = ""
        }

        if (list.c_test_end_date_time != null && !list.c_test_end_date_time.equals("", ignoreCase = true)) {
            holder.to_date.text = serverDateTolocalDateFormat(list.c_test_end_date_time.toString())
        } else {
            holder.to_date.text = ""
        }

        // A record counts as published only when the string form of c_publish is exactly "1". For
        // example, 0 or null shows NOT PUBLISHED and reveals the publish button.
        if (list.c_publish.toString() == "1") {
            holder.quiz_status.text = "PUBLISHED"
            holder.quiz_status.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryDarkColor))
            holder.publish.visibility = View.GONE
        } else {
            holder.quiz_status.text = "NOT PUBLISHED"
            holder.quiz_status.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryDarkColor))
            holder.publish.visibility = View.VISIBLE
        }

        holder.total_users.text = list.c_total_student.toString()
        holder.total_users_completed.text = list.c_completed_student.toString()

        // The lambdas capture the position at bind time. They are replaced on every bind, so each
        // one follows the row currently shown in the holder.
        holder.outcomes_responses.setOnClickListener {
            onFacultyQuizClick.onFacultyQuizClick(position, false)
        }
        holder.publish.setOnClickListener {
            onFacultyQuizClick.onFacultyQuizClick(position, true)
        }

        when {
            // Theme colors apply to five views: name, both counts and both buttons. The status and
            // date views keep their own colors.
            theme.lowercase(Locale.getDefault()).equals("white",ignoreCase = true) -> {
                holder.quiz_name.setTextColor(holder.quiz_name.context.resources.getColor(R.color.title_label_dark_white))
                holder.total_users.setTextColor(holder.total_users.context.resources.getColor(R.color.title_label_dark_white))
                holder.total_users_completed.setTextColor(holder.total_users_completed.context.resources.getColor(R.color.title_label_dark_white))
                holder.publish.setTextColor(holder.publish.context.resources.getColor(R.color.title_label_dark_white))
                holder.outcomes_responses.setTextColor(holder.outcomes_responses.context.resources.getColor(R.color.title_label_dark_white))
            }
            theme.lowercase(Locale.getDefault()).equals("pink",ignoreCase = true) -> {
                holder.quiz_name.setTextColor(holder.quiz_name.context.resources.getColor(R.color.title_label_dark_pink))
                holder.total_users.setTextColor(holder.total_users.context.resources.getColor(R.color.title_label_dark_pink))
                holder.total_users_completed.setTextColor(holder.total_users_completed.context.resources.getColor(R.color.title_label_dark_pink))
                holder.publish.setTextColor(holder.publish.context.resources.getColor(R.color.title_label_dark_pink))
                holder.outcomes_responses.setTextColor(holder.outcomes_responses.context.resources.getColor(R.color.title_label_dark_pink))
            }
            theme.lowercase(Locale.getDefault()).equals("purple",ignoreCase = true) -> {
                holder.quiz_name.setTextColor(holder.quiz_name.context.resources.getColor(R.color.title_label_dark_purple))
                holder.total_users.setTextColor(holder.total_users.context.resources.getColor(R.color.title_label_dark_purple))
                holder.total_users_completed.setTextColor(holder.total_users_completed.context.resources.getColor(R.color.title_label_dark_purple))
                holder.publish.setTextColor(holder.publish.context.resources.getColor(R.color.title_label_dark_purple))
                holder.outcomes_responses.setTextColor(holder.outcomes_responses.context.resources.getColor(R.color.title_label_dark_purple))
            }
            else -> {
                holder.quiz_name.setTextColor(holder.quiz_name.context.resources.getColor(R.color.primaryUltraDarkColor))
                holder.total_users.setTextColor(holder.total_users.context.resources.getColor(R.color.primaryUltraDarkColor))
                holder.total_users_completed.setTextColor(holder.total_users_completed.context.resources.getColor(R.color.primaryUltraDarkColor))
                holder.publish.setTextColor(holder.publish.context.resources.getColor(R.color.primaryUltraDarkColor))
                holder.outcomes_responses.setTextColor(holder.outcomes_responses.context.resources.getColor(R.color.primaryUltraDarkColor))
            }
        }

    }

    override fun getItemCount(): Int {
        return models.size
    }


    /**
     * Looks up the eight row views once per holder, so binding does not repeat findViewById.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val quiz_name: TextView
        val from_date: TextView
        val to_date: TextView
        val quiz_status: TextView
        val total_users: TextView
        val total_users_completed: TextView
        val outcomes_responses: Button
        val publish: Button

        init {
            quiz_name = itemView.findViewById(R.id.quiz_name)
            from_date = itemView.findViewById(R.id.from_date)
            to_date = itemView.findViewById(R.id.to_date)
            quiz_status = itemView.findViewById(R.id.quiz_status)
            total_users = itemView.findViewById(R.id.total_users)
            total_users_completed = itemView.findViewById(R.id.total_users_completed)
            outcomes_responses = itemView.findViewById(R.id.outcomes_responses)
            publish = itemView.findViewById(R.id.publish)

        }
    }

    // Converts the server timestamp to a local display format; falls back to the current time if parsing fails
    private fun serverDateTolocalDateFormat(serverDate: String): String {
        // The input pattern expects an ISO-style local date-time followed by a numeric zone offset
        // such as +0530. The output shows day, short month name, year and 12-hour time with an
        // AM/PM marker. Both formats use the default locale, so month names and markers follow the
        // device language.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())
        val outputFormat = SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.getDefault())
        // The Calendar starts at the current instant and is overwritten only when parsing
        // succeeds. Output is rendered in the device's default time zone.
        val c = Calendar.getInstance()
        try {
            val date = sdf.parse(serverDate)
            c.timeInMillis = date!!.time
        } catch (e: ParseException) {
        }
        return outputFormat.format(c.time)
    }

}
