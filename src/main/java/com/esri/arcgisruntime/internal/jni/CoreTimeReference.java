/*
 * Read-only wrapper for a native time reference, exposing whether it respects daylight savings and
 * its time zone string. There is no public constructor, so instances exist only through
 * createCoreTimeReferenceFromHandle, which adopts a native address. The wrapper then owns that
 * handle and frees it once, through dispose or finalization.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTimeReference {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;
  
  /**
   * Address 0 gives null; otherwise the returned wrapper owns the address.
   */
  public static CoreTimeReference createCoreTimeReferenceFromHandle(long address) {
    CoreTimeReference tr = null;
    if (address != 0) {
      tr = new CoreTimeReference();
      if (tr.mHandle != 0) {
        CoreTimeReference.nativeDestroy(tr.mHandle);
      }
      tr.setHandle(address);
    }
    return tr;
  }
  
  /**
   * Protected, so only the factory or subclasses create instances; the handle stays 0 until
   * setHandle.
   */
  protected CoreTimeReference() {
    
  }
  
  public long getHandle() {
    return mHandle;
  }
  
  public boolean getRespectsDaylightSavings() {
    boolean retVal;
    long temp_handle = getHandle();
    retVal = CoreTimeReference.nativeGetRespectsDaylightSavings(temp_handle);
    return retVal;
  }
  
  /**
   * The time zone arrives as UTF-8 bytes, and a null array yields null.
   */
  public String getTimeZone() {
    String retVal = null;
    long temp_handle = getHandle();
    byte[] byteArray = CoreTimeReference.nativeGetTimeZone(temp_handle);
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        // The checked encoding exception is rethrown as the runtime's unchecked exception with the
        // user-defined failure code.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }
  
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreTimeReference.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }
  
  protected void setHandle(long handle) {
    mHandle = handle;
    
  }
  
  public void dispose() {
    disposeInner();
    
  }
  
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * compareAndSet makes nativeDestroy run once at most across dispose and the finalizer.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreTimeReference.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  
  // JNI Layer functions
  protected static native void nativeDestroy(long coreTRhandle);
  
  private static native boolean nativeGetRespectsDaylightSavings(long coreTRhandle);
  
  private static native byte[] nativeGetTimeZone(long coreTRhandle);
}
