package com.esri.arcgisruntime.internal.jni;

/**
 * Options for which destination rows to return for master rows.
 * <p>
 * Use these options to limit the destination rows retrieved for master rows
 * when the related table contains a very large number of objects.
 * If the related table contains a large number of related rows, this can
 * be a slow operation with many intermediary objects being instantiated and
 * then discarded. If your master rows contain unique destination rows this
 * can save substantial memory overhead by not instantiating objects that will
 * later be discarded as duplicates.
 * <p>
 * By default all destination rows are returned for a given origin row.
 */
public enum CoreDestinationTableRowFilter {

  /**
   * Return ALL matching destination rows for the respective origin row.
   */

  ALL(0), 
  /**
   * Return only DISTINCT destination rows associated with the respective master rows.
   */

  RELATEDONLY(1);


  /**
   * Only 0 (ALL) and 1 (RELATEDONLY) are defined. This is the number passed to and from native
   * code, independent of declaration order.
   */
  private final int mValue;

  CoreDestinationTableRowFilter(int value) { mValue = value; }

  /**
   * Return Enum instance associated with given value.
   */
  public static CoreDestinationTableRowFilter fromValue(int value) {
    CoreDestinationTableRowFilter result = null;
    for (CoreDestinationTableRowFilter enumeration : values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    // Any other integer, for example 2, throws UnsupportedOperationException instead of defaulting
    // to ALL.
    if (result == null) {
      throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreDestinationTableRowFilter.values()");
    }
    return result;
  }

  /**
   * Returns value associated with this Enum instance.
   */
  public int getValue() { return mValue; }
}
