/*
 * Binds a list of calendar events to timeline rows in a RecyclerView, where each row shows a
 * marker, a start–end time range, the title and a capitalised event type. Tapping a row opens an
 * event detail screen and passes it the event id. getItemViewType gets a type from TimelineView
 * based on the position and list size, and the view holder uses that type to set up its line once,
 * when it is created. Text, colours and the click listener are set on every bind, and all rows
 * share one formatter.
 */
package com.selrovik.creatrix.userprofile.userdashboard.schedule

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrovik.creatrix.R
import com.selrovik.creatrix.calendar.model.CalendarEvent
import com.selrovik.creatrix.calendar.view.CalendarEventDetail
import com.selrovik.creatrix.calendar.view.CalendarEventDetailNew
import com.selrovik.creatrix.preference.PreferenceManager
import com.selrovik.creatrix.userprofile.userdashboard.schedule.model.TimelineAttributes
import com.selrovik.timelineview.TimelineView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeLineAdapter(
    private val activity: Activity, private val mFeedList: List<CalendarEvent>,
    private var mAttributes: TimelineAttributes, private val timeZone: String,
    private val preferenceManager: PreferenceManager
) :
    RecyclerView.Adapter<TimeLineAdapter.TimeLineViewHolder>() {
    /**
     * Set from the parent in onCreateViewHolder, and the click listener needs it to be non-null
     * and an Activity.
     */
    private var context: Context? = null
    /**
     * Uses a twelve-hour clock with an AM/PM marker, so 14:05 prints as "02:05 PM". No locale is
     * given, so the default locale decides the marker text.
     */
    private val time = SimpleDateFormat("hh:mm a")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeLineViewHolder {
        context = parent.context
        return TimeLineViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_timeline, parent, false),
            viewType
        )
    }

    override fun onBindViewHolder(holder: TimeLineViewHolder, position: Int) {
        val timeLineModel = mFeedList[position]
        holder.timeline.setMarker(
            ContextCompat.getDrawable(
                holder.itemView.context,
                R.drawable.ic_marker
            ), mAttributes.markerColor
        )

        // Any theme other than white, pink or purple, including an empty one, falls back to
        // primaryColor.
        val theme = preferenceManager.theme.lowercase(Locale.getDefault())
        when {
            theme.equals("white", ignoreCase = true) -> {
                holder.calendar_type.setTextColor(holder.calendar_type.context.resources.getColor(R.color.title_label_light_white))
            }

            theme.equals("pink", ignoreCase = true) -> {
                holder.calendar_type.setTextColor(holder.calendar_type.context.resources.getColor(R.color.title_label_light_pink))
            }

            theme.equals("purple", ignoreCase = true) -> {
                holder.calendar_type.setTextColor(holder.calendar_type.context.resources.getColor(R.color.title_label_light_purple))
            }

            else -> {
                holder.calendar_type.setTextColor(holder.calendar_type.context.resources.getColor(R.color.primaryColor))
            }
        }

        // Both branches set visibility because recycled holders keep the previous row's state. A
        // non-empty date decides whether the range shows, but the text comes from start and end,
        // such as "09:00 AM - 10:30 AM".
        if (timeLineModel.date.isNotEmpty()) {
            holder.date.visibility = View.VISIBLE
            holder.date.text = String.format(
                "%s - %s",
                get_hh_mm_a(timeLineModel.start),
                get_hh_mm_a(timeLineModel.end)
            )
        } else {
            holder.date.visibility = View.GONE
        }
        holder.message.text = timeLineModel.title
        // Uppercases the first character and lowercases the rest, so "LECTURE" becomes "Lecture".
        // An empty type gives an empty label.
        holder.calendar_type.text = timeLineModel.type.take(1).uppercase() +
                timeLineModel.type.drop(1).lowercase()

        holder.itemView.setOnClickListener {
            val intent: Intent
            // Two college codes open CalendarEventDetailNew and every other code opens
            // CalendarEventDetail, and both get the event id under the "id" extra.
            if (preferenceManager.collegeCode.lowercase(Locale.getDefault()).equals(
                    "otago", ignoreCase = true)|| preferenceManager.collegeCode.lowercase(Locale.getDefault()).equals(
                    "otagostage", ignoreCase = true)) {
                intent = Intent(context, CalendarEventDetailNew::class.java)
            } else {
                intent = Intent(context, CalendarEventDetail::class.java)
            }
            intent.putExtra("id", timeLineModel.id)
            context!!.startActivity(intent)
            (context as Activity).overridePendingTransition(
                R.anim.slide_from_right,
                R.anim.slide_to_left
            )
        }
    }

    override fun getItemCount(): Int {
        return mFeedList.size
    }

    /**
     * The holder constructor receives this type and uses it to initialise the line and its start
     * and end colours.
     */
    override fun getItemViewType(position: Int): Int {
        return TimelineView.getTimeLineViewType(position, itemCount)
    }

    /**
     * As an inner class it reads mAttributes from the adapter, and its styling runs only at
     * creation, so a changed mAttributes reaches only holders created afterwards.
     */
    inner class TimeLineViewHolder(itemView: View, viewType: Int) :
        RecyclerView.ViewHolder(itemView) {
        val date: AppCompatTextView = itemView.findViewById(R.id.text_timeline_date)
        val message: AppCompatTextView = itemView.findViewById(R.id.text_timeline_title)
        val calendar_type: AppCompatTextView = itemView.findViewById(R.id.calendar_type)
        val timeline: TimelineView = itemView.findViewById(R.id.timeline)

        init {
            timeline.initLine(viewType)
            timeline.markerSize = mAttributes.markerSize
            timeline.markerColor = mAttributes.markerColor
            timeline.isMarkerInCenter = mAttributes.markerInCenter
            timeline.setLinePadding(mAttributes.linePadding)
            timeline.setLineWidth(mAttributes.lineWidth)
            timeline.setStartLineColor(mAttributes.startLineColor, viewType)
            timeline.setEndLineColor(mAttributes.endLineColor, viewType)
            timeline.lineStyle = mAttributes.lineStyle
            timeline.lineStyleDashLength = mAttributes.lineDashWidth
            timeline.lineStyleDashGap = mAttributes.lineDashGap
        }
    }

    /**
     * Resets the shared formatter's zone before each format. TimeZone.getTimeZone falls back to
     * GMT for an id it cannot parse.
     */
    fun get_hh_mm_a(result: Date): String {
        time.timeZone = TimeZone.getTimeZone(timeZone)
        return time.format(result)
    }
}
