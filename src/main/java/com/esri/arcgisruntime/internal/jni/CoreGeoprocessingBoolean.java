/*
 * Wraps a native boolean geoprocessing parameter behind a long handle, created empty, with an
 * initial value, or by adopting an existing handle. getValue and setValue read and write through
 * that handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGeoprocessingBoolean extends CoreGeoprocessingParameter {

  /**
   * A zero handle yields null. Otherwise the placeholder handle made by the no-arg constructor is
   * destroyed before the given handle is adopted, so only one native object stays attached.
   */
  public static CoreGeoprocessingBoolean createCoreGeoprocessingBooleanFromHandle(long handle) {
    CoreGeoprocessingBoolean result = null;
    if (handle != 0) {
      result = new CoreGeoprocessingBoolean();
      if (result.mHandle != 0)
        CoreGeoprocessingBoolean.nativeDestroy(result.mHandle);
      result.setHandle(handle);
    }
    
    return result;
  }

  public CoreGeoprocessingBoolean() {
    setHandle(CoreGeoprocessingBoolean.nativeCreate());
  }

  public CoreGeoprocessingBoolean(
      boolean value) {
    setHandle(CoreGeoprocessingBoolean.nativeCreateWithValue(
        value));
  }

  public boolean getValue() {
    return CoreGeoprocessingBoolean.nativeGetValue(getHandle());
  }

  public void setValue(
      boolean value) {
    CoreGeoprocessingBoolean.nativeSetValue(getHandle(), 
        value);
  }

  private static native long nativeCreate();

  private static native long nativeCreateWithValue(
      boolean value);

  private static native boolean nativeGetValue(
      long handle);

  private static native void nativeSetValue(
      long handle,
      boolean value);
}
