package com.selrovik.creatrix.support;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * Formats times for display in the device's locale and its 12/24-hour setting.
 */
public class FormattedDateBuilder {

    private final Context context;

    public FormattedDateBuilder(Context context) {
        this.context = context;
    }

    /**
     * To format milliseconds as date with year and time, for example "July 6, 2021, 9:30 AM"
     *
     * @param milliseconds
     * @return the text, empty for 0 (no date)
     */
    public String formatFullDateTime(long milliseconds) {
        if (milliseconds == 0) {
            return "";
        }
        return DateUtils.formatDateTime(context, milliseconds,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME);
    }
}
