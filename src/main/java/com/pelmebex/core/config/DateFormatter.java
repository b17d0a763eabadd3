/*
 * Formats millisecond timestamps as a date, a time, or both. Each call makes a new
 * SimpleDateFormat, so no formatter is shared between threads.
 */
package com.pelmebex.core.config;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date and time texts of millisecond times, in the device's time zone.
 */
public class DateFormatter {
    public static String formatDate(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    public static String formatTime(long ms) {
        // Uses the 24-hour clock: 1:05 pm gives 13:05.
        return new SimpleDateFormat("HH:mm").format(new Date(ms));
    }

    public static String format(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }
}
