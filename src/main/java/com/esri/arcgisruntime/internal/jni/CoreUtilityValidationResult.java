package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents the result of a network validation.
 */
public class CoreUtilityValidationResult {
  static {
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
  public static CoreUtilityValidationResult createCoreUtilityValidationResultFromHandle(long handle) {
    // Returns null for handle 0. The protected constructor allocates nothing, so mHandle is 0 and
    // the destroy branch does not run before the given handle is adopted.
    CoreUtilityValidationResult result = null;
    if (handle != 0) {
      result = new CoreUtilityValidationResult();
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

  /**
   * Creates no native object; mHandle stays 0 until setHandle adopts one.
   */
  protected CoreUtilityValidationResult() {
  }

  /**
   * Gets a value indicating whether the network has dirty areas.
   */
  public boolean getHasDirtyAreas() {
    // After dispose() the handle is 0 and that 0 is what reaches native code.
    return nativeGetHasDirtyAreas(getHandle());
  }

  /**
   * Gets a value indicating whether the validation found errors.
   */
  public boolean getHasErrors() {
    return nativeGetHasErrors(getHandle());
  }

  /**
   * Called by the garbage collector to free the native object held by this instance.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions from disposal are logged rather than rethrown, so super.finalize() still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityValidationResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  protected static native void nativeDestroy(long handle);

  private static native boolean nativeGetHasDirtyAreas(long handle);

  private static native boolean nativeGetHasErrors(long handle);

  public void dispose() {
    disposeInner();
  }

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
