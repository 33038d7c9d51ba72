/*
 * Wraps a native KML ground overlay through a long handle, adding accessors on top of the node
 * base class. Every getter and setter forwards this.getHandle() to a static native method. Object
 * results come back as handles wrapped by each type's fromHandle factory, and the altitude mode
 * comes back as an int mapped through fromValue. Object arguments travel as their handles, with
 * null sent as 0.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLGroundOverlay extends CoreKMLNode {


  /**
   * Adopts an existing native handle: 0 yields null, otherwise a new wrapper is built through the
   * private constructor and takes the handle. Any handle that construction left in mHandle is
   * destroyed first, so it is not overwritten without being released.
   */
  public static CoreKMLGroundOverlay createCoreKMLGroundOverlayFromHandle(long handle) {

    CoreKMLGroundOverlay ret = null;
    if (handle != 0) {
      ret = new CoreKMLGroundOverlay();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }

    return ret;
  }

  private CoreKMLGroundOverlay() {}

  /**
   * Builds the native overlay from the geometry and icon handles and keeps the returned handle;
   * either argument may be null and then arrives natively as 0.
   */
  public CoreKMLGroundOverlay(CoreGeometry geometry, CoreKMLIcon icon) {

    long nativeHandle = nativeCreateWithGeometryIcon(
      (geometry != null) ? geometry.getHandle() : 0,
      (icon != null) ? icon.getHandle() : 0);

    this.setHandle(nativeHandle);

  }

  public double getAltitude() {


    double nativeReturnValue = nativeGetAltitude(this.getHandle());

    double returnValue = nativeReturnValue;
      return returnValue;
  }

  public void setAltitude(double altitude)
  {


    nativeSetAltitude(this.getHandle(), altitude);
  }

  public CoreKMLAltitudeMode getAltitudeMode() {


    int nativeReturnValue = nativeGetAltitudeMode(this.getHandle());

    // The native int is converted by CoreKMLAltitudeMode.fromValue, which throws
    // UnsupportedOperationException if the code has no matching constant.
    CoreKMLAltitudeMode returnValue = CoreKMLAltitudeMode.fromValue(nativeReturnValue);
      return returnValue;
  }

  public void setAltitudeMode(CoreKMLAltitudeMode altitude_mode)
  {


    // altitude_mode must not be null, since getValue is called on it to get the int code sent to
    // native code.
    nativeSetAltitudeMode(this.getHandle(), altitude_mode.getValue());
  }

  public CoreColor getColor() {


    long nativeReturnValue = nativeGetColor(this.getHandle());

    CoreColor returnValue = CoreColor.createFromHandle(nativeReturnValue);
      return returnValue;
  }

  public void setColor(CoreColor color)
  {


    nativeSetColor(this.getHandle(), (color != null) ? color.getHandle() : 0);
  }

  public int getDrawOrder() {


    int nativeReturnValue = nativeGetDrawOrder(this.getHandle());

    int returnValue = nativeReturnValue;
      return returnValue;
  }

  public void setDrawOrder(int draw_order)
  {


    nativeSetDrawOrder(this.getHandle(), draw_order);
  }

  public CoreGeometry getGeometry() {


    long nativeReturnValue = nativeGetGeometry(this.getHandle());

    CoreGeometry returnValue = CoreGeometry.createFromHandle(nativeReturnValue);
      return returnValue;
  }

  public void setGeometry(CoreGeometry geometry)
  {


    nativeSetGeometry(this.getHandle(), (geometry != null) ? geometry.getHandle() : 0);
  }

  public CoreKMLIcon getIcon() {


    long nativeReturnValue = nativeGetIcon(this.getHandle());

    // createCoreKMLIconFromHandle returns null when native code returns handle 0, so a missing
    // icon reads as null.
    CoreKMLIcon returnValue = CoreKMLIcon.createCoreKMLIconFromHandle(nativeReturnValue);
      return returnValue;
  }

  public void setIcon(CoreKMLIcon icon)
  {


    nativeSetIcon(this.getHandle(), (icon != null) ? icon.getHandle() : 0);
  }

  public double getRotation() {


    double nativeReturnValue = nativeGetRotation(this.getHandle());

    double returnValue = nativeReturnValue;
      return returnValue;
  }

  public void setRotation(double rotation)
  {


    nativeSetRotation(this.getHandle(), rotation);
  }

  private static native long nativeCreateWithGeometryIcon(long geometry, long icon);
  private static native double nativeGetAltitude(long handle);
  private static native int nativeGetAltitudeMode(long handle);
  private static native long nativeGetColor(long handle);
  private static native int nativeGetDrawOrder(long handle);
  private static native long nativeGetGeometry(long handle);
  private static native long nativeGetIcon(long handle);
  private static native double nativeGetRotation(long handle);
  private static native void nativeSetAltitude(long handle, double value);
  private static native void nativeSetAltitudeMode(long handle, int value);
  private static native void nativeSetColor(long handle, long value);
  private static native void nativeSetDrawOrder(long handle, int value);
  private static native void nativeSetGeometry(long handle, long value);
  private static native void nativeSetIcon(long handle, long value);
  private static native void nativeSetRotation(long handle, double value);
}
