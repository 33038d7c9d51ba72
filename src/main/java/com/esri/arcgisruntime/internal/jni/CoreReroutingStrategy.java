/*
 * Maps native rerouting strategy codes 0 to 2 to enum constants; getValue gives the code back for
 * native calls.
 */
package com.esri.arcgisruntime.internal.jni;

  public enum CoreReroutingStrategy {
    TONEXTWAYPOINT(0),
    TONEXTSTOP(1),
    RESEQUENCESTOPSONLY(2),
    ;
    
    private final int mValue;
    
    CoreReroutingStrategy(int value) {
      mValue = value;
    }
    
    /**
     * Any code outside 0 to 2, such as 3, finds no constant and throws
     * UnsupportedOperationException.
     */
    public static CoreReroutingStrategy fromValue(int value) {
      CoreReroutingStrategy result = null;
      for (CoreReroutingStrategy enumeration : CoreReroutingStrategy.values()) {
        if (value == enumeration.mValue) {
          result = enumeration;
          break;
        }
      }
      if (result == null) {
        throw new UnsupportedOperationException("Value " + value + " not found in CoreReroutingStrategy.values()");
      }
      return result;
    }
    
    public int getValue() {
      return mValue;
    }
  }
