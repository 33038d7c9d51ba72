package com.esri.arcgisruntime.internal.jni;

/**
 * An enum defining the viewing conditions used to determine the color palette of an ENCLayer.
 */
public enum CoreENCColorScheme {
  /**
   * ENCColorScheme.Day
   * The ambient environment for colors being displayed during the day.
   */
  DAY(1),

  /**
   * ENCColorScheme.Dusk
   * The ambient environment for colors being displayed at dusk.
   */
  DUSK(2),

  /**
   * ENCColorScheme.Night
   * The ambient environment for colors being displayed at night.
   */
  NIGHT(3);

  /**
   * Native value of the scheme. It starts at 1, not at the ordinal.
   */
  private final int mValue;

  private CoreENCColorScheme(int value) {
    this.mValue = value;
  }

  /**
   * Maps a native value back to a constant, for example 2 to DUSK. Values outside 1 to 3 throw
   * UnsupportedOperationException.
   */
  public static CoreENCColorScheme fromValue(int value) {
    CoreENCColorScheme ret = null;

    for(CoreENCColorScheme enumeration : CoreENCColorScheme.values()) {
      if (value == enumeration.mValue) {
        ret = enumeration;
        break;
      }
    }

    
    if(ret == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreENCColorScheme.values()");
    }
    return ret;
  }

  public int getValue() {
    return this.mValue;
  }
}
