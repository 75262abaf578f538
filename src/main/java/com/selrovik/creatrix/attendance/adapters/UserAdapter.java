/*
 * Drives a swipeable RecyclerView of student attendance rows, each carrying a status code of "p",
 * "a" or "lt" read through getC_command. The full list mData is the master, and changes to it
 * (bulk marking, single-row updates, sort toggles) are followed by a pass of AttendanceFilter.
 * That pass copies the matching rows into mFilterData, sorts them by name or id, refreshes the
 * view and recounts statuses for the registered callback. Row taps and swipe buttons change one
 * student's status, with a confirmation dialog for present and a time-and-comment dialog for late.
 * Late times are checked against the fromDate/toDate window and built using the configured time
 * zone string.
 */
package com.selrovik.creatrix.attendance.adapters;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.model.StudentAttn;
import com.selrovik.creatrix.support.NetDateTimeAdapter;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Extends the swipe library's RecyclerView adapter so it can manage the swipe state of rows, and
 * implements Filterable so the status filter can be driven through getFilter.
 */
public class UserAdapter extends RecyclerSwipeAdapter<UserAdapter.ViewHolder> implements Filterable {
    private static final String TAG = UserAdapter.class.getSimpleName();

    /**
     * Twelve-hour text shown in the late-time field, such as "09:05 AM"; no time zone is set on
     * it, so it formats in the device's default zone.
     */
    private final SimpleDateFormat lateTimeFormat = new SimpleDateFormat("hh:mm a");
    /**
     * Produces the local date-time part of a late-time tag; getCurrentZone's offset, such as
     * "+05:30", is appended to it to form the value stored as the student's time.
     */
    private final SimpleDateFormat final_date_format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

    /**
     * Master list, replaced by reference in setData; the adapter changes its StudentAttn objects
     * in place.
     */
    private List<StudentAttn> mData = new ArrayList<>(0);
    /**
     * Rows currently displayed; adapter positions index into this list, and it is replaced on each
     * publishResults.
     */
    private List<StudentAttn> mFilterData = new ArrayList<>(0);
    private Context context;
    /**
     * Last constraint passed to the filter, reapplied after single-row edits and sort changes so
     * the current status view stays; bulk marking and setData filter with "" instead, which shows
     * all rows.
     */
    private CharSequence Previous_FILTER = "";
    private AttendanceCallBack callBack;
    /**
     * Sort key for publishResults: true sorts by name, false by numeric id.
     */
    private boolean isName = true;
    /**
     * Sort direction: descending is produced by reversing the ascending sort.
     */
    private boolean isAsc = true;
    private AttendanceFilter filter;
    /**
     * Window a chosen late time must fall strictly inside; either may be null, and
     * openLateDialogue fills fromDate with the current time when it is missing.
     */
    private Date fromDate, toDate;
    /**
     * Zone ID passed to TimeZone.getTimeZone for the current date, current time and offset
     * strings.
     */
    private String timeZone = "";


    public UserAdapter(
            Context context,
            Date startTime,
            Date endTime,
            String timeZone
    ) {
        // mFilterData starts empty, so nothing is shown until setData or another call runs a
        // filter pass.
        this.filter = new AttendanceFilter();
        this.context = context;
        this.fromDate = startTime;
        this.toDate = endTime;
        this.timeZone = timeZone;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cl_item_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The position indexes the filtered, sorted list, not mData.
        holder.bindView(mFilterData.get(position));
    }

    @Override
    public int getItemCount() {
        return mFilterData.size();
    }

    /**
     * Groups the master list, ignoring the filter, into three lists in fixed order: present,
     * absent, late. Rows whose status is anything else, such as "", appear in none of them.
     */
    public ArrayList<ArrayList<StudentAttn>> getNewAttnStatus() {
        ArrayList<ArrayList<StudentAttn>> studentsByStatus = new ArrayList<>();
        ArrayList<StudentAttn> StudentPresent = new ArrayList<>();
        ArrayList<StudentAttn> StudentAbsent = new ArrayList<>();
        ArrayList<StudentAttn> StudentLate = new ArrayList<>();

        for (StudentAttn studentAttn : mData) {
            String status = studentAttn.getC_command();
            if (status.equalsIgnoreCase("p")) {
                StudentPresent.add(studentAttn);
            } else if (status.equalsIgnoreCase("a")) {
                StudentAbsent.add(studentAttn);
            } else if (status.equalsIgnoreCase("lt")) {
                StudentLate.add(studentAttn);
            }
        }
        studentsByStatus.add(StudentPresent);
        studentsByStatus.add(StudentAbsent);
        studentsByStatus.add(StudentLate);
        return studentsByStatus;
    }

    /**
     * Gives every row with an empty status the default "p", then filters with "" to show all rows;
     * the counts are refreshed when that filter pass publishes.
     */
    public void markAllPresentIfEmpty() {
        for (StudentAttn studentAttn : mData) {
            String status = studentAttn.getC_command();
            if (status.equalsIgnoreCase("")) {
                studentAttn.setC_command("p");
            }
        }
        getFilter().filter("");
    }

    /**
     * Counts over mData regardless of the current filter; for example three "p", one "a" and one
     * "" row report (3, 1, 0). Without a callback it computes and discards the counts.
     */
    public void getCountOf() {

        int presentCount = 0;
        int absentCount = 0;
        int lateCount = 0;
        for (StudentAttn stud : mData) {
            String status = stud.getC_command();
            if (status.equalsIgnoreCase("p")) {
                presentCount++;
            } else if (status.equalsIgnoreCase("a")) {
                absentCount++;
            } else if (status.equalsIgnoreCase("lt")) {
                lateCount++;
            }
        }

        if (callBack != null) {
            callBack.updateCallback(presentCount, absentCount, lateCount);
        }
    }

    // Set CallBack Interface
    public void setCallBack(AttendanceCallBack attendanceCallBack) {
        this.callBack = attendanceCallBack;
    }

    // Set Data
    public void setData(
            List<StudentAttn> students
    ) {
        // Keeps the caller's list itself, so later status changes are visible to the caller;
        // unmarked students are then defaulted to present.
        this.mData = students;
        markAllPresentIfEmpty();
    }

    // Get Data
    public List<StudentAttn> getData() {
        // Returns the displayed, filtered and sorted list, not the master list.
        return mFilterData;
    }

    // MarkAsPresent
    public void markAllPresent() {
        for (StudentAttn studentAttn : mData) {
            studentAttn.setC_command("p");

        }
        // Counts are reported here and reported again when the filter publishes.
        getCountOf();
        getFilter().filter("");
    }

    // MarkAsAbsent
    public void markAllAbsent() {
        for (StudentAttn studentAttn : mData) {
            studentAttn.setC_command("a");
        }
        getCountOf();
        getFilter().filter("");
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public void setFilter(AttendanceFilter filter) {
        this.filter = filter;
    }

    /**
     * Changes the student object in place, then writes it back at the index found with indexOf, so
     * the object must already be in mData. Reapplying the previous constraint can drop the row
     * from view, for example marking a row "lt" while the list is filtered to "p".
     */
    public void updateMainList(
            StudentAttn student,
            String status,
            String time,
            String late_comment
    ) {
        int index = mData.indexOf(student);
        student.setC_time(time);
        student.setC_command(status);
        student.setComment(late_comment);
        mData.set(index, student);
        getCountOf();
        getFilter().filter(Previous_FILTER);
    }

    /**
     * Used by the present confirmation with an empty time, which clears a stored late time while
     * keeping the comment.
     */
    public void updateMainList(
            StudentAttn student,
            String status,
            String time
    ) {
        int index = mData.indexOf(student);
        student.setC_time(time);
        student.setC_command(status);
        mData.set(index, student);
        getCountOf();
        getFilter().filter(Previous_FILTER);
    }

    /**
     * Used by the absent button; any stored time and comment stay on the student.
     */
    public void updateMainList(
            StudentAttn student,
            String status
    ) {
        int index = mData.indexOf(student);
        student.setC_command(status);
        mData.set(index, student);
        getCountOf();
        getFilter().filter(Previous_FILTER);
    }

    /**
     * Only the flag changes; the re-filter re-sorts the displayed rows.
     */
    public void sortNameRegNoList(boolean isName) {
        this.isName = isName;
        getFilter().filter(Previous_FILTER);
    }

    public void sortAscDescList(boolean isAsc) {
        this.isAsc = isAsc;
        getFilter().filter(Previous_FILTER);
    }

    /**
     * Size of the master list, with a null list counted as zero.
     */
    public int getMasterSize() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Click listeners are attached once here and resolve their row through getAdapterPosition at
     * click time, so they follow whatever student the holder is bound to.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private SwipeLayout swipeLayout;
        private ImageView iv_user_pic;
        private TextView tv_user_name;
        private TextView tv_id;
        private LinearLayout rowFG;
        private View status_view;
        private RelativeLayout layout_absent;
        private RelativeLayout layout_late;

        public ViewHolder(View itemView) {
            super(itemView);
            swipeLayout = itemView.findViewById(R.id.swipe);
            iv_user_pic = itemView.findViewById(R.id.iv_user_pic);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_id = itemView.findViewById(R.id.tv_id);
            status_view = itemView.findViewById(R.id.status_view);
            layout_absent = itemView.findViewById(R.id.layout_absent);
            layout_late = itemView.findViewById(R.id.layout_late);
            rowFG = itemView.findViewById(R.id.rowFG);
            // Tapping the row front only acts on absent or late students, asking for confirmation
            // before marking them present; present rows ignore the tap.
            rowFG.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StudentAttn studentAttn = mFilterData.get(getAdapterPosition());
                    String status = studentAttn.getC_command();
                    if (status.equalsIgnoreCase("a") || status.equalsIgnoreCase("lt")) {
                        onClickMark(studentAttn, "p", context.getString(R.string.mark_present), context.getString(R.string.mark_present_description));
                    }
                }
            });
            // Absent is applied at once, without a dialog.
            layout_absent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StudentAttn studentAttn = mFilterData.get(getAdapterPosition());
                    updateMainList(studentAttn, "a");
                }
            });
            // Opens the late dialog only when the student is not already late.
            layout_late.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StudentAttn studentAttn = mFilterData.get(getAdapterPosition());
                    String status = studentAttn.getC_command();
                    if (!status.equalsIgnoreCase("lt")) {
                        openLateDialogue(getAdapterPosition());
                    }
                }
            });
            // PullOut slides the rowBG action buttons in from the right edge as the row is
            // dragged.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, swipeLayout.findViewById(R.id.rowBG));
            swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {

                }

                @Override
                public void onOpen(SwipeLayout layout) {

                }

                @Override
                public void onStartClose(SwipeLayout layout) {
                }

                @Override
                public void onClose(SwipeLayout layout) {
                }

                @Override
                public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
                }

                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

                }
            });

        }

        /**
         * Confirming calls the three-argument update with time "", so a student marked present
         * loses any late time; cancelling only closes the dialog.
         */
        private void onClickMark(StudentAttn studentAttn, String status, String title, String msg) {
            new AlertDialog
                    .Builder(context, R.style.AlertDialogCustom)
                    .setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            updateMainList(studentAttn, status, "");
                        }
                    })
                    .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }

        /**
         * The time field's text is only for display; its tag holds the value saved as the
         * student's time when the dialog is confirmed.
         */
        private void openLateDialogue(final int adapterPosition) {
            final StudentAttn studentAttn = mFilterData.get(adapterPosition);
            final AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext(), R.style.AlertDialogCustom);
            final View viewInflated = LayoutInflater.from(itemView.getContext()).inflate(R.layout.alertlate, null);
            builder.setView(viewInflated);

            final TextView hintView = viewInflated.findViewById(R.id.select_time_hint);
            final EditText edit_timer = viewInflated.findViewById(R.id.edit_timer);
            final EditText edit_comment = viewInflated.findViewById(R.id.edit_latecomment);

            // With no stored time, the field defaults to the class start, or to the current time
            // in timeZone if there is no start. That value is kept in fromDate, so later dialogs
            // and the range check use it.
            if (studentAttn.getC_time() == null || studentAttn.getC_time().equalsIgnoreCase("")) {
                try {
                    if (fromDate == null)
                        fromDate = getDate(getCurrentDate() + " " + getCurrentTime());
                    edit_timer.setText(String.format("%s", lateTimeFormat.format(fromDate)));
                    edit_timer.setTag(String.format("%s%s", final_date_format.format(fromDate), getCurrentZone()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                if (studentAttn.getC_time() != null) {
                    AppLog.info(TAG, " studentAttn.getC_time() != null Time :  " + studentAttn.getC_time());
                    try {

                        DateManager.convertStringToDate(studentAttn.getC_time(), timeZone);
                        // A stored late time is shown and tagged through DateManager using the
                        // configured zone.
                        edit_timer.setText(String.format("%s", DateManager.getUIDateSetText(studentAttn.getC_time(), timeZone)));
                        edit_timer.setTag(String.format("%s%s", DateManager.getUIDateSetTag(studentAttn.getC_time(), timeZone), getCurrentZone()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            edit_comment.setText(String.format("%s", studentAttn.getComment()));
            edit_timer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppLog.info(TAG, "ONCLICK");
                    Calendar now;
                    // The picker opens at the stored time if NetDateTimeAdapter.FINAL_DATE_FORMAT
                    // can parse it. An empty or unparseable value falls back to fromDate, or to
                    // the current time when fromDate is null.
                    if (studentAttn.getC_time() != null) {
                        try {
                            Date time = NetDateTimeAdapter.FINAL_DATE_FORMAT.parse(studentAttn.getC_time());
                            now = Calendar.getInstance();
                            now.clear();
                            now.setTime(time);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            now = Calendar.getInstance();
                            if (fromDate != null) {
                                now.setTime(fromDate);
                            }
                        }
                    } else {
                        now = Calendar.getInstance();
                        if (fromDate != null) {
                            now.setTime(fromDate);
                        }
                    }

                    TimePickerDialog tpd = new TimePickerDialog(
                            itemView.getContext(), new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

                            // Combines the picked clock time with today's date in timeZone; for
                            // example 14 and 5 give "14:5", which getTime turns into "02:05 PM"
                            // before getDate parses the full string.
                            Date selDate = getDate(getCurrentDate() + " " + getTime(hourOfDay + ":" + minute));

                            Log.e("From Date : ", String.valueOf(fromDate));
                            Log.e("To Date : ", String.valueOf(toDate));
                            Log.e("Selected Date : ", selDate.toString());

                            // Without both bounds any time is accepted. Otherwise the time must be
                            // strictly after fromDate and before toDate, so picking exactly the
                            // start is rejected with a toast and the field keeps its previous
                            // value.
                            if (fromDate == null || toDate == null) {
                                edit_timer.setText(lateTimeFormat.format(selDate));
                                edit_timer.setTag(final_date_format.format(selDate) + getCurrentZone());
                            } else if (selDate.after(fromDate) && selDate.before(toDate)) {
                                edit_timer.setText(lateTimeFormat.format(selDate));
                                edit_timer.setTag(final_date_format.format(selDate) + getCurrentZone());
                            } else {
                                Toast.makeText(context, context.getString(R.string.time_validation), Toast.LENGTH_LONG).show();
                            }
                        }
                    }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false);

                    tpd.setTitle(itemView.getContext().getString(R.string.select_time));
                    tpd.show();
                }
            });
            builder.setNegativeButton(itemView.getContext().getString(R.string.cancel), null);
            builder.setPositiveButton(itemView.getContext().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Re-reads the student at the position captured when the dialog opened and
                    // saves status "lt" with the tag as time and the typed comment.
                    updateMainList(mFilterData.get(adapterPosition), "lt", edit_timer.getTag().toString(), edit_comment.getText().toString());
                }
            });
            builder.show();
        }

        /**
         * Joda's "Z" pattern gives an offset like "+0530"; splitting after the sign and hours
         * yields "+05:30". The offset is taken for the current instant, so it follows daylight
         * saving at the moment of the call.
         */
        private String getCurrentZone() {
            String time_offset = new DateTime(new Date()).withZone(
                    DateTimeZone.forTimeZone(TimeZone.getTimeZone(timeZone))).toString("Z");

            String time_converted = time_offset.substring(0, 3) + ":" + time_offset.substring(3);
            Log.e("Time Zone : ", time_offset);
            Log.e("Converted Time Zone : ", time_converted);
            return time_converted;
        }

        /**
         * Today's date in timeZone, formatted to match the date half of getDate's pattern.
         */
        private String getCurrentDate() {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
            dateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
            Date date = new Date();
            String date_str = dateFormat.format(date);
            System.out.println(date_str);
            return date_str;
        }

        /**
         * Current clock time in timeZone, formatted to match the time half of getDate's pattern.
         */
        private String getCurrentTime() {
            SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a");
            dateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
            Date date = new Date();
            String date_str = dateFormat.format(date);
            System.out.println(date_str);
            return date_str;
        }

        /**
         * Returns null when the string does not match "dd-MMM-yyyy hh:mm a".
         */
        private Date getDate(String localDate) {
            SimpleDateFormat fmt = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
            Date date_with_time = null;
            try {
                date_with_time = fmt.parse(localDate);
                System.out.println(date_with_time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date_with_time;
        }

        /**
         * Converts a 24-hour "H:m" string to "hh:mm a", such as "14:5" to "02:05 PM"; returns ""
         * if parsing fails.
         */
        private String getTime(String time24) {
            SimpleDateFormat sdf_24hr = new SimpleDateFormat("HH:mm");
            SimpleDateFormat sdf_12hr = new SimpleDateFormat("hh:mm a");
            String time12 = "";
            try {
                time12 = sdf_12hr.format(sdf_24hr.parse(time24));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return time12;
        }

        /**
         * The status sets the colour bar and which swipe actions appear: absent rows offer only
         * late, present rows offer both, and late rows offer only absent. Statuses outside these
         * three leave those views unchanged.
         */
        public void bindView(StudentAttn studentAttn) {
            AppLog.info(TAG, studentAttn.getName() + "");
            int color;
            switch (studentAttn.getC_command()) {
                case "a":
                    color = ContextCompat.getColor(itemView.getContext(), R.color.D_red);
                    status_view.setBackgroundColor(color);
                    layout_late.setVisibility(View.VISIBLE);
                    layout_absent.setVisibility(View.GONE);
                    swipeLayout.setSwipeEnabled(true);
                    break;
                case "p":
                    color = ContextCompat.getColor(itemView.getContext(), R.color.green);
                    status_view.setBackgroundColor(color);
                    layout_late.setVisibility(View.VISIBLE);
                    layout_absent.setVisibility(View.VISIBLE);
                    swipeLayout.setSwipeEnabled(true);
                    break;
                case "lt":
                    color = ContextCompat.getColor(itemView.getContext(), R.color.late);
                    status_view.setBackgroundColor(color);
                    layout_absent.setVisibility(View.VISIBLE);
                    layout_late.setVisibility(View.GONE);
                    swipeLayout.setSwipeEnabled(true);
                    break;
            }

            tv_user_name.setText(studentAttn.getName());
            tv_id.setText(studentAttn.getC_enrollment_no());
            // Glide loads the photo cropped to a circle, showing the placeholder until it arrives.
            Glide.with(itemView.getContext()).load(studentAttn.getC_image()).apply(RequestOptions
                    .circleCropTransform()
                    .placeholder(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_profile_pic_placeholder))).into(iv_user_pic);
        }
    }

    /**
     * Receives the present, absent and late counts computed over the whole master list.
     */
    public interface AttendanceCallBack {
        void updateCallback(int p, int a, int lt);
    }

    /**
     * Tells the swipe library which view id in each row is the SwipeLayout.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread, so mFilterData is only replaced on the UI thread.
     */
    private class AttendanceFilter extends Filter {
        FilterResults filterResults = new FilterResults();

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // Recorded so later edits and sort changes can reapply the same constraint.
            Previous_FILTER = constraint;
            // An empty constraint copies all rows. Any other constraint is a status code matched
            // without regard to case, so "LT" selects late rows. Copying keeps sorting from
            // reordering mData.
            if (constraint.toString().isEmpty()) {
                List<StudentAttn> allAttnList = new ArrayList<>(mData);
                filterResults.values = allAttnList;
                filterResults.count = allAttnList.size();
            } else {
                List<StudentAttn> filteredAttnList = new ArrayList<>(0);
                for (StudentAttn std : mData) {
                    if (std.getC_command().equalsIgnoreCase(constraint.toString()))
                        filteredAttnList.add(std);
                }
                filterResults.values = filteredAttnList;
                filterResults.count = filteredAttnList.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Both branches build an ArrayList, so this cast holds for constraints produced by
            // performFiltering.
            mFilterData = (ArrayList<StudentAttn>) results.values;
            Log.d("Filter", "publishResults : Filter Size : " + mFilterData.size());
            // Names compare without regard to case; ids are parsed as integers, so "10" sorts
            // after "9".
            if (isName) {
                Collections.sort(mFilterData, new Comparator<StudentAttn>() {
                    public int compare(StudentAttn obj1, StudentAttn obj2) {
                        return obj1.getName().compareToIgnoreCase(obj2.getName());
                    }
                });
                if (!isAsc)
                    Collections.reverse(mFilterData);
            } else {
                Collections.sort(mFilterData, new Comparator<StudentAttn>() {
                    public int compare(StudentAttn obj1, StudentAttn obj2) {
                        return Integer.parseInt(obj1.getId()) - Integer.parseInt(obj2.getId());
                    }
                });

                if (!isAsc)
                    Collections.reverse(mFilterData);
            }
            // Redraws every row, then reports the counts over mData to the callback.
            notifyDataSetChanged();
            getCountOf();
        }
    }
}
