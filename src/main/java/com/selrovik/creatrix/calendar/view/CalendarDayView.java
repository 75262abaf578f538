/*
 * Lays out one day as twenty-four hour rows taken from an inflated layout and fills them with
 * tappable colored labels, one per event, placed by start hour. updateEvents empties every row and
 * then re-adds the given events; tapping a label passes its event id to the EventClickListener.
 * When attached to a window the view asks its CalendarBinder to refresh, so setBinder must be
 * called before attachment and setCalendarEventListener before any label is tapped.
 */
package com.selrovik.creatrix.calendar.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.calendar.model.CalendarEvent;
import com.selrovik.creatrix.calendar.model.EventClickListener;
import com.selrovik.creatrix.support.NetDateTimeAdapter;
import com.selrovik.creatrix.support.apputility.AppLog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class CalendarDayView extends LinearLayout implements View.OnClickListener {
    /**
     * Formats the two-digit hour of day, 00 to 23, in the default time zone; addChildView parses
     * it back into an int to pick a row.
     */
    private static final DateFormat HOUR_FORMATER = new SimpleDateFormat("HH");
    /**
     * One container per hour from midnight to 23:00, each holding the labels of events that start
     * in that hour.
     */
    private LinearLayout zero_am, one_am, two_am, three_am, four_am, five_am, six_am, seven_am, eight_am, nine_am, ten_am, eleven_am, twele_pm, one_pm, two_pm, three_pm, four_pm, five_pm, six_pm, seven_pm, eight_pm, nine_pm, ten_pm, eleven_pm;
    /**
     * Shared by every label: full width, natural height and a 4-pixel top margin that separates
     * stacked labels.
     */
    private LinearLayout.LayoutParams params;
    private CalendarBinder calendarBinder;
    private EventClickListener calendarEventListener;

    /**
     * Kept from init so labels can be inflated later in addChildView.
     */
    private LayoutInflater inflater;

    public CalendarDayView(Context context) {
        super(context);
        init(context);
    }

    public CalendarDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setBinder(CalendarBinder cb) {
        this.calendarBinder = cb;
    }

    /**
     * Inflating with attachToRoot true adds the layout to this view and returns this view, so the
     * lookups below search its own children; every constructor runs this.
     */
    public void init(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View v = inflater.inflate(R.layout.dayview_frag, this, true);

        zero_am = v.findViewById(R.id.zero_am);
        one_am = v.findViewById(R.id.one_am);
        two_am = v.findViewById(R.id.two_am);
        three_am = v.findViewById(R.id.three_am);
        four_am = v.findViewById(R.id.four_am);
        five_am = v.findViewById(R.id.five_am);
        six_am = v.findViewById(R.id.six_am);
        seven_am = v.findViewById(R.id.seven_am);
        eight_am = v.findViewById(R.id.eight_am);
        nine_am = v.findViewById(R.id.nine_am);
        ten_am = v.findViewById(R.id.ten_am);
        eleven_am = v.findViewById(R.id.eleven_am);
        twele_pm = v.findViewById(R.id.twele_pm);
        one_pm = v.findViewById(R.id.one_pm);
        two_pm = v.findViewById(R.id.two_pm);
        three_pm = v.findViewById(R.id.three_pm);
        four_pm = v.findViewById(R.id.four_pm);
        five_pm = v.findViewById(R.id.five_pm);
        six_pm = v.findViewById(R.id.six_pm);
        seven_pm = v.findViewById(R.id.seven_pm);
        eight_pm = v.findViewById(R.id.eight_pm);
        nine_pm = v.findViewById(R.id.nine_pm);
        ten_pm = v.findViewById(R.id.ten_pm);
        eleven_pm = v.findViewById(R.id.eleven_pm);

        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 4, 0, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs as soon as the view is attached, so calendarBinder must already be set here.
        calendarBinder.refresh(true);
    }

    // Places the event in the row for the hour it starts at
    private void addChildView(CalendarEvent event) {
        AppLog.info("AddChildView",NetDateTimeAdapter.FINAL_DATE_FORMAT.format(event.getStart()));
        // For example, a start of 14:30 formats to "14", parses to 14 and lands in one_pm; "HH"
        // yields only 0 to 23, so each label reaches exactly one row.
        int hour = Integer.parseInt(HOUR_FORMATER.format(event.getStart()));
        // Inflated without a parent, so the layout's own root parameters are dropped and the
        // shared params are applied in addView instead.
        TextView tv = (TextView) inflater.inflate(R.layout.day_item, null);
        tv.setText(event.getTitle());
        tv.setOnClickListener(this);
        // The id is stored as a string tag because onClick casts the tag back to String for
        // goToDetail.
        tv.setTag("" + event.getId());
        // The event color must be a string Color.parseColor accepts, such as #RRGGBB; otherwise it
        // throws before the label is added to any row.
        tv.setBackgroundColor(Color.parseColor(event.getColor()));
        if (hour == 0) {
            zero_am.addView(tv, params);
            AppLog.info("inside", "0");
        } else if (hour == 1) {
            AppLog.info("inside", "1");
            one_am.addView(tv, params);
        } else if (hour == 2) {
            AppLog.info("inside", "2");
            two_am.addView(tv, params);
        } else if (hour == 3) {
            AppLog.info("inside", "3");
            three_am.addView(tv, params);
        } else if (hour == 4) {
            AppLog.info("inside", "4");
            four_am.addView(tv, params);
        } else if (hour == 5) {
            AppLog.info("inside", "5");
            five_am.addView(tv, params);
        } else if (hour == 6) {
            AppLog.info("inside", "6");
            six_am.addView(tv, params);
        } else if (hour == 7) {
            AppLog.info("inside", "7");
            seven_am.addView(tv, params);
        } else if (hour == 8) {
            AppLog.info("inside", "8");
            eight_am.addView(tv, params);
        } else if (hour == 9) {
            AppLog.info("inside", "9");
            nine_am.addView(tv, params);
        } else if (hour == 10) {
            AppLog.info("inside", "10");
            ten_am.addView(tv, params);
        } else if (hour == 11) {
            AppLog.info("inside", "11");
            eleven_am.addView(tv, params);
        } else if (hour == 12) {
            AppLog.info("inside", "12");
            twele_pm.addView(tv, params);
        } else if (hour == 13) {
            AppLog.info("inside", "13");
            one_pm.addView(tv, params);
        } else if (hour == 14) {
            AppLog.info("inside", "14");
            two_pm.addView(tv, params);
        } else if (hour == 15) {
            AppLog.info("inside", "15");
            three_pm.addView(tv, params);
        } else if (hour == 16) {
            AppLog.info("inside", "16");
            four_pm.addView(tv, params);
        } else if (hour == 17) {
            AppLog.info("inside", "17");
            five_pm.addView(tv, params);
        } else if (hour == 18) {
            AppLog.info("inside", "18");
            six_pm.addView(tv, params);
        } else if (hour == 19) {
            AppLog.info("inside", "19");
            seven_pm.addView(tv, params);
        } else if (hour == 20) {
            AppLog.info("inside", "20");
            eight_pm.addView(tv, params);
        } else if (hour == 21) {
            AppLog.info("inside", "21");
            nine_pm.addView(tv, params);
        } else if (hour == 22) {
            AppLog.info("inside", "22");
            ten_pm.addView(tv, params);

        } else if (hour == 23) {
            AppLog.info("inside", "23");
            eleven_pm.addView(tv, params);
        }

    }

    public void updateEvents(List<CalendarEvent> events) {
        // Every row is emptied first so repeated calls replace the previous labels instead of
        // stacking duplicates.
        zero_am.removeAllViews();
        one_am.removeAllViews();
        two_am.removeAllViews();
        three_am.removeAllViews();
        four_am.removeAllViews();
        five_am.removeAllViews();
        six_am.removeAllViews();
        seven_am.removeAllViews();
        eight_am.removeAllViews();
        nine_am.removeAllViews();
        ten_am.removeAllViews();
        eleven_am.removeAllViews();
        twele_pm.removeAllViews();
        one_pm.removeAllViews();
        two_pm.removeAllViews();
        three_pm.removeAllViews();
        four_pm.removeAllViews();
        five_pm.removeAllViews();
        six_pm.removeAllViews();
        seven_pm.removeAllViews();
        eight_pm.removeAllViews();
        nine_pm.removeAllViews();
        ten_pm.removeAllViews();
        eleven_pm.removeAllViews();
        AppLog.info("listEvent size",""+events.size());
        // Events are added in list order, so within one hour row they appear top to bottom in that
        // order; an empty list leaves all rows blank.
        final int l = events.size();
        for (int i = 0; i < l; ++i) {
            addChildView(events.get(i));
        }
        // Requests a redraw after the bulk change to the rows.
        invalidate();
    }

    public void onClickSwapTo(String eventId) {
        // Forwards straight to the listener, which must already be set.
        this.calendarEventListener.onClickSwapTo(eventId);
    }

    @Override
    public void onClick(View v) {

        // The tag is the event id string set in addChildView.
        calendarEventListener.goToDetail((String) v.getTag());
    }

    public void showProgress() {

    }

    public void setCalendarEventListener(EventClickListener calendarEventListener) {
        this.calendarEventListener = calendarEventListener;
    }

    public void hideProgress() {

    }
}
