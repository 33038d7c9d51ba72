/*
 * Holds a native KML image coordinate: an x and a y value, each paired with a unit type, set at
 * construction and read back through native getters, with no setters exposed. It follows the same
 * lifecycle as the icon wrapper: a static initializer sets up the runtime environment, and a
 * dispose path is guarded by an AtomicBoolean. CoreKMLIconStyle uses it as its hot spot type.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLImageCoordinate {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public static CoreKMLImageCoordinate createCoreKMLImageCoordinateFromHandle(long handle) {

    CoreKMLImageCoordinate ret = null;
    if (handle != 0) {
      ret = new CoreKMLImageCoordinate();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }

    return ret;
  }

  protected CoreKMLImageCoordinate() {}

  /**
   * x_units and y_units must not be null, because the native constructor receives their getValue
   * codes.
   */
  public CoreKMLImageCoordinate(double x, double y, CoreKMLUnitsType x_units, CoreKMLUnitsType y_units) {

    long nativeHandle = nativeCreateWithValues(x, y, x_units.getValue(), y_units.getValue());

    this.setHandle(nativeHandle);

  }

  public long getHandle() {
    return mHandle;
  }

  public double getX() {


    double nativeReturnValue = nativeGetX(this.getHandle());

    double returnValue = nativeReturnValue;
      return returnValue;
  }

  public CoreKMLUnitsType getXUnits() {


    int nativeReturnValue = nativeGetXUnits(this.getHandle());

    // fromValue throws UnsupportedOperationException if native code reports a unit code with no
    // matching CoreKMLUnitsType constant.
    CoreKMLUnitsType returnValue = CoreKMLUnitsType.fromValue(nativeReturnValue);
      return returnValue;
  }

  public double getY() {


    double nativeReturnValue = nativeGetY(this.getHandle());

    double returnValue = nativeReturnValue;
      return returnValue;
  }

  public CoreKMLUnitsType getYUnits() {


    int nativeReturnValue = nativeGetYUnits(this.getHandle());

    CoreKMLUnitsType returnValue = CoreKMLUnitsType.fromValue(nativeReturnValue);
      return returnValue;
  }


  /**
   * Any exception raised during release is printed rather than thrown, and super.finalize always
   * runs.
   */
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreKMLImageCoordinate.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    this.disposeInner();
  }

  /**
   * Destroys the native coordinate only on the first call and then zeroes mHandle; the finalizer
   * calls this as well, so an instance that was never disposed is released when it is collected.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false,true)) {
      if (this.getHandle() != 0) {
        nativeDestroy(this.getHandle());
      }
      this.setHandle(0);
    }
  }

  private static native long nativeCreateWithValues(double x, double y, int x_units, int y_units);
  private static native double nativeGetX(long handle);
  private static native int nativeGetXUnits(long handle);
  private static native double nativeGetY(long handle);
  private static native int nativeGetYUnits(long handle);
  protected static native void nativeDestroy(long handle);
}
