/*
 * Formats durations, relative times and large counts as short display text, and encodes a numeric
 * id as a nine-character string.
 */
package com.obvimex.chimp.util;

import android.text.format.DateUtils;

import java.util.Date;
import java.util.Locale;

public class VesselTextUtil {
    /**
     * Whole units only, truncated. For example, 3,900,000 ms is 3900 s, which is 65 minutes,
     * giving "1 hour 5 min"; anything under 60 s is shown in seconds and anything under 60 minutes
     * in minutes.
     */
    public static String formatDuration(long millis) {
        int seconds = (int)(millis / 1000);
        String str = "";
        if (seconds < 60) {
            str = formatUnit(seconds, "sec");
        } else {
            int minutes = seconds / 60;
            if (minutes < 60) {
                str = formatUnit(minutes, "min");
            } else {
                int hours = minutes /60;
                minutes = minutes % 60;
                str = formatUnit(hours, "hour");
                if (minutes > 0) {
                    // The non-breaking space keeps the parts together on one line.
                    str += "\u00A0" + formatUnit(minutes, "min");
                }
            }
        }
        return str;
    }

    public static String relativeTime(long timestamp){
        return DateUtils.getRelativeTimeSpanString(timestamp, new Date().getTime(), DateUtils.MINUTE_IN_MILLIS, 0).toString();
    }

    public static String relativeTime(Date date) {
        return date == null ? null : relativeTime(date.getTime());
    }

    private static String formatUnit(int value, String unit) {
        // Only values above 1 get a plural, so 0 gives "0 sec".
        return value + "\u00A0" + (value > 1 ? unit + "s" : unit);
    }

    public static String formatCount(int count) {
        return formatCount((double)count);
    }

    public static String formatCount(double count) {
        String[] suffix = new String[]{"", "k", "m", "b"};/*Thousands, Millions, Billions ...*/
        Double d = count;
        String dString = "";
        int unitIndex = 0;
        // Divides only while the value is strictly above 1000, so 1000 stays "1000" while 1500
        // becomes "1.5k".
        while (d > 1000 ) {
            d = d / 1000;
            unitIndex++;
        }
        dString = String.format(Locale.US, "%.1f", d);
        // Drops a trailing ".0", so 2001 becomes 2.001, then "2.0", then "2k".
        if (dString.charAt(dString.length() - 1) == '0') {
            dString = dString.substring(0, dString.length()-2);
        }
        return  dString + suffix[unitIndex];
    }

    public static String encodeId(long id) {
        final String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
        StringBuilder key = new StringBuilder();
        long newKey = id;
        // Writes nine base-64 digits, six bits each from the lowest upward, covering the low 54
        // bits; id 1 gives "AAAAAAAAB".
        for (int i=0; i<9; i++) {
            key.insert(0, chars.charAt((int)(newKey % 64)));
            newKey = newKey >> 6;
        }
        return key.toString();
    }
}
