package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CorePopupFieldFormat;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The format defining how the numeric values are displayed in the field.
 *
 * @see PopupField
 */
public final class PopupFieldFormat {

  /**
   * Creates a new {@link PopupFieldFormat} from the {@link CorePopupFieldFormat}.
   *
   * @param corePopupFieldFormat The internal core object.
   * @return A new instance of {@link PopupFieldFormat} with the given internal
   *
   * @exclude
   * @hide
   */
  public static PopupFieldFormat createFromInternal(CorePopupFieldFormat corePopupFieldFormat) {
    // A missing core format maps to null rather than to an empty wrapper. PopupField.getFormat
    // relies on this to leave its cache empty.
    return (corePopupFieldFormat != null) ? new PopupFieldFormat(corePopupFieldFormat) : null;
  }

  private final CorePopupFieldFormat mCorePopupFieldFormat;

  /**
   * Creates an empty {@link PopupFieldFormat} object.
   */
  public PopupFieldFormat() {
    this(new CorePopupFieldFormat());
  }

  /**
   * Constructs an instance of {@link PopupFieldFormat}.
   */
  private PopupFieldFormat(CorePopupFieldFormat corePopupFieldFormat) {
    mCorePopupFieldFormat = corePopupFieldFormat;
  }

  /**
   * Gets the date format to use for the field. Applies only for fields of type DATE. If no format is provided, no date
   * format is applied. Default: null.
   *
   * @return the date format
   */
  public DateFormat getDateFormat() {
    return CoreTypeConverterUtil.convertToPublic(mCorePopupFieldFormat.getDateFormat());
  }

  /**
   * Sets the date format to use for the field. Applies only for fields of type DATE. If no format is provided, no date
   * format is applied. Default: null.
   *
   * @param dateFormat the date format to be applied
   *
   * @throws NullPointerException if {@code dateFormat} is {@code null}
   */
  public void setDateFormat(DateFormat dateFormat) {
    // Null is rejected before the value reaches the enum converter or the core.
    Check.throwIfNull(dateFormat, "dateFormat");
    mCorePopupFieldFormat.setDateFormat(CoreTypeConverterUtil.convertToInternal(dateFormat));
  }

  /**
   * Indicates if a thousands separator should be inserted for the field. Applies only for fields of type DOUBLE. If no
   * value is provided, no separator will be used. Default: false.
   *
   * @return {@code true} if the field will have a thousands separator, otherwise {@code false}
   */
  public boolean isUseThousandsSeparator() {
    return mCorePopupFieldFormat.getUseThousandsSeparator();
  }

  /**
   * Sets if a thousands separator should be inserted for the field. Applies only for fields of type DOUBLE. If no
   * value is provided, no separator will be used. Default: false.
   *
   * @param useThousandsSeparator if the thousands separator should be inserted for the field
   */
  public void setUseThousandsSeparator(boolean useThousandsSeparator) {
    mCorePopupFieldFormat.setUseThousandsSeparator(useThousandsSeparator);
  }

  /**
   * Defines the number of decimal places to use for the values of this field. Applies only for fields of type DOUBLE.
   * If no value is provided, no rounding is performed. Default: 0.
   *
   * @return the number of decimal places to use for the field
   */
  public long getDecimalPlaces() {
    return mCorePopupFieldFormat.getDecimalPlaces();
  }

  /**
   * Sets the number of decimal places to use for the values of this field. Applies only for fields of type DOUBLE.
   * If no value is provided, no rounding is performed. Default: 0.
   *
   * @param decimalPlaces the number of decimal places to use for the field
   */
  public void setDecimalPlaces(long decimalPlaces) {
    mCorePopupFieldFormat.setDecimalPlaces(decimalPlaces);
  }

  /**
   * Gets the internal core type.
   *
   * @return core type
   *
   * @exclude
   */
  public CorePopupFieldFormat getInternal() {
    return mCorePopupFieldFormat;
  }

  /**
   * The date formats for {@link PopupFieldFormat PopupFieldFormat.DateFormat}.
   */
  public enum DateFormat {

    /**
     * e.g. 20 Jan 1989
     */
    DAY_SHORT_MONTH_YEAR("d MMM yyyy"),

    /**
     * e.g. Wednesday, January 20, 1988
     */
    LONG_DATE("EEEE, MMMM d, yyyy"),

    /**
     * e.g. January 20, 1988
     */
    LONG_MONTH_DAY_YEAR("MMMM d, yyyy"),

    /**
     * e.g. January 1988
     */
    LONG_MONTH_YEAR("MMMM yyyy"),

    /**
     * e.g. 01/20/1988
     */
    SHORT_DATE("MM/dd/yyyy"),

    /**
     * e.g. 20/01/1988
     */
    SHORT_DATE_LE("dd/MM/yyyy"),

    /**
     * e.g. 20/01/1988 4:10:15 PM
     */
    SHORT_DATE_LE_LONG_TIME("dd/MM/yyyy hh:mm:ss a"),

    /**
     * e.g. 20/01/1988 23:10:15
     */
    SHORT_DATE_LE_LONG_TIME_24("dd/MM/yyyy HH:mm:ss"),

    /**
     * e.g. 20/01/1988 4:10 PM
     */
    SHORT_DATE_LE_SHORT_TIME("dd/MM/yyyy hh:mm a"),

    /**
     * e.g. 20/01/1988 23:10
     */
    SHORT_DATE_LE_SHORT_TIME_24("dd/MM/yyyy HH:mm"),

    /**
     * e.g. 01/20/1988 4:10:15 PM
     */
    SHORT_DATE_LONG_TIME("MM/dd/yyyy hh:mm:ss a"),

    /**
     * e.g. 01/20/1988 23:10:15
     */
    SHORT_DATE_LONG_TIME_24("MM/dd/yyyy HH:mm:ss"),

    /**
     * e.g. 01/20/1988 4:10 PM
     */
    SHORT_DATE_SHORT_TIME("MM/dd/yyyy hh:mm a"),

    /**
     * e.g. 01/20/1988 23:10
     */
    SHORT_DATE_SHORT_TIME_24("MM/dd/yyyy HH:mm"),

    /**
     * e.g. Jan 1988
     */
    SHORT_MONTH_YEAR("MMM yyyy"),

    /**
     * e.g. 1988
     */
    YEAR("yyyy"),

    /**
     * The date format is unknown so no locale format should be applied.
     */
    UNKNOWN(null);

    /**
     * The pattern uses SimpleDateFormat syntax. It is applied verbatim only under the US default
     * locale and for constants with no locale style below. It is null only for UNKNOWN.
     */
    private final String mPattern;

    DateFormat(String pattern) {
      mPattern = pattern;
    }

    /**
     * Gets a formatter for this date format; without a pattern a default {@link SimpleDateFormat} is returned.
     *
     * @return the formatter
     */
    public java.text.DateFormat getFormatter() {
      // Each call builds a new formatter. SimpleDateFormat keeps mutable state and is not
      // thread-safe, so a fresh instance per call means callers never share one unknowingly.
      // UNKNOWN has no pattern and gets a default-locale SimpleDateFormat with that class's
      // default pattern.
      return (mPattern != null) ? getFormatterByLocale() : new SimpleDateFormat();
    }

    private java.text.DateFormat getFormatterByLocale() {

      // for the US locale, use the fixed pattern
      if (Locale.getDefault().equals(Locale.US)) {
        // The match is exact: only en_US qualifies. en_GB, or en_US with a variant, falls through
        // to the locale styles below. Example: SHORT_DATE_LE_SHORT_TIME_24 for 20 Jan 1988 23:10
        // gives 20/01/1988 23:10, and hh in the 12-hour patterns is zero-padded, e.g. 04:10 PM.
        return new SimpleDateFormat(mPattern, Locale.US);
      }

      // Outside the US, the day/month order and the clock style come from the locale. Each LE
      // constant therefore shares a style with its month-first twin, and the 24-hour short-time
      // constants share one with the 12-hour ones.
      switch (this) {
        case SHORT_DATE:
        case SHORT_DATE_LE:
          return java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT, Locale.getDefault());

        case LONG_DATE:
          return java.text.DateFormat.getDateInstance(java.text.DateFormat.FULL, Locale.getDefault());

        case LONG_MONTH_DAY_YEAR:
          return java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG, Locale.getDefault());

        case SHORT_DATE_LONG_TIME:
        case SHORT_DATE_LE_LONG_TIME:
          return java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.LONG,
            Locale.getDefault());

        // The 24-hour long-time constants map to MEDIUM time, while their 12-hour counterparts
        // above map to LONG.
        case SHORT_DATE_LONG_TIME_24:
        case SHORT_DATE_LE_LONG_TIME_24:
          return java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.MEDIUM,
            Locale.getDefault());

        case SHORT_DATE_SHORT_TIME:
        case SHORT_DATE_LE_SHORT_TIME:
        case SHORT_DATE_SHORT_TIME_24:
        case SHORT_DATE_LE_SHORT_TIME_24:
          return java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT,
            Locale.getDefault());

        // DAY_SHORT_MONTH_YEAR, LONG_MONTH_YEAR, SHORT_MONTH_YEAR and YEAR have no matching style.
        // Their fixed pattern is used with the default locale, so month names are localized but
        // field order stays as written.
        default:
          return new SimpleDateFormat(mPattern, Locale.getDefault());
      }
    }
  }
}
