/*
 * Wraps a native KML label style built from a label color and a scale, inheriting color style
 * behavior and exposing only the scale as a getter and setter over the native handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLLabelStyle extends CoreKMLColorStyle {


  /**
   * Returns null when handle is 0, otherwise a new wrapper that owns that handle.
   */
  public static CoreKMLLabelStyle createCoreKMLLabelStyleFromHandle(long handle) {

    CoreKMLLabelStyle ret = null;
    if (handle != 0) {
      ret = new CoreKMLLabelStyle();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }

    return ret;
  }

  private CoreKMLLabelStyle() {}

  public CoreKMLLabelStyle(CoreColor label_color, double scale) {

    // A null label_color is passed to native code as handle 0.
    long nativeHandle = nativeCreateWithColorAndScale(
      (label_color != null) ? label_color.getHandle() : 0,
      scale);

    this.setHandle(nativeHandle);

  }

  public double getScale() {


    double nativeReturnValue = nativeGetScale(this.getHandle());

    double returnValue = nativeReturnValue;
      return returnValue;
  }

  public void setScale(double scale)
  {


    nativeSetScale(this.getHandle(), scale);
  }

  private static native long nativeCreateWithColorAndScale(long label_color, double scale);
  private static native double nativeGetScale(long handle);
  private static native void nativeSetScale(long handle, double value);
}
