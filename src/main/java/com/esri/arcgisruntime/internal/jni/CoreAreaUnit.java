/*
 * Wraps a native area unit built from a CoreAreaUnitId, built from a linear unit, or adopted from
 * a handle. It converts area values against another unit or against square meters. Each method
 * passes this object's handle to a static native function, which does the arithmetic. Handle
 * ownership and release come from CoreUnit.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreAreaUnit extends CoreUnit {
  /**
   * Returns null for handle 0, otherwise a wrapper holding the given handle. The nonzero check
   * destroys any native object a superclass constructor might already have set before the handle
   * is replaced.
   */
  public static CoreAreaUnit createCoreAreaUnitFromHandle(long handle) {
    CoreAreaUnit result = null;
    if (handle != 0) {
      // use the private constructor to avoid unnecessary, extra wrapper creations
      result = new CoreAreaUnit();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private CoreAreaUnit() {

  }

  /**
   * unit_id must not be null, because getValue() is called on it directly.
   */
  public CoreAreaUnit(CoreAreaUnitId unit_id) {
    setHandle(nativeCreate(unit_id.getValue()));
  }

  private static native long nativeCreate(int unitId);

  /**
   * A null linear unit is sent to native code as handle 0.
   */
  public CoreAreaUnit(CoreLinearUnit linear_unit) {
    setHandle(nativeCreateFromLinearUnit(linear_unit != null ? linear_unit.getHandle() : 0));
  }

  private static native long nativeCreateFromLinearUnit(long linearUnitHandle);

  public CoreAreaUnitId getAreaUnitId() {
    // Throws UnsupportedOperationException if native code returns a code that CoreAreaUnitId does
    // not declare.
    return CoreAreaUnitId.fromValue(nativeGetAreaUnitId(getHandle()));
  }

  private static native int nativeGetAreaUnitId(long handle);

  /**
   * Sends this unit's handle, the other unit's handle (0 when null) and the area to native code,
   * which computes the returned value.
   */
  public double convertFrom(CoreAreaUnit from_unit, double area) {
    return nativeConvertFrom(getHandle(), from_unit != null ? from_unit.getHandle() : 0, area);
  }

  private static native double nativeConvertFrom(long handle, long fromUnitHandle, double area);

  /**
   * Same handle passing as convertFrom. A null to_unit becomes handle 0.
   */
  public double convertTo(CoreAreaUnit to_unit, double area) {
    return nativeConvertTo(getHandle(), to_unit != null ? to_unit.getHandle() : 0, area);
  }

  private static native double nativeConvertTo(long handle, long toUnitHandle, double area);

  /**
   * Only this unit's handle and the area cross to native code. The conversion against square
   * meters is computed there.
   */
  public double fromSquareMeters(double area) {
    return nativeFromSquareMeters(getHandle(), area);
  }

  private static native double nativeFromSquareMeters(long handle, double area);

  public double toSquareMeters(double area) {
    return nativeToSquareMeters(getHandle(), area);
  }

  private static native double nativeToSquareMeters(long handle, double area);
}
