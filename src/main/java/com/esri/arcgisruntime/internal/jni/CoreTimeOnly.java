/*
 * Wraps a native time-of-day value behind a long handle, built from hours, minutes and seconds or
 * parsed from a string. Getters, equality, hashing and toString all pass the handle to static
 * native functions. toString gets its text as UTF-8 bytes and decodes them here. The wrapper owns
 * its handle, from a constructor or from createCoreTimeOnlyFromHandle, and dispose or the
 * finalizer frees it once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTimeOnly {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;
  
  /**
   * Address 0 gives null; any other address becomes owned by the new wrapper.
   */
  public static CoreTimeOnly createCoreTimeOnlyFromHandle(long address) {
    CoreTimeOnly timeOnly = null;
    if (address != 0) {
      timeOnly = new CoreTimeOnly();
      if (timeOnly.mHandle != 0) {
        CoreTimeOnly.nativeDestroy(timeOnly.mHandle);
      }
      
      timeOnly.setHandle(address);
    }
    return timeOnly;
  }
  
  protected CoreTimeOnly() {
    
  }
  
  /**
   * Example: (short) 14, (short) 30, (short) 0 passes hours 14, minutes 30 and seconds 0 to native
   * code unchanged, with no range check here.
   */
  public CoreTimeOnly(short hours, short minutes, short seconds) {
    short temp_hours = hours;
    short temp_minutes = minutes;
    short temp_seconds = seconds;
    long staticResult = CoreTimeOnly.nativeCreateWithHourMinutesSeconds(temp_hours, temp_minutes, temp_seconds);
    setHandle(staticResult);
  }
  
  /**
   * Parsing is left to native code; the text is passed as a Java String, not as UTF-8 bytes.
   */
  public CoreTimeOnly(String time_string) {
    long staticResult = CoreTimeOnly.nativeCreateWithString(time_string);
    setHandle(staticResult);
  }
  
  public long getHandle() {
    return mHandle;
  }
  
  /**
   * Returns a new CoreDateTime wrapper for the handle native code returns; it owns that handle
   * separately from this object.
   */
  public CoreDateTime getDateTime() {
    CoreDateTime dateTime;
    long temp_handle = getHandle();
    long dateTimeHandle = CoreTimeOnly.nativeGetDateTime(temp_handle);
    dateTime = CoreDateTime.createCoreDateTimeFromHandle(dateTimeHandle);
    return dateTime;
  }
  
  public short getHours() {
    short retVal;
    long temp_handle = getHandle();
    retVal = CoreTimeOnly.nativeGetHours(temp_handle);
    return retVal;
  }
  
  public short getMinutes() {
    short retVal;
    long temp_handle = getHandle();
    retVal = CoreTimeOnly.nativeGetMinutes(temp_handle);
    return retVal;
  }
  
  public short getSeconds() {
    short retVal;
    long temp_handle = getHandle();
    retVal = CoreTimeOnly.nativeGetSeconds(temp_handle);
    return retVal;
  }
  
  /**
   * Value comparison done in native code, with null sent as handle 0. Being an overload, it leaves
   * Object.equals identity-based.
   */
  public boolean equals(CoreTimeOnly other) {
    boolean retVal;
    long temp_handle = getHandle();
    long temp_other = 0;
    if (other != null) {
      temp_other = other.getHandle();
    }
    retVal = CoreTimeOnly.nativeEquals(temp_handle, temp_other);
    return retVal;
  }
  
  /**
   * Not used by hashCode, which stays the identity hash.
   */
  public long hash() {
    long retVal;
    long temp_handle = getHandle();
    retVal = CoreTimeOnly.nativeHash(temp_handle);
    return retVal;
  }
  
  // Overriding the default toString method
  @Override
  public String toString() {
    String retVal = null;
    long temp_handle = getHandle();
    // Native code returns the text as bytes; a null array makes toString return null rather than a
    // string.
    byte[] byteArray = CoreTimeOnly.nativeToString(temp_handle);
    if (byteArray != null) {
      try {
        // Every Java platform must support UTF-8, so the catch below only satisfies the checked
        // exception.
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        // Wraps the checked exception in the runtime's unchecked exception type with the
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
      System.err.println("Error - exception thrown in finalizer of CoreTimeOnly.\n" + e.getMessage());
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
   * Only the first call passes compareAndSet, so the native time is destroyed once and the handle
   * then reads 0.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreTimeOnly.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  
  // JNI Layer functions
  private static native long nativeCreateWithHourMinutesSeconds(short hours, short minutes, short seconds);
  
  private static native long nativeCreateWithString(String time_string);
  
  protected static native void nativeDestroy(long coreTOhandle);
  
  private static native boolean nativeEquals(long coreTOhandle, long other);
  
  private static native long nativeGetDateTime(long coreTOhandle);
  
  private static native short nativeGetHours(long coreTOhandle);
  
  private static native short nativeGetMinutes(long coreTOhandle);
  
  private static native short nativeGetSeconds(long coreTOhandle);
  
  private static native long nativeHash(long coreTOhandle);
  
  private static native byte[] nativeToString(long coreTOhandle);
}
