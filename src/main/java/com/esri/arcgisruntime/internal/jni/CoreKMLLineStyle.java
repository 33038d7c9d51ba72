/*
 * Wraps a native KML line style created from a line color and a width; the width is read and
 * written through static natives keyed by the inherited handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLLineStyle extends CoreKMLColorStyle {


  /**
   * Handle 0 maps to null; a nonzero handle becomes the handle of a new instance.
   */
  public static CoreKMLLineStyle createCoreKMLLineStyleFromHandle(long handle) {

    CoreKMLLineStyle ret = null;
    if (handle != 0) {
      ret = new CoreKMLLineStyle();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }

    return ret;
  }

  private CoreKMLLineStyle() {}

  public CoreKMLLineStyle(CoreColor line_color, double width) {

    // line_color may be null and then reaches native code as 0.
    long nativeHandle = nativeCreateWithValues(
      (line_color != null) ? line_color.getHandle() : 0,
      width);

    this.setHandle(nativeHandle);

  }

  public double getWidth() {


    double nativeReturnValue = nativeGetWidth(this.getHandle());

    double returnValue = nativeReturnValue;
      return returnValue;
  }

  public void setWidth(double width)
  {


    nativeSetWidth(this.getHandle(), width);
  }

  private static native long nativeCreateWithValues(long line_color, double width);
  private static native double nativeGetWidth(long handle);
  private static native void nativeSetWidth(long handle, double value);
}
