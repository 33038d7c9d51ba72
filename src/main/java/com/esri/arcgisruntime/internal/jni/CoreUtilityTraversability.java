package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraversability {
  static {
    // Runs before any native method of this class can be called, so the runtime is initialized
    // first.
    ArcGISRuntimeEnvironment.initialize();
  }
  // private memory management data members
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Creates an instance of this class wrapping the given handle, or returns null if the handle is 0.
   * 
   * @param handle A handle to the object being wrapped.
   * @return null if the handle is 0, otherwise an instance wrapping the handle.
   */
  public static CoreUtilityTraversability createCoreUtilityTraversabilityFromHandle(long handle) {
    // Returns null for handle 0. The public constructor here allocates a native object, so that
    // fresh handle is destroyed before adopting the given one; otherwise it would leak.
    CoreUtilityTraversability result = null;
    if (handle != 0) {
      result = new CoreUtilityTraversability();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public CoreUtilityTraversability() {
    setHandle(nativeCreate());
  }

  public CoreUtilityTraceCondition getBarriers() {
    return CoreUtilityTraceCondition.createFromHandle( nativeGetBarriers(getHandle()) );
  }

  public void setBarriers(CoreUtilityTraceCondition barriers) {
    // A null condition is sent as handle 0.
    nativeSetBarriers(getHandle(), (barriers != null ? barriers.getHandle() : 0) );
  }

  public CoreVector getFunctionBarriers() {
    // Each call builds a new wrapper, or null when the native handle is 0.
    return CoreVector.createCoreVectorFromHandle( nativeGetFunctionBarriers(getHandle()) );
  }

  public void setFunctionBarriers(CoreVector function_barriers) {
    nativeSetFunctionBarriers(getHandle(), (function_barriers != null ? function_barriers.getHandle() : 0) );
  }

  public CoreUtilityTraversabilityScope getScope() {
    return CoreUtilityTraversabilityScope.fromValue( nativeGetScope(getHandle()) );
  }

  public void setScope(CoreUtilityTraversabilityScope scope) {
    // scope must be non-null; null throws NullPointerException at getValue().
    nativeSetScope(getHandle(), scope.getValue() );
  }

  /**
   * Called by the garbage collector to free the native object held by this instance.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions from disposal are only logged, so super.finalize() still runs and the finalizer
      // never throws them.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityTraversability.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  private static native long nativeCreate();

  protected static native void nativeDestroy(long handle);

  private static native long nativeGetBarriers(long handle);

  private static native long nativeGetFunctionBarriers(long handle);

  private static native int nativeGetScope(long handle);

  private static native void nativeSetBarriers(long handle, long barriers);

  private static native void nativeSetFunctionBarriers(long handle, long function_barriers);

  private static native void nativeSetScope(long handle, int scope);

  public void dispose() {
    disposeInner();
  }

  /**
   * compareAndSet makes disposal happen once, even if dispose() and the finalizer race or
   * dispose() is called twice. Afterwards the handle is 0, and later getters pass 0 to native
   * code.
   */
  private void disposeInner() {
    // Destroy the native object.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
}
