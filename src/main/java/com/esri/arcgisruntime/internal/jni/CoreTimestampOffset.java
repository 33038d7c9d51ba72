package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Represents a point in time with an associated UTC time zone offset. */
public class CoreTimestampOffset
{
  /**
   * Creates a wrapper for a new native CoreTimestampOffset object given a handle of the CoreTimestampOffset object.
   * 
   * @param handle Handle that references a CoreTimestampOffset object
   * @return The wrapped CoreTimestampOffset object or null if the handle is zero
   */
  public static CoreTimestampOffset createCoreTimestampOffsetFromHandle(long handle)
  {
    // Adopts a handle produced by native code. The new wrapper owns it and releases it on dispose
    // or finalization. A zero handle means there is no object, so null is returned instead of an
    // empty wrapper.
    CoreTimestampOffset ret = null;
    if(handle != 0)
    {
      ret = new CoreTimestampOffset();
      if(ret.mHandle != 0)
        CoreTimestampOffset.nativeDestroy(ret.mHandle);
      ret.setHandle(handle);
    }
    return ret;
  }

  static
  {
    // Runs before any constructor or static method of this class, so the runtime is initialized
    // before the first native call.
    ArcGISRuntimeEnvironment.initialize();
  }
  
  /** Protected constructor to prevent clients from calling this. */
  protected CoreTimestampOffset()
  {
  }

  /**
   * Creates a CoreTimestampOffset from a date, a time of day and a time zone offset.
   * 
   * @param date_only the CoreDateOnly
   * @param time_only the CoreTimeOnly
   * @param time_zone_offset the CoreTimeZoneOffset
   */
  public CoreTimestampOffset(CoreDateOnly date_only, CoreTimeOnly time_only, CoreTimeZoneOffset time_zone_offset)
  {
    // Null components are not rejected here. They are sent to native code as handle 0.
    setHandle(nativeCreateWithDateOnlyTimeOnlyAndOffset((date_only != null) ? date_only.getHandle() : 0, (time_only != null) ? time_only.getHandle() : 0, (time_zone_offset != null) ? time_zone_offset.getHandle() : 0));
  }

  /**
   * Creates a CoreTimestampOffset from a date and time and a time zone offset.
   * 
   * @param date_time the CoreDateTime
   * @param time_zone_offset the CoreTimeZoneOffset
   */
  public CoreTimestampOffset(CoreDateTime date_time, CoreTimeZoneOffset time_zone_offset)
  {
    setHandle(nativeCreateWithDateTimeAndOffset((date_time != null) ? date_time.getHandle() : 0, (time_zone_offset != null) ? time_zone_offset.getHandle() : 0));
  }

  /**
   * Creates a CoreTimestampOffset by parsing a formatted string.
   * 
   * @param timestamp_string the formatted string
   */
  public CoreTimestampOffset(String timestamp_string)
  {
    setHandle(nativeCreateWithString(timestamp_string));
  }

  /**
   * Returns the handle for this object.
   * 
   * @return this handle
   */
  public long getHandle()
  {
    return mHandle;
  }

  /** Represents a calendar date without a time. */
  public CoreDateOnly getDateOnly()
  {
    // Each call wraps the handle returned for this call in a new wrapper that the caller owns and
    // should dispose. A zero handle gives null.
    return CoreDateOnly.createCoreDateOnlyFromHandle(nativeGetDateOnly(this.getHandle()));
  }

  /** Represents a calendar date and time of day without an associated offset from UTC. */
  public CoreDateTime getDateTime()
  {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetDateTime(this.getHandle()));
  }

  /** Represents a time of day without an associated calendar date or an offset from UTC. */
  public CoreTimeOnly getTimeOnly()
  {
    return CoreTimeOnly.createCoreTimeOnlyFromHandle(nativeGetTimeOnly(this.getHandle()));
  }

  /** Represents an offset from UTC. */
  public CoreTimeZoneOffset getTimeZoneOffset()
  {
    return CoreTimeZoneOffset.createCoreTimeZoneOffsetFromHandle(nativeGetTimeZoneOffset(this.getHandle()));
  }

  /**
   * Determines whether this timestamp represents the same moment in time and has the same time zone offset as another
   * timestamp.
   * 
   * @param other the CoreTimestampOffset to which to compare this timestamp
   * @return whether this timestamp represents the same moment in time and has the same time zone offset as <b>other</b>
   */
  public boolean equals(CoreTimestampOffset other)
  {
    // This overloads Object.equals rather than overriding it, so equals(Object) and hash-based
    // collections still compare by identity. A null other is sent as handle 0.
    return nativeEquals(this.getHandle(), (other != null) ? other.getHandle() : 0);
  }

  /** Returns a hash code value for the object. */
  public long hash()
  {
    // This is not Object.hashCode. It returns a long from native code, and collections never call
    // it.
    return nativeHash(this.getHandle());
  }

  /**
   * Returns a string representation of this CoreTimestampOffset.
   * 
   * @return this string representation
   */
  @Override
  public String toString()
  {
    String ret = null;
    // Native text arrives as UTF-8 bytes. If no bytes come back, the result is null rather than an
    // empty string.
    byte[] byteArray = nativeToString(this.getHandle());
    if(byteArray != null)
    {
      try
      {
        ret = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        // Every Java platform must support UTF-8, so this branch only satisfies the checked
        // exception.
        ArcGISRuntimeException jre = new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        throw jre;
      }
    }
    return ret;
  }

  /**
   * Called by Garbage Collector on this object when garbage collection determines that there are no more references to
   * it. This can be indeterminate and is not an appropriate place for clients to release object references.
   */
  @Override
  protected void finalize() throws Throwable
  {
    try
    {
      // Uses the same one-shot path as dispose, so a handle already released by dispose is not
      // destroyed a second time.
      this.disposeInner();
    }
    catch (Exception ex)
    {
      // The exception is logged and not rethrown, so super.finalize in the finally block still
      // runs.
      System.err.println("Error - exception thrown in finalizer of CoreTimestampOffset.\n" + ex.getMessage());
      ex.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }

  /**
   * Updates the handle for this object.
   * 
   * @param handle the new handle for this object.
   */
  protected void setHandle(long handle)
  {
    mHandle = handle;
  }

  protected static native void nativeDestroy(long handle);

  /**
   * Allows the handle to be explicitly disposed rather than depending on the finalizer.
   */
  public void dispose()
  {
    this.disposeInner();
  }

  /** Keeps track of whether this handle has been disposed */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private void disposeInner()
  {
    // compareAndSet lets only the first of dispose and finalize reach nativeDestroy, even when
    // they race on different threads or dispose is called twice.
    if (mDisposed.compareAndSet(false, true))
    {
      if (this.getHandle() != 0)
        CoreTimestampOffset.nativeDestroy(this.getHandle());
      // After disposal the handle is zero, so any later call passes 0 to native code.
      this.setHandle(0);
    }
  }

  private static native long nativeCreateWithDateOnlyTimeOnlyAndOffset(long date_only_handle, long time_only_handle,
      long time_zone_offset_handle);

  private static native long nativeCreateWithDateTimeAndOffset(long date_time_handle, long time_zone_offset_handle);

  private static native long nativeCreateWithString(String timestamp_string);

  private static native long nativeGetDateOnly(long handle);

  private static native long nativeGetDateTime(long handle);

  private static native long nativeGetTimeOnly(long handle);

  private static native long nativeGetTimeZoneOffset(long handle);

  private static native boolean nativeEquals(long handle, long other_handle);

  private static native long nativeHash(long handle);

  private static native byte[] nativeToString(long handle);

  protected long mHandle;
}
