/*
 * Wraps a native latitude-longitude grid as a CoreGrid subclass holding a native handle. Instances
 * come either from the public constructor, which creates a native object, or from
 * createCoreLatitudeLongitudeGridFromHandle, which adopts an existing handle. The label format is
 * exchanged with native code as integer codes through CoreLatitudeLongitudeGridLabelFormat.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreLatitudeLongitudeGrid extends CoreGrid
{

  /**
   * A zero handle returns null. Otherwise the constructor first creates its own native object;
   * that handle is passed to nativeDestroy before the given handle is adopted, so the wrapper ends
   * up holding only the caller's handle.
   */
  public static CoreLatitudeLongitudeGrid createCoreLatitudeLongitudeGridFromHandle(long handle)
  {
    com.esri.arcgisruntime.internal.jni.CoreLatitudeLongitudeGrid tmpResult = null;
    if (handle != 0) {
      tmpResult = new com.esri.arcgisruntime.internal.jni.CoreLatitudeLongitudeGrid();
      if (tmpResult.mHandle != 0) {
        com.esri.arcgisruntime.internal.jni.CoreLatitudeLongitudeGrid.nativeDestroy(tmpResult.mHandle);
      }
      tmpResult.setHandle(handle);
    }

    return tmpResult;
  }
  /**
   * Each call allocates a new native grid through nativeCreate and stores its handle.
   */
  public CoreLatitudeLongitudeGrid()
  {
    setHandle(nativeCreate());
  }
 /*  	The label format for the grid lines in a latitude-longitude grid (CoreLatitudeLongitudeGrid).
 */
public CoreLatitudeLongitudeGridLabelFormat getLabelFormat()
  {
    // The native integer goes through fromValue, so any code other than 0 or 1 throws
    // UnsupportedOperationException.
    return CoreLatitudeLongitudeGridLabelFormat.fromValue(nativeGetLabelFormat(getHandle()));
  }
 /*  	The label format for the grid lines in a latitude-longitude grid (CoreLatitudeLongitudeGrid).
 */
public void setLabelFormat(CoreLatitudeLongitudeGridLabelFormat label_format)
  {
    // A null label_format throws NullPointerException here before reaching native code.
    nativeSetLabelFormat(getHandle(), label_format.getValue());
  }

  private static native long nativeCreate();
  private static native int nativeGetLabelFormat(long handle);
  private static native void nativeSetLabelFormat(long handle, int label_format);
}
