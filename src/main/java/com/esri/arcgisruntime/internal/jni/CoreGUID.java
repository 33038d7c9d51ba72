/*
 * Wraps a native GUID that Java reaches only through a long handle. Equality, hashing and text
 * conversion are all forwarded to native calls on that handle. Instances come either from the
 * constructors, which ask native code to create a GUID, or from createCoreGUIDFromHandle, which
 * adopts a handle that already exists. The native object is released at most once, by whichever of
 * dispose or finalize runs first, and the handle is zero afterwards.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGUID  {
  static 
  {
    ArcGISRuntimeEnvironment.initialize();
  }
  /**
   * Returns null for a zero handle. Otherwise the default constructor has already created a native
   * GUID, so that GUID is destroyed before the given handle is stored; without this the temporary
   * GUID would leak.
   */
  public static CoreGUID createCoreGUIDFromHandle(long handle) {
    CoreGUID result = null;
    if (handle != 0) {
      result = new CoreGUID();
      if (result.mHandle != 0) { CoreGUID.nativeDestroy(result.mHandle); }
      result.setHandle(handle);
    }
    return result;
  }
  
  protected long mHandle;
  
  public CoreGUID() {
    this.setHandle(CoreGUID.nativeCreate());
  }
  public CoreGUID(String GUID_string) {
    this.setHandle(CoreGUID.nativeCreateFromString(GUID_string));
  }
  
  public long getHandle() { return mHandle; }
  
  public boolean equals(CoreGUID GUID_2) {
    // A null argument reaches native code as handle zero rather than causing a
    // NullPointerException in Java.
    return nativeEquals(getHandle(), (GUID_2 != null) ? GUID_2.getHandle() : 0);
  }
  
  public long hash() {
    return nativeHash(getHandle());
  }
  
  @Override
  public String toString() {
    String retVal = null;
    // Native code returns the text as UTF-8 bytes. A null array yields a null string rather than
    // an exception.
    byte[] byteArray = nativeToString(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }
  
  @Override
  protected void finalize() throws Throwable {
    try {
      this.disposeInner();
    }
    catch(Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGUID.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
  
  protected void setHandle(long handle) {
    mHandle = handle;
  }
  
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  public void dispose() {
    this.disposeInner();
  }
  
  private void disposeInner() {
    // compareAndSet lets only the first caller, whether dispose or the finalizer, reach
    // nativeDestroy, so the native GUID is never freed twice.
    if (mDisposed.compareAndSet(false, true)) {
        if (getHandle() != 0) { CoreGUID.nativeDestroy(getHandle()); }
        setHandle(0);
    }
  }
  
  protected static native void nativeDestroy(long handle);
  private static native boolean nativeEquals(long handle, long other_handle);
  private static native long nativeHash(long handle);
  private static native byte[] nativeToString(long handle);
  private static native long nativeCreate();
  private static native long nativeCreateFromString(String GUID_string);
}
