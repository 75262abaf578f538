/*
 * Binds a flat list of calendar events to folded-cell rows that show the date, short day, time
 * range and colored type of each event. updateEvents and clear replace the contents. goToDate
 * finds the first event on a given day of the month, and a row tap passes the event id to the
 * listener set by addEventListener. The static get_hh_mm_a formats times through one shared
 * SimpleDateFormat, and EventsAdapter calls it as well.
 */
package com.selrovik.creatrix.calendar.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.calendar.model.CalendarEvent;
import com.selrovik.creatrix.calendar.model.EventClickListener;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.DateManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class FoldingCellRecyclerAdapter extends RecyclerView.Adapter<FoldingCellRecyclerAdapter.MyHolder> {
    /**
     * One formatter shared by all instances and by static callers; its zone is overwritten on
     * every get_hh_mm_a call, so output depends only on the zone passed in.
     */
    private static SimpleDateFormat time=new SimpleDateFormat("hh:mm a");
    private List<CalendarEvent> objects = new ArrayList<>();
    private EventClickListener viewContract;
    private String baseUrl;
    private String timeZone;
    public FoldingCellRecyclerAdapter(String timeZone) {
        this.timeZone=timeZone;
        // Sets the shared formatter's zone, but get_hh_mm_a sets the zone again before each use
        // anyway.
        time.setTimeZone(TimeZone.getTimeZone(timeZone));
    }

    public static String get_hh_mm_a(Date date, String timeZone) {
        time.setTimeZone(TimeZone.getTimeZone(timeZone));
        return time.format(date);
    }

    public void addEventListener(EventClickListener viewContract) {
        this.viewContract=viewContract;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Read from PreferenceManager once, on the first holder created, and kept for the
        // adapter's lifetime.
        if(baseUrl==null){
            baseUrl=new PreferenceManager(parent.getContext()).getBaseUrl();
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_folded, parent, false);
        return new MyHolder(v);

    }

    public void updateEvents(List<CalendarEvent> objects) {
        this.objects.clear();
        // Copies the entries into the adapter's own list, so later changes to the caller's list do
        // not affect the rows until updateEvents is called again.
        this.objects.addAll(objects);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        CalendarEvent foldObj = objects.get(position);
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so getColor
        // must return a format it accepts, such as "#RRGGBB".
        int color = Color.parseColor(foldObj.getColor());
        holder.fold_date.setText(DateManager.getDate(foldObj.getStart(),timeZone));
        holder.fold_day.setText(DateManager.getDay3(foldObj.getStart(),timeZone));
        String strFromTo = get_hh_mm_a(foldObj.getStart(), timeZone) + " - " + get_hh_mm_a(foldObj.getEnd(), timeZone);
        holder.fold_from_to.setText(strFromTo);
        holder.tv_eventType.setText(foldObj.getType());
        holder.tv_eventType.setTextColor(color);
    }


    @Override
    public int getItemCount() {
        return objects.size();
    }

    public void clear() {
        objects.clear();
        notifyDataSetChanged();
    }

    /**
     * Compares only the day of the month in the device's default zone and returns the index of the
     * first match; for example, a calendar set to the 15th returns the first event starting on any
     * 15th, or -1 if none does.
     */
    public int goToDate(Calendar calendar){
        Calendar cal=Calendar.getInstance();
        for (int i=0;i<objects.size();i++){
            cal.setTime(objects.get(i).getStart());
            if (calendar.get(Calendar.DAY_OF_MONTH)==cal.get(Calendar.DAY_OF_MONTH))
                return i;
        }
        return -1;
    }


    class MyHolder extends RecyclerView.ViewHolder {

        TextView fold_date, fold_day, fold_from_to;
        View fold_bg;
        private TextView tv_eventType;
        private RelativeLayout rl_dateRoot_view;

        View foldingCell;

        public MyHolder(View itemView) {
            super(itemView);
            foldingCell=itemView;

            fold_bg = itemView.findViewById(R.id.fold_bg);
            fold_date = itemView.findViewById(R.id.fold_date);
            fold_day = itemView.findViewById(R.id.fold_day);
            fold_from_to = itemView.findViewById(R.id.fold_from_to);
            tv_eventType = itemView.findViewById(R.id.tv_eventType);
            rl_dateRoot_view= foldingCell.findViewById(R.id.rl_dateRoot_view);
            // The listener is set once per holder and looks up the position at tap time, so it
            // follows the row after rebinding.
            foldingCell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position=getAdapterPosition();
                    // NO_POSITION appears when the row is being removed or the data is being
                    // reset; the size check covers a tap that arrives after clear() has emptied
                    // the list.
                    if (position==RecyclerView.NO_POSITION || position>=objects.size())
                        return;
                    CalendarEvent event=objects.get(position);
                    viewContract.goToDetail(event.getId());

                }
            });



        }


    }
}
