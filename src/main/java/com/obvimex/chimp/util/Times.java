/*
 * Formats a duration as seconds with three decimals, for example 1500 ms as "1.500"; Locale.US
 * keeps the dot as the separator.
 */
package com.obvimex.chimp.util;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Times {

    public static String formatSeconds(long duration, TimeUnit unit) {
        long millis = unit.toMillis(duration);
        return String.format(Locale.US, "%.3f", millis / 1000f);
    }
}
