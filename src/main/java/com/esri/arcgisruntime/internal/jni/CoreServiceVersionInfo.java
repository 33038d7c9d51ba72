/*
 * Read-only wrapper over a native service version info object, reached only through its handle,
 * which only the factory supplies. Getters call native code with the handle, then convert the
 * result. Access codes become CoreVersionAccess constants, date and GUID handles become wrapper
 * objects, and text arrives as UTF-8 bytes that are decoded into Strings. The static initializer
 * initializes the runtime environment before any native call. The native object is destroyed once,
 * by dispose or finalization, after which the handle is 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceVersionInfo {
  
  static { ArcGISRuntimeEnvironment.initialize(); }

  // Handle Management

  // used to track lifecycle of this object
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  // native handle
  protected long mHandle;

  //standard accessor for the native handle
  public long getHandle() { return mHandle; }

  // Factory Methods

  public static CoreServiceVersionInfo createCoreServiceVersionInfoFromHandle(long handle) {
    // Returns null for a zero handle. A handle already held by the new object is destroyed before
    // the given one is adopted.
    CoreServiceVersionInfo obj = null;
    if (handle != 0){
      obj = new CoreServiceVersionInfo();
      if(obj.mHandle != 0)
        nativeDestroy(obj.mHandle);
      obj.setHandle(handle);
    }
    return obj;
  }

  protected CoreServiceVersionInfo() { }

  // Member Functions

  public CoreVersionAccess getAccess() {
    // fromValue throws UnsupportedOperationException for an access code with no matching constant.
    return CoreVersionAccess.fromValue(nativeGetAccess(getHandle()));
  }

  public CoreDateTime getCommonAncestorDate() {
    // Each date getter returns null when native code returns handle 0.
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetCommonAncestorDate(getHandle()));
  }

  public CoreDateTime getCreationDate() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetCreationDate(getHandle()));
  }

  public String getDescription() {
    String retVal = null;
    // Native text arrives as bytes decoded as UTF-8. A null array gives a null String, while an
    // empty array gives an empty String.
    byte[] byteArray = nativeGetDescription(getHandle());
    if (byteArray != null){
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        // UTF-8 is a charset every Java platform must support, so this branch only wraps the
        // checked exception into ArcGISRuntimeException with the user-defined-failure code.
        throw new ArcGISRuntimeException(
          CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
          null,
          null,
          e);
      }
    }
    return retVal;
  }

  public CoreDateTime getEvaluationDate() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetEvaluationDate(getHandle()));
  }

  public boolean getIsOwner() {
    return nativeGetIsOwner(getHandle());
  }

  public CoreDateTime getModifiedDate() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetModifiedDate(getHandle()));
  }

  public String getName() {
    String retVal = null;
    // Decoded the same way as the description: null bytes give null, otherwise UTF-8 text.
    byte[] byteArray = nativeGetName(getHandle());
    if (byteArray != null){
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
          CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
          null,
          null,
          e);
      }
    }
    return retVal;
  }

  public CoreDateTime getReconcileDate() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetReconcileDate(getHandle()));
  }

  public CoreGUID getVersionId() {
    // Returns null if native code returns a zero GUID handle.
    return CoreGUID.createCoreGUIDFromHandle(nativeGetVersionId(getHandle()));
  }

  // Finalize

  @Override
  protected void finalize() throws Throwable {
    try {
      // Releases the native object if dispose was never called. Exceptions are printed rather than
      // rethrown, so super.finalize still runs.
      disposeInner();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreServiceVersionInfo.\n" + e.getMessage());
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
      // Only the first caller, chosen by compareAndSet, destroys the native object. The handle is
      // then reset to 0 so later calls never reach a freed handle.
      if (getHandle() != 0)
        nativeDestroy(getHandle());

      setHandle(0);
    }
  }

  // Native Methods

  protected static native void nativeDestroy(
    long handle
  );

  private static native int nativeGetAccess(
    long handle
  );

  private static native long nativeGetCommonAncestorDate(
    long handle
  );

  private static native long nativeGetCreationDate(
    long handle
  );

  private static native byte[] nativeGetDescription(
    long handle
  );

  private static native long nativeGetEvaluationDate(
    long handle
  );

  private static native boolean nativeGetIsOwner(
    long handle
  );

  private static native long nativeGetModifiedDate(
    long handle
  );

  private static native byte[] nativeGetName(
    long handle
  );

  private static native long nativeGetReconcileDate(
    long handle
  );

  private static native long nativeGetVersionId(
    long handle
  );

}
