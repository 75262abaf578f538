/*
 * Lists scheduled class sessions for attendance, and each row shows the date, time, course,
 * section, room, faculty and the present, absent and late counts. refreshList replaces the rows
 * and setTemplate picks the row layout, and both redraw the list. Binding splits on attendance
 * status: a status of "1" shows an overall present percentage and makes the whole row open details
 * through the contract. Any other status shows a take-attendance button that is enabled only once
 * the session's start time has passed in the configured time zone, which is also used to format
 * every date and time.
 */
package com.selrovik.creatrix.attendance.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.model.UnmarkedAttnCourse;
import com.selrovik.creatrix.attendance.model.UnmarkedAttnCourseDetail;
import com.selrovik.creatrix.attendance.presenter.UnMarkedAttnCourseFragmentContract;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

public class UnmarkedAttnCourseAdapter extends RecyclerView.Adapter<UnmarkedAttnCourseAdapter.CAViewHolder> {
    private final List<UnmarkedAttnCourse> data = new ArrayList<>();
    private String TAG = UnmarkedAttnCourseAdapter.class.getSimpleName();
    private UnMarkedAttnCourseFragmentContract contract;
    private String timeZone, theme;
    private int template;

    /**
     * timeZone is an id for java.util.TimeZone; an id it does not know falls back to GMT, and then
     * every date, time and start-time check uses GMT.
     */
    public UnmarkedAttnCourseAdapter(String timeZone, String theme) {
        this.timeZone = timeZone;
        this.theme = theme;
    }

    /**
     * Must be set before any row is tapped, since both click paths call into it.
     */
    public void setContract(UnMarkedAttnCourseFragmentContract contract) {
        this.contract = contract;
    }

    /**
     * A null list just empties the adapter instead of failing.
     */
    public void refreshList(List<UnmarkedAttnCourse> data) {
        this.data.clear();

        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public CAViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates whatever layout setTemplate stored, so setTemplate must run before the first
        // row is created, and that layout needs every id the view holder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(template, parent, false);
        return new CAViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CAViewHolder holder, int position) {
        holder.titleDate.setText(String.format("%s : %s", "Date", data.get(position).getDate(timeZone)));
        holder.courseName.setText(String.format("%s : %s", "Course", data.get(position).getC_course_name()));
        holder.roomNo.setText(data.get(position).getC_room());

        UnmarkedAttnCourseDetail detailedData = data.get(position).getC_schedule_details();

        // The present count shown is present minus late when a late count exists, so present "5"
        // with late "2" shows 3. Values without a fraction print with no decimals and others with
        // one, so 2.5 stays "2.5".
        if (TextUtils.isEmpty(detailedData.getC_present())) {
            holder.presentCircle.setText("0");
        } else {
            float present = Float.parseFloat(detailedData.getC_present());
            if (detailedData.getC_late() != null) {
                if (!TextUtils.isEmpty(detailedData.getC_late())) {
                    float late = Float.parseFloat(detailedData.getC_late());
                    present -= late;
                }
            }

            if (present == Math.round(present))
                holder.presentCircle.setText(String.format("%.0f", present));
            else
                holder.presentCircle.setText(String.format("%.1f", present));
        }

        // Uses the same whole-or-one-decimal display as present, and an empty count shows 0.
        if (TextUtils.isEmpty(detailedData.getC_absent()))
            holder.absentCircle.setText("0");
        else {
            float absent = Float.parseFloat(detailedData.getC_absent());
            if (absent == Math.round(absent))
                holder.absentCircle.setText(String.format("%.0f", absent));
            else
                holder.absentCircle.setText(String.format("%.1f", absent));
        }

        if (TextUtils.isEmpty(detailedData.getC_late()))
            holder.lateCircle.setText("0");
        else {
            float late = Float.parseFloat(detailedData.getC_late());
            if (late == Math.round(late))
                holder.lateCircle.setText(String.format("%.0f", late));
            else
                holder.lateCircle.setText(String.format("%.1f", late));
        }


        holder.facultyName.setText(data.get(position).getC_faculty_name());
        holder.courseSection.setText(String.format("Course Section : %s", data.get(position).getC_course_section_name()));
        holder.time.setText(data.get(position).getFromToTime(timeZone));
        // Replaces the room text set earlier: a null room shows the empty-room string resource,
        // and anything else gets a "Room No :" prefix.
        if (data.get(position).getC_room() == null)
            holder.roomNo.setText(holder.roomNo.getContext().getString(R.string.empty_room_no));
        else
            holder.roomNo.setText(String.format("Room No : %s", data.get(position).getC_room()));

        // Listeners and visibility are set in both branches because holders are recycled; without
        // the null resets, a reused row would keep the previous session's button or click handler.
        if (data.get(position).getC_attendance_status().equalsIgnoreCase("1")) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contract.onClickDetail(v, data.get(position));
                }
            });
            holder.takeAttnButton.setVisibility(View.GONE);
            holder.takeAttnButton.setOnClickListener(null);
            // The percentage uses the raw present count, not present minus late, and the int cast
            // truncates it, so present "17" of total "24" gives 70.
            int total = Integer.parseInt(detailedData.getC_total());
            // a session without students shows 0 %
            int presentPercent = total == 0 || TextUtils.isEmpty(detailedData.getC_present()) ? 0 : (int) (Float.parseFloat(detailedData.getC_present()) * 100 / total);
            holder.overallPercent.setValue(presentPercent);
            holder.reportLay.setVisibility(View.VISIBLE);
            holder.overallPercent.setVisibility(View.VISIBLE);
        } else {

            Context context = holder.itemView.getContext();
            UnmarkedAttnCourse unmarkedAttnCourse = data.get(position);

            holder.takeAttnButton.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(null);

            // Both times are compared as local clock times in the configured zone, so the start
            // time from the data is shifted into that zone first.
            LocalDateTime apiTime = new LocalDateTime(new DateTime(unmarkedAttnCourse.getC_schedule_start_time()).withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone(timeZone)))); // scheduler time
            LocalDateTime currentTime = LocalDateTime.now(DateTimeZone.forTimeZone(TimeZone.getTimeZone(timeZone)));//current time
            Log.e("Api Time : ", "" + apiTime);
            Log.e("Current Time : ", "" + currentTime);

            // Before the start time the button stays visible but is disabled, with the disabled
            // drawable and no listener. From the start time onward it is enabled and taps go to
            // onClickMarkAttendance. The report views stay hidden either way because no attendance
            // has been marked yet.
            if (currentTime.isBefore(apiTime)) {
                holder.takeAttnButton.setEnabled(false);
                holder.takeAttnButton.setBackground(context.getDrawable(R.drawable.round_corner_disable_attn));
                holder.reportLay.setVisibility(View.GONE);
                holder.overallPercent.setVisibility(View.GONE);
                holder.takeAttnButton.setOnClickListener(null);
            } else {
                holder.takeAttnButton.setBackground(context.getDrawable(R.drawable.round_corner_take_attn));
                holder.takeAttnButton.setEnabled(true);
                holder.takeAttnButton.setVisibility(View.VISIBLE);
                holder.takeAttnButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contract.onClickMarkAttendance(v, data.get(position));
                    }
                });
                holder.reportLay.setVisibility(View.GONE);
                holder.overallPercent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setTemplate(int template) {
        this.template = template;
        notifyDataSetChanged();
    }

    /**
     * Looks up each row's views once, when the row is created, so binding only sets text,
     * visibility and listeners.
     */
    public class CAViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView presentCircle, absentCircle, lateCircle, roomNo, courseName, courseSection, titleDate, semester, time, facultyName;
        Button takeAttnButton;
        CircleProgressView overallPercent;
        LinearLayout reportLay;

        public CAViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            takeAttnButton = itemView.findViewById(R.id.takeAttnButton);
            titleDate = itemView.findViewById(R.id.attnLabelDate);
            courseSection = itemView.findViewById(R.id.couSec);
            courseName = itemView.findViewById(R.id.courseName);
            roomNo = itemView.findViewById(R.id.roomNo);
            semester = itemView.findViewById(R.id.semester);
            reportLay = itemView.findViewById(R.id.reportLay);
            presentCircle = itemView.findViewById(R.id.presentCircle);
            absentCircle = itemView.findViewById(R.id.absentCircle);
            lateCircle = itemView.findViewById(R.id.lateCircle);
            facultyName = itemView.findViewById(R.id.facultyName);
            time = itemView.findViewById(R.id.time);
            overallPercent = itemView.findViewById(R.id.overallPercent);
        }
    }
}
