/*
 * Read-only wrapper over a native network attribute handle, whose getters forward to static native
 * methods. They decode the name from UTF-8, map the data type code to an enum, and wrap the domain
 * and the substituted attribute as new objects on each call. There is no public constructor, so
 * instances come from the factory, which adopts an existing handle, or from subclasses. Disposal
 * through dispose or the finalizer destroys the native object at most once and leaves the handle
 * at zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityNetworkAttribute implements CoreInstanceId {
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Cached on first request; volatile so other threads see the stored value.
   */
  private volatile Long mInstanceId;
  
  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  // Create wrapper from handle.
  public static CoreUtilityNetworkAttribute createCoreUtilityNetworkAttributeFromHandle(long handle) {
    
    CoreUtilityNetworkAttribute result = null;
    
    // A zero handle yields null, which is how getNetworkAttributeToSubstitute reports that there
    // is no substituted attribute.
    if (handle != 0) {
      
      result = new CoreUtilityNetworkAttribute();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    
    return result;
  }
  
  protected CoreUtilityNetworkAttribute() {
  }
  
  public long getHandle() {
    return mHandle;
  }
  
  public CoreUtilityNetworkAttributeDataType getDataType() {
    return CoreUtilityNetworkAttributeDataType.fromValue(nativeGetDataType(getHandle()));
  }
  
  public CoreDomain getDomain() {
    return CoreDomain.createFromHandle(nativeGetDomain(getHandle()));
  }
  
  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      // Two threads may both fetch the value, and the last write wins.
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }
  
  public boolean getIsApportionable() {
    return nativeGetIsApportionable(getHandle());
  }
  
  public boolean getIsSubstitution() {
    return nativeGetIsSubstitution(getHandle());
  }
  
  public boolean getIsSystemDefined() {
    return nativeGetIsSystemDefined(getHandle());
  }
  
  public String getName() {
    
    String retVal = null;
    // A null byte array yields a null name; otherwise the bytes are decoded as UTF-8.
    byte[] byteArray = nativeGetName(getHandle());
    
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    
    return retVal;
  }
  
  public CoreUtilityNetworkAttribute getNetworkAttributeToSubstitute() {
    // Each call wraps a fresh handle, so callers own the returned wrapper and its disposal.
    return createCoreUtilityNetworkAttributeFromHandle(nativeGetNetworkAttributeToSubstitute(getHandle()));
  }
  
  @Override
  protected void finalize() throws Throwable {
    
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityNetworkAttribute.\n" + e.getMessage());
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
    
    // compareAndSet makes concurrent calls to dispose and finalize destroy the handle only once.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  
  protected static native void nativeDestroy(long handle);
  
  private static native int nativeGetDataType(long handle);
  
  private static native long nativeGetDomain(long handle);
  
  private static native long nativeGetInstanceId(long handle);
  
  private static native boolean nativeGetIsApportionable(long handle);
  
  private static native boolean nativeGetIsSubstitution(long handle);
  
  private static native boolean nativeGetIsSystemDefined(long handle);
  
  private static native byte[] nativeGetName(long handle);
  
  private static native long nativeGetNetworkAttributeToSubstitute(long handle);
}
