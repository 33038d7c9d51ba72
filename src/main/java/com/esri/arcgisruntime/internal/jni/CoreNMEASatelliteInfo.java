/*
 * Wraps a read-only native record for one satellite, exposing its signal-to-noise value, azimuth,
 * elevation, id, in-use flag and system through per-field native getters.
 * createCoreNMEASatelliteInfoFromHandle builds instances around existing handles, because the
 * protected constructor allocates nothing. The handle is freed once, by dispose or by the
 * finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreNMEASatelliteInfo {
  static {
    // Runs when the class is initialised, so the runtime environment is set up before any native
    // method here is called.
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Returns null for handle 0. The constructor leaves mHandle at 0, so the destroy branch is not
   * taken and the given handle is simply adopted.
   */
  public static CoreNMEASatelliteInfo createCoreNMEASatelliteInfoFromHandle(long handle) {
    CoreNMEASatelliteInfo result = null;
    if (handle != 0) {
      result = new CoreNMEASatelliteInfo();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CoreNMEASatelliteInfo() {
  }

  public long getHandle() {
    return mHandle;
  }

  public int getSNR() {
    return nativeGetSNR(getHandle());
  }

  private static native int nativeGetSNR(long handle);

  public double getAzimuth() {
    return nativeGetAzimuth(getHandle());
  }

  private static native double nativeGetAzimuth(long handle);

  public double getElevation() {
    return nativeGetElevation(getHandle());
  }

  private static native double nativeGetElevation(long handle);

  public int getId() {
    return nativeGetId(getHandle());
  }

  private static native int nativeGetId(long handle);

  public boolean getInUse() {
    return nativeGetInUse(getHandle());
  }

  private static native boolean nativeGetInUse(long handle);

  public CoreNMEAGNSSSystem getSystem() {
    return CoreNMEAGNSSSystem.fromValue(nativeGetSystem(getHandle()));
  }

  private static native int nativeGetSystem(long handle);

  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreNMEASatelliteInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * compareAndSet lets only the first caller, whether dispose or the finalizer, destroy the native
   * object; the handle is then zeroed.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  protected static native void nativeDestroy(long handle);
}
