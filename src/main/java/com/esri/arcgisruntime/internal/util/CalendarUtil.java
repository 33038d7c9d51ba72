/*
 * Turns a millisecond time into text for a Core date-time format. formatDate builds a UTC
 * Gregorian calendar from the milliseconds, asks getDateFormat for the matching formatter, and
 * formats the calendar's Date. Most formatters come from PopupFieldFormat.DateFormat, and the two
 * time-only formats come from the JDK.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreDateTimeFormat;
import com.esri.arcgisruntime.mapping.popup.PopupFieldFormat;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Utility class for the calendar.
 */
public final class CalendarUtil {

  /**
   * Create a calendar from the internal time in milliseconds.
   *
   * @param timeInMilliSeconds the internal value of time in milliseconds.
   * @return A calendar object.
   */
  public static Calendar createCalendarFromTimeInMillis(long timeInMilliSeconds) {
    // The fixed UTC zone and English locale keep the calendar independent of JVM defaults; for
    // example, 0 ms gives 1 January 1970, 00:00 UTC.
    Calendar ret = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.ENGLISH);
    ret.setTimeInMillis(timeInMilliSeconds);
    return ret;

  }

  /**
   * Create a string representation of the date from milli seconds.
   *
   * @param milliSeconds the milli seconds to describe.
   * @param coreDateTimeFormat the date format to use.
   * @return a string representation of the date.
   */
  public static String formatDate(long milliSeconds, CoreDateTimeFormat coreDateTimeFormat) {
    Calendar calendar = createCalendarFromTimeInMillis(milliSeconds);
    DateFormat formatter = getDateFormat(coreDateTimeFormat);
    // The formatter receives only the Date instant, so the zone shown in the text is the
    // formatter's own zone, not the calendar's UTC.
    return formatter.format(calendar.getTime());
  }

  private static DateFormat getDateFormat(CoreDateTimeFormat coreDateTimeFormat) {
    // Each supported Core format maps to exactly one formatter; a Core format constant without a
    // case here falls to the default branch.
    switch (coreDateTimeFormat) {
      case DAYSHORTMONTHYEAR: {
        return PopupFieldFormat.DateFormat.DAY_SHORT_MONTH_YEAR.getFormatter();
      }

      case SHORTDATELESHORTTIME24: {
        return PopupFieldFormat.DateFormat.SHORT_DATE_LE_SHORT_TIME_24.getFormatter();
      }

      case SHORTDATELELONGTIME24: {
        return PopupFieldFormat.DateFormat.SHORT_DATE_LE_LONG_TIME_24.getFormatter();
      }

      case SHORTDATESHORTTIME24: {
        return PopupFieldFormat.DateFormat.SHORT_DATE_SHORT_TIME_24.getFormatter();
      }

      case SHORTDATELESHORTTIME: {
        return PopupFieldFormat.DateFormat.SHORT_DATE_LE_SHORT_TIME.getFormatter();
      }

      case SHORTDATELONGTIME24: {
        return PopupFieldFormat.DateFormat.SHORT_DATE_LONG_TIME_24.getFormatter();
      }

      case SHORTDATELELONGTIME: {
        return PopupFieldFormat.DateFormat.SHORT_DATE_LE_LONG_TIME.getFormatter();
      }

      case SHORTDATESHORTTIME: {
        return PopupFieldFormat.DateFormat.SHORT_DATE_SHORT_TIME.getFormatter();
      }

      case SHORTDATELONGTIME: {
        return PopupFieldFormat.DateFormat.SHORT_DATE_LONG_TIME.getFormatter();
      }

      case LONGMONTHDAYYEAR: {
        return PopupFieldFormat.DateFormat.LONG_MONTH_DAY_YEAR.getFormatter();
      }

      case SHORTMONTHYEAR: {
        return PopupFieldFormat.DateFormat.SHORT_MONTH_YEAR.getFormatter();
      }

      case LONGMONTHYEAR: {
        return PopupFieldFormat.DateFormat.LONG_MONTH_YEAR.getFormatter();
      }

      case SHORTDATELE: {
        return PopupFieldFormat.DateFormat.SHORT_DATE_LE.getFormatter();
      }

      // Short and long time use the JDK's default-locale time formats instead of a
      // PopupFieldFormat formatter.
      case SHORTTIME: {
        return DateFormat.getTimeInstance(DateFormat.SHORT);
      }

      case SHORTDATE: {
        return PopupFieldFormat.DateFormat.SHORT_DATE.getFormatter();
      }

      case LONGTIME: {
        return DateFormat.getTimeInstance(DateFormat.LONG);
      }

      case LONGDATE: {
        return PopupFieldFormat.DateFormat.LONG_DATE.getFormatter();
      }

      case YEAR: {
        return PopupFieldFormat.DateFormat.YEAR.getFormatter();
      }

      // Formats that have no case are reported with the Core type name, the offending value and
      // the target type name.
      default:
        Exceptions.throwUnsupportedConversion(
            "CoreDateTimeFormat",
            coreDateTimeFormat,
            "DateFormat");
    }

    // Reached only if the default branch's call returns instead of throwing.
    return null;
  }
}
