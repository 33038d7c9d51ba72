/*
 * Collects CoreElement values in a native builder with one element type and then hands them over
 * as a CoreArray. Instances come from CoreArray.createBuilder or from an adopted handle. The
 * builder owns its native handle and releases it at most once, through dispose or the finalizer,
 * leaving the handle at 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreArrayBuilder {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for handle 0. The protected constructor sets no handle, so the destroy branch
   * does not fire here.
   */
  public static CoreArrayBuilder createCoreArrayBuilderFromHandle(long handle) {
    CoreArrayBuilder result = null;
    if (handle != 0) {
      // use the protected constructor to avoid unnecessary, extra wrapper creations
      result = new CoreArrayBuilder();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CoreArrayBuilder() {

  }

  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public CoreElementType getValueType() {
    return CoreElementType.fromValue(nativeGetValueType(getHandle()));
  }

  private static native int nativeGetValueType(long handle);

  /**
   * A null element is sent to native code as handle 0, and whether it is accepted is decided
   * there.
   */
  public void add(CoreElement value) {
    nativeAdd(getHandle(), value != null ? value.getHandle() : 0);
  }

  private static native void nativeAdd(long handle, long valueHandle);

  /**
   * The array is wrapped by CoreArray.createFromHandle, so it may be plain or observable depending
   * on its native type. This builder wrapper is not disposed by the call and still needs dispose.
   */
  public CoreArray moveToArray() {
    return CoreArray.createFromHandle(nativeMoveToArray(getHandle()));
  }

  private static native long nativeMoveToArray(long handle);

  protected static native void nativeDestroy(long mHandle);

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArrayBuilder.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * Guards disposeInner so the native destroy happens at most once across dispose and finalize.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  public void dispose() {
    // Only run if unset, ensures only runs once automatically
    disposeInner();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
}
