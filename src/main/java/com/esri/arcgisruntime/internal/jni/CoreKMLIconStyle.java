/*
 * Wraps a native KML icon style, extending the color style base with heading, scale, icon and hot
 * spot. Each accessor hands this.getHandle() to a static native method. The icon and hot spot
 * travel as handles, are wrapped on the way out by the matching fromHandle factories, and null
 * arguments are sent as 0.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLIconStyle extends CoreKMLColorStyle {


  /**
   * Handle 0 gives null; any other handle is adopted by a new instance after whatever handle it
   * already held is released.
   */
  public static CoreKMLIconStyle createCoreKMLIconStyleFromHandle(long handle) {

    CoreKMLIconStyle ret = null;
    if (handle != 0) {
      ret = new CoreKMLIconStyle();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }

    return ret;
  }

  private CoreKMLIconStyle() {}

  public CoreKMLIconStyle(CoreKMLIcon icon, double scale) {

    long nativeHandle = nativeCreateWithIconAndScale(
      (icon != null) ? icon.getHandle() : 0,
      scale);

    // The handle from native creation becomes this object's handle, which the inherited methods
    // then use.
    this.setHandle(nativeHandle);

  }

  public double getHeading() {


    double nativeReturnValue = nativeGetHeading(this.getHandle());

    double returnValue = nativeReturnValue;
    return returnValue;
  }

  public void setHeading(double heading)
  {


    nativeSetHeading(this.getHandle(), heading);
  }

  public CoreKMLImageCoordinate getHotSpot() {


    long nativeReturnValue = nativeGetHotSpot(this.getHandle());

    // A native result of 0 means there is no hot spot, and createCoreKMLImageCoordinateFromHandle
    // returns null for it.
    CoreKMLImageCoordinate returnValue = CoreKMLImageCoordinate.createCoreKMLImageCoordinateFromHandle(nativeReturnValue);
    return returnValue;
  }

  public void setHotSpot(CoreKMLImageCoordinate hot_spot)
  {


    nativeSetHotSpot(this.getHandle(), (hot_spot != null) ? hot_spot.getHandle() : 0);
  }

  public CoreKMLIcon getIcon() {


    long nativeReturnValue = nativeGetIcon(this.getHandle());

    // In the same way, an absent icon (native handle 0) is returned as null.
    CoreKMLIcon returnValue = CoreKMLIcon.createCoreKMLIconFromHandle(nativeReturnValue);
    return returnValue;
  }

  public void setIcon(CoreKMLIcon icon)
  {


    nativeSetIcon(this.getHandle(), (icon != null) ? icon.getHandle() : 0);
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

  private static native long nativeCreateWithIconAndScale(long icon, double scale);
  private static native double nativeGetHeading(long handle);
  private static native long nativeGetHotSpot(long handle);
  private static native long nativeGetIcon(long handle);
  private static native double nativeGetScale(long handle);
  private static native void nativeSetHeading(long handle, double value);
  private static native void nativeSetHotSpot(long handle, long value);
  private static native void nativeSetIcon(long handle, long value);
  private static native void nativeSetScale(long handle, double value);
}
