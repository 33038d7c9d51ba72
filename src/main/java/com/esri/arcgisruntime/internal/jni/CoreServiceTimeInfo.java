/*
 * Read-only wrapper over a native service time info object, reached only through its handle.
 * Instances are made solely by the factory from an existing handle. Each getter passes the handle
 * to a native call and returns a primitive as is, maps an integer code to an enum through
 * fromValue, or wraps a returned handle in a new wrapper via its factory. The static initializer
 * initializes the runtime environment before any native method is used. The native object is
 * destroyed once, by dispose or finalization, whichever comes first, after which the handle is 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceTimeInfo {
  
  static { ArcGISRuntimeEnvironment.initialize(); }

  // Handle Management

  // used to track lifecycle of this object
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  // native handle
  protected long mHandle;

  //standard accessor for the native handle
  public long getHandle() { return mHandle; }

  // Factory Methods

  public static CoreServiceTimeInfo createCoreServiceTimeInfoFromHandle(long handle) {
    // Returns null for a zero handle. A handle already present on the new object would be
    // destroyed before the given handle is adopted.
    CoreServiceTimeInfo obj = null;
    if (handle != 0){
      obj = new CoreServiceTimeInfo();
      if(obj.mHandle != 0)
        nativeDestroy(obj.mHandle);
      obj.setHandle(handle);
    }
    return obj;
  }

  protected CoreServiceTimeInfo() { }

  // Member Functions

  public CoreTimeValue getDefaultInterval() {
    // Yields null when the native call returns a zero handle, because the factory maps 0 to null.
    // The same holds for the other handle-returning getters.
    return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetDefaultInterval(getHandle()));
  }

  public int getDefaultTimeInterval() {
    return nativeGetDefaultTimeInterval(getHandle());
  }

  public CoreTimeUnit getDefaultTimeIntervalUnit() {
    // fromValue throws UnsupportedOperationException if the native code has no matching
    // CoreTimeUnit constant.
    return CoreTimeUnit.fromValue(nativeGetDefaultTimeIntervalUnit(getHandle()));
  }

  public int getDefaultTimeWindow() {
    return nativeGetDefaultTimeWindow(getHandle());
  }

  public boolean getHasLiveData() {
    return nativeGetHasLiveData(getHandle());
  }

  public CoreTimeExtent getTimeExtent() {
    return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetTimeExtent(getHandle()));
  }

  public CoreTimeReference getTimeReference() {
    return CoreTimeReference.createCoreTimeReferenceFromHandle(nativeGetTimeReference(getHandle()));
  }

  public CoreTimeRelation getTimeRelation() {
    return CoreTimeRelation.fromValue(nativeGetTimeRelation(getHandle()));
  }

  public CoreTimeValue getTimeWindow() {
    return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeWindow(getHandle()));
  }

  public boolean equals(CoreServiceTimeInfo other) {
    // This overloads equals rather than overriding Object.equals, so collections and code typed as
    // Object never call it. A null argument is compared as handle 0.
    return nativeEquals(getHandle(),
      (other != null) ? other.getHandle() : 0
    );
  }

  public long hash() {
    // Named hash, not hashCode, so hash-based collections do not use it.
    return nativeHash(getHandle());
  }

  // Finalize

  @Override
  protected void finalize() throws Throwable {
    try {
      // Destroys the native object if dispose was not called. Exceptions are printed, not
      // rethrown, so super.finalize still runs.
      disposeInner();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreServiceTimeInfo.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  // Dispose Pattern
  public void dispose() {

    disposeInner();
  }

  private void disposeInner() {
    // only allow one thread to dispose of the object
    if (mDisposed.compareAndSet(false, true)) {
      // compareAndSet ensures that only the first of dispose and the finalizer destroys the native
      // object. Resetting the handle to 0 afterwards means later getters pass 0 to native code
      // instead of a freed handle.
      if (getHandle() != 0)
        nativeDestroy(getHandle());

      setHandle(0);
    }
  }

  // Native Methods

  protected static native void nativeDestroy(
    long handle
  );

  private static native boolean nativeEquals(
    long handle,
    long other
  );

  private static native long nativeGetDefaultInterval(
    long handle
  );

  private static native int nativeGetDefaultTimeInterval(
    long handle
  );

  private static native int nativeGetDefaultTimeIntervalUnit(
    long handle
  );

  private static native int nativeGetDefaultTimeWindow(
    long handle
  );

  private static native boolean nativeGetHasLiveData(
    long handle
  );

  private static native long nativeGetTimeExtent(
    long handle
  );

  private static native long nativeGetTimeReference(
    long handle
  );

  private static native int nativeGetTimeRelation(
    long handle
  );

  private static native long nativeGetTimeWindow(
    long handle
  );

  private static native long nativeHash(
    long handle
  );

}
