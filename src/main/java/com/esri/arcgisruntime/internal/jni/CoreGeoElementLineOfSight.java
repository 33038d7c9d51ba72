/*
 * Wraps a native line-of-sight analysis between an observer element and a target element,
 * inheriting handle storage, setHandle, getHandle and nativeDestroy from CoreLineOfSight. The
 * public constructor creates the native analysis from the two elements' handles, and the factory
 * adopts an existing handle. The element getters wrap native handles through CoreElement's
 * factory, while the X, Y and Z offsets for observer and target are doubles read and written
 * straight through native calls.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGeoElementLineOfSight extends CoreLineOfSight {

  /**
   * Handle 0 yields null. Otherwise any native instance left by the private constructor's super()
   * is destroyed before the given handle is stored.
   */
  public static CoreGeoElementLineOfSight createCoreGeoElementLineOfSightFromHandle(long handle) {

    CoreGeoElementLineOfSight retVal = null;
    if (handle != 0) {
      retVal = new CoreGeoElementLineOfSight();

      if (retVal.mHandle != 0) {
        nativeDestroy(retVal.mHandle);
      }

      retVal.setHandle(handle);
    }

    return retVal;
  }

  /**
   * Private, so it is used only by the factory, which then sets the handle itself.
   */
  private CoreGeoElementLineOfSight() {
    super();
  }

  /**
   * Either element may be null, in which case native code receives handle 0 for it;
   * nativeCreateWithGeoElements takes the observer first and the target second.
   */
  public CoreGeoElementLineOfSight(CoreElement observer_geo_element, CoreElement target_geo_element) {
    super();

    setHandle(nativeCreateWithGeoElements(
        (observer_geo_element != null ? observer_geo_element.getHandle() : 0),
        (target_geo_element != null ? target_geo_element.getHandle() : 0)));
  }

  private static native long nativeCreateWithGeoElements(long observer_geo_element_handle, long target_geo_element_handle);

  /**
   * Wraps the observer's native handle through CoreElement.createCoreElementFromHandle each time
   * it is called.
   */
  public CoreElement getObserverGeoElement() {
    return CoreElement.createCoreElementFromHandle(nativeGetObserverGeoElement(getHandle()));
  }

  private static native long nativeGetObserverGeoElement(long handle);

  /**
   * This class declares no fields, so offsets live only on the native side and each getter returns
   * the value from the latest setter or from native creation.
   */
  public double getObserverOffsetX() {
    return nativeGetObserverOffsetX(getHandle());
  }

  private static native double nativeGetObserverOffsetX(long handle);

  public void setObserverOffsetX(double observer_offset_x) {
    nativeSetObserverOffsetX(getHandle(), observer_offset_x);
  }

  private static native void nativeSetObserverOffsetX(long handle, double observer_offset_x);

  public double getObserverOffsetY() {
    return nativeGetObserverOffsetY(getHandle());
  }

  private static native double nativeGetObserverOffsetY(long handle);

  public void setObserverOffsetY(double observer_offset_y) {
    nativeSetObserverOffsetY(getHandle(), observer_offset_y);
  }

  private static native void nativeSetObserverOffsetY(long handle, double observer_offset_y);

  public double getObserverOffsetZ() {
    return nativeGetObserverOffsetZ(getHandle());
  }

  private static native double nativeGetObserverOffsetZ(long handle);

  public void setObserverOffsetZ(double observer_offset_z) {
    nativeSetObserverOffsetZ(getHandle(), observer_offset_z);
  }

  private static native void nativeSetObserverOffsetZ(long handle, double observer_offset_z);

  /**
   * Mirrors getObserverGeoElement for the target, wrapping its native handle on each call.
   */
  public CoreElement getTargetGeoElement() {
    return CoreElement.createCoreElementFromHandle(nativeGetTargetGeoElement(getHandle()));
  }

  private static native long nativeGetTargetGeoElement(long handle);

  public double getTargetOffsetX() {
    return nativeGetTargetOffsetX(getHandle());
  }

  private static native double nativeGetTargetOffsetX(long handle);

  public void setTargetOffsetX(double target_offset_x) {
    nativeSetTargetOffsetX(getHandle(), target_offset_x);
  }

  private static native void nativeSetTargetOffsetX(long handle, double target_offset_x);

  public double getTargetOffsetY() {
    return nativeGetTargetOffsetY(getHandle());
  }

  private static native double nativeGetTargetOffsetY(long handle);

  public void setTargetOffsetY(double target_offset_y) {
    nativeSetTargetOffsetY(getHandle(), target_offset_y);
  }

  private static native void nativeSetTargetOffsetY(long handle, double target_offset_y);

  public double getTargetOffsetZ() {
    return nativeGetTargetOffsetZ(getHandle());
  }

  private static native double nativeGetTargetOffsetZ(long handle);

  public void setTargetOffsetZ(double target_offset_z) {
    nativeSetTargetOffsetZ(getHandle(), target_offset_z);
  }

  private static native void nativeSetTargetOffsetZ(long handle, double target_offset_z);

}
