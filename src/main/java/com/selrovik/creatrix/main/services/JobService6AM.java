/*
 * Shows reminder notifications for today's calendar events when the job runs. onStartJob sets up
 * the preference and notification managers. createCalendarNotification then builds today's bounds
 * in the user's preferred time zone and loads the events that match the saved filters. For each
 * event it posts either an upcoming-schedule reminder or, for non-student roles, a take-attendance
 * reminder. Both reminder builders re-read the event by id, get an id from nextNotificationId and
 * hand off to sendNotification, which posts only when notifications are enabled in preferences.
 * The two managers are assigned in onStartJob, so the builder methods rely on it having run first.
 */
package com.selrovik.creatrix.main.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.calendar.database.CalendarDataBase;
import com.selrovik.creatrix.calendar.model.CalendarEvent;
import com.selrovik.creatrix.main.modules.dashboard.view.MainDashboard;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

public class JobService6AM extends JobService {

    private PreferenceManager mPM;
    private NotificationManager mNM;
    /**
     * Set true only around the createCalendarNotification call; onStopJob returns it as the
     * reschedule request.
     */
    boolean isWorking = false;
    boolean jobCancelled = false;
    private CharSequence name = "Creatrix";
    private String CHANNEL_ID = "creatrix_channel";
    /**
     * Last id handed out; it is static, so every instance shares it, and it is read and written
     * only under nextNotificationId's class lock.
     */
    private static int lastNotificationId;

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        isWorking = true;
        mPM = new PreferenceManager(this);
        mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        createCalendarNotification();
        isWorking = false;
        // Returning false tells the scheduler that no work for this job is still running, so the
        // job counts as finished once this returns.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        jobCancelled = true;
        // Asks for a reschedule only if createCalendarNotification was still in progress when the
        // stop came.
        boolean needsReschedule = isWorking;
        jobFinished(jobParameters, needsReschedule);
        return needsReschedule;
    }

    private void createCalendarNotification() {
        Calendar calendar_Start = Calendar.getInstance();
        // Converts the current instant to a local date-time in the preferred zone, so the year,
        // month and day copied below are that zone's date rather than the device's.
        LocalDateTime start_dt = new LocalDateTime(new DateTime(calendar_Start.getTime()).withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone(mPM.getTIMEZONE()))));
        calendar_Start.setTimeZone(TimeZone.getTimeZone(mPM.getTIMEZONE()));
        calendar_Start.set(Calendar.YEAR, start_dt.getYear());
        calendar_Start.set(Calendar.MONTH, start_dt.getMonthOfYear() - 1);
        calendar_Start.set(Calendar.DAY_OF_MONTH, start_dt.getDayOfMonth());
        calendar_Start.set(Calendar.HOUR_OF_DAY, 0);
        calendar_Start.set(Calendar.MINUTE, 0);
        calendar_Start.set(Calendar.SECOND, 0);

        // The end bound is cloned from the start, so it falls on the same date, and is then moved
        // to 23:59:59.
        Calendar calendar_End = (Calendar) calendar_Start.clone();
        LocalDateTime end_dt = new LocalDateTime(new DateTime(calendar_End.getTime()).withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone(mPM.getTIMEZONE()))));
        calendar_End.setTimeZone(TimeZone.getTimeZone(mPM.getTIMEZONE()));
        calendar_End.set(Calendar.YEAR, end_dt.getYear());
        calendar_End.set(Calendar.MONTH, end_dt.getMonthOfYear() - 1);
        calendar_End.set(Calendar.DAY_OF_MONTH, end_dt.getDayOfMonth());

        calendar_End.set(Calendar.HOUR_OF_DAY, 23);
        calendar_End.set(Calendar.MINUTE, 59);
        calendar_End.set(Calendar.SECOND, 59);

        String selectedFilters = mPM.getSelectedEventFilter();
        // The filter preference holds a JSON array of strings; Arrays.asList gives a fixed-size
        // list over it.
        List<String> selectedEvents = Arrays.asList(new Gson().fromJson(selectedFilters, String[].class));

        CalendarDataBase calendarDataBase = new CalendarDataBase();
        // Each event from the callback is tested against two windows, both measured from the
        // current moment in the preferred zone.
        calendarDataBase.getEvents(calendar_Start, calendar_End, selectedEvents, list -> {
            for (CalendarEvent event : list) {
                Calendar calendar_from = Calendar.getInstance();
                Calendar calendar_firstCall = Calendar.getInstance();
                // firstCall is now plus 15 minutes and marks the end of the upcoming-event window.
                calendar_firstCall.add(Calendar.MINUTE, 15);

                LocalDateTime firstCall = new LocalDateTime(new DateTime(calendar_firstCall.getTime()).withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone(mPM.getTIMEZONE()))));
                LocalDateTime from_dt = new LocalDateTime(new DateTime(calendar_from.getTime()).withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone(mPM.getTIMEZONE()))));

                Calendar calendar_check_from = Calendar.getInstance();
                calendar_check_from.clear();
                calendar_check_from.setTime(event.getStart());
                LocalDateTime check_from = new LocalDateTime(new DateTime(calendar_check_from.getTime()).withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone(mPM.getTIMEZONE()))));

                // Schedule reminder when the event starts strictly between now and now plus 15
                // minutes: with now 09:00, a 09:10 start qualifies, while a start at exactly 09:15
                // or at 09:20 does not.
                if (check_from.isAfter(from_dt) && check_from.isBefore(firstCall)) {
                    createCalendarScheduleNotification(event.getId());
                }
                LocalDateTime now = LocalDateTime.now(DateTimeZone.forTimeZone(TimeZone.getTimeZone(mPM.getTIMEZONE())));
                // Only events that have already started can get an attendance reminder.
                if (now.isAfter(check_from)) {
                    calendar_check_from.add(Calendar.MINUTE, 15);

                    Calendar calendar_check_from_prev = Calendar.getInstance();
                    calendar_check_from_prev.add(Calendar.MINUTE, -15);

                    LocalDateTime check_to = new LocalDateTime(new DateTime(calendar_check_from.getTime()).withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone(mPM.getTIMEZONE()))));
                    LocalDateTime check_prev = new LocalDateTime(new DateTime(calendar_check_from_prev.getTime()).withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone(mPM.getTIMEZONE()))));

                    // Attendance reminder for non-student roles on "Schedule" events. check_to is
                    // the start plus 15 minutes and must fall after now minus 15 minutes and
                    // before now, so the start lies between 30 and 15 minutes ago. With now 10:00,
                    // a 09:40 start gives 09:55, inside 09:45–10:00, so it fires; a 09:50 start
                    // gives 10:05, so it does not.
                    if (!mPM.getROLE().equalsIgnoreCase("student"))
                        if (event.getCalendarType().equalsIgnoreCase("Schedule") && (check_to.isAfter(check_prev) && check_to.isBefore(from_dt)))
                            createCalendarAttendanceNotification(event.getId());
                }
            }
        });

    }

    /**
     * Reloads the event by id to build the title and the start-time text; a tap opens the
     * dashboard in a fresh task with the event id and a from_notification flag.
     */
    public void createCalendarScheduleNotification(String event_id) {
        CalendarDataBase calendarDataBase = new CalendarDataBase();
        CalendarEvent event = calendarDataBase.getEvent(String.valueOf(event_id));

        String notification_title = event.getTitle();
        String notification_msg = "Your schedule for " + event.getTitle() + " starts at " + event.getFromToTime(mPM.getTIMEZONE());

        Intent intent = new Intent(getApplicationContext(), MainDashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        intent.putExtra("id", event_id);
        intent.putExtra("from_notification", true);

        int NOTIFICATION_ID = nextNotificationId();

        // Using the notification id as the request code keeps each PendingIntent distinct, so
        // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification's intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        sendNotification(NOTIFICATION_ID, pendingIntent, notification_title, notification_msg);

    }

    /**
     * Built like the schedule reminder, except that the tap intent carries the schedule id from
     * the event's type details instead of the event id.
     */
    public void createCalendarAttendanceNotification(String event_id) {
        CalendarDataBase calendarDataBase = new CalendarDataBase();
        CalendarEvent event = calendarDataBase.getEvent(String.valueOf(event_id));

        String notification_title = event.getTitle();
        String notification_msg = "Reminder to take attendance for " + event.getTitle() + " at " + event.getFromToTime(mPM.getTIMEZONE());

        Intent intent = new Intent(getApplicationContext(), MainDashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        intent.putExtra("schedule_id", event.getCalendarTypeDetails().getScheduleId());
        intent.putExtra("from_notification", true);

        int NOTIFICATION_ID = nextNotificationId();

        PendingIntent pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        sendNotification(NOTIFICATION_ID, pendingIntent, notification_title, notification_msg);
    }

    private static synchronized int nextNotificationId() {
        // Keeps the low 28 bits of the clock, which gives a non-negative int. If that is not above
        // the last id (two calls in one millisecond, or the masked value wrapping), the last id
        // plus one is used, so ids rise strictly within the process.
        int id = (int) (System.currentTimeMillis() & 0xfffffff);
        if (id <= lastNotificationId) id = lastNotificationId + 1;
        lastNotificationId = id;
        return id;
    }

    private void sendNotification(int notificationID, PendingIntent contentIntent, String notification_title, String notification_msg) {

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setColor(ContextCompat.getColor(this, R.color.primaryColor))
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                        R.mipmap.ic_launcher))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentTitle(notification_title)
                .setContentText(notification_msg)
                .setSmallIcon(R.drawable.ic_menu_attendance)
                .setChannelId(CHANNEL_ID)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification_msg))
                .setSound(defaultSoundUri);
        // On Android 8.0 and later a notification needs a channel; creating it on every call is
        // allowed, and once the channel exists a repeat call does not change its importance,
        // lights or vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription("Channel description");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mChannel.enableVibration(true);
            mNM.createNotificationChannel(mChannel);
        }
        // The channel is set up even when notifications are turned off in preferences, but nothing
        // is posted then.
        if (mPM.isNotification())
            mNM.notify(notificationID, notificationBuilder.build());
    }

}
