package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents a date or time. The time of day is optional and can vary
 * depending on the time zone and DST of the location. Time is represented in
 * Unicode as clock time.
 *
 */
public class CoreDateTime {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  @SuppressWarnings({ "unused", "WeakerAccess" })
  protected long mHandle;
  
  /**
   * The CoreDateTime dispose state flag.
   * <p>
   * Indicates the dispose state {@code true} if disposed, or {@code false} if not.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public static CoreDateTime createCoreDateTimeFromHandle(final long handle) {
    CoreDateTime result = null;

    if (handle != 0) {
      // The public no-arg constructor above allocates a native value through nativeCreate, so that
      // handle is destroyed here before the given one is adopted. Without this, every wrapped
      // handle would leak one allocation.
      result = new CoreDateTime();
      if (result.mHandle != 0) {
        CoreDateTime.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }

    return result;
  }


  public CoreDateTime() {
    setHandle(CoreDateTime.nativeCreate());
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Alter DateTime object by Milli-seconds.
   *
   * @param milliseconds The number of msec to add to the time.
   *
   * @return True if no errors.
   */
  public boolean add(final long milliseconds) {
    // Changes this object in place and reports failure as false rather than throwing, so callers
    // must check the result.
    return CoreDateTime.nativeAdd(getHandle(), milliseconds);
  }

  /**
   * Tests for equivalence.
   *
   * Only valid for objects of the same datatype.
   *
   * @param right Object for comparison
   *
   * @return True if objects are the same
   */
  public boolean equals(final CoreDateTime right) {
    // This overloads Object.equals(Object) rather than overriding it, so collections and
    // Object-typed calls compare by identity. A null right is passed as handle 0.
    return CoreDateTime.nativeEquals(getHandle(), right != null ? right.getHandle() : 0);
  }

  /**
   * Builds a CoreDateTime from provided File Time value.
   *
   * @param time A 64-bit value representing the number of 100-nanosecond intervals
   * that have elapsed since January 1, 1601 (UTC).
   *
   * @return DateTime
   */
  public static CoreDateTime fromFileTime(final long time) {
    // The input is in 100-nanosecond units, not milliseconds. One second is 10,000,000 units, so
    // passing Unix milliseconds here gives a wrong date.
    return CoreDateTime.createCoreDateTimeFromHandle(CoreDateTime.nativeFromFileTime(time));
  }

  /**
   * Builds a CoreDateTime from provided OLE Time value.
   *
   * @param time OLE time as a double-floating-point value.
   *
   * @return DateTime
   */
  public static CoreDateTime fromOLE(final double time) {
    return CoreDateTime.createCoreDateTimeFromHandle(CoreDateTime.nativeFromOLE(time));
  }

  /**
   * Builds a CoreDateTime from provided string value.
   *
   * @param time Time as an ISO-8601 compliant string.
   *
   * @return DateTime
   */
  public static CoreDateTime fromString(final String time) {
    // If native code returns handle 0, this returns null rather than throwing.
    return CoreDateTime.createCoreDateTimeFromHandle(CoreDateTime.nativeFromString(time));
  }

  /**
   * Builds a CoreDateTime from provided UnixTime value.
   *
   * @param time A 64-bit value representing the number of milliseconds that have
   * elapsed since January 1, 1970 (UTC).
   *
   * @return CoreDateTime
   */
  public static CoreDateTime fromUnixMilliseconds(final long time) {
    // Milliseconds, not seconds: an input of 1000 is one second after the epoch.
    return CoreDateTime.createCoreDateTimeFromHandle(CoreDateTime.nativeFromUnixMilliseconds(time));
  }

  /**
   * Tests for greater than.
   *
   * Only valid for objects of the same datatype.
   *
   * @param right Object for comparison
   *
   * @return True if this CoreDateTime is greater than the right CoreDateTime
   * object
   */
  public boolean greaterThan(final CoreDateTime right) {
    // A null right is passed as handle 0, so no NullPointerException is raised on the Java side.
    // The same holds for the other comparisons.
    return CoreDateTime.nativeGreaterThan(getHandle(), right != null ? right.getHandle() : 0);
  }

  /**
   * Tests for greater than or equal to.
   *
   * Only valid for objects of the same datatype.
   *
   * @param right Object for comparison
   *
   * @return True if this CoreDateTime is greater than or equivalent to the
   * right CoreDateTime object
   */
  public boolean greaterThanOrEqual(final CoreDateTime right) {
    return CoreDateTime.nativeGreaterThanOrEqual(getHandle(), right != null ? right.getHandle() : 0);
  }

  /**
   * Tests for less than.
   *
   * Only valid for objects of the same datatype.
   *
   * @param right Object for comparison
   *
   * @return True if this CoreDateTime is less than the right CoreDateTime object
   */
  public boolean lessThan(final CoreDateTime right) {
    return CoreDateTime.nativeLessThan(getHandle(), right != null ? right.getHandle() : 0);
  }

  /**
   * Tests for less than or equal to.
   *
   * Only valid for objects of the same datatype.
   *
   * @param right Object for comparison
   *
   * @return True if this CoreDateTime is less than or equivalent to the right
   * CoreDateTime object
   */
  public boolean lessThanOrEqual(final CoreDateTime right) {
    return CoreDateTime.nativeLessThanOrEqual(getHandle(), right != null ? right.getHandle() : 0);
  }

  /**
   * Representation of the Maximum DateTime.
   *
   * @return Max possible DateTime
   */
  public static CoreDateTime max() {
    // Like min() and now(), this returns null if native code returns handle 0.
    return CoreDateTime.createCoreDateTimeFromHandle(CoreDateTime.nativeMax());
  }

  /**
   * Representation of the Minimum DateTime.
   *
   * @return Min possible DateTime
   */
  public static CoreDateTime min() {
    return CoreDateTime.createCoreDateTimeFromHandle(CoreDateTime.nativeMin());
  }

  /**
   * Returns a DateTime object for the current time of the system.
   *
   * @return DateTime object for the current time of the system.
   */
  public static CoreDateTime now() {
    return CoreDateTime.createCoreDateTimeFromHandle(CoreDateTime.nativeNow());
  }

  /**
   * Removes Milli-seconds from the Date Time value.
   *
   * @param milliseconds The number of msec to subtract from the time.
   *
   * @return True if no errors.
   */
  public boolean subtract(final long milliseconds) {
    // Changes the object in place like add() and returns false on error instead of throwing.
    return CoreDateTime.nativeSubtract(getHandle(), milliseconds);
  }

  /**
   * Returns File Time value.
   *
   * @return File Time value.
   */
  public long toFileTime() {
    // The result is in 100-nanosecond units, so a difference of 10,000 is one millisecond.
    return CoreDateTime.nativeToFileTime(getHandle());
  }

  /**
   * Returns OLE Time value.
   *
   * @return OLE Time value.
   */
  public double toOLE() {
    return CoreDateTime.nativeToOLE(getHandle());
  }

  /**
   * Returns ISO-8601 object as an ISO-8601 compliant string.
   *
   * @return DateTime object as an ISO-8601 compliant string.
   */
  @Override
  public String toString() {
    String retVal = null;
    final byte[] byteArray = CoreDateTime.nativeToString(getHandle());
    if (byteArray != null) {
      try {
        // Native code returns UTF-8 bytes. A null array gives a null string.
        retVal = new String(byteArray, "UTF-8");
      } catch (final UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  /**
   * Returns Unix Time value.
   *
   * @return Unix Time value.
   */
  public long toUnixMilliseconds() {
    return CoreDateTime.nativeToUnixMilliseconds(getHandle());
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions are logged, not rethrown, and super.finalize() still runs.
      disposeInner();
    } catch (final Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDateTime.\n" + e.getMessage());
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
    // compareAndSet makes disposal happen once across dispose() and the finalizer. Zeroing the
    // handle makes later calls pass 0 to native code.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreDateTime.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private static native boolean nativeAdd(long handle, long milliseconds);

  private static native long nativeCreate();

  protected static native void nativeDestroy(long handle);

  private static native boolean nativeEquals(long handle, long right_handle);

  private static native long nativeFromFileTime(long time);

  private static native long nativeFromOLE(double time);

  private static native long nativeFromString(String time);

  private static native long nativeFromUnixMilliseconds(long time);

  private static native boolean nativeGreaterThan(long handle, long right_handle);

  private static native boolean nativeGreaterThanOrEqual(long handle, long right_handle);

  private static native boolean nativeLessThan(long handle, long right_handle);

  private static native boolean nativeLessThanOrEqual(long handle, long right_handle);

  private static native long nativeMax();

  private static native long nativeMin();

  private static native long nativeNow();

  private static native boolean nativeSubtract(long handle, long milliseconds);

  private static native long nativeToFileTime(long handle);

  private static native double nativeToOLE(long handle);

  private static native byte[] nativeToString(long handle);

  private static native long nativeToUnixMilliseconds(long handle);
}
