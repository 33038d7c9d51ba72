package com.esri.arcgisruntime.internal.jni;

//AE Options for online-only services.
public enum CoreOnlineOnlyServicesOption
{

  /**
   * These ints are what the native layer sends and expects, so they must not change. Declaration
   * order does not matter.
   */
  EXCLUDE(0),
  INCLUDE(1),
  USEAUTHOREDSETTINGS(2);

  private final int mValue;

  //AE Creates the constant with the int value used by the JNI native implementation.
  private CoreOnlineOnlyServicesOption(int value)
  {
    mValue = value;
  }

  //AE Utility method for internal use to get the Enum constant specific to the JNI native implementation from the int value used by the native implementation.  For use when getting handles or passing values out of JNI native methods.
  public static CoreOnlineOnlyServicesOption fromValue(int value)
  {
    CoreOnlineOnlyServicesOption retVal = null;
    for (CoreOnlineOnlyServicesOption valueEnum : CoreOnlineOnlyServicesOption.values())
    {
      if (value == valueEnum.mValue)
      {
        retVal = valueEnum;
        break;
      }
    }
    if (retVal == null)
    {
      // An unmatched value throws, so fromValue never returns null.
      throw new UnsupportedOperationException("Value " + value + " not found in CoreOnlineOnlyServicesOption.values()");
    }
    return retVal;
  }

  //AE Returns the Integer value of this constant.
  public int getValue()
  {
    return mValue;
  }
}
