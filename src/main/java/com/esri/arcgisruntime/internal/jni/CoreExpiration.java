/*
 * Wraps a native expiration record and exposes its date-time, expired flag, message text and type,
 * each fetched from native code on every call. A factory adopts a non-zero handle. The handle is
 * destroyed once, by dispose or the finalizer, with an atomic flag choosing whichever runs first.
 * Getters are meant for use before disposal, because afterward they pass handle zero to native
 * code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreExpiration {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected long mHandle;

  /**
   * A zero handle yields null. Otherwise the new wrapper releases any handle it already holds and
   * then takes ownership of the given handle.
   */
  public static CoreExpiration createCoreExpirationFromHandle(long handle) {
    CoreExpiration result = null;
    if(handle != 0) {
      result = new CoreExpiration();
      if(result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CoreExpiration() {
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Wraps a date-time handle obtained fresh from native code on each call, so repeated calls
   * return separate wrapper objects.
   */
  public CoreDateTime getDateTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetDateTime(getHandle()));
  }

  public boolean getIsExpired() {
    return (boolean)nativeGetIsExpired(getHandle());
  }

  /**
   * Native code returns UTF-8 bytes, and a null array gives a null message. Every JVM must support
   * UTF-8, so the catch branch is not expected to run. If it does, the exception is rethrown as a
   * runtime exception carrying the user-defined failure code.
   */
  public String getMessage() {
    String retVal = null;
    byte[] byteArray = nativeGetMessage(getHandle());
    if(byteArray != null) {
        try {
            retVal = new String(byteArray, "UTF-8");
        } catch(java.io.UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
    }
    return retVal;
  }

  /**
   * Converts the native integer through CoreExpirationType.fromValue, which throws for any code
   * other than 0 or 1.
   */
  public CoreExpirationType getType() {
    return CoreExpirationType.fromValue(nativeGetType(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch(java.lang.Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreExpiration.\n" + e.getMessage());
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
    // Only the first of dispose and finalize gets past compareAndSet. Zeroing the handle keeps
    // later calls from reusing a destroyed native object.
    if(mDisposed.compareAndSet(false, true)) {
      if(getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  protected static native void nativeDestroy(long handle);
  private static native long nativeGetDateTime(long handle);
  private static native boolean nativeGetIsExpired(long handle);
  private static native byte[] nativeGetMessage(long handle);
  private static native int nativeGetType(long handle);

}
