/*
 * Converts between Date objects, epoch milliseconds and the app's date strings. It also wires an
 * Android date picker to a text field. The static helpers use the day-month-year display formats
 * with English month names, and the server pattern in SERVER_DATE_FORMAT with a numeric offset
 * such as +0530. Most helpers build a fresh formatter per call, but some share static formatters,
 * and the ones that set a zone on a shared formatter leave that zone for later calls. The instance
 * part needs attach before show or setDefaultDate, because attach is what fills the dialog and
 * input fields.
 */
package com.selrovik.creatrix.support.apputility;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.selrovik.creatrix.support.NetDateTimeAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class DateManager {

    /**
     * Log tag passed to AppLog for every swallowed parse failure in this class.
     */
    private static final String TAG = DateManager.class.getName();
    /**
     * Built by attach and only shown by show; it stays null until attach has run once on this
     * instance.
     */
    private DatePickerDialog dpDialog;
    /**
     * Server timestamp pattern shared by getDayFull, both getUIDate string variants, getUITime and
     * dateStringToDate, and exposed through getServerDateFormat.
     */
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    /**
     * Text field that attach stores and setDefaultDate writes to; it must be a TextView or
     * subclass, because both places cast it.
     */
    private View input;

    /**
     * Main display format. No shown code sets a zone on this instance; the zoned callers clone it
     * first, so it keeps the device default zone.
     */
    private static final SimpleDateFormat sdf_ui = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
    /**
     * Used only by getUIDateFormat, which sets its zone on every call, so the zone from the last
     * call stays on the shared instance.
     */
    private static final SimpleDateFormat sdf_ui_format = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    /**
     * Used only by getUIDateWithTime, which also sets its zone on every call.
     */
    private static final SimpleDateFormat sdf_ui_date = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.ENGLISH);

    /**
     * Has the same pattern and locale as sdf_ui, so convertUITimeStringToDate accepts exactly what
     * convertUIDateStringToDate does.
     */
    private static final SimpleDateFormat sdf_server = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat SERVER_TIME_FORMAT = new SimpleDateFormat("hh:mm a", Locale.getDefault());

    /**
     * Formats as year-month-day in the default zone and locale; only the two current-year helpers
     * use it.
     */
    private static String getServerDate(final Date date) {
       return new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault()).format(date);
    }

    /**
     * Formats with the shared sdf_ui, so the day comes from the device default zone.
     */
    public static String getUIDate(final Date date) {
        return sdf_ui.format(date);
    }

    public static String getUIDate(final Date date, String TimeZone) {
        // Cloning keeps the shared sdf_ui free of the zone change. java.util.TimeZone.getTimeZone
        // returns GMT for an ID it does not recognise.
        SimpleDateFormat sdf_ui_zoned = (SimpleDateFormat) sdf_ui.clone();
        sdf_ui_zoned.setTimeZone(java.util.TimeZone.getTimeZone(TimeZone));

        return sdf_ui_zoned.format(date);
    }

    public static String getUIDateWithTime(final Date date, String TimeZone) {
        // Unlike the cloned variant, this sets the zone on the shared formatter itself.
        sdf_ui_date.setTimeZone(java.util.TimeZone.getTimeZone(TimeZone));

        return sdf_ui_date.format(date);
    }

    /**
     * Returns null on any failure, including null or non-matching text, since every exception is
     * caught and logged.
     */
    public static Date convertUIDateStringToDate(final String date_string) {
        Date date = null;
        try {
            date = sdf_ui.parse(date_string);
        } catch (ParseException e) {
            AppLog.error(TAG, e.getLocalizedMessage());
        } catch (NullPointerException e) {
            AppLog.error(TAG, e.getLocalizedMessage());
        } catch (Exception e) {
            AppLog.error(TAG, e.getLocalizedMessage());
        }
        return date;
    }

    public static Date convertUITimeStringToDate(final String date_string) {
        Date date = null;
        try {
            // Despite the name, the pattern holds no time fields, so any hours in the text must
            // come after the date and are ignored.
            date = sdf_server.parse(date_string);
        } catch (ParseException e) {
            AppLog.error(TAG, e.getLocalizedMessage());
        } catch (NullPointerException e) {
            AppLog.error(TAG, e.getLocalizedMessage());
        } catch (Exception e) {
            AppLog.error(TAG, e.getLocalizedMessage());
        }
        return date;
    }

    /**
     * To get UI date display format from long milliseconds
     *
     * @param milliseconds
     * @param TimeZone
     * @return
     */
    public static String getUIDate(final long milliseconds, String TimeZone) {
        // Zero is treated as "no date" and gives an empty string. This pairs with
        // dateStringToLong, which returns 0 when parsing fails.
        if (0 == milliseconds)
            return "";


        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        // Same cloning as getUIDate(Date, String), so the shared formatter is not changed.
        SimpleDateFormat sdf_ui_zoned = (SimpleDateFormat) sdf_ui.clone();
        sdf_ui_zoned.setTimeZone(java.util.TimeZone.getTimeZone(TimeZone));
        return sdf_ui_zoned.format(calendar.getTime());
    }

    /**
     * To get UI date display format from long milliseconds
     *
     * @param milliseconds
     * @param TimeZone
     * @return
     */
    public static String getUIDateFormat(final long milliseconds, String TimeZone) {
        // Same zero rule as getUIDate(long, String); the result uses spaces instead of hyphens, as
        // in "dd MMM yyyy".
        if (0 == milliseconds)
            return "";


        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        // Changes the zone of the shared sdf_ui_format, which is used only here.
        sdf_ui_format.setTimeZone(java.util.TimeZone.getTimeZone(TimeZone));
        return sdf_ui_format.format(calendar.getTime());
    }

    /**
     * To get Server date format from milliseconds
     *
     * @param milliseconds
     * @param TimeZone
     * @return
     */
    public static String msToServerDateFormat(final long milliseconds, String TimeZone) {


        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        // The zone is set on NetDateTimeAdapter's shared formatter, so later calls to
        // dateStringToLong and convert_date parse with whichever zone was set here last. Unlike
        // the display helpers, zero milliseconds is formatted rather than treated as empty.
        NetDateTimeAdapter.FINAL_DATE_FORMAT.setTimeZone(java.util.TimeZone.getTimeZone(TimeZone));
        return NetDateTimeAdapter.FINAL_DATE_FORMAT.format(calendar.getTime());
    }

    /**
     * To get Server date format from dd-MM-yyyy
     *
     * @param date_string
     * @param TimeZone
     * @return
     */
    public static String localDateToServerDateFormat(String date_string, String TimeZone) {


        // The input here is numeric day-month-year with hyphens, not the month-name form that
        // sdf_ui reads.
        SimpleDateFormat simpleDateFormat_ui = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        SimpleDateFormat simpleDateFormat_server = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault());
        simpleDateFormat_server.setTimeZone(java.util.TimeZone.getTimeZone(TimeZone));
        final Calendar calendar = Calendar.getInstance();
        try {
            // Only ParseException is caught. On a parse failure the calendar keeps its
            // current-time value, so the method returns "now" in the server format; null input
            // throws out of the method.
            calendar.setTimeInMillis(simpleDateFormat_ui.parse(date_string).getTime());
        } catch (ParseException e) {
            AppLog.error(TAG, e.getLocalizedMessage());
        }
        return simpleDateFormat_server.format(calendar.getTime());


    }

    /**
     * Conver ui date to server time format
     *
     * @param uiDateText
     * @param TimeZone
     * @return
     */
    public static String localUIDateToServerDateFormat(String uiDateText, String TimeZone) {
        // Stays empty if sdf_ui cannot parse the text, so failure returns "" rather than the
        // current time as in localDateToServerDateFormat.
        String date_string = "";
        Date date = null;
        try {
            // Parsed as midnight in the default zone, then printed in the given zone, so the
            // server text can show a different day or hour when the zones differ.
            date = sdf_ui.parse(uiDateText);
            SimpleDateFormat simpleDateFormat_server = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault());
            simpleDateFormat_server.setTimeZone(java.util.TimeZone.getTimeZone(TimeZone));
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(date.getTime());
            date_string = simpleDateFormat_server.format(calendar.getTime());
        } catch (ParseException e) {
            AppLog.error(TAG, e.getLocalizedMessage());
        }
        return date_string;
    }

    /**
     * Uses the default zone and locale throughout. A timestamp from today shows only the time,
     * such as "3:07 PM"; another day of the same year shows day and month, as in "dd MMM"; any
     * other year shows the full numeric date.
     */
    public static String getDateForTheMailList(final long milliseconds) {

        final Calendar todayCalendar = Calendar.getInstance();
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);

        if (calendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR)) {

            // Year, month and day of month are all compared, because day of month alone would
            // match the same day in other months.
            if (calendar.get(Calendar.MONTH) == todayCalendar.get(Calendar.MONTH) && calendar.get(Calendar.DATE) == todayCalendar.get(Calendar.DATE)) {
                return new SimpleDateFormat("h:mm a", Locale.getDefault()).format(calendar.getTime());
            } else {
                return new SimpleDateFormat("dd MMM", Locale.getDefault()).format(calendar.getTime());
            }

        } else {
            return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.getTime());

        }
    }

    /**
     * Returns 0 on any failure, which getUIDate(long, String) and getUIDateFormat then show as an
     * empty string.
     */
    public static long dateStringToLong(final String date_string) {
        Date date = null;
        try {
            date = NetDateTimeAdapter.FINAL_DATE_FORMAT.parse(date_string);
        } catch (ParseException e) {
            AppLog.error(TAG, e.getLocalizedMessage());
        } catch (Exception e) {
            AppLog.error(TAG, e.getLocalizedMessage());
        }
        return null != date ? date.getTime() : 0L;
    }

    /**
     * Unlike dateStringToLong, only ParseException is caught here, so other exceptions thrown by
     * the parse call propagate to the caller.
     */
    public static Date convert_date(final String date_string) {
        Date date = null;
        try {
            date = NetDateTimeAdapter.FINAL_DATE_FORMAT.parse(date_string);
        } catch (ParseException e) {
            AppLog.error(TAG, e.getLocalizedMessage());
        }
        return date;
    }

    /**
     * To parse a server date string into a Date using the given time zone
     * @param date_string
     * @param TimeZone
     * @return
     */
    public static Date convertStringToDate(final String date_string, String TimeZone) {
        Date date = null;
        // Every exception is caught, so null or malformed text yields null.
        SimpleDateFormat simpleDateFormat_server = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
        simpleDateFormat_server.setTimeZone(java.util.TimeZone.getTimeZone(TimeZone));
        try {
            date = simpleDateFormat_server.parse(date_string);
        } catch (Exception e) {
            AppLog.error(TAG, e.getLocalizedMessage());
        }
        return date;
    }



    /**
     * Copying through a Calendar gives the same instant. The zone only decides which day number is
     * shown, so the result can differ from the device's view near midnight. A null date throws.
     */
    public static String getDate(final Date date, String TimeZone) {

        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        SimpleDateFormat s = new SimpleDateFormat("dd", Locale.getDefault());
        s.setTimeZone(java.util.TimeZone.getTimeZone(TimeZone));
        return s.format(calendar.getTime());

    }

    /**
     * Same steps as getDate with a day and short month pattern.
     */
    public static String getDateWithMonth(final Date date, String TimeZone) {

        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        SimpleDateFormat s = new SimpleDateFormat("dd MMM", Locale.getDefault());
        s.setTimeZone(java.util.TimeZone.getTimeZone(TimeZone));
        return s.format(calendar.getTime());

    }

    /**
     * Twelve-hour time with an am/pm marker, month name first, in the given zone.
     */
    public static String getEndDate(final Date date, String TimeZone) {

        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        SimpleDateFormat s = new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.getDefault());
        s.setTimeZone(java.util.TimeZone.getTimeZone(TimeZone));
        return s.format(calendar.getTime());

    }

    /**
     * Has no zone argument, so the month is taken in the device default zone and locale.
     */
    public static String getMonth(final Date date) {

        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        SimpleDateFormat s = new SimpleDateFormat("MMM", Locale.getDefault());
        return s.format(calendar.getTime());

    }
    /**
     * Twenty-four-hour clock in the default zone; 0 to 23 hours, zero-padded.
     */
    public static String getTime(final Date date) {

        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        SimpleDateFormat s = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return s.format(calendar.getTime());

    }

    /**
     * Short weekday name in the default locale, evaluated in the given zone.
     */
    public static String getDay3(final Date date, String TimeZone) {

        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        SimpleDateFormat s = new SimpleDateFormat("EEE", Locale.getDefault());
        s.setTimeZone(java.util.TimeZone.getTimeZone(TimeZone));
        return s.format(calendar.getTime());

    }

    /**
     * Month and year in the given zone and default locale.
     */
    public static String getMonthYear(final Date date, String TimeZone) {

        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        SimpleDateFormat s = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        s.setTimeZone(java.util.TimeZone.getTimeZone(TimeZone));
        return s.format(calendar.getTime());

    }





    /**
     * If parsing fails the calendar keeps the current time, so the method returns today's weekday
     * name instead of an empty string; null text is not caught.
     */
    public static String getDayFull(final String date_string) {
        SimpleDateFormat simpleDateFormat_server = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.getDefault());
        final Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(simpleDateFormat_server.parse(date_string).getTime());
        } catch (ParseException e) {
            AppLog.error(TAG, e.getLocalizedMessage());
        }
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(calendar.getTime());
    }



    /**
     * To get the specified String ui format
     * @param dateText
     * @param TimeZone
     * @return
     */
    public static String getUIDate(String dateText,String TimeZone) {
        // The target zone only affects output; the parse uses the offset written in the server
        // text.
        SimpleDateFormat formatter = new SimpleDateFormat( "dd MMM yyyy",Locale.getDefault());;
        formatter.setTimeZone(java.util.TimeZone.getTimeZone(TimeZone));
        SimpleDateFormat simpleDateFormat_server = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.getDefault());
        String dateout="";
        try {
            // Returns "" when parsing fails, since dateout keeps its initial value.
            dateout = formatter.format(simpleDateFormat_server.parse(dateText));
        } catch (Exception e) {
            AppLog.error(TAG, e.getLocalizedMessage());
        }
        return dateout;
    }

    /**
     * To get the specified String ui format
     * @param dateText
     * @param TimeZone
     * @return
     */
    public static String getUIDateSetText(String dateText,String TimeZone) {
        // Same flow as getUIDate(String, String), but only the twelve-hour time is kept.
        SimpleDateFormat formatter = new SimpleDateFormat( "hh:mm a",Locale.getDefault());;
        formatter.setTimeZone(java.util.TimeZone.getTimeZone(TimeZone));
        SimpleDateFormat simpleDateFormat_server = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.getDefault());
        String dateout="";
        try {
            dateout = formatter.format(simpleDateFormat_server.parse(dateText));
        } catch (Exception e) {
            AppLog.error(TAG, e.getLocalizedMessage());
        }
        return dateout;
    }
    public static String getUIDateSetTag(String dateText,String TimeZone) {
        // The output drops the offset: a server text with offset +0000 at 10:00:00, printed for a
        // +05:30 zone, comes out as 15:30:00 with no offset suffix.
        SimpleDateFormat formatter = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss",Locale.getDefault());;
        formatter.setTimeZone(java.util.TimeZone.getTimeZone(TimeZone));
        SimpleDateFormat simpleDateFormat_server = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
        String dateout="";
        try {
            dateout = formatter.format(simpleDateFormat_server.parse(dateText));
        } catch (Exception e) {
            AppLog.error(TAG, e.getLocalizedMessage());
        }
        return dateout;
    }

    /**
     * To get the specified String ui format
     * @param date
     * @param TimeZone
     * @return
     */
    public static String getUIDateNew(Date date,String TimeZone) {
        // Formatting a null date throws inside the try and gives "" instead of an exception.
        SimpleDateFormat formatter = new SimpleDateFormat( "dd MMM yyyy",Locale.getDefault());
        formatter.setTimeZone(java.util.TimeZone.getTimeZone(TimeZone));
        String dateout="";
        try {
            dateout = formatter.format(date);
        } catch (Exception e) {
            AppLog.error(TAG, e.getLocalizedMessage());
        }
        return dateout;
    }


    /**
     * Has no zone argument, so the time is shown in the device default zone, with seconds and an
     * am/pm marker.
     */
    public static String getUIDateWithSTime(String dateText) {
        SimpleDateFormat simpleDateFormat_server = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.getDefault());
        String dateout="";
        try {
            Date date = simpleDateFormat_server.parse(dateText);
            SimpleDateFormat formatter = new SimpleDateFormat( "dd MMM yyyy hh:mm:ss a",Locale.getDefault());
            dateout = formatter.format(date);
        } catch (Exception e) {
            AppLog.error(TAG, e.getLocalizedMessage());
        }
        return dateout;
    }


    /**
     * To get the specified String ui time format
     * @param dateText
     * @param TimeZone
     * @return
     */
    public static String getUITime(String dateText, String TimeZone) {
        String dateout="";
        // Built without a locale, so the am/pm text comes from the default locale; the
        // replacements below only take effect where that text is lowercase am or pm.
        DateFormat formatter= new SimpleDateFormat("hh:mm aa");
        formatter.setTimeZone(java.util.TimeZone.getTimeZone(TimeZone));
        SimpleDateFormat simpleDateFormat_server = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.getDefault());
        try {
            dateout = formatter.format(simpleDateFormat_server.parse(dateText));
            dateout=dateout.replace("am","AM");
            dateout=dateout.replace("pm","PM");
        } catch (Exception e) {
            AppLog.error(TAG, e.getLocalizedMessage());
        }
        return dateout;
    }
    /**
     * To format the given hour and minute as 12-hour time text
     * @param hour
     * @param minute
     * @return
     */
    public static  String getUITime(int hour, int minute) {
        // Logs both inputs at error level on every call.
        Log.e("Hour",""+hour);
        Log.e("Minute",""+minute);
        String am_pm = " am";
        // Hour 13 becomes 1 pm and 23 becomes 11 pm; 12 stays 12 and becomes pm. The hour % 12
        // step would turn 12 into 0, which is why 12 is kept as it is.
        if (hour >= 12) {
            hour = (hour != 12) ? hour % 12 : hour;
            am_pm = " pm";
        } else if(hour==0) {
            hour=12;
        }


        // Pads both parts to two digits: hour 9 and minute 7 give "09:07 am".
        return concatZero(hour)+":"+concatZero(minute)+am_pm;
    }

    /**
     * To prefix zero to the give time
     * @param value
     * @return
     */
    private static String concatZero(int value) {
        // Any value below 10 gets a leading zero, so 7 gives "07" and 12 gives "12".
        return (value < 10) ? "0"+value : ""+value;
    }

    /**
     * Expects two epoch-second values joined by one hyphen. Fewer than two parts throws
     * ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException; neither
     * is caught.
     */
    public static String getAttnUIDateTime(String timestamps) {

        String[] split = timestamps.split("-");
        // Seconds are multiplied by 1000 because Date takes milliseconds.
        final Date start_date = new Date(Long.parseLong(split[0]) * 1000);
        String date = sdf_ui.format(start_date);
        // Builds "date ( start - end )" with 24-hour times. Only the start's date is shown, so an
        // end on a later day still shows just its time.
        date+= new SimpleDateFormat(" ( HH:mm - ", Locale.getDefault()).format(start_date);
        final Date end_date = new Date(Long.parseLong(split[1]) * 1000);
        date+= new SimpleDateFormat("HH:mm )", Locale.getDefault()).format(end_date);
        return date;
    }


    /**
     * Returns the first day of the current year as string
     *
     * @return
     */
    public static String startDateOfCurrentYear() {

        final Calendar c = Calendar.getInstance();
        // Each field is set to its calendar minimum: the first month, day 1, and midnight. The
        // year is left alone, so the current year is kept.
        c.set(Calendar.MONTH, c.getMinimum(Calendar.MONTH));
        c.set(Calendar.DAY_OF_MONTH, c.getMinimum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, c.getMinimum(Calendar.HOUR_OF_DAY));
        c.set(Calendar.MINUTE, c.getMinimum(Calendar.MINUTE));
        c.set(Calendar.SECOND, c.getMinimum(Calendar.SECOND));
        return getServerDate(c.getTime());
    }

    /**
     * Returns the last day of the current year as string
     *
     * @return
     */
    public static String endDateOfCurrentYear() {

        final Calendar c = Calendar.getInstance();
        // getMaximum gives the largest value any month can have, so the day becomes 31; December
        // has 31 days, so the result lands on the year's last day. Only the date part is printed.
        c.set(Calendar.MONTH, c.getMaximum(Calendar.MONTH));
        c.set(Calendar.DAY_OF_MONTH, c.getMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, c.getMaximum(Calendar.HOUR_OF_DAY));
        c.set(Calendar.MINUTE, c.getMaximum(Calendar.MINUTE));
        c.set(Calendar.SECOND, c.getMaximum(Calendar.SECOND));
        return getServerDate(c.getTime());
    }


    /**
     * To get the Date object form date string
     * @param dateText
     * @return
     */
    public static Date getDatefromUIDate(String dateText) {
        // Reads numeric hyphenated day-month-year and returns null on any failure.
        Date date=null;
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy",Locale.getDefault());
        try {
            date = formatter.parse(dateText);
        } catch (ParseException e) {
            AppLog.error(TAG, e.getLocalizedMessage());
        }catch (NullPointerException e) {
            AppLog.error(TAG, e.getLocalizedMessage());
        }catch (Exception e)
        {
            AppLog.error(TAG, e.getLocalizedMessage());
        }
        return date;
    }


    /**
     * Function to return the server date format
     *
     * @return
     */
    public static String getServerDateFormat() {

        return SERVER_DATE_FORMAT;
    }
    /**
     * To convert a server date string to a Date object
     * @param datestring
     * @return
     */
    public static Date dateStringToDate(String datestring) {
        // Catches every exception, so null or non-matching text gives null.
        Date date = null;
        SimpleDateFormat simpleDateFormat_server = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.getDefault());
        try {
            date = simpleDateFormat_server.parse(datestring);
        } catch (Exception e) {
            AppLog.error(TAG, e.getLocalizedMessage());
        }
        return date;
    }

    /**
     * To check whether the given date greater than or less than given date
     * @param currentDate
     * @param forDate
     * @return
     */
    public  static Boolean dateIsForecomming(Date currentDate,Date forDate){

        // True only when forDate is strictly later; equal instants give false, and a null forDate
        // throws.
        return forDate.after(currentDate);
    }

    /**
     * To get the input is yesterday or not in UI format
     * @param date
     * @return
     */
    public static boolean isYesterday(final Date date) {
        // Shifts the instant forward one day and asks DateUtils whether that lands on today, using
        // the device default zone.
        return DateUtils.isToday(date.getTime() + DateUtils.DAY_IN_MILLIS);
    }
    /**
     * To get the input is Tomorrow or not in UI format
     * @param date
     * @return
     */
    public static boolean isTomorrow(final Date date) {
        // Same trick in the other direction: one day back must land on today.
        return DateUtils.isToday(date.getTime() - DateUtils.DAY_IN_MILLIS);
    }

    /**
     * To get the give date equal to today or not
     * @param currentDate
     * @param TimeZone
     * @return
     */
    public static boolean isToday(final Date currentDate, String TimeZone) {
        // Both sides are reduced to calendar dates in the same zone, so the time of day is ignored
        // and only the date decides the result.
        LocalDate asked=new LocalDate(new DateTime(currentDate).withZone(org.joda.time.DateTimeZone.forTimeZone(java.util.TimeZone.getTimeZone(TimeZone))));
        LocalDate now = LocalDate.now(DateTimeZone.forTimeZone(java.util.TimeZone.getTimeZone(TimeZone)));
        int compare = now.compareTo(asked);
        return compare == 0;
    }
    /**
     * To get the give date Tomorrow or not
     * @param currentDate
     * @param TimeZone
     * @return
     */
    public static boolean isTomorrow(final Date currentDate, String TimeZone) {

        LocalDate asked=new LocalDate(new DateTime(currentDate).withZone(org.joda.time.DateTimeZone.forTimeZone(java.util.TimeZone.getTimeZone(TimeZone))));
        LocalDate now = LocalDate.now(DateTimeZone.forTimeZone(java.util.TimeZone.getTimeZone(TimeZone)));
        // The date equals today plus one day in that zone, not 24 hours from now.
        int compare = now.plusDays(1).compareTo(asked);
        return compare == 0;
    }
    /**
     * To get the give date yesterday or not
     * @param currentDate
     * @param TimeZone
     * @return
     */
    public static boolean isYesterday(final Date currentDate, String TimeZone) {

        LocalDate asked=new LocalDate(new DateTime(currentDate).withZone(org.joda.time.DateTimeZone.forTimeZone(java.util.TimeZone.getTimeZone(TimeZone))));
        LocalDate now = LocalDate.now(DateTimeZone.forTimeZone(java.util.TimeZone.getTimeZone(TimeZone)));
        // Compares against today minus one calendar day in the given zone.
        int compare = now.minusDays(1).compareTo(asked);
        return compare == 0;
    }

    /**
     * To get the date with zero time value
     * @param currentDate
     * @param TimeZone
     * @return
     */
    public static String getDateWithZeroTime( final Date currentDate, String TimeZone) {
        // The date part comes from the instant seen in the given zone, the time is the literal
        // 00:00:00, and the offset suffix is the one in effect at the given instant, as in +0530.
        DateTime dateTime=new DateTime(currentDate).withZone(org.joda.time.DateTimeZone.forTimeZone(java.util.TimeZone.getTimeZone(TimeZone)));
        return dateTime.toString("yyyy-MM-dd'T'")+"00:00:00"+dateTime.toString("Z");
    }

    public static String dateTo24HrsDateTimeServerDateFormat(Date date) {
        // Uses the device default zone; ZZ prints the same numeric offset as the single Z pattern.
        SimpleDateFormat simpleDateFormat_server = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault());
        return simpleDateFormat_server.format(date);
    }


    /**
     * This method responsible to receive the date input from user .
     *
     * @param activity Current activity
     * @param input   Date input field (EditText)
     */
    @SuppressWarnings("deprecation")
    public void attach(final Activity activity, final View input, final Date maxDate, final Date minDate, final DateChangeListener listener) {


        // Stored for setDefaultDate, which reuses the same field.
        this.input = input;

        DatePickerDialog.OnDateSetListener dpd = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Starts from the current time, so the chosen date keeps the time of day at which
                // the user picked it.
                Calendar mcalendar = Calendar.getInstance();
                mcalendar.set(Calendar.YEAR, year);
                mcalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                mcalendar.set(Calendar.MONTH, monthOfYear);

                ((TextView)input).setText(sdf_ui.format(mcalendar.getTime()));
                // Called on every pick; the listener must not be null.
                listener.onDateChane(mcalendar.getTime());
            }
        };


        String Date_string = ((TextView)input).getText().toString();
        // An empty field is filled with today's date, but Date_string still holds the empty text,
        // so the parse below fails and the picker opens on today through the fallback.
        if (null==Date_string || 0 == Date_string.length()) {
            ((TextView)input).setText(sdf_ui.format(Calendar.getInstance().getTime()));
        }

        Date date = null;
        try {
            // Text in any other form fails to parse and is only logged; the picker then opens on
            // the current date.
            date = sdf_ui.parse(Date_string);
        } catch (ParseException e) {
            AppLog.error(TAG, e.getLocalizedMessage());
        }

        Calendar c = Calendar.getInstance();

        if (date != null) {
            c.setTime(date);
        }


        this.dpDialog =
                new DatePickerDialog(activity, dpd, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = dpDialog.getDatePicker();

        // Null bounds leave the picker's range unlimited on that side.
        if (null != maxDate) datePicker.setMaxDate(maxDate.getTime());
        if (null != minDate) datePicker.setMinDate(minDate.getTime());

    }

    /**
     * Needs attach to have run first, since input is set only there.
     */
    public void setDefaultDate(){
        ((TextView)input).setText(sdf_ui.format(Calendar.getInstance().getTime()));
    }

    /**
     * Throws NullPointerException if attach has not been called on this instance.
     */
    public void show() {
        this.dpDialog.show();
    }

    /**
     * Return date listener
     */
    public interface DateChangeListener {

        /**
         * Receives the picked date with the current time of day; see attach.
         */
        public void onDateChane(final Date date);
    }

    /**
     * Changes and returns the same Calendar that was passed in. HOUR is set first, then
     * HOUR_OF_DAY, which overrides it, so the result is 23:59:59.999 on the same day.
     */
    public static Calendar getMaxTimeofDate(Calendar calendar) {
        calendar.set(Calendar.HOUR, calendar.getActualMaximum(Calendar.HOUR));
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMaximum(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendar.getActualMaximum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getActualMaximum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, calendar.getActualMaximum(Calendar.MILLISECOND));
        return calendar;
    }


}
