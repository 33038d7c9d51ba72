/*
 * Read-only wrapper around a native WFS service info handle, exposing the description, title,
 * keywords and layer infos through static native getters that take the handle. Instances come only
 * from createCoreWFSServiceInfoFromHandle, which returns null for a zero handle and otherwise
 * takes ownership of it. Strings arrive as UTF-8 bytes and are decoded here, and lists come back
 * wrapped as CoreArray. There are no callbacks, so disposal only destroys the native object, once,
 * from either dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("WeakerAccess")
public class CoreWFSServiceInfo {

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  public static CoreWFSServiceInfo createCoreWFSServiceInfoFromHandle(long handle) {
    CoreWFSServiceInfo result = null;

    if (handle != 0) {
      result = new CoreWFSServiceInfo();

      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }

      result.setHandle(handle);
    }

    return result;
  }

  /**
   * Protected, so outside code gets instances through the handle factory.
   */
  protected CoreWFSServiceInfo() {
  }

  public long getHandle() {
    return mHandle;
  }

  public String getDescription() {
    String retVal = null;

    // Null bytes mean there is no description, and the method then returns null.
    byte[] byteArray = nativeGetDescription(getHandle());

    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new com.esri.arcgisruntime.ArcGISRuntimeException(
          CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return retVal;
  }

  public CoreArray getKeywords() {
    // Each call builds a new CoreArray wrapper from the handle that the native getter returns.
    return CoreArray.createFromHandle(nativeGetKeywords(getHandle()));
  }

  public CoreArray getLayerInfos() {
    return CoreArray.createFromHandle(nativeGetLayerInfos(getHandle()));
  }

  public String getTitle() {
    String retVal = null;

    byte[] byteArray = nativeGetTitle(getHandle());

    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new com.esri.arcgisruntime.ArcGISRuntimeException(
          CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return retVal;
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreWFSServiceInfo.\n" + e.getMessage());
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
    // compareAndSet lets only the first of dispose or finalize destroy the native handle. Later
    // calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {

      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      setHandle(0);
    }
  }

  protected native static void nativeDestroy(long handle);
  private native static byte[] nativeGetDescription(long handle);
  private native static long nativeGetKeywords(long handle);
  private native static long nativeGetLayerInfos(long handle);
  private native static byte[] nativeGetTitle(long handle);
}
