package com.esri.arcgisruntime.internal.jni;

/**
 * HTTP Operations used by the request.
 */
public enum CoreHTTPOperation
{
  /**
   * Unknown/invalid http operation.
   */
  UNKNOWN(-1),
  /**
   * HTTP GET operation.
   */
  GET(0),
  /**
   * HTTP POST operation.
   */
  POST(1),
  /**
   * HTTP multipart POST operation.
   */
  MULTIPARTPOST(2),
  /**
   * Raw HTTP POST operation.
   */
  RAWPOST(3);
  
  private final int mValue;

  private CoreHTTPOperation(int value)
  {
    mValue = value;
  }

  /**
   * For example, 3 gives RAWPOST and -1 gives UNKNOWN. A code with no constant throws
   * UnsupportedOperationException instead of returning null.
   */
  public static CoreHTTPOperation fromValue(int value)
  {
    CoreHTTPOperation result = null;
    for (CoreHTTPOperation enumeration : CoreHTTPOperation.values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }
    if(result == null)
      throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreHTTPOperation.values()");
    return result;
  }
  
  public int getValue()
  {
    return mValue;
  }
}
