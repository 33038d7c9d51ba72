/*
 * Maps native request type codes to enum constants and back; the codes are not contiguous, since
 * UNKNOWN is -1 and 8 has no constant.
 */
package com.esri.arcgisruntime.internal.jni;

  public enum CoreRequestType {
    UNKNOWN(-1),
    LOADREQUEST(0),
    TILEREQUEST(1),
    IMAGEREQUEST(2),
    JOBREQUEST(3),
    FILEREQUEST(4),
    SCENEREQUEST(5),
    SERVICEREQUEST(6),
    RASTERREQUEST(7),
    JSONREQUEST(9),
    ;
    
    private final int mValue;
    
    CoreRequestType(int value) {
      mValue = value;
    }
    
    /**
     * Linear scan over values(): fromValue(-1) returns UNKNOWN, while fromValue(8) finds no match
     * and throws UnsupportedOperationException.
     */
    public static CoreRequestType fromValue(int value) {
      CoreRequestType result = null;
      for (CoreRequestType enumeration : CoreRequestType.values()) {
        if (value == enumeration.mValue) {
          result = enumeration;
          break;
        }
      }
      if (result == null) {
        throw new UnsupportedOperationException("Value " + value + " not found in CoreRequestType.values()");
      }
      return result;
    }
    
    public int getValue() {
      return mValue;
    }
  }
