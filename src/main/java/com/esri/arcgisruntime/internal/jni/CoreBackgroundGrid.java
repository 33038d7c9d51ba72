/*
 * Wraps a native background grid, reached through one long handle, with a fill color, a grid line
 * color, a line width, a cell size and a visibility flag. Objects come from either constructor,
 * both of which allocate natively, or from the factory, which adopts an existing handle. Colors
 * cross the boundary as CoreColor handles, while floats and booleans pass directly. equals and
 * hash leave comparison to the native side, and dispose or the finalizer release the native object
 * once through disposeInner.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreBackgroundGrid {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  public static CoreBackgroundGrid createCoreBackgroundGridFromHandle(long handle) {
    CoreBackgroundGrid result = null;
    if (handle != 0) {
      result = new CoreBackgroundGrid();
      // The public no-argument constructor has already allocated a native grid, so that grid is
      // destroyed here before the given handle is adopted.
      if (result.mHandle != 0L) {
        CoreBackgroundGrid.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  public CoreBackgroundGrid() {
    setHandle(CoreBackgroundGrid.nativeCreate());
  }

  public CoreBackgroundGrid(CoreColor color, CoreColor gridLineColor, float gridLineWidth, float gridSize) {
    // Null colors go to native code as handle 0, and the floats are passed unchanged with no range
    // check on the Java side.
    setHandle(CoreBackgroundGrid.nativeCreateWith(color != null ? color.getHandle() : 0L, gridLineColor != null ? gridLineColor.getHandle() : 0L, gridLineWidth, gridSize));
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreColor getColor() {
    return CoreColor.createFromHandle(CoreBackgroundGrid.nativeGetColor(getHandle()));
  }

  public void setColor(CoreColor color) {
    CoreBackgroundGrid.nativeSetColor(getHandle(), color != null ? color.getHandle() : 0L);
  }

  public CoreColor getGridLineColor() {
    return CoreColor.createFromHandle(CoreBackgroundGrid.nativeGetGridLineColor(getHandle()));
  }

  public void setGridLineColor(CoreColor gridLineColor) {
    CoreBackgroundGrid.nativeSetGridLineColor(getHandle(), gridLineColor != null ? gridLineColor.getHandle() : 0L);
  }

  public float getGridLineWidth() {
    return CoreBackgroundGrid.nativeGetGridLineWidth(getHandle());
  }

  public void setGridLineWidth(float gridLineWidth) {
    CoreBackgroundGrid.nativeSetGridLineWidth(getHandle(), gridLineWidth);
  }

  public float getGridSize() {
    return CoreBackgroundGrid.nativeGetGridSize(getHandle());
  }

  public void setGridSize(float gridSize) {
    CoreBackgroundGrid.nativeSetGridSize(getHandle(), gridSize);
  }

  public boolean getIsVisible() {
    return CoreBackgroundGrid.nativeGetIsVisible(getHandle());
  }

  public void setIsVisible(boolean visible) {
    CoreBackgroundGrid.nativeSetIsVisible(getHandle(), visible);
  }

  /**
   * This overloads rather than overrides Object.equals, so equals(Object) and hashCode keep
   * identity semantics. The overload itself compares the two native objects and sends null as
   * handle 0.
   */
  public boolean equals(CoreBackgroundGrid bg) {
    return CoreBackgroundGrid.nativeEquals(getHandle(), bg != null ? bg.getHandle() : 0L);
  }

  /**
   * Returns the native hash as a long; it is not wired into hashCode.
   */
  public long hash() {
    return CoreBackgroundGrid.nativeHash(getHandle());
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      java.lang.System.err.println("Error - exception thrown in finalizer of CoreBackgroundGrid.\n" + e.getMessage());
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

  private void disposeInner() {
    // The flag flips only once, so a later dispose or finalizer run cannot destroy the same native
    // object twice; the handle is then zeroed.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0L) {
        CoreBackgroundGrid.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private native static long nativeCreate();

  private native static long nativeCreateWith(long colorHandle, long gridLineColorHandle, float gridLineWidth, float gridSize);

  private native static long nativeGetColor(long handle);

  private native static long nativeGetGridLineColor(long handle);

  private native static float nativeGetGridLineWidth(long handle);

  private native static float nativeGetGridSize(long handle);

  private native static boolean nativeGetIsVisible(long handle);

  protected native static void nativeDestroy(long handle);

  private native static boolean nativeEquals(long handle, long otherHandle);

  private native static long nativeHash(long handle);

  private native static void nativeSetColor(long handle, long colorHandle);

  private native static void nativeSetGridLineColor(long handle, long gridLineColorHandle);

  private native static void nativeSetGridLineWidth(long handle, float gridLineWidth);

  private native static void nativeSetGridSize(long handle, float gridSize);

  private native static void nativeSetIsVisible(long handle, boolean visible);

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
}
