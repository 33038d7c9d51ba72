package com.esri.arcgisruntime.internal.jni;

/**
 * Mirrors the native string field display codes. getValue() gives the int sent to native.
 */
public enum CorePopupStringFieldOption
{
	UNKNOWN(-1),
	SINGLELINE(0),
	MULTILINE(1),
	RICHTEXT(2);

  // Static method to convert from internal value to enum (CorePopupStringFieldOption.fromValue())
  public static CorePopupStringFieldOption fromValue(int value)
  {
	  CorePopupStringFieldOption result = null;
    for (CorePopupStringFieldOption enumeration : CorePopupStringFieldOption.values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }

    if (result == null)
	{
      // An unmatched code, such as 3, throws instead of falling back to UNKNOWN. Only -1 maps to
      // UNKNOWN.
      throw new UnsupportedOperationException("Value " + value + " not found in CorePopupStringFieldOption.values()");
	}
	else
	{
		return result;
	}
  }

	// Constructor
	// The 'value' attribute is the internal native value.
	CorePopupStringFieldOption(int value)
	{
		mValue = value;
	}
    // Get method to access the internal value
    public int getValue() { return mValue; }

	// Internal native value.
    private final int mValue;

}
