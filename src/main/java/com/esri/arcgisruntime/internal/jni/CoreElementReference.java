/*
 * Wraps a native holder that points at one element. getValue wraps the element handle that native
 * code returns, and setValue replaces it by passing the new element's handle. Release follows the
 * dispose/finalize pattern, guarded so it happens once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreElementReference {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  public static CoreElementReference createCoreElementReferenceFromHandle(long handle) {
    CoreElementReference result = null;

    if (handle != 0) {
      result = new CoreElementReference();
      if (result.mHandle != 0) {
        CoreElementReference.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }

    return result;
  }

  protected CoreElementReference() {
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreElement getValue() {
    // The handle that native code returns is wrapped through the CoreElement factory.
    return CoreElement.createCoreElementFromHandle(CoreElementReference.nativeGetValue(getHandle()));
  }

  public void setValue(CoreElement value) {
    // A null argument is sent to native code as handle 0; otherwise the element's handle is
    // passed, and this wrapper keeps no Java reference to the element.
    CoreElementReference.nativeSetValue(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreElementReference.\n" +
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
   * Only the first of dispose or finalize destroys the native holder; after that the handle reads
   * 0.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreElementReference.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  protected static native void nativeDestroy(long pTarget);

  private static native long nativeGetValue(long pTarget);

  private static native void nativeSetValue(long pTarget, long element);
}
