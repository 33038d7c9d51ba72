/*
 * Wraps a native scale display filter definition whose state is a collection of filters held in a
 * CoreVector. Construction, reads and writes all go through static native methods keyed by the
 * inherited handle.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * The definition for CoreScaleDisplayFilter.
 *
 */
public class CoreScaleDisplayFilterDefinition extends CoreDisplayFilterDefinition {


  /**
   * Adopts an existing native handle; a handle of 0 yields null.
   */
  public static CoreScaleDisplayFilterDefinition createCoreScaleDisplayFilterDefinitionFromHandle(long handle) {
    CoreScaleDisplayFilterDefinition result = null;
    if (handle != 0) {
      result = new CoreScaleDisplayFilterDefinition();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private CoreScaleDisplayFilterDefinition() {
  }

  /**
   * Constructs a CoreScaleDisplayFilterDefinition with a collection of filters.
   */
  public CoreScaleDisplayFilterDefinition(CoreVector filters) {
    // A null vector is passed to native code as handle 0; setFilters uses the same convention.
    setHandle(nativeCreateWithFilters(filters != null ? filters.getHandle() : 0));
  }

  /**
   * A collection of filters.
   */
  public CoreVector getFilters() {
    // Each call wraps a fresh vector handle obtained from native code.
    CoreVector result = CoreVector.createCoreVectorFromHandle(nativeGetFilters(getHandle()));
    return result;
  }

  /**
   * A collection of filters.
   */
  public void setFilters(CoreVector filters) {
        nativeSetFilters(getHandle(), filters != null ? filters.getHandle() : 0);
  }

private static native long nativeCreateWithFilters(long filters_handle);

  private static native long nativeGetFilters(long handle);

  private static native void nativeSetFilters(long handle, long filters_handle);
}
