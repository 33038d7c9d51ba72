package com.esri.arcgisruntime.internal.jni;

/**
 * 
 * Type of the symbol style.
 */
public enum CoreSymbolStyleType
{
  /**
   * The symbol style is unknown.
   */
  UNKNOWN(-1),
  /**
   * The symbol style is a dictionary style.
   */
  DICTIONARYSYMBOLSTYLE(0),
  /**
   * The symbol style is a regular symbol style.
   */
  SYMBOLSTYLE(1);

  private final int mValue;
  
  CoreSymbolStyleType(int value)
  {
    mValue = value;
  }
  
  /**
   * check values(), throws exception if not found
   *
   * @param value
   * @return enumeration
   */
  public static CoreSymbolStyleType fromValue(int value)
  {
    CoreSymbolStyleType result = null;
    // Linear scan over the codes -1, 0 and 1. Any other code throws UnsupportedOperationException
    // instead of mapping to UNKNOWN.
    for (CoreSymbolStyleType enumeration : values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }
    if (result == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolStyleType.values()");
    }
    return result;
  }

  public int getValue()
  {
    return mValue;
  }
}
