/*
 * Read-only wrapper over a native object that exposes six boolean flags. Each getter passes the
 * stored handle to its native counterpart and returns the result without caching it. The factory
 * attaches a handle, and dispose or the finalizer releases it once, guarded by the AtomicBoolean.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreEditorTrackingInfo {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  /**
   * Handle 0 gives null; any other handle is owned by the new wrapper until dispose or
   * finalization destroys it.
   */
  public static CoreEditorTrackingInfo createCoreEditorTrackingInfoFromHandle(long handle) {
    CoreEditorTrackingInfo result = null;

    if (handle != 0) {
      result = new CoreEditorTrackingInfo();
      if (result.mHandle != 0) {
        CoreEditorTrackingInfo.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }

    return result;
  }

  protected CoreEditorTrackingInfo() {
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Reads the flag from native code on every call, so no copy is kept in Java.
   */
  public boolean getAllowAnonymousToDelete() {
    return CoreEditorTrackingInfo.nativeGetAllowAnonymousToDelete(getHandle());
  }

  public boolean getAllowAnonymousToUpdate() {
    return CoreEditorTrackingInfo.nativeGetAllowAnonymousToUpdate(getHandle());
  }

  public boolean getAllowOthersToDelete() {
    return CoreEditorTrackingInfo.nativeGetAllowOthersToDelete(getHandle());
  }

  public boolean getAllowOthersToUpdate() {
    return CoreEditorTrackingInfo.nativeGetAllowOthersToUpdate(getHandle());
  }

  public boolean getEditorTrackingEnabled() {
    return CoreEditorTrackingInfo.nativeGetEditorTrackingEnabled(getHandle());
  }

  public boolean getOwnershipBasedAccessControlEnabled() {
    return CoreEditorTrackingInfo.nativeGetOwnershipBasedAccessControlEnabled(getHandle());
  }

  /**
   * Releases the native object for wrappers that were never disposed, printing any exception to
   * stderr; super.finalize always runs.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreEditorTrackingInfo.\n" +
          e.getMessage());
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
   * compareAndSet lets only the first of dispose or finalize reach nativeDestroy, and the handle
   * is then set to 0.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreEditorTrackingInfo.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  protected static native void nativeDestroy(long pTarget);

  /**
   * Every getter native here takes only the handle and returns one boolean.
   */
  private static native boolean nativeGetAllowAnonymousToDelete(long pTarget);

  private static native boolean nativeGetAllowAnonymousToUpdate(long pTarget);

  private static native boolean nativeGetAllowOthersToDelete(long pTarget);

  private static native boolean nativeGetAllowOthersToUpdate(long pTarget);

  private static native boolean nativeGetEditorTrackingEnabled(long pTarget);

  private static native boolean nativeGetOwnershipBasedAccessControlEnabled(long pTarget);
}
