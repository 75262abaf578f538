/*
 * Shows calendar events in a sticky-header list with one section per day. updateEvents clears the
 * list, cancels any grouping still running and starts a background EventsGrouper, which buckets
 * the events into DateWiseEvents by start date in the given time zone. It also collects the
 * matching CalendarDay set. Back on the main thread, the callback swaps in the grouped list and
 * hands the dates to the EventClickListener so the calendar can mark them. It then ends the
 * loading state and refreshes every section. Headers label each day as Today, Tomorrow, Yesterday
 * or a formatted date. Rows show the time range, the capitalized type and an open indicator, and a
 * tap opens the event's detail.
 */
package com.selrovik.creatrix.calendar.adapters;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.calendar.model.CalendarEvent;
import com.selrovik.creatrix.calendar.model.DateWiseEvents;
import com.selrovik.creatrix.calendar.model.EventClickListener;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.selrovik.creatrix.support.ui.stickyheaders.SectioningAdapter;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

public  class EventsAdapter extends SectioningAdapter {
    private static final String TAG = EventsAdapter.class.getSimpleName();
    private EventClickListener listener;
    private List<DateWiseEvents> dateWiseEventsList=new ArrayList<>();
    private String timeZone;
    /**
     * When true, the list is a single-day view and sections get no header.
     */
    private boolean isToday;
    private String theme;
    /**
     * Keeps the task that is running so a newer updateEvents call can cancel it.
     */
    private EventsGrouper eventsGrouper;
    /**
     * Runs from onPostExecute on the main thread. The list is replaced before
     * notifyAllSectionsDataSetChanged, so the refresh reads the new sections; the listener
     * receives the dates twice, first through setCalendarEvents and then through processedData.
     */
    private EventsGrouperCallBack eventsGrouperCallBack = new EventsGrouperCallBack() {
        @Override
        public void processedData(HashSet<CalendarDay> dates, List<DateWiseEvents> dateWiseEventsList) {
            listener.setCalendarEvents(dates);
            EventsAdapter.this.dateWiseEventsList = dateWiseEventsList;
            listener.processedData(dates,dateWiseEventsList);
            listener.cancelLoading();
            notifyAllSectionsDataSetChanged();
        }
    };


    public EventsAdapter(EventClickListener eventClickListener,String timeZone,boolean isToday,String theme) {
        this.listener=eventClickListener;
        this.timeZone=timeZone;
        this.isToday=isToday;
        this.theme=theme;
    }




    @Override
    public int getNumberOfSections() {
        // Each DateWiseEvents becomes one section, in the order the grouper first met each day.
        return dateWiseEventsList.size();
    }

    @Override
    public int getNumberOfItemsInSection(int i) {
        return dateWiseEventsList.get(i).getCalendarEvents().size();
    }

    @Override
    public boolean doesSectionHaveHeader(int i) {
        // Every section gets the same answer, so headers are either on for all days or off for
        // all.
        return !isToday;
    }


    @Override
    public SectioningAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {

        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_events_header,parent,false);

        return new Events_HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int section, int headerUserType) {
        DateWiseEvents dateWiseEvents=dateWiseEventsList.get(section);
        Events_HeaderViewHolder   headerViewHolder= (Events_HeaderViewHolder) viewHolder;
        headerViewHolder.bindView(dateWiseEvents.getEventDate());

    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int itemUserType) {
        // Items and headers each use one view type, so the user-type arguments are ignored.
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.event_folded,viewGroup,false);
        return new Events_ChildViewHolder(view);

    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int section, int itemIndex, int itemUserType) {
        CalendarEvent currEvent = dateWiseEventsList.get(section).getCalendarEvents().get(itemIndex);
        Events_ChildViewHolder itemHolder= (Events_ChildViewHolder) viewHolder;
        itemHolder.bindView(currEvent);
    }

    /**
     * The old sections are cleared and refreshed at once, so nothing stale shows while the new
     * grouping runs in the background.
     */
    public void updateEvents(List<CalendarEvent> objects) {
        listener.setLoading();
        dateWiseEventsList.clear();
        notifyAllSectionsDataSetChanged();
        // cancel(false) lets a running doInBackground finish but keeps AsyncTask from calling
        // onPostExecute, so older results cannot overwrite newer ones.
        if (eventsGrouper != null) {
            eventsGrouper.cancel(false);
        }
        eventsGrouper = new EventsGrouper(eventsGrouperCallBack, objects, timeZone);
        // Runs on the shared thread pool rather than the default serial executor, so this task
        // does not wait behind other AsyncTasks.
        eventsGrouper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    private class Events_ChildViewHolder extends SectioningAdapter.ItemViewHolder{

        private CardView mainView;
        TextView fold_date, fold_day, fold_from_to;
        private TextView tv_eventType,tv_eventName;
        private ImageView iv_date;

        public Events_ChildViewHolder(View itemView) {
            super(itemView);
            fold_date = itemView.findViewById(R.id.fold_date);
            fold_day = itemView.findViewById(R.id.fold_day);
            fold_from_to = itemView.findViewById(R.id.fold_from_to);
            tv_eventType = itemView.findViewById(R.id.tv_eventType);
            tv_eventName = itemView.findViewById(R.id.tv_eventName);
            iv_date = itemView.findViewById(R.id.iv_date);
            mainView= itemView.findViewById(R.id.main_View);

        }



        /**
         * Runs on every bind, so each view that can change is set on both branches; this keeps
         * recycled holders from showing a previous event's state.
         */
        public void bindView(final CalendarEvent event){

            fold_date.setText(DateManager.getDate(event.getStart(),timeZone));


            if(event.getStart()!=null ) {

                // The short day name is shown only for yesterday, today or tomorrow in the
                // adapter's zone, and hidden for any other date.
                if (DateManager.isYesterday(event.getStart(), timeZone) || DateManager.isTomorrow(event.getStart(), timeZone)  || DateManager.isToday(event.getStart(), timeZone)){
                    fold_day.setVisibility(View.VISIBLE);
                    fold_day.setText(DateManager.getDay3(event.getStart(),timeZone));
                }
                else {
                    fold_day.setVisibility(View.GONE);
                }

            }

            // Theme matching ignores case; the white, pink and purple themes have their own image
            // and title color, and any other value uses the default gradient and
            // primaryUltraDarkColor.
            if(theme.toLowerCase().equalsIgnoreCase("white")){
                iv_date.setImageResource(R.drawable.action_bar_gradient_white);
                tv_eventName.setTextColor(itemView.getContext().getResources().getColor(R.color.title_label_dark_white));
            }else if(theme.toLowerCase().equalsIgnoreCase("pink")){
                iv_date.setImageResource(R.drawable.action_bar_gradient_pink);
                tv_eventName.setTextColor(itemView.getContext().getResources().getColor(R.color.title_label_dark_pink));
            }else if(theme.toLowerCase().equalsIgnoreCase("purple")){
                iv_date.setImageResource(R.drawable.action_bar_gradient_purple);
                tv_eventName.setTextColor(itemView.getContext().getResources().getColor(R.color.title_label_dark_purple));
            }else{
                iv_date.setImageResource(R.drawable.action_bar_gradient);
                tv_eventName.setTextColor(itemView.getContext().getResources().getColor(R.color.primaryUltraDarkColor));
            }

            // Uses the shared static formatter in FoldingCellRecyclerAdapter, which resets its
            // zone on each call, so both ends are formatted in this adapter's zone, for example
            // "09:30 AM - 10:15 AM".
            String strFromTo = FoldingCellRecyclerAdapter.get_hh_mm_a(event.getStart(), timeZone) + " - " + FoldingCellRecyclerAdapter.get_hh_mm_a(event.getEnd(), timeZone);

            fold_from_to.setText(strFromTo);

            if(event.getType()!=null && !TextUtils.isEmpty(event.getType())){
                // Uppercases the first letter and lowercases the rest, so "MEETING" or "meeting"
                // both become "Meeting"; the empty check above keeps substring(0, 1) from failing
                // on "".
                String type=event.getType().substring(0, 1).toUpperCase() + event.getType().substring(1).toLowerCase();
                tv_eventType.setText(type);
            } else {
                tv_eventType.setText("");
            }


            tv_eventName.setText(event.getTitle());
            // Only the string "1", in any case, counts as open; it gets a left indicator with 10
            // px padding, and the else branch removes both for recycled views.
            if (event.getIsOpen()!=null && event.getIsOpen().equalsIgnoreCase("1")){
                tv_eventName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_indicator, 0, 0, 0);
                tv_eventName.setCompoundDrawablePadding(10);
            }else{
                tv_eventName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_eventName.setCompoundDrawablePadding(0);
            }

            // A new listener is attached on each bind so it captures the event now shown, not the
            // one the holder first displayed.
            mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.goToDetail(event.getId());
                    }

                }
            });
        }



    }

    private class Events_HeaderViewHolder extends SectioningAdapter.HeaderViewHolder{
        private TextView tv_header;
        private RelativeLayout layout_header;

        public Events_HeaderViewHolder(View itemView) {
            super(itemView);
            tv_header= itemView.findViewById(R.id.tv_header);
            layout_header= itemView.findViewById(R.id.layout_header);
        }

        /**
         * The white theme gets its own text color and background, and every other theme shares
         * light_black on trans_gray_light.
         */
        public void bindView(Date date){
            if(theme.toLowerCase().equalsIgnoreCase("white")) {
                tv_header.setTextColor(itemView.getContext().getResources().getColor(R.color.title_label_dark_white));
                layout_header.setBackground(itemView.getContext().getResources().getDrawable(R.color.bg_white_color));
            }
            else {
                tv_header.setTextColor(itemView.getContext().getResources().getColor(R.color.light_black));
                layout_header.setBackground(itemView.getContext().getResources().getDrawable(R.color.trans_gray_light));
            }

            // Relative labels are tried first, in the order today, tomorrow, yesterday; other
            // dates fall back to the short day plus the date with month.
            if(DateManager.isToday(date,timeZone)){
                tv_header.setText(String.format("%s",itemView.getContext().getString(R.string.today)));

            }else if(DateManager.isTomorrow(date,timeZone)){
                tv_header.setText(String.format("%s",itemView.getContext().getString(R.string.tomorrow)));
            }else if(DateManager.isYesterday(date,timeZone)){
                tv_header.setText(String.format("%s",itemView.getContext().getString(R.string.yesterday)));
            }else {
                tv_header.setText(String.format("%s, %s",
                        DateManager.getDay3(date,timeZone),
                        DateManager.getDateWithMonth(date,timeZone)));
            }

        }
    }

    /**
     * Static, so the task holds no implicit reference to the adapter; results travel only through
     * the callback.
     */
    private static class EventsGrouper extends AsyncTask<Void, Void, Throwable> {

        private EventsGrouperCallBack callBack;
        private List<DateWiseEvents> dateWiseEventsList=new ArrayList<>();
        private List<CalendarEvent> events = new ArrayList<>();
        private String timeZone;
        private HashSet<CalendarDay> _dates = new HashSet<>();

        EventsGrouper(EventsGrouperCallBack callBack, List<CalendarEvent> events,String timeZone) {
            this.callBack = callBack;
            this.events = events;
            this.timeZone=timeZone;

        }

        /**
         * Returns null in every case, so onPostExecute always receives null.
         */
        @Override
        protected Throwable doInBackground(Void... voids) {
            HashSet<CalendarDay> dates = new HashSet<>();
            dateWiseEventsList.clear();

            for (CalendarEvent event:events) {
                Date start = event.getStart();

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(start);

                DateTime dateTime = new DateTime(calendar.getTime());

                // Converts the start instant into the target zone before reading year, month and
                // day, so an event at 23:30 UTC lands on the next day in a zone ahead of UTC.
                LocalDateTime localDateTime = new LocalDateTime(dateTime.withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone(timeZone))));

                calendar.setTimeZone(TimeZone.getTimeZone(timeZone));
                calendar.set(Calendar.YEAR, localDateTime.getYear());
                calendar.set(Calendar.MONTH, localDateTime.getMonthOfYear() - 1);
                calendar.set(Calendar.DAY_OF_MONTH, localDateTime.getDayOfMonth());

                // Grouping depends on DateWiseEvents equality, found with contains and indexOf.
                // The first event of a day creates the group, and later ones are appended to it,
                // so events keep their input order within a day.
                DateWiseEvents dateWiseEvents=new DateWiseEvents(start,timeZone);
                if(dateWiseEventsList.contains(dateWiseEvents)){
                    int pos=dateWiseEventsList.indexOf(dateWiseEvents);
                    dateWiseEventsList.get(pos).addEvents(event);
                }else{
                    dateWiseEvents=new DateWiseEvents(start,event,timeZone);
                    dateWiseEventsList.add(dateWiseEvents);

                    // Joda months run 1 to 12, so one is subtracted for CalendarDay.from, which
                    // takes 0-based months: March (3) is passed as 2. A date is added only when a
                    // new group is created.
                    dates.add(CalendarDay.from(localDateTime.getYear(), localDateTime.getMonthOfYear() - 1, localDateTime.getDayOfMonth()));
                }

            }
            // Published in a field so that onPostExecute, which runs after this method returns,
            // can hand it to the callback.
            _dates = dates;

            return null;
        }

        @Override
        protected void onPostExecute(Throwable throwable) {
            callBack.processedData(_dates,dateWiseEventsList);
        }
    }

    /**
     * Package-private contract between the grouper and the adapter; processedData is called once
     * for each grouping that is not cancelled.
     */
    interface EventsGrouperCallBack {
        void processedData(HashSet<CalendarDay> dates, List<DateWiseEvents> dateWiseEventsList);
    }


}
