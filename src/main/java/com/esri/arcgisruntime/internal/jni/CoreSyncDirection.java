package com.esri.arcgisruntime.internal.jni;

/**
 * 
 * Specifies a direction of synchronizing data.
 */
public enum CoreSyncDirection
{
  /**
   * <p>Option that specifies no data should be synchronized.</p>
   */
  NONE(0),
  /**
   * <p>One-way option that specifies data should only be downloaded.</p>
   */
  DOWNLOAD(1),
  /**
   * <p>One-way option that specifies data should only be uploaded.</p>
   */
  UPLOAD(2),
  /**
   * <p>Option that specifies data should be both uploaded and downloaded.</p>
   */
  BIDIRECTIONAL(3);

  /**
   * getValue() and fromValue() carry these codes, 0 through 3, to and from native. Existing
   * numbers must stay as they are.
   */
  private final int mValue;
  
  CoreSyncDirection(int value)
  {
    mValue = value;
  }
  
  /**
   * check values(), throws exception if not found
   *
   * @param value
   * @return enumeration
   */
  public static CoreSyncDirection fromValue(int value)
  {
    CoreSyncDirection result = null;
    // Any code outside 0 through 3 throws UnsupportedOperationException. There is no fallback to
    // NONE.
    for (CoreSyncDirection enumeration : values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }
    if (result == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSyncDirection.values()");
    }
    return result;
  }

  public int getValue()
  {
    return mValue;
  }
}
