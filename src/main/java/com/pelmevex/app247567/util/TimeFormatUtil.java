/*
 * Compares the date with the current time by calendar year first, then by day of year, to pick one
 * of the formats.
 */
package com.pelmevex.app247567.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times of chat messages: "14:05" today, "昨天 14:05", "03-12 14:05" this year, else "2025-03-12 14:05".
 */
public class TimeFormatUtil {

    public static String formatChatTime(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
        }
        // The year check comes first, so a message from 31 December seen on 1 January shows the
        // full date, not the yesterday form. A future date gives a negative difference and falls
        // to "MM-dd HH:mm".
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return time;
        }
        if (days == 1) {
            return "昨天 " + time;
        }
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
    }
}
