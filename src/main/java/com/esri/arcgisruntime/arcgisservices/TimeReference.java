package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreTimeReference;

/**
 * Defines time reference information.
 */
public final class TimeReference {
  /**
   * The only state. Both getters read through to this core object on each call.
   */
  private final CoreTimeReference mCoreTimeReference;

  // Internal - for converting between public and internal type instances
  public static TimeReference createFromInternal(CoreTimeReference coreTimeReference) {
    // A null core object gives null, so ServiceTimeInfo.getTimeReference can return null.
    return coreTimeReference != null ? new TimeReference(coreTimeReference) : null;
  }

  private TimeReference(CoreTimeReference coreTimeReference) {
    mCoreTimeReference = coreTimeReference;
  }

  // Internal - for converting between public and internal type instances
  public CoreTimeReference getInternal() { return mCoreTimeReference; }

  /**
   * Gets the time zone that is used by the temporal data, for example: {@code "GMT"}.
   *
   * @return the time zone
   */
  public String getTimeZone() {
    return mCoreTimeReference.getTimeZone();
  }

  /**
   * Gets whether daylight savings time is used by the temporal data.
   *
   * @return true iff daylight savings time is used
   */
  public boolean isRespectsDaylightSavings() {
    // The public name isRespectsDaylightSavings maps to the core getter
    // getRespectsDaylightSavings.
    return mCoreTimeReference.getRespectsDaylightSavings();
  }

}
