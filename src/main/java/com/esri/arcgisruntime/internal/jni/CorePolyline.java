package com.esri.arcgisruntime.internal.jni;

public class CorePolyline extends CoreMultipart {
  /**
   * Takes ownership of the handle. A 0 handle gives null, not a wrapper.
   */
  public static CorePolyline createCorePolylineFromHandle(long handle) {
    CorePolyline result = null;
    if (handle != 0) { // protect against creating managed objects with null unmanaged pointers
      result = new CorePolyline();
      // Drop the default handle to prevent a memory leak
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private CorePolyline() {
  }
}
