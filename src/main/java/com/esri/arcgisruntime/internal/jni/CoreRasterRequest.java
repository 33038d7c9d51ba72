/*
 * Wraps a native raster request handle and exposes two read-only values from it, a length as an
 * int and an offset as a long, each fetched from native on every call.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreRasterRequest extends CoreRequest {

  /**
   * A handle of 0 yields null; otherwise the wrapper adopts the handle, first destroying any
   * handle the superclass constructor may have set.
   */
  public static CoreRasterRequest createCoreRasterRequestFromHandle(long handle) {

    CoreRasterRequest result = null;
    if (handle != 0) {
      result = new CoreRasterRequest();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private CoreRasterRequest() {
  }

  public int getLength() {

    return nativeGetLength(getHandle());
  }

  private native static int nativeGetLength(long handle);

  public long getOffset() {

    return nativeGetOffset(getHandle());
  }

  private native static long nativeGetOffset(long handle);
}
