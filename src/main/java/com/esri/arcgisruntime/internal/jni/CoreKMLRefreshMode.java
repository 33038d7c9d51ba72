package com.esri.arcgisruntime.internal.jni;

/**
 * Options that control when a given KML network link will request updates from its server.
 */
public enum CoreKMLRefreshMode {

  /**
   * Requested from the server when the KML file is loaded, or the refresh parameters are changed.  Also update if the parameters are altered (`ViewRefreshMode.onStop`) or the map view's scene is moved/rotated (`ViewRefreshMode.onCamera`).
   */
  ONCHANGE(0),

  /**
   * Request from the server at a regular `CoreKMLNetworkLink::getRefreshInterval()` interval.
   */
  ONINTERVAL(1),

  /**
   * Requests from the server once the currently loaded document has expired (as specified with a `NetworkLinkControl`).
   */
  ONEXPIRE(2),
  ;

  /**
   * The integer shared with native code. getValue and fromValue must stay in step with the native
   * numbering.
   */
  private final int mValue;

  private CoreKMLRefreshMode(int value) {
    mValue = value;
  }

  /**
   * Linear search over values(). An integer with no matching constant, such as 3, throws
   * UnsupportedOperationException instead of returning null.
   */
  public static CoreKMLRefreshMode fromValue(int value) {
    CoreKMLRefreshMode result = null;
    for (CoreKMLRefreshMode enumeration : CoreKMLRefreshMode.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLRefreshMode.values()");
    }

    return result;
  }

  public int getValue() {
    return mValue;
  }
}
