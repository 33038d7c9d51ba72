package com.esri.arcgisruntime.internal.jni;

/**
 * <p>
 * The alignment of the text.
 * </p>
 * 
 */
public enum CoreHorizontalAlignment
{

  /**
   * <p>
   * Text is aligned center around the midpoint of the text block.
   * </p>
   */
  CENTER(0),

  /**
   * <p>
   * Text is justified between the left and right edges of the text block.
   * </p>
   */
  JUSTIFY(1),

  /**
   * <p>
   * Text is aligned left to the left edge of the text block.
   * </p>
   */
  LEFT(2),

  /**
   * <p>
   * Text is aligned right to the right edge of the text block.
   * </p>
   */
  RIGHT(3);

  /**
   * Holds the native code for each alignment; the numbers, not the declaration order, must match
   * the native side.
   */
  private final int mValue;

  private CoreHorizontalAlignment(int value)
  {
    mValue = value;
  }

  /**
   * For example, 2 gives LEFT. A code with no constant throws UnsupportedOperationException, so
   * the method never returns null.
   */
  public static CoreHorizontalAlignment fromValue(int value)
  {
    CoreHorizontalAlignment result = null;
    for (CoreHorizontalAlignment enumeration : CoreHorizontalAlignment.values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }
    if(result == null)
      throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreHorizontalAlignment.values()");
    return result;
  }
  
  public int getValue()
  {
    return mValue;
  }
}
