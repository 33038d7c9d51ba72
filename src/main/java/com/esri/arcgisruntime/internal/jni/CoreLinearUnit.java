/*
 * Wraps a native linear unit, created from a CoreLinearUnitId or derived from an area unit, and
 * converts values between units or to and from meters in native code.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreLinearUnit extends CoreUnit {

  static public CoreLinearUnit createCoreLinearUnitFromHandle(long handle) {

    CoreLinearUnit response = null;

    if (handle != 0) {
      response = new CoreLinearUnit();
      if (response.mHandle != 0) {
        CoreLinearUnit.nativeDestroy(response.mHandle);
      }
      response.setHandle(handle);
    }

    return response;
  }

  private CoreLinearUnit() {
    super();
  }

  /**
   * Sends the enum's integer code, so METERS is sent as 9001. A null unit_id throws
   * NullPointerException before any native call is made.
   */
  public CoreLinearUnit(CoreLinearUnitId unit_id) {
    super();
    setHandle(nativeCreate(unit_id.getValue()));
  }

  public CoreLinearUnit(CoreAreaUnit area_unit) {
    super();
    setHandle(nativeCreateFromAreaUnit((area_unit != null) ? area_unit.getHandle() : 0));
  }

  /**
   * Throws UnsupportedOperationException if native code returns a code that has no
   * CoreLinearUnitId entry.
   */
  public CoreLinearUnitId getLinearUnitId() {
    return CoreLinearUnitId.fromValue(nativeGetLinearUnitId(getHandle()));
  }

  /**
   * A null unit is passed as handle 0; convertTo does the same, and both conversions are computed
   * natively.
   */
  public double convertFrom(CoreLinearUnit from_unit, double value) {
    return nativeConvertFrom(getHandle(), (from_unit != null) ? from_unit.getHandle() : 0, value);
  }

  public double convertTo(CoreLinearUnit to_unit, double value) {
    return nativeConvertTo(getHandle(), (to_unit != null) ? to_unit.getHandle() : 0, value);
  }

  public double fromMeters(double value) {
    return nativeFromMeters(getHandle(), value);
  }

  public double toMeters(double value) {
    return nativeToMeters(getHandle(), value);
  }
  /*
      Native bridge.
    */

  private static native double nativeConvertFrom(long handle, long fromUnit, double value);

  private static native double nativeConvertTo(long handle, long toUnit, double value);

  private static native long nativeCreate(int unitId);

  private static native long nativeCreateFromAreaUnit(long areaUnit);

  private static native double nativeFromMeters(long handle, double value);

  private static native int nativeGetLinearUnitId(long handle);

  private static native double nativeToMeters(long handle, double value);
}
