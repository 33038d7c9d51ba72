/*
 * Wraps a native time zone offset behind a long handle. The offset is created from hours and
 * minutes, parsed from a string, or adopted through createCoreTimeZoneOffsetFromHandle. Getters,
 * equality, hashing and toString call static native functions with the handle, and toString
 * decodes the UTF-8 bytes it gets back. The wrapper owns the handle and frees it once, through
 * dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTimeZoneOffset {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;
  
  /**
   * Address 0 gives null; otherwise the new wrapper owns the address.
   */
  public static CoreTimeZoneOffset createCoreTimeZoneOffsetFromHandle(long address) {
    CoreTimeZoneOffset timeZoneOffset = null;
    if (address != 0) {
      timeZoneOffset = new CoreTimeZoneOffset();
      if (timeZoneOffset.mHandle != 0) {
        CoreTimeZoneOffset.nativeDestroy(timeZoneOffset.mHandle);
      }
      timeZoneOffset.setHandle(address);
    }
    return timeZoneOffset;
  }
  
  protected CoreTimeZoneOffset() {
    
  }
  
  /**
   * Hours are a byte, so only -128 to 127 fit, and minutes are a short; neither is checked here.
   * Example: (byte) -5, (short) 30 passes hours -5 and minutes 30.
   */
  public CoreTimeZoneOffset(byte hours, short minutes) {
    byte temp_hours = hours;
    short temp_minutes = minutes;
    long staticResult = CoreTimeZoneOffset.nativeCreateWithHourAndMinutes(temp_hours, temp_minutes);
    setHandle(staticResult);
  }
  
  /**
   * The offset text is parsed by native code.
   */
  public CoreTimeZoneOffset(String offset) {
    long staticResult = CoreTimeZoneOffset.nativeCreateWithString(offset);
    setHandle(staticResult);
  }
  
  public long getHandle() {
    return mHandle;
  }
  
  /**
   * Returned as a byte, matching the constructor's hours parameter.
   */
  public byte getHours() {
    byte retVal;
    long temp_handle = getHandle();
    retVal = CoreTimeZoneOffset.nativeGetHours(temp_handle);
    return retVal;
  }
  
  public short getMinutes() {
    short retVal;
    long temp_handle = getHandle();
    retVal = CoreTimeZoneOffset.nativeGetMinutes(temp_handle);
    return retVal;
  }
  
  /**
   * Native value comparison with null sent as handle 0; as an overload, it does not change
   * Object.equals.
   */
  public boolean equals(CoreTimeZoneOffset other) {
    boolean retVal;
    long temp_handle = getHandle();
    long temp_other = 0;
    if (other != null) {
      temp_other = other.getHandle();
    }
    retVal = CoreTimeZoneOffset.nativeEquals(temp_handle, temp_other);
    return retVal;
  }
  
  /**
   * Native hash, not connected to hashCode.
   */
  public long hash() {
    long retVal;
    long temp_handle = getHandle();
    retVal = CoreTimeZoneOffset.nativeHash(temp_handle);
    return retVal;
  }
  
  // Overriding the default toString method
  @Override
  public String toString() {
    String retVal = null;
    long temp_handle = getHandle();
    // A null array makes toString return null.
    byte[] byteArray = CoreTimeZoneOffset.nativeToString(temp_handle);
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        // The checked encoding exception becomes the runtime's unchecked exception with the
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
      System.err.println("Error - exception thrown in finalizer of CoreTimeZoneOffset.\n" + e.getMessage());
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
   * compareAndSet lets nativeDestroy run once at most, however often dispose and the finalizer are
   * called.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreTimeZoneOffset.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  
  // JNI Layer functions
  private static native long nativeCreateWithHourAndMinutes(byte hours, short minutes);
  
  private static native long nativeCreateWithString(String offset);
  
  protected static native void nativeDestroy(long coreTZOhandle);
  
  private static native boolean nativeEquals(long coreTZOhandle, long other);
  
  private static native byte nativeGetHours(long coreTZOhandle);
  
  private static native short nativeGetMinutes(long coreTZOhandle);
  
  private static native long nativeHash(long coreTZOhandle);
  
  private static native byte[] nativeToString(long coreTZOhandle);
}
