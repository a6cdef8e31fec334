/*
 * Static helpers that turn time into display text: one formats a given instant as a date, and two
 * format the current clock time in 24- or 12-hour form. Each clock call reads the current time
 * anew.
 */
package com.fensaro.speedtest.wifianalytics.util;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and hour texts of the lock screen.
 */
public class TimeFormatter {
    /**
     * Weekday and date in the device's locale, e.g. "Monday, May 12".
     */
    public static String formatDate(Context context, long millis) {
        // FORMAT_NO_YEAR drops the year; the order and names of weekday and month follow the
        // context's locale.
        return DateUtils.formatDateTime(context, millis,
                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
    }

    /** The current time on a 24-hour clock, e.g. "13:05". */
    public static String formatTime24() {
        // A new SimpleDateFormat is built on every call, so no instance of this non-thread-safe
        // class is shared.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }

    /** The current time on a 12-hour clock, e.g. "1:05". */
    public static String formatTime12() {
        // "h" has no leading zero and there is no AM/PM marker, so 1:05 in the afternoon and 1:05
        // at night read the same.
        return new SimpleDateFormat("h:mm", Locale.getDefault()).format(new Date());
    }
}
