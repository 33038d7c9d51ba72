/*
 * Wraps a native display-filter definition that holds one active filter and a vector of available
 * filters, each read and written as native handles through static native methods.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreManualDisplayFilterDefinition extends CoreDisplayFilterDefinition {
  /**
   * Adopts an existing native handle without creating a new one; a zero handle yields null.
   */
  public static CoreManualDisplayFilterDefinition createCoreManualDisplayFilterDefinitionFromHandle(long handle) {
    CoreManualDisplayFilterDefinition result = null;

    if (handle != 0) {
      result = new CoreManualDisplayFilterDefinition();

      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }

      result.setHandle(handle);
    }

    return result;
  }

  private CoreManualDisplayFilterDefinition() {
  }

  /**
   * Either argument may be null, in which case handle 0 is sent to native code in its place.
   */
  public CoreManualDisplayFilterDefinition(CoreDisplayFilter active_filter, CoreVector available_filters) {
    long handle = nativeCreateWithFilters(
        (active_filter != null) ? active_filter.getHandle() : 0,
        (available_filters != null) ? available_filters.getHandle() : 0);
    setHandle(handle);
  }

  private static native long nativeCreateWithFilters(long active_filter_handle, long available_filters_handle);

  /**
   * The active filter is wrapped through CoreDisplayFilter.createFromHandle, while
   * getAvailableFilters uses CoreVector's factory.
   */
  public CoreDisplayFilter getActiveFilter() {
    long handle = nativeGetActiveFilter(getHandle());
    return CoreDisplayFilter.createFromHandle(handle);
  }

  private static native long nativeGetActiveFilter(long handle);

  /**
   * A null filter is passed as handle 0, as is a null vector in setAvailableFilters.
   */
  public void setActiveFilter(CoreDisplayFilter active_filter) {
    nativeSetActiveFilter(getHandle(), (active_filter != null) ? active_filter.getHandle() : 0);
  }

  private static native void nativeSetActiveFilter(long handle, long active_filter_handle);

  public CoreVector getAvailableFilters() {
    long handle = nativeGetAvailableFilters(getHandle());
    return CoreVector.createCoreVectorFromHandle(handle);
  }

  private static native long nativeGetAvailableFilters(long handle);

  public void setAvailableFilters(CoreVector available_filters) {
    nativeSetAvailableFilters(getHandle(), (available_filters != null) ? available_filters.getHandle() : 0);
  }

  private static native void nativeSetAvailableFilters(long handle, long available_filters_handle);
}
