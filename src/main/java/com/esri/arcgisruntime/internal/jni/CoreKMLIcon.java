/*
 * Owns a native KML icon handle and exposes its URI and refresh settings. The static initializer
 * runs ArcGISRuntimeEnvironment.initialize before any native method of the class can be reached.
 * Accessors pass the handle to static natives; enum values cross as ints and the URI crosses as
 * UTF-8 bytes. The native object is released once, through dispose or the finalizer, after which
 * the handle is 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLIcon {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Address of the native icon; 0 means there is no native object, either because none was set or
   * because it was already released.
   */
  protected long mHandle;

  /**
   * Flips to true on the first release, so nativeDestroy runs at most once even if dispose and
   * finalize race or dispose is called repeatedly.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Returns null for handle 0; otherwise wraps the handle in a new instance, first destroying any
   * handle the constructor set.
   */
  public static CoreKMLIcon createCoreKMLIconFromHandle(long handle) {

    CoreKMLIcon ret = null;
    if (handle != 0) {
      ret = new CoreKMLIcon();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }

    return ret;
  }

  protected CoreKMLIcon() {}

  public CoreKMLIcon(String URI) {

    long nativeHandle = nativeCreateWithURI(URI);

    this.setHandle(nativeHandle);

  }

  public long getHandle() {
    return mHandle;
  }

  public String getURI() {


    // Native code returns the URI as raw bytes; a null array gives a null string, otherwise the
    // bytes are decoded as UTF-8.
    byte[] nativeReturnValue = nativeGetURI(this.getHandle());

    String returnValue = null;

    if (nativeReturnValue != null) {
      try {
        returnValue = new String(nativeReturnValue, "UTF-8");
      } catch (UnsupportedEncodingException e) {
              // Every Java runtime is required to support UTF-8, so this branch is not expected to
              // run; the checked exception is rethrown as an ArcGISRuntimeException with the
              // common user-defined failure code.
              throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
    }
      return returnValue;
  }

  public long getRefreshInterval() {


    long nativeReturnValue = nativeGetRefreshInterval(this.getHandle());

    long returnValue = nativeReturnValue;
      return returnValue;
  }

  public void setRefreshInterval(long refresh_interval)
  {


    nativeSetRefreshInterval(this.getHandle(), refresh_interval);
  }

  public CoreKMLRefreshMode getRefreshMode() {


    int nativeReturnValue = nativeGetRefreshMode(this.getHandle());

    CoreKMLRefreshMode returnValue = CoreKMLRefreshMode.fromValue(nativeReturnValue);
      return returnValue;
  }

  public void setRefreshMode(CoreKMLRefreshMode refresh_mode)
  {


    // refresh_mode, like view_refresh_mode below, must not be null because getValue is called on
    // it.
    nativeSetRefreshMode(this.getHandle(), refresh_mode.getValue());
  }

  public CoreKMLViewRefreshMode getViewRefreshMode() {


    int nativeReturnValue = nativeGetViewRefreshMode(this.getHandle());

    CoreKMLViewRefreshMode returnValue = CoreKMLViewRefreshMode.fromValue(nativeReturnValue);
      return returnValue;
  }

  public void setViewRefreshMode(CoreKMLViewRefreshMode view_refresh_mode)
  {


    nativeSetViewRefreshMode(this.getHandle(), view_refresh_mode.getValue());
  }

  public long getViewRefreshTime() {


    long nativeReturnValue = nativeGetViewRefreshTime(this.getHandle());

    long returnValue = nativeReturnValue;
      return returnValue;
  }

  public void setViewRefreshTime(long view_refresh_time)
  {


    nativeSetViewRefreshTime(this.getHandle(), view_refresh_time);
  }


  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreKMLIcon.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    this.disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only the first caller enter; the handle is zeroed afterwards, so later
    // accessors pass 0 rather than a freed address.
    if (mDisposed.compareAndSet(false,true)) {
      if (this.getHandle() != 0) {
        nativeDestroy(this.getHandle());
      }
      this.setHandle(0);
    }
  }

  private static native long nativeCreateWithURI(String URI);
  private static native long nativeGetRefreshInterval(long handle);
  private static native int nativeGetRefreshMode(long handle);
  private static native byte [] nativeGetURI(long handle);
  private static native int nativeGetViewRefreshMode(long handle);
  private static native long nativeGetViewRefreshTime(long handle);
  protected static native void nativeDestroy(long handle);
  private static native void nativeSetRefreshInterval(long handle, long value);
  private static native void nativeSetRefreshMode(long handle, int value);
  private static native void nativeSetViewRefreshMode(long handle, int value);
  private static native void nativeSetViewRefreshTime(long handle, long value);
}
