/*
 * Wraps a native map-service capabilities object that is reached only through a long handle. A
 * wrapper is made only by the factory, which adopts an existing handle, and each getter passes
 * that handle to a matching native query. The native object is freed once, either by dispose or by
 * the finalizer. The static initializer sets up the runtime environment before any native method
 * is called.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Class returned by a map service detailing service capabilities.
 */
public class CoreMapServiceCapabilities {

  /**
   * Returns null for a zero handle; otherwise the new wrapper owns the handle and destroys it when
   * disposed or finalized.
   */
  public static CoreMapServiceCapabilities createCoreMapServiceCapabilitiesFromHandle(
      long handle) {
    CoreMapServiceCapabilities ret = null;
    if (handle != 0) {
      ret = new CoreMapServiceCapabilities();
      // The protected constructor leaves mHandle at 0, so this branch runs only if a constructor
      // has already set a handle.
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }
    return ret;
  }
  
  // Suppress default constructor
  protected CoreMapServiceCapabilities() {
  }

  public long getHandle() {
    return this.mHandle;
  }

  /**
   * After disposal the handle is 0, and that 0 is what gets passed to the native query.
   */
  public boolean getSupportsData() {
    return nativeGetSupportsData(getHandle());
  }

  public boolean getSupportsMap() {
    return nativeGetSupportsMap(getHandle());
  }

  public boolean getSupportsQuery() {
    return nativeGetSupportsQuery(getHandle());
  }

  public boolean getSupportsTilemap() {
    return nativeGetSupportsTilemap(getHandle());
  }

  public boolean getSupportsTilesOnly() {
    return nativeGetSupportsTilesOnly(getHandle());
  }
  
  @Override
  protected void finalize() throws Throwable {
    // Any exception from disposal is printed rather than rethrown, and super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreMapServiceCapabilities.\n"
          + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    this.mHandle = handle;
  }
  
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  public void dispose() {
    disposeInner();
  }
  
  private void disposeInner() {
    // Multiple disposal guard.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  

  protected static native void nativeDestroy(long handle);

  private static native boolean nativeGetSupportsData(long handle);

  private static native boolean nativeGetSupportsMap(long handle);

  private static native boolean nativeGetSupportsQuery(long handle);

  private static native boolean nativeGetSupportsTilemap(long handle);

  private static native boolean nativeGetSupportsTilesOnly(long handle);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
}
