/*
 * read peeks at the token first. Null gives null, and a number is taken as epoch milliseconds. Any
 * other non-string token is skipped. A string is trimmed and passed to parse, which tries its
 * patterns in order and rebuilds a matched date-time into one fixed shape before a
 * SimpleDateFormat reads it. write and the last fallback of parse share the static
 * FINAL_DATE_FORMAT and lock on it, because a SimpleDateFormat keeps mutable state; every other
 * format is created per call.
 */
package com.selrovik.creatrix.support;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.selrovik.creatrix.support.apputility.AppLog;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Gson adapter for the server's date-times, registered with
 * registerTypeAdapter(Date.class, new NetDateTimeAdapter()).
 * <p>
 * Reads ISO-8601 date-times with or without fraction of a second and zone ("Z", "+05:30", "+0530",
 * "+05"), "yyyy-MM-dd HH:mm:ss", plain dates "yyyy-MM-dd" and numbers (milliseconds since the
 * epoch). A date-time without a zone is read in the zone of FINAL_DATE_FORMAT. Writes dates with
 * FINAL_DATE_FORMAT.
 */
public class NetDateTimeAdapter extends TypeAdapter<Date> {

    private static final String TAG = NetDateTimeAdapter.class.getSimpleName();

    /**
     * The server date-time format, for example 2021-07-06T09:30:00+0530. Callers set its time zone
     * to the user's before formatting.
     */
    public static final SimpleDateFormat FINAL_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);

    /**
     * Groups are 1 the date, 2 hours and minutes, 3 optional colon and seconds, 4 optional
     * fraction digits after a dot or comma, and 5 an optional zone. For example, 2021-07-06
     * 09:30:15.5+05:30 gives 2021-07-06, 09:30, :15, 5 and +05:30.
     */
    private static final Pattern DATE_TIME = Pattern.compile(
            "(\\d{4}-\\d{2}-\\d{2})[T ](\\d{2}:\\d{2})(:\\d{2})?(?:[.,](\\d+))?\\s*(Z|z|[+-]\\d{2}(?::?\\d{2})?)?");
    private static final Pattern DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");
    private static final Pattern NUMBER = Pattern.compile("-?\\d+");

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        synchronized (FINAL_DATE_FORMAT) {
            out.value(FINAL_DATE_FORMAT.format(value));
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        if (token == JsonToken.NUMBER) {
            return new Date(in.nextLong());
        }
        if (token != JsonToken.STRING) {
            in.skipValue();
            return null;
        }
        String text = in.nextString().trim();
        if (text.isEmpty()) {
            return null;
        }
        Date date = parse(text);
        if (date == null) {
            AppLog.error(TAG, "Unparseable date: " + text);
        }
        return date;
    }

    private static Date parse(String text) {
        // This check comes first, so an all-digit string is read as epoch milliseconds and not as
        // a date. Long.parseLong throws NumberFormatException for values beyond long range, and
        // the ParseException catch below does not handle that.
        if (NUMBER.matcher(text).matches()) {
            return new Date(Long.parseLong(text));
        }
        try {
            Matcher matcher = DATE_TIME.matcher(text);
            if (matcher.matches()) {
                String seconds = matcher.group(3) != null ? matcher.group(3) : ":00";
                // The fraction is padded and cut to exactly three digits. "5" becomes "500" and
                // "1234567" becomes "123", so extra digits are dropped rather than read as
                // milliseconds.
                String millis = matcher.group(4) != null ? (matcher.group(4) + "00").substring(0, 3) : "000";
                String zone = matcher.group(5);
                // With the groups above this gives 2021-07-06T09:30:15.500, and normalizeZone then
                // appends +0530 for the zoned format.
                String normalized = matcher.group(1) + "T" + matcher.group(2) + seconds + "." + millis;
                SimpleDateFormat format;
                if (zone == null) {
                    format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
                    format.setTimeZone(FINAL_DATE_FORMAT.getTimeZone());
                } else {
                    format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
                    normalized += normalizeZone(zone);
                }
                return format.parse(normalized);
            }
            if (DATE.matcher(text).matches()) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                format.setTimeZone(FINAL_DATE_FORMAT.getTimeZone());
                return format.parse(text);
            }
            // Text matching neither pattern is tried once more with the server format; a
            // ParseException there gives null through the catch.
            synchronized (FINAL_DATE_FORMAT) {
                return FINAL_DATE_FORMAT.parse(text);
            }
        } catch (ParseException e) {
            return null;
        }
    }

    // "Z" -> +0000, "+05:30" -> +0530, "+05" -> +0500
    private static String normalizeZone(String zone) {
        if (zone.equalsIgnoreCase("Z")) {
            return "+0000";
        }
        // This drops the sign and any colon, then pads hour-only zones, so +05 becomes 05 then
        // 0500, and the sign is put back as +0500.
        String digits = zone.substring(1).replace(":", "");
        if (digits.length() == 2) {
            digits += "00";
        }
        return zone.charAt(0) + digits;
    }
}
