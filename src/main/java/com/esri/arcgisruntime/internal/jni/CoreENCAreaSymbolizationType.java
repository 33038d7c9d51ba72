/*
 * Maps native integer codes for ENC area symbolization to enum constants and back. getValue gives
 * the code, and fromValue scans the constants, so fromValue(5) returns SYMBOLIZED while an
 * unlisted code such as 3 throws UnsupportedOperationException.
 */
package com.esri.arcgisruntime.internal.jni;

/**<summary>
 * The type of symbolization to apply on an ENCArea feature.
 * </summary>
 */
public enum CoreENCAreaSymbolizationType {
  PLAIN(4),

  SYMBOLIZED(5);

  private final int mValue;

  private CoreENCAreaSymbolizationType(int value) {
    this.mValue = value;
  }

  public static CoreENCAreaSymbolizationType fromValue(int value) {
    CoreENCAreaSymbolizationType ret = null;

    for(CoreENCAreaSymbolizationType enumeration : CoreENCAreaSymbolizationType.values()) {
      if (value == enumeration.mValue) {
        ret = enumeration;
        break;
      }
    }

    
    if(ret == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreENCAreaSymbolizationType.values()");
    }
    return ret;
  }

  public int getValue() {
    return this.mValue;
  }
}
