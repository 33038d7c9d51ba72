/*
 * Maps native geotrigger feed type integers to enum constants and back.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * The enumeration of Geotrigger feed types.
 */
public enum CoreGeotriggerFeedType {
  /**
   * A Location feed.
   */
  LOCATIONGEOTRIGGERFEED(0);
  /**
   * Integer code exchanged with native code.
   */
  private final int mValue;

  private CoreGeotriggerFeedType(int value) {
    mValue = value; 
  }

  /**
   * Linear scan over values; for example 0 gives LOCATIONGEOTRIGGERFEED, while 1 matches nothing
   * and throws UnsupportedOperationException.
   */
  public static CoreGeotriggerFeedType fromValue(int value) {
    CoreGeotriggerFeedType result = null;
    for (CoreGeotriggerFeedType enumeration : CoreGeotriggerFeedType.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreGeotriggerFeedType.values()");
    return result;
  }

  public int getValue() { 
    return mValue;
  }
}
