/*
 * Asks the user for a start time and an end time through two chained TimePickerDialogs and reports
 * the range to a TimeRangeListener. The constructor opens the "From" dialog at once. Choosing a
 * time there stores it and opens the "To" dialog, preset to that start time. When the end is not
 * earlier than the start, the listener gets the text form and then the numeric values; otherwise
 * errorRange is called.
 */
package com.selrovik.creatrix.support.apputility;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import java.util.Calendar;

public class TimeRangePicker {
	private Context mContext;
	private TimeRangeListener listener;
	private int startHour;
	private int startminute;
	private int endtHour;
	private int endminute;
	private String TAG = TimeRangePicker.class.getSimpleName();
	/**
	 * Passed as TimePickerDialog's is24HourView argument when each dialog is built; the first
	 * dialog is built inside the constructor, so a later setFormat_12_or_24 call reaches only the
	 * "To" dialog.
	 */
	private boolean format_12_or_24 = false; // 12 hour format as default
	
	
	public TimeRangePicker(Context context,TimeRangeListener listener){
		this.mContext = context;
		this.listener = listener;	
		openRangeTimePicker();
	
	}
	
	public TimeRangeListener getListener() {
		return listener;
	}

	public void setListener(TimeRangeListener listener) {
		this.listener = listener;
	}
	
	private void openRangeTimePicker() {
		final Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		TimePickerDialog mTimePicker = new TimePickerDialog(mContext,
				new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker timePicker, int selectedHour,
							int selectedMinute) {
						startHour = selectedHour;
						startminute = selectedMinute;
						 int hour = calendar.get(Calendar.HOUR_OF_DAY);
						 int minute = calendar.get(Calendar.MINUTE);
							
						TimePickerDialog mTimePicker = new TimePickerDialog(mContext,
								new TimePickerDialog.OnTimeSetListener() {
									@Override
									public void onTimeSet(TimePicker timePicker, int selectedHour,
											int selectedMinute) {
										 endminute = selectedMinute;
										 endtHour = selectedHour;
										
										// Same-day comparison: 9:30 to 9:30 is accepted and 10:00
										// to 9:45 goes to errorRange, so ranges that cross
										// midnight are always rejected.
										if(startHour<endtHour || (startHour==endtHour && startminute<=endminute)){
											if(listener!=null){
												// Minutes are not zero-padded, so 9:05 to 17:30 is
												// sent as "9 : 5 - 17 : 30".
												listener.TimeRangeAsText(startHour+" : "+startminute+" - "+endtHour+" : "+endminute);
												AppLog.info(TAG, startHour+" : "+startminute+" - "+endtHour+" : "+endminute);
												listener.OnTimeRangeSet(startHour, startminute, endtHour, endminute);
											}else{
												AppLog.info(TAG, "Listener not Initialized");
												throw new NullPointerException("Listener not Initialized");
											}
										}else{
											AppLog.info(TAG, "errorRange");
											listener.errorRange();
										}
	
									}
								}, startHour, startminute,
								format_12_or_24);
						mTimePicker.setTitle("Select To Time");
						mTimePicker.show();

					}
				}, hour, minute,
				format_12_or_24);

		mTimePicker.setTitle("Select From Time");
		mTimePicker.show();
	
	
	}
	
	/*
	 * Call back for Listener
	 * 
	 */
	
	public interface TimeRangeListener {
		public void OnTimeRangeSet(int startHour,int startMIn,int endHour,int endMIn);
		public void TimeRangeAsText(String time_range);
		public void errorRange();
	}
	
	public boolean isFormat_12_or_24() {
		return format_12_or_24;
	}

	public void setFormat_12_or_24(boolean format_12_or_24) {
		this.format_12_or_24 = format_12_or_24;
	}

	
}
