/*
 * Wraps a native MGRS grid handle and exposes only its label unit, which crosses the native
 * boundary as the int value of CoreMGRSGridLabelUnit.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMGRSGrid extends CoreGrid {
  public static CoreMGRSGrid createCoreMGRSGridFromHandle(long handle) {
    CoreMGRSGrid result = null;

    if (handle != 0) {
      result = new CoreMGRSGrid();

      // The public constructor has already created a native grid, so that handle is destroyed
      // before the given one is adopted.
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }

      result.setHandle(handle);
    }

    return result;
  }

  public CoreMGRSGrid() {
    long handle = nativeCreate();
    setHandle(handle);
  }

  private static native long nativeCreate();

  public CoreMGRSGridLabelUnit getLabelUnit() {
    return CoreMGRSGridLabelUnit.fromValue(nativeGetLabelUnit(getHandle()));
  }

  private static native int nativeGetLabelUnit(long handle);

  /**
   * label_unit must not be null; calling getValue on null throws NullPointerException.
   */
  public void setLabelUnit(CoreMGRSGridLabelUnit label_unit) {
    nativeSetLabelUnit(getHandle(), label_unit.getValue());
  }

  private static native void nativeSetLabelUnit(long handle, int label_unit);
}
