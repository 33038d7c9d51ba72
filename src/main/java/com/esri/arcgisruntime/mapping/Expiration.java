package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreExpiration;
import com.esri.arcgisruntime.internal.util.CalendarUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.Calendar;

/**
 * Contains message information about any expiring or expired resources.
 */
public final class Expiration {

  private final CoreExpiration mCoreExpiration;

  /**
   * Built on the first getDateTime call and then returned as the same instance, so a caller that
   * modifies it changes what later callers see.
   */
  private Calendar mDateTime;

  public static Expiration createFromInternal(CoreExpiration coreExpiration) {
    // A null core gives a null Expiration instead of an exception.
    return (coreExpiration != null) ? new Expiration(coreExpiration) : null;
  }

  private Expiration(CoreExpiration coreExpiration) {
    mCoreExpiration = coreExpiration;
  }


  /**
   * Returns the point in time when the resource expires.
   *
   * @return the point in time when the resource expires.
   */
  public Calendar getDateTime() {
    if (mDateTime == null) {
      // The core date passes through Unix milliseconds; for example, 0 becomes a Calendar at
      // 1970-01-01 00:00 UTC.
      mDateTime = CalendarUtil.createCalendarFromTimeInMillis(mCoreExpiration.getDateTime().toUnixMilliseconds());
    }
    return mDateTime;
  }

  /**
   * Returns the message provided by the service that contains additional information about the expiring or expired
   * resource.
   *
   * @return the message.
   */
  public String getMessage() {
    return mCoreExpiration.getMessage();
  }

  /**
   * Returns true if the resources has expired.
   *
   * @return true if the resources has expired.
   */
  public boolean isExpired() {
    return mCoreExpiration.getIsExpired();
  }

  /**
   * Returns the {@link ExpirationType} of the expiring resource.
   *
   * @return the type of the expiring resource.
   */
  public ExpirationType getType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreExpiration.getType());
  }

  /**
   * Retrieves the internal Core. This method is for internal use only.
   *
   * <p>Note: method has public visibility for access from different package.</p>
   *
   * @return The internal Core object.
   */
  public CoreExpiration getInternal() {
    return mCoreExpiration;
  }

}
