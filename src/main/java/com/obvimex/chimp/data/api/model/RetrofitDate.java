/*
 * Wraps a Date so that toString renders it with the pattern yyyy-MM-dd'T'HH:mm:ss and a numeric
 * zone offset such as +0000.
 */
package com.obvimex.chimp.data.api.model;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RetrofitDate {

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance.
     */
    private static final ThreadLocal<DateFormat> FORMATTER = new ThreadLocal<DateFormat>() {
        public DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        }
    };

    private Date date;

    public RetrofitDate(Date date) {
        this.date = date;
    }

    public String toString() {
        return FORMATTER.get().format(date);
    }

}
