package com.esri.arcgisruntime.internal.jni;

/**
 * An enumeration of DateTimeFormat
 */
public enum CoreDateTimeFormat {

  DAYSHORTMONTHYEAR(0), 
  /**
   * Long date format.
   */

  LONGDATE(1), 
  /**
   * Long date format including day of week.
   */

  LONGMONTHDAYYEAR(2), 
  /**
   * Long Month year format.
   */

  LONGMONTHYEAR(3), 
  /**
   * Short date format.
   */

  SHORTDATE(4), 
  /**
   * Short date format omitting leading zeroes.
   */

  SHORTDATELE(5), 
  /**
   * Short date and long time format.
   */

  SHORTDATELELONGTIME(6), 

  SHORTDATELELONGTIME24(7), 
  /**
   * Short date omitting leading zeroes and short time format.
   */

  SHORTDATELESHORTTIME(8), 

  SHORTDATELESHORTTIME24(9), 
  /**
   * Short date and long time format.
   */

  SHORTDATELONGTIME(10), 

  SHORTDATELONGTIME24(11), 
  /**
   * Short date and short time format.
   */

  SHORTDATESHORTTIME(12), 

  SHORTDATESHORTTIME24(13), 
  /**
   * Short Month year format.
   */

  SHORTMONTHYEAR(14), 
  /**
   * Year format.
   */

  YEAR(15), 
  /**
   * Long time format.
   */

  LONGTIME(16), 
  /**
   * Short time format.
   */

  SHORTTIME(17), 
  /**
   * Short (Day, Month, Year) and long time format.
   */

  DAYSHORTMONTHYEARLONGTIME(18), 

  DAYSHORTMONTHYEARLONGTIME24(19), 
  /**
   * Short (Day, Month, Year) and short time format.
   */

  DAYSHORTMONTHYEARSHORTTIME(20), 

  DAYSHORTMONTHYEARSHORTTIME24(21), 
  /**
   * Long (Day, Month, Year) and long time format.
   */

  LONGDATELONGTIME(22), 

  LONGDATELONGTIME24(23), 
  /**
   * Long (Day, Month, Year) and short time format.
   */

  LONGDATESHORTTIME(24), 

  LONGDATESHORTTIME24(25), 
  /**
   * Long (Month, Day, Year) and long time format.
   */

  LONGMONTHDAYYEARLONGTIME(26), 

  LONGMONTHDAYYEARLONGTIME24(27), 
  /**
   * Long (Month, Day, Year) and short time format.
   */

  LONGMONTHDAYYEARSHORTTIME(28), 

  LONGMONTHDAYYEARSHORTTIME24(29);


  /**
   * The integer exchanged with native code. Lookups match on this field, not on ordinal(), so
   * constants can be reordered in source as long as each keeps its number. The shown values run
   * from 0 to 29 with no gaps or duplicates.
   */
  private final int mValue;

  CoreDateTimeFormat(int value) { mValue = value; }

  /**
   * Return Enum instance associated with given value.
   */
  public static CoreDateTimeFormat fromValue(int value) {
    // This is a linear scan over all 30 constants. An unmatched value such as 30 or -1 throws
    // rather than returning null, so callers never receive null.
    CoreDateTimeFormat result = null;
    for (CoreDateTimeFormat enumeration : values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreDateTimeFormat.values()");
    }
    return result;
  }

  /**
   * Returns value associated with this Enum instance.
   */
  public int getValue() { return mValue; }
}
