package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents a date. The time of day is undefined and can vary depending on the
 * time zone of the location. Time is represented in Unicode as clock time.
 * Time offset between zones varies with time zone and by Daylight Saving Time.
 *
 */
public class CoreDateOnly {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  @SuppressWarnings({ "unused", "WeakerAccess" })
  protected long mHandle;
  
  /**
   * The CoreDateOnly dispose state flag.
   * <p>
   * Indicates the dispose state {@code true} if disposed, or {@code false} if not.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Takes ownership of the handle. Handle 0 gives null.
   */
  public static CoreDateOnly createCoreDateOnlyFromHandle(final long handle) {
    CoreDateOnly result = null;

    if (handle != 0) {
      result = new CoreDateOnly();
      if (result.mHandle != 0) {
        CoreDateOnly.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }

    return result;
  }

  protected CoreDateOnly() {
  }

  public CoreDateOnly(final String date_string) {
    // date_string goes to native code as is. Nothing is validated here.
    setHandle(CoreDateOnly.nativeCreateWithString(date_string));
  }

  /**
   * month and day are shorts to match the native signature. There is no range check, so a value
   * such as month 13 reaches native code unchanged.
   */
  public CoreDateOnly(final int year, final short month, final short day) {
    setHandle(CoreDateOnly.nativeCreateWithYearMonthDay(year, month, day));
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Gets the date time for the date only struct. The date time struct has a time
   * of start of day and UTC offset.
   *
   * @return CoreDateTime struct.
   */
  public CoreDateTime getDateTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(CoreDateOnly.nativeGetDateTime(getHandle()));
  }

  /**
   * Day of the month.
   *
   * @return day of the month
   */
  public short getDay() {
    return CoreDateOnly.nativeGetDay(getHandle());
  }

  /**
   * Month number.
   *
   * @return month number
   */
  public short getMonth() {
    return CoreDateOnly.nativeGetMonth(getHandle());
  }

  /**
   * Year.
   *
   * @return the year
   */
  public int getYear() {
    return CoreDateOnly.nativeGetYear(getHandle());
  }

  /**
   * Check equality of two CoreDateOnly structs
   *
   * @param other the CoreDateOnly to compare with
   *
   * @return true if equal.
   */
  public boolean equals(final CoreDateOnly other) {
    // This overloads Object.equals(Object) rather than overriding it, so HashMap, HashSet and
    // calls typed as Object still compare by identity. A null other is passed as handle 0.
    return CoreDateOnly.nativeEquals(getHandle(), other != null ? other.getHandle() : 0);
  }

  /**
   * Returns a hash of the object.
   *
   * @return the hash
   */
  public long hash() {
    // Returns a long and has no link to hashCode(), which stays the identity hash.
    return CoreDateOnly.nativeHash(getHandle());
  }

  /**
   * Gets the date as an ISO-8601 compliant string.
   *
   * @return the date as a string.
   */
  @Override
  public String toString() {
    String retVal = null;
    final byte[] byteArray = CoreDateOnly.nativeToString(getHandle());
    if (byteArray != null) {
      try {
        // Native code returns UTF-8 bytes. Null bytes give a null string.
        retVal = new String(byteArray, "UTF-8");
      } catch (final UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (final Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDateOnly.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(final long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first of dispose() and finalize() destroys the handle. The handle is then set to 0.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreDateOnly.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private static native long nativeCreateWithString(String date_string);

  private static native long nativeCreateWithYearMonthDay(int year, short month, short day);

  protected static native void nativeDestroy(long handle);

  private static native boolean nativeEquals(long handle, long other_handle);

  private static native long nativeGetDateTime(long handle);

  private static native short nativeGetDay(long handle);

  private static native short nativeGetMonth(long handle);

  private static native int nativeGetYear(long handle);

  private static native long nativeHash(long handle);

  private static native byte[] nativeToString(long handle);
}
