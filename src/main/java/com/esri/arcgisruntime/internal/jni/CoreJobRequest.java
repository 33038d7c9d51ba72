/*
 * A CoreRequest subclass that can only be created through its static factory because the
 * constructor is private.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreJobRequest extends CoreRequest
{
  /**
   * A zero handle returns null. Otherwise the wrapper takes over the handle.
   */
  public static CoreJobRequest createCoreJobRequestFromHandle(long handle)
  {
    CoreJobRequest result = null;
    if (handle!=0)
    {
      result = new CoreJobRequest();
      if (result.mHandle!=0)
      {
        CoreJobRequest.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private CoreJobRequest()
  {
    
  }

}
