/*
 * Holds a native handle to a tile cache size estimate and reads its file size and tile count
 * through static native calls. The handle is released at most once, by an explicit dispose or by
 * the finalizer, whichever runs first. After release the handle is zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreEstimateTileCacheSizeResult {
  static {
    // Initializes the runtime environment when the class loads, before any native method here can
    // run.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Flips to true on the first release, so dispose and finalize cannot both destroy the same
   * native object.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected long mHandle;

  public static CoreEstimateTileCacheSizeResult createCoreEstimateTileCacheSizeResultFromHandle(long handle) {
    CoreEstimateTileCacheSizeResult result = null;
    if(handle != 0) {
      result = new CoreEstimateTileCacheSizeResult();
      if(result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CoreEstimateTileCacheSizeResult() {
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Reads the value from native code on every call. After dispose, handle zero is passed instead.
   */
  public long getFileSize() {
    return nativeGetFileSize(getHandle());
  }

  public long getTileCount() {
    return nativeGetTileCount(getHandle());
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch(java.lang.Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreEstimateTileCacheSizeResult.\n" + e.getMessage());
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
    // compareAndSet lets only the first caller through. The handle is zeroed afterward so later
    // calls see zero rather than a freed handle.
    if(mDisposed.compareAndSet(false, true)) {
      if(getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  protected static native void nativeDestroy(long handle);
  private static native long nativeGetFileSize(long handle);
  private static native long nativeGetTileCount(long handle);

}
