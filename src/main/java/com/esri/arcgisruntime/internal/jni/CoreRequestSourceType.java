/*
 * Maps the integer codes that native code uses for request sources to enum constants, and back
 * through getValue.
 */
package com.esri.arcgisruntime.internal.jni;

  public enum CoreRequestSourceType {
    OTHER(0),
    PICTUREMARKERSYMBOL(1),
    UNKNOWNLAYER(2),
    PICTUREFILLSYMBOL(3),
    MODELSYMBOL(4),
    ;
    
    private final int mValue;
    
    CoreRequestSourceType(int value) {
      mValue = value;
    }
    
    /**
     * Scans values() linearly; an unknown code such as 5 throws UnsupportedOperationException
     * rather than returning null.
     */
    public static CoreRequestSourceType fromValue(int value) {
      CoreRequestSourceType result = null;
      for (CoreRequestSourceType enumeration : CoreRequestSourceType.values()) {
        if (value == enumeration.mValue) {
          result = enumeration;
          break;
        }
      }
      if (result == null) {
        throw new UnsupportedOperationException("Value " + value + " not found in CoreRequestSourceType.values()");
      }
      return result;
    }
    
    public int getValue() {
      return mValue;
    }
  }
