package com.esri.arcgisruntime.internal.jni;

/**
 * Mirrors the native media type codes. getValue() gives the int sent to native.
 */
public enum CorePopupMediaType
{
	UNKNOWN(-1),
	IMAGE(0),
	BARCHART(1),
	COLUMNCHART(2),
	LINECHART(3),
	PIECHART(4);

  // Static method to convert from internal value to enum (CorePopupMediaType.fromValue())
  public static CorePopupMediaType fromValue(int value)
  {
	  CorePopupMediaType result = null;
    for (CorePopupMediaType enumeration : CorePopupMediaType.values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }

    if (result == null)
	{
      // An unmatched code, such as 5, throws instead of mapping to UNKNOWN. Only -1 yields
      // UNKNOWN.
      throw new UnsupportedOperationException("Value " + value + " not found in CorePopupMediaType.values()");
	}
	else
	{
		return result;
	}
  }

	// Constructor
	// The 'value' attribute is the internal native value.
	CorePopupMediaType(int value)
	{
		mValue = value;
	}
    // Get method to access the internal value
    public int getValue() { return mValue; }

	// Internal native value.
    private final int mValue;

}
