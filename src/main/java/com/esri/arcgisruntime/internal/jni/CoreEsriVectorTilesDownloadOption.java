/*
 * Maps the two vector tile download options to the integer codes exchanged with native code, and
 * maps a code back to its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreEsriVectorTilesDownloadOption {
  USEORIGINALSERVICE(0),
  USEREDUCEDFONTSSERVICE(1);
  
  private final int mValue;
  
  private CoreEsriVectorTilesDownloadOption(int value) {
    mValue = value;
  }
  
  /**
   * Scans values() in declaration order and returns the constant whose code matches, so 1 gives
   * USEREDUCEDFONTSSERVICE. An unknown code such as 2 throws UnsupportedOperationException instead
   * of returning null.
   */
  public static CoreEsriVectorTilesDownloadOption fromValue(int value) {
    CoreEsriVectorTilesDownloadOption result = null;
    for(CoreEsriVectorTilesDownloadOption enumeration : CoreEsriVectorTilesDownloadOption.values()) {
      if(value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if(result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreEsriVectorTilesDownloadOption.values()");
    }
    return result;
  }
  
  public int getValue() {
    return mValue;
  }

}
