package com.esri.arcgisruntime.internal.jni;

/**
 * Mirrors the native auto pan mode integers. The numbers are exchanged with native code, so they
 * must not be renumbered on one side only.
 */
public enum CoreLocationDisplayAutoPanMode 
{
  OFF(0),
  RECENTER(1),
  NAVIGATION(2),
  COMPASSNAVIGATION(3);

  private final int mValue;

    CoreLocationDisplayAutoPanMode(int value)
    {
        mValue = value;
    }

    /**
     * Gets an instance of CoreLocationDisplayAutoPanMode from an integer value.
     * @param value An integer value associated with an CoreLocationDisplayAutoPanMode.
     * @return An instance of CoreLocationDisplayAutoPanMode.
     */
    public static CoreLocationDisplayAutoPanMode fromValue(int value)
    {
        CoreLocationDisplayAutoPanMode result = null;
        // Linear scan over four constants. An unknown value throws below instead of returning
        // null.
        for (CoreLocationDisplayAutoPanMode enumeration : CoreLocationDisplayAutoPanMode.values())
        {
            if (value == enumeration.mValue)
            {
                result = enumeration;
                break;
            }
        }
        if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationDisplayAutoPanMode.values()");
        return result;
    }
    
    /**
     * Gets the internal integer representation of the enumeration.
     *
     * @return the internal integer representation of the enumeration.
     */
    public int getValue()
    {
        return mValue;
    }
   
  
}
