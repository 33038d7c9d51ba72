package com.esri.arcgisruntime.internal.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public final class NumberUtil {

  /**
   * This accepts whatever Double.parseDouble accepts, including "NaN", "Infinity" and padded text;
   * null and other types give false.
   */
  public static boolean isNumeric(Object value) {
    boolean ret = false;
    if (value instanceof Number) {
      ret = true;
    } else if (value instanceof String) {
      try {
        Double.parseDouble((String) value);
        ret = true;
      } catch (NumberFormatException ignored) {
      }
    }
    return ret;
  }

  /**
   * Numbers are narrowed by intValue, so 3.9 gives 3; a String must be integer text, so "3.5"
   * throws NumberFormatException; null or any other type gives 0.
   */
  public static int getIntegerValue(Object value) {
    int ret = 0;
    if (value instanceof Number) {
      ret = ((Number) value).intValue();
    } else if (value instanceof String) {
      ret = Integer.parseInt((String) value);
    }
    return ret;
  }

  public static long getLongValue(Object value) {
    long ret = 0L;
    if (value instanceof Number) {
      ret = ((Number) value).longValue();
    } else if (value instanceof String) {
      ret = Long.parseLong((String) value);
    }
    return ret;
  }

  /**
   * Null or any non-Number, non-String value gives 0 instead of throwing.
   */
  public static float getFloatValue(Object value) {
    float ret = 0;
    if (value instanceof Number) {
      ret = ((Number) value).floatValue();
    } else if (value instanceof String) {
      ret = Float.parseFloat((String) value);
    }
    return ret;
  }

  public static double getDoubleValue(Object value) {
    double ret = 0;
    if (value instanceof Number) {
      ret = ((Number) value).doubleValue();
    } else if (value instanceof String) {
      ret = Double.parseDouble((String) value);
    }
    return ret;
  }

  /**
   * Utility method that determines whether one double to another double is equal to the given tolerance.
   *
   * @param d1 The first double to be compared
   * @param d2 The second double to be compared
   * @param tolerance The tolerance to be considered
   * @return True if the two doubles are equal based on tolerance, otherwise false
   */
  public static boolean approxEqual(double d1, double d2, double tolerance) {
    // Two NaNs count as equal; a single NaN never does, because the NaN difference fails the
    // comparison.
    if ((Double.isNaN(d1) && Double.isNaN(d2)) || Math.abs(d1 - d2) <= tolerance) {
      return true;
    }
    return false;
  }

  /**
   * Formats a number by using rounding mode - RoundingMode.HALF_UP
   * that accepts the number parameter, precision either as decimal place or significant digit,
   * and a boolean to enable the use of thousands separator. Uses the platform's
   * locale information for appending the sign and symbol to be used as thousands separator.
   *
   * @param number                Number to be formatted
   * @param precision             The number of digits to be used either as number of decimal places or
   *                              number of significant digits
   * @param useThousandsSeparator <code>true</code> if thousands separator must be used;
   *                              <code>false</code> otherwise
   * @return The formatted number as a string
   */

  public static String formatNumber(double number, int precision, boolean usedAsDecimalPlaces,
                                    boolean useThousandsSeparator) {

    // The plain Java text "Infinity" or "NaN" is returned, without locale formatting.
    if (Double.isInfinite(number) || Double.isNaN(number)) {
      return String.valueOf(number);
    }

    if (usedAsDecimalPlaces) {
      final NumberFormat numberFormat = NumberFormat.getInstance();

      // Set rounding method to HALF_UP
      numberFormat.setRoundingMode(RoundingMode.HALF_UP);
      numberFormat.setMaximumFractionDigits(precision);
      numberFormat.setMinimumFractionDigits(precision);
      numberFormat.setGroupingUsed(useThousandsSeparator);

      // BigDecimal keeps the exact binary value, so HALF_UP acts on it: 2.675 with two places
      // gives "2.67".
      return removeNegativeSignForZero(numberFormat.format(new BigDecimal(number)));
    } else {
      return getSignificantNumber(number, precision, useThousandsSeparator);
    }

  }

  /**
   * Formats significant digits of a number  given the precision and
   * grouping separator. Precision is set as 0 if significantDigits is not positive
   * or the rounded number has no fraction digits. Otherwise, it gets the precision
   * from the formatted number.
   *
   * @param number                Number to get the significant digits string
   * @param significantDigits     Number of significant digits
   * @param useThousandsSeparator <code>true</code> if thousands separator must be used;
   *                              <code>false</code> otherwise
   * @return significant digits of number as string
   */
  private static String getSignificantNumber(double number, int significantDigits, boolean useThousandsSeparator) {
    // The English locale guarantees a '.' separator and an 'E' exponent, which BigDecimal and
    // Double.valueOf below can parse.
    NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
    numberFormat.setGroupingUsed(false);

    String formattedNumber;
    int precision = 0;
    if (significantDigits > 0) {
      applyScientificNotation(numberFormat, significantDigits);

      formattedNumber = numberFormat.format(number);

      // The exponent is expanded. With three digits, 12345 becomes "12300" and 0.012345 becomes
      // "0.0123".
      formattedNumber = new BigDecimal(formattedNumber).toPlainString();

      String[] nums = formattedNumber.split("\\.", 2);
      // Precision is the number of fraction digits left after rounding; the examples give 0 and 4.
      precision = nums.length == 2 ? nums[1].length() : 0;
    } else {
      // A nonpositive digit count rounds to a whole number instead.
      numberFormat.setMaximumFractionDigits(0);
      numberFormat.setMinimumFractionDigits(0);

      formattedNumber = numberFormat.format(number);
    }

    // The output uses the default locale, so its separators can differ from the English
    // intermediate text.
    numberFormat = NumberFormat.getInstance();
    numberFormat.setMinimumFractionDigits(precision);
    numberFormat.setMaximumFractionDigits(precision);
    numberFormat.setGroupingUsed(useThousandsSeparator);

    // Rounding is already done, so using exactly that many fraction digits keeps the digits
    // unchanged.
    formattedNumber = numberFormat.format(Double.valueOf(formattedNumber));
    return removeNegativeSignForZero(formattedNumber);
  }

  /**
   * Applies scientific notation to a {@code NumberFormat} object given a precision value.
   *
   * @param numberFormat      the NumberFormat instance
   * @param significantDigits number of significant digits
   */
  private static void applyScientificNotation(NumberFormat numberFormat, int significantDigits) {
    // Set maximum and minimum digits before decimal point to 1
    // This will format only 1 digit before decimal point. The rest of the
    // digits will be used after decimal point.
    // As a result, this will format numbers as 1.###E0
    numberFormat.setMaximumIntegerDigits(1);
    numberFormat.setMinimumIntegerDigits(1);
    // With three digits the pattern is "#.##E0"; a format that is not a DecimalFormat gets only
    // the integer digit limits.
    if (numberFormat instanceof DecimalFormat) {
      ((DecimalFormat) numberFormat).applyPattern("#." + StringUtil.repeat("#", significantDigits - 1) + "E0");
    }
  }

  /**
   * Only the exact text "-0" is replaced; any other text is returned as is.
   */
  private static String removeNegativeSignForZero(String formattedNumber) {
    // Replace "-0" with "0"
    if (formattedNumber.equals("-0")) {
      formattedNumber = "0";
    }
    return formattedNumber;
  }

}
