/*
 * Owns a native export-vector-tiles result handle and exposes the vector tile cache and item
 * resource cache as wrappers made from handles returned by native. Instances are created by the
 * factory, which adopts a nonzero handle. dispose or finalize destroys the native result once and
 * zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreExportVectorTilesResult {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected static native void nativeDestroy(long handle);

  private static native long nativeGetItemResourceCache(long handle);

  private static native long nativeGetVectorTileCache(long handle);

  /**
   * Returns null for zero. The protected constructor sets no handle, so mHandle starts at 0 and
   * the destroy branch is skipped before the handle is adopted.
   */
  public static CoreExportVectorTilesResult createCoreExportVectorTilesResultFromHandle(long handle) {
    CoreExportVectorTilesResult v = null;

    if (handle != 0) {
      v = new CoreExportVectorTilesResult();
      if (v.mHandle != 0) {
        nativeDestroy(v.mHandle);
      }
      v.setHandle(handle);
    }

    return v;
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  protected CoreExportVectorTilesResult() {
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Each call builds a new wrapper from the handle native returns for this result.
   */
  public CoreItemResourceCache getItemResourceCache() {

    return CoreItemResourceCache.createCoreItemResourceCacheFromHandle(nativeGetItemResourceCache((getHandle())));

  }

  public CoreVectorTileCache getVectorTileCache() {

    return CoreVectorTileCache.createCoreVectorTileCacheFromHandle(nativeGetVectorTileCache((getHandle())));

  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreExportVectorTilesResult.\n" + e.getMessage());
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
   * compareAndSet keeps nativeDestroy to a single call; afterwards the handle is 0 and the getters
   * pass 0 to native.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

}
