package com.obvimex.chimp.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class DateUtil {

	/**
	 * A single shared SimpleDateFormat is used by format and parse. SimpleDateFormat is not
	 * thread-safe, so concurrent calls share its state.
	 */
	private static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static float timezoneOffsetHours() {
        Calendar cal = Calendar.getInstance();
        // Converts the current millisecond offset to hours, e.g. 19800000 ms gives 5.5. Float
        // keeps half-hour zones.
        return (float)cal.getTimeZone().getOffset(cal.getTimeInMillis()) / (60 * 60 * 1000);
    }

    public static String format(Date date) {
        return date == null ? "" : dateFormat.format(date);
    }

    /**
     * Find the earliest date in an array. Null dates are ignored. Result will be
     * null if no dates given, or all dates are null.
     *
     * @param dates list of dates
     * @return the earliest found, or null
     */
    public static Date earliest( Date... dates ){
        Date earliest = null;
        for( Date date : dates ){
            if( date != null && ( earliest == null || earliest.getTime() > date.getTime() )  ) earliest = date;
        }
        return earliest;
    }

    /**
     * Find the latest date in an array. Null dates are ignored. Result will be
     * null if no dates given, or all dates are null.
     *
     * @param dates list of dates
     * @return the latest found, or null
     */
    public static Date latest( Date... dates ){
        Date latest = null;
        for( Date date : dates ){
            if( date != null && ( latest == null || latest.getTime() < date.getTime() )  ) latest = date;
        }
        return latest;
    }

    // Accepts null. If either date is null, returns Integer.MAX_VALUE
    public static int hoursBetween(Date d1, Date d2) {
        if (null != d1 && null != d2) {
            long msDiff = d2.getTime() - d1.getTime();
            // toHours truncates toward zero, so 90 minutes gives 1 and minus 90 minutes gives -1.
            // The sign is negative when d2 is before d1.
            long hDiff = TimeUnit.MILLISECONDS.toHours(msDiff);
            return (int) hDiff;
        } else {
            return Integer.MAX_VALUE;
        }
    }

	// Accepts null. If either date is null, returns Integer.MAX_VALUE
	public static int daysBetween(Date d1, Date d2) {
		if (null != d1 && null != d2) {
			long msDiff = d2.getTime() - d1.getTime();
			// Whole days, truncated toward zero, e.g. 47 hours gives 1.
			long sDiff = TimeUnit.MILLISECONDS.toDays(msDiff);
			return (int) sDiff;
		} else {
			return Integer.MAX_VALUE;
		}
	}

	// Accepts null. If either date is null, returns Integer.MAX_VALUE
	public static int monthsBetween(Date d1, Date d2) {
		if (null != d1 && null != d2) {
			int days = daysBetween(d1, d2);
			// Uses 30.5-day months with rounding, e.g. 45 days gives 1.475, which rounds to 1, and
			// 46 days gives 2.
			float months = days / 30.5f;
			return Math.round(months);
		} else {
			return Integer.MAX_VALUE;
		}
	}

	/**
	 * Parses yyyy-MM-dd and returns null, after logging, when the text doesn't match.
	 */
	public static Date parse(String string) {
		Date date = null;
		try {
			date = dateFormat.parse(string);
		} catch (ParseException e) {
			Timber.e(e, "Can't parse date %s", string);
		}
		return date;
	}

    public static Calendar toCalendar(Date date) {
        if( date == null ){
            return null;
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return cal;
        }
    }

    public static int yearsSinceDate(Date date) {
        return yearsSince(toCalendar(date));
    }

    // Durations are calculated based on the date they begin. If an event begins on 2010-05-01, and
    // it is now 2015-04-30, the duration will be 4 years. If an event happens to begin on the same date
    // the current date is, a duration of 0 years will be returned.
    // If the date given to this function is null, then a duration of -1 will be returned.
    public static int yearsSince(Calendar calendar) {
        if( calendar != null ){
            Calendar now = Calendar.getInstance();
            now.setTime(new Date());
            int years = now.get(Calendar.YEAR) - calendar.get(Calendar.YEAR);
            // Subtracts one year when today's day-of-year is before the start's. Day-of-year
            // shifts by one after February in leap years, so dates near an anniversary can be off
            // by a day.
            years += (now.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) >= 0) ? 0 : -1;
            return years;
        }
        return -1;
    }

}
