package com.esri.arcgisruntime.internal.jni;

/**
 * Each number must match the code native code returns. The numbers are not the ordinals: UNKNOWN
 * is -1.
 */
public enum CoreIdInfoType {
  
  UNKNOWN(-1),
  IDINFO(0),
  MAPSERVICELAYERIDINFO(1),
  FEATURESERVICELAYERIDINFO(2);
  
  // Private constructor.
  private CoreIdInfoType(int value) {
    mValue = value;
  }
  
  // Return the integer type of the enum value.
  public int getValue() {
    return mValue;
  }
  
  // Return the enum of values, given the integer 
  // value. Throw an UnsupportedOperationException
  // if the integer value is not in the enum.
  public static CoreIdInfoType fromValue(int value) {
    // Linear search over the constants. An unlisted code throws instead of mapping to UNKNOWN.
    CoreIdInfoType enumValue = null;
    for (CoreIdInfoType e : CoreIdInfoType.values()) {
      if (value == e.getValue()) {
        enumValue = e;
        break;
      }
    }
    
    if (null == enumValue) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreIdInfoType.values()");
    }
    return enumValue;
  }
  
  // Private members.
  private final int mValue;

}
