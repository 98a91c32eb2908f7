package com.obvimex.chimp.data.api.model;

import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A day of the calendar with no time, written as "yyyy-MM-dd" (for example a birth date). month
 * runs from 1 to 12.
 */
public class CalendarDay {
	/**
	 * There is no end anchor, so 2015-03-07T10:00 also matches. Parts are not range-checked, so
	 * 2015-13-40 parses.
	 */
	private static final Pattern FORMAT = Pattern.compile("^(\\d{4})-(\\d{1,2})-(\\d{1,2})");

	public final int year;
	public final int month;
	public final int day;

	public CalendarDay(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
	}

	/**
	 * Reads "yyyy-MM-dd"; anything after the date (such as a time) is ignored.
	 *
	 * @throws IllegalArgumentException for null or text that does not start with such a date
	 */
	public CalendarDay(String text) {
		Matcher m = text == null ? null : FORMAT.matcher(text);
		if (m == null || !m.find()) {
			throw new IllegalArgumentException("Not a yyyy-MM-dd date: " + text);
		}
		this.year = Integer.parseInt(m.group(1));
		this.month = Integer.parseInt(m.group(2));
		this.day = Integer.parseInt(m.group(3));
	}

	/**
	 * A calendar set to the start of this day in the default time zone.
	 */
	public Calendar getCalendar() {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		// Calendar months start at 0, hence month - 1. clear() drops the time fields, so the
		// result is midnight. A lenient Calendar rolls an out-of-range day into the next month.
		calendar.set(year, month - 1, day);
		return calendar;
	}

	@Override
	public String toString() {
		// Locale.US keeps ASCII digits. Parts are zero-padded, e.g. 2015-3-7 prints as 2015-03-07.
		return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
	}

	@Override
	public boolean equals(Object o) {
		return this == o || o instanceof CalendarDay && year == ((CalendarDay) o).year
				&& month == ((CalendarDay) o).month && day == ((CalendarDay) o).day;
	}

	@Override
	public int hashCode() {
		// Equal days give equal hashes; 2015-03-07 gives (2015*12+3)*31+7 = 749680.
		return (year * 12 + month) * 31 + day;
	}
}
