/*
 * Wraps a native delta-info handle and exposes four read-only strings: download and upload delta
 * paths, the feature service URL and the geodatabase path. Each getter fetches UTF-8 bytes from
 * native code and decodes them, returning null when native code returns null. Instances come only
 * from the static factory, which wraps an existing handle, and dispose or finalize destroys that
 * handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeodatabaseDeltaInfo {
  
  static {
    // Ensures the runtime environment is initialized before any native method of this class can
    // run.
    ArcGISRuntimeEnvironment.initialize();
  }
  
  /**
   * Returns null for handle 0; otherwise the wrapper takes the handle and destroys it when
   * disposed or finalized.
   */
  public static CoreGeodatabaseDeltaInfo createCoreGeodatabaseDeltaInfoFromHandle(long handle) {
    
    CoreGeodatabaseDeltaInfo result = null;
    
    if (handle != 0) {
      result = new CoreGeodatabaseDeltaInfo();
      
      // The protected constructor leaves mHandle at 0, so this only destroys a handle a
      // constructor had set, keeping it from leaking when replaced.
      if (result.mHandle != 0)
        nativeDestroy(result.mHandle);
      
      result.setHandle(handle);
    }
    
    return result;
  }
  
  protected long mHandle;
  
  /**
   * Guarantees that the native destroy runs at most once across dispose and finalize.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  protected CoreGeodatabaseDeltaInfo() {
  }
  
  public long getHandle() {
    return mHandle;
  }
  
  public String getDownloadDeltaPath() {
    
    // The same decode pattern is used by all four getters: null bytes give null, otherwise UTF-8,
    // which Java platforms must support, so the catch is not expected to run.
    String retVal = null;
    byte[] coreString = nativeGetDownloadDeltaPath(getHandle());
    if (coreString != null) {
      try {
        retVal = new String(coreString, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    
    return retVal;
  }
  
  public String getFeatureServiceURL() {
    
    String retVal = null;
    byte[] coreString = nativeGetFeatureServiceURL(getHandle());
    if (coreString != null) {
      try {
        retVal = new String(coreString, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    
    return retVal;
  }
  
  public String getGeodatabasePath() {
    
    String retVal = null;
    byte[] coreString = nativeGetGeodatabasePath(getHandle());
    if (coreString != null) {
      try {
        retVal = new String(coreString, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    
    return retVal;
  }
  
  public String getUploadDeltaPath() {
    
    String retVal = null;
    byte[] coreString = nativeGetUploadDeltaPath(getHandle());
    if (coreString != null) {
      try {
        retVal = new String(coreString, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    
    return retVal;
  }
  
  @Override
  protected void finalize() throws Throwable {
    
    // Exceptions from disposal are printed rather than thrown so super.finalize still runs in the
    // finally block.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeodatabaseDeltaInfo.\n" + e.getMessage());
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
    
    // Only the first caller wins the compareAndSet; later calls do nothing, and the handle is
    // zeroed after destruction.
    if (mDisposed.compareAndSet(false, true)) {
      
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      
      setHandle(0);
    }
  }
  
  private static native byte[] nativeGetDownloadDeltaPath(long handle);
  
  private static native byte[] nativeGetFeatureServiceURL(long handle);
  
  private static native byte[] nativeGetGeodatabasePath(long handle);
  
  private static native byte[] nativeGetUploadDeltaPath(long handle);
  
  protected static native void nativeDestroy(long handle);
}
