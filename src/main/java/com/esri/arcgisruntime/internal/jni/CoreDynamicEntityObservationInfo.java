/*
 * Holds a native handle for observation info and returns its observation as a
 * CoreDynamicEntityObservation wrapper. It uses the same ownership scheme as that class. The
 * factory adopts nonzero handles, and dispose() or the finalizer destroys the handle once, then
 * zeroes it.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDynamicEntityObservationInfo {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  public static CoreDynamicEntityObservationInfo createCoreDynamicEntityObservationInfoFromHandle(long handle) {
    CoreDynamicEntityObservationInfo ret = null;

    if (handle != 0) {
      ret = new CoreDynamicEntityObservationInfo();

      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }

      ret.setHandle(handle);
    }

    return ret;
  }

  protected long mHandle;

  protected CoreDynamicEntityObservationInfo() {
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreDynamicEntityObservation getObservation() {
    // A zero handle from native code gives null here, because the observation factory returns null
    // for 0.
    return CoreDynamicEntityObservation.createCoreDynamicEntityObservationFromHandle(nativeGetObservation(getHandle()));
  }


  protected static native void nativeDestroy(long handle);


  private static native long nativeGetObservation(long handle);

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDynamicEntityObservationInfo.\n" + e.getMessage());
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
    // compareAndSet lets only the first caller, whether dispose() or finalize(), destroy the
    // handle.
    if (mDisposed.compareAndSet(false, true)) {

      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      setHandle(0);
    }
  }
}
