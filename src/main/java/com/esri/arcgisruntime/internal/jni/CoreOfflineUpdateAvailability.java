package com.esri.arcgisruntime.internal.jni;

//AE Download and upload availabilities of a CoreOfflineMapUpdatesInfo. 
public enum CoreOfflineUpdateAvailability
{

  /**
   * The numbers, not the declaration order, cross the JNI boundary. They must match the native
   * values, while reordering the constants changes nothing.
   */
  INDETERMINATE(-1),
  AVAILABLE(0),
  NONE(1);

  private final int mValue;

  //AE Creates the constant with the int value used by the JNI native implementation.
  private CoreOfflineUpdateAvailability(int value)
  {
    mValue = value;
  }

  //AE Utility method for internal use to get the Enum constant specific to the JNI native implementation from the int value used by the native implementation.  For use when getting handles or passing values out of JNI native methods.
  public static CoreOfflineUpdateAvailability fromValue(int value)
  {
    CoreOfflineUpdateAvailability retVal = null;
    for (CoreOfflineUpdateAvailability valueEnum : CoreOfflineUpdateAvailability.values())
    {
      if (value == valueEnum.mValue)
      {
        retVal = valueEnum;
        break;
      }
    }
    if (retVal == null)
    {
      // An unknown native value throws instead of returning null, so callers never receive a null
      // constant.
      throw new UnsupportedOperationException("Value " + value + " not found in CoreOfflineUpdateAvailability.values()");
    }
    return retVal;
  }

  //AE Returns the Integer value of this constant.
  public int getValue()
  {
    return mValue;
  }
}
