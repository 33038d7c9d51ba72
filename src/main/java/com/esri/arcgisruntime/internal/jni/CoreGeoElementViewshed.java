/*
 * Wraps a native viewshed tied to an element, inheriting handle storage and destruction from
 * CoreViewshed. The public constructor creates the native viewshed from the element handle plus
 * angles, distances and heading and pitch offsets, and the factory adopts an existing handle.
 * After creation this class only reads the element, while the heading, pitch and X, Y and Z
 * offsets can be read and changed through native calls.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGeoElementViewshed extends CoreViewshed {

  /**
   * Handle 0 yields null. Otherwise any native instance left by the private constructor is
   * destroyed before the given handle is adopted.
   */
  public static CoreGeoElementViewshed createCoreGeoElementViewshedFromHandle(long handle) {

    CoreGeoElementViewshed retVal = null;
    if (handle != 0) {
      retVal = new CoreGeoElementViewshed();

      if (retVal.mHandle != 0) {
        nativeDestroy(retVal.mHandle);
      }

      retVal.setHandle(handle);
    }

    return retVal;
  }

  private CoreGeoElementViewshed() {
    super();
  }

  /**
   * A null element is sent as handle 0, and the six doubles reach nativeCreateWithGeoElement in
   * the order given, with no range checks in Java.
   */
  public CoreGeoElementViewshed(CoreElement geo_element, double horizontal_angle, double vertical_angle, double min_distance, double max_distance, double heading_offset, double pitch_offset) {
    super();

    setHandle(nativeCreateWithGeoElement((geo_element != null ? geo_element.getHandle() : 0), horizontal_angle, vertical_angle, min_distance, max_distance, heading_offset, pitch_offset));
  }

  private static native long nativeCreateWithGeoElement(long geo_element_handle, double horizontal_angle, double vertical_angle, double min_distance, double max_distance, double heading_offset, double pitch_offset);

  /**
   * Wraps the element handle from native code through CoreElement.createCoreElementFromHandle;
   * this class offers no setter, so here the element is fixed at construction.
   */
  public CoreElement getGeoElement() {
    return CoreElement.createCoreElementFromHandle(nativeGetGeoElement(getHandle()));
  }

  private static native long nativeGetGeoElement(long handle);

  public double getHeadingOffset() {
    return nativeGetHeadingOffset(getHandle());
  }

  private static native double nativeGetHeadingOffset(long handle);

  /**
   * Changes the heading offset set at construction; the value goes straight to the native
   * viewshed.
   */
  public void setHeadingOffset(double heading_offset) {
    nativeSetHeadingOffset(getHandle(), heading_offset);
  }

  private static native void nativeSetHeadingOffset(long handle, double heading_offset);

  public double getOffsetX() {
    return nativeGetOffsetX(getHandle());
  }

  private static native double nativeGetOffsetX(long handle);

  public void setOffsetX(double offset_x) {
    nativeSetOffsetX(getHandle(), offset_x);
  }

  private static native void nativeSetOffsetX(long handle, double offset_x);

  public double getOffsetY() {
    return nativeGetOffsetY(getHandle());
  }

  private static native double nativeGetOffsetY(long handle);

  public void setOffsetY(double offset_y) {
    nativeSetOffsetY(getHandle(), offset_y);
  }

  private static native void nativeSetOffsetY(long handle, double offset_y);

  public double getOffsetZ() {
    return nativeGetOffsetZ(getHandle());
  }

  private static native double nativeGetOffsetZ(long handle);

  public void setOffsetZ(double offset_z) {
    nativeSetOffsetZ(getHandle(), offset_z);
  }

  private static native void nativeSetOffsetZ(long handle, double offset_z);

  public double getPitchOffset() {
    return nativeGetPitchOffset(getHandle());
  }

  private static native double nativeGetPitchOffset(long handle);

  public void setPitchOffset(double pitch_offset) {
    nativeSetPitchOffset(getHandle(), pitch_offset);
  }

  private static native void nativeSetPitchOffset(long handle, double pitch_offset);

}
