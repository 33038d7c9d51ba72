package com.esri.arcgisruntime.internal.jni;

/**
 * Options to specify the status of a given KML networklink's refresh attempt.
 */
public enum CoreKMLRefreshStatus {

  /**
   * Indicates that no refresh attempts have been made for this KML network link.  (This stae only seed prior to a refresh attempt being initiated, so will typically not be visible to any consumers).
   */
  NONE(0),

  /**
   * Indicates that a refresh attempt is currently in progress for this KML network link.
   */
  INPROGRESS(1),

  /**
   * Indicates that a refresh attempt was successfully completed.
   */
  COMPLETED(2),

  /**
   * Indicates that a refresh attempt has failed.
   */
  FAILED(3),
  ;

  /**
   * The integer shared with native code. The constants are numbered 0 to 3.
   */
  private final int mValue;

  private CoreKMLRefreshStatus(int value) {
    mValue = value;
  }

  /**
   * Linear search over values(). An unknown integer, such as 4, throws
   * UnsupportedOperationException instead of returning null.
   */
  public static CoreKMLRefreshStatus fromValue(int value) {
    CoreKMLRefreshStatus result = null;
    for (CoreKMLRefreshStatus enumeration : CoreKMLRefreshStatus.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLRefreshStatus.values()");
    }

    return result;
  }

  public int getValue() {
    return mValue;
  }
}
