package com.esri.arcgisruntime.internal.jni;

/**
 * Adds no members. Handle ownership, disposal and nativeDestroy all come from CoreRequest.
 */
public class CoreJSONRequest extends CoreRequest {

  /**
   * For internal use only.
   */
  public static CoreJSONRequest createCoreJSONRequestFromHandle(long handle) {
    CoreJSONRequest result = null;
    if (handle != 0) {
      // The private constructor allows instances to come only from this factory.
      result = new CoreJSONRequest();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }

      result.setHandle(handle);
    }
    return result;
  }

  /**
   * Private empty constructor; instances are created from native handles.
   */
  private CoreJSONRequest() {
  }
}
