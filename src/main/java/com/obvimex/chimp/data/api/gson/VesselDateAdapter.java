/*
 * Date adapter that writes dates as medium date-time text in the US locale, or JSON null. On
 * reading it tries four formats in turn: default-locale medium, US medium, ISO seconds with a
 * literal Z, and ISO with fractional seconds. Text matching none of them becomes null instead of
 * an exception. DateFormat instances hold mutable state, so parseDate and writeDate are
 * synchronized on the adapter.
 */
package com.obvimex.chimp.data.api.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

public class VesselDateAdapter extends TypeAdapter<Date> {
  private final DateFormat isoFormat = createIsoFormat();
  private final DateFormat isoMillisFormat = createIsoMillisFormat();

  /**
   * This format is the one writeDate uses, so written output can still be read back when the
   * device locale differs.
   */
  private final DateFormat localeDateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.US);
  private final DateFormat defaultDateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);

  @Override
  public void write(JsonWriter out, Date value) throws IOException {
    writeDate(out, value);
  }

  @Override
  public Date read(JsonReader in) throws IOException {
    return readDate(in);
  }

  private static DateFormat createIsoFormat() {
    // The 'Z' is a quoted literal, not a zone pattern, so the UTC zone must be set for the time to
    // mean UTC.
    final DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
    isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    return isoFormat;
  }

  private static DateFormat createIsoMillisFormat() {
    // Without setTimeZone this format would read the time in the device's zone rather than UTC.
    final DateFormat isoMillisFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S", Locale.US);
    isoMillisFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    return isoMillisFormat;
  }

  public Date readDate(final JsonReader in) throws IOException {
    JsonToken token = in.peek();
    // The null token has to be consumed, or the reader stays positioned on it.
    if (token == JsonToken.NULL) {
      in.nextNull();
      return null;
    }

    String value = in.nextString();
    return parseDate(value);
  }

  /**
   * The order matters because the first format that parses wins. For example,
   * "2020-01-02T03:04:05Z" fails both medium formats and matches isoFormat.
   */
  private synchronized Date parseDate(final String dateString) {
    Date d;
    try {
      d = defaultDateTimeFormat.parse(dateString);
    } catch (ParseException ex) {
      try {
        d = localeDateTimeFormat.parse(dateString);
      } catch (ParseException ex2) {
        try {
          d = isoFormat.parse(dateString);
        } catch (ParseException ex3) {
          try {
            d = isoMillisFormat.parse(dateString);
          } catch (ParseException ex4) {
            Timber.e(ex4, "Can't parse date %s", dateString);
            d = null;
          }
        }
      }
    }
    return d;
  }

  public synchronized void writeDate(JsonWriter out, Date date) throws IOException {
    if (date == null) {
      out.nullValue();
      return;
    }

    // The US locale keeps the output the same on every device.
    String result = localeDateTimeFormat.format(date);
    out.value(result);
  }
}
