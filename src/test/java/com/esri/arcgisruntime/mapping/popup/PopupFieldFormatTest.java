/*
 * Checks the formatters given by popup date formats under the US and German default locales. Each
 * formatter formats one fixed instant in UTC. The default locale is set before each getFormatter
 * call and restored in finally, so later tests keep theirs.
 */
package com.esri.arcgisruntime.mapping.popup;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.esri.arcgisruntime.mapping.popup.PopupFieldFormat.DateFormat;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

/**
 * A popup field's date format gives a formatter: its own pattern in the US, the locale's date styles elsewhere.
 */
class PopupFieldFormatTest {

  private static final Date DATE = new Date(1_699_963_200_000L); // 2023-11-14 12:00 UTC

  private static String format(DateFormat format) {
    java.text.DateFormat formatter = format.getFormatter();
    // Pinned to UTC, so the expected strings don't depend on the machine's time zone.
    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    return formatter.format(DATE);
  }

  @Test
  void formatterFollowsTheDefaultLocale() {
    Locale before = Locale.getDefault();
    try {
      Locale.setDefault(Locale.US);
      assertEquals("11/14/2023", format(DateFormat.SHORT_DATE));
      // This LE format keeps the day-first order under the US locale, unlike SHORT_DATE above.
      assertEquals("14/11/2023 12:00", format(DateFormat.SHORT_DATE_LE_SHORT_TIME_24));
      assertEquals("Tuesday, November 14, 2023", format(DateFormat.LONG_DATE));

      Locale.setDefault(Locale.GERMANY);
      // Under Germany the short date shows a two-digit year, 23.
      assertEquals("14.11.23", format(DateFormat.SHORT_DATE_LE));
      assertEquals("14.11.23, 12:00", format(DateFormat.SHORT_DATE_SHORT_TIME_24));
      assertEquals("Dienstag, 14. November 2023", format(DateFormat.LONG_DATE));
      assertEquals("November 2023", format(DateFormat.LONG_MONTH_YEAR));
      assertEquals("2023", format(DateFormat.YEAR));
    } finally {
      Locale.setDefault(before);
    }
  }
}
