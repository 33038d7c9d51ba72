/*
 * Stretch parameters holding a min and a max value, kept in a native object reached through the
 * handle inherited from CoreStretchParameters. Instances are either built from the two values or
 * adopted from an existing handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CorePercentClipStretchParameters extends CoreStretchParameters
{
  
  /**
   * Handle 0 gives null; otherwise the wrapper takes over the given handle.
   */
  public static CorePercentClipStretchParameters createCorePercentClipStretchParametersFromHandle(long handle)
  {
    CorePercentClipStretchParameters result = null;
    if (handle != 0)
    {
      result = new CorePercentClipStretchParameters();
      if (result.mHandle != 0)
      {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }
  
  private CorePercentClipStretchParameters() {}
  
  /**
   * The values go to native code unchecked; the Java side does not compare min against max.
   */
  public CorePercentClipStretchParameters(double min, double max)
  {
    setHandle(nativeCreateWithMinAndMax(min, max));
  }
  
  private static native long nativeCreateWithMinAndMax(double min, double max);
  
  public double getMax()
  {
    return nativeGetMax(getHandle());
  }
  
  private static native double nativeGetMax(long handle);
  
  public double getMin()
  {
    return nativeGetMin(getHandle());
  }
  
  private static native double nativeGetMin(long handle);
  
}
