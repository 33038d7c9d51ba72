/*
 * Mutable wrapper over a native object that holds the access, name and description for a service
 * version. The public constructor creates a new native object, while the factory adopts an
 * existing handle. Setters send values to native code directly, but getters receive text as UTF-8
 * bytes and decode it, and receive access as an integer code mapped through
 * CoreVersionAccess.fromValue. The static initializer initializes the runtime environment before
 * any native call. The native object is destroyed once, by dispose or finalization, after which
 * the handle is 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceVersionParameters {
  
  static { ArcGISRuntimeEnvironment.initialize(); }

  // Handle Management

  // used to track lifecycle of this object
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  // native handle
  protected long mHandle;

  //standard accessor for the native handle
  public long getHandle() { return mHandle; }

  //setter used in factories and constructors to store the native handle
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  // Factory Methods

  public static CoreServiceVersionParameters createCoreServiceVersionParametersFromHandle(long handle) {
    // Returns null for a zero handle. A handle already held by the new object is destroyed before
    // the given one is adopted.
    CoreServiceVersionParameters obj = null;
    if (handle != 0){
      obj = new CoreServiceVersionParameters();
      if(obj.mHandle != 0)
        nativeDestroy(obj.mHandle);
      obj.setHandle(handle);
    }
    return obj;
  }

  public CoreServiceVersionParameters() {
    // The new native object is owned by this wrapper and freed by dispose or the finalizer.
    setHandle(nativeCreate());
  }

  // Member Functions

  public CoreVersionAccess getAccess() {
    // fromValue throws UnsupportedOperationException if the stored code has no matching constant.
    return CoreVersionAccess.fromValue(nativeGetAccess(getHandle()));
  }

  public void setAccess(CoreVersionAccess access) {
    // access must be non-null, because getValue is called on it before native code is reached.
    nativeSetAccess(getHandle(), access.getValue());
  }

  public String getDescription() {
    String retVal = null;
    // A null byte array gives a null String, and other arrays are decoded as UTF-8.
    byte[] byteArray = nativeGetDescription(getHandle());
    if (byteArray != null){
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        // UTF-8 support is required of every Java platform, so this only converts the checked
        // exception into ArcGISRuntimeException with the user-defined-failure code.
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

  public void setDescription(String description) {
    // The String is passed to native code unchanged, while getDescription reads it back as bytes.
    nativeSetDescription(getHandle(), description);
  }

  public String getName() {
    String retVal = null;
    // Decoded like the description: null stays null, otherwise UTF-8 text.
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

  public void setName(String name) {
    nativeSetName(getHandle(), name);
  }

  // Finalize

  @Override
  protected void finalize() throws Throwable {
    try {
      // Destroys the native object if dispose was not called. Exceptions are printed, not
      // rethrown, so super.finalize runs.
      disposeInner();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreServiceVersionParameters.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }

  // Dispose Pattern
  public void dispose() {

    disposeInner();
  }

  private void disposeInner() {
    // only allow one thread to dispose of the object
    if (mDisposed.compareAndSet(false, true)) {
      // compareAndSet lets only one caller destroy the native object. Zeroing the handle
      // afterwards keeps later calls from using a freed handle.
      if (getHandle() != 0)
        nativeDestroy(getHandle());

      setHandle(0);
    }
  }

  // Native Methods

  private static native long nativeCreate(
  );

  protected static native void nativeDestroy(
    long handle
  );

  private static native int nativeGetAccess(
    long handle
  );

  private static native byte[] nativeGetDescription(
    long handle
  );

  private static native byte[] nativeGetName(
    long handle
  );

  private static native void nativeSetAccess(
    long handle,
    int access
  );

  private static native void nativeSetDescription(
    long handle,
    String description
  );

  private static native void nativeSetName(
    long handle,
    String name
  );

}
