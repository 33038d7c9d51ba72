/*
 * Wraps a native symbol anchor, an x and y pair with a placement mode, held through a long handle.
 * Instances come either from the public constructor, which creates the native object, or from the
 * factory, which adopts an existing handle. Getters read through JNI, and dispose or the finalizer
 * destroys the handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSymbolAnchor {
  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for handle 0; otherwise the new wrapper takes ownership of the given handle.
   */
  public static CoreSymbolAnchor createCoreSymbolAnchorFromHandle(long handle) {
    CoreSymbolAnchor result = null;
    if (handle != 0) {
      result = new CoreSymbolAnchor();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CoreSymbolAnchor() {
  }

  /**
   * The mode is passed as its integer code, so a null mode throws NullPointerException before any
   * native object is created.
   */
  public CoreSymbolAnchor(double x, double y, CoreSymbolAnchorPlacementMode placement_mode) {
    setHandle(nativeCreateWithXYPlacementMode(x, y, placement_mode.getValue()));
  }

  public long getHandle() {
    return this.mHandle;
  }

  public CoreSymbolAnchorPlacementMode getPlacementMode() {
    return CoreSymbolAnchorPlacementMode.fromValue(nativeGetPlacementMode(getHandle()));
  }

  public double getX() {
    return nativeGetX(getHandle());
  }

  public double getY() {
    return nativeGetY(getHandle());
  }

  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSymbolAnchor.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    this.mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * The atomic flag makes the native destroy happen at most once, and the handle is zeroed
   * afterwards.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  // JNI calls

  private static native long nativeCreateWithXYPlacementMode(double x, double y, int placement_mode);

  protected static native void nativeDestroy(long handle);

  private static native int nativeGetPlacementMode(long handle);

  private static native double nativeGetX(long handle);

  private static native double nativeGetY(long handle);
}
