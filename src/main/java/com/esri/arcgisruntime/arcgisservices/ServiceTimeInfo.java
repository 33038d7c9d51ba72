package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreServiceTimeInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;

/*
 * Represents the time-related metadata information of a ArcGIS REST API map or image service.
 */
public class ServiceTimeInfo {

  //Time information
  private final CoreServiceTimeInfo mCoreServiceTimeInfo;
  /**
   * These fields start null and are set by their getters on first use.
   */
  private TimeReference mTimeReference;
  private TimeUnit mTimeUnit;
  private TimeValue mDefaultInterval;
  private TimeExtent mTimeExtent;

  /**
   * Null in gives null out. Callers must handle a null ServiceTimeInfo.
   */
  static public ServiceTimeInfo createFromInternal(CoreServiceTimeInfo coreServiceTimeInfo) {
    return coreServiceTimeInfo != null ? new ServiceTimeInfo(coreServiceTimeInfo) : null;
  }

  private ServiceTimeInfo(CoreServiceTimeInfo coreServiceTimeInfo) {
    mCoreServiceTimeInfo = coreServiceTimeInfo;
  }

  /**
   * Gets the temporal interval used by a temporal query. A default interval is a service's recommendation of reasonable
   * interval values.
   */
  public TimeValue getDefaultInterval() {
    // Built once from the core interval, then the same TimeValue is returned on every call. A null
    // conversion result is retried on the next call.
    if (mDefaultInterval == null) {
      mDefaultInterval = TimeValue.createFromInternal(mCoreServiceTimeInfo.getDefaultInterval());
    }
    return mDefaultInterval;
  }

  /**
   * Gets the recommended number of initial time extents to display on the map to avoid overwhelming the user with too
   * much information.
   */
  public int getDefaultTimeWindow() {
    // Read from the core object each time. Unlike the object-valued getters, this value is not
    // cached.
    return mCoreServiceTimeInfo.getDefaultTimeWindow();
  }

  /**
   * Returns the value of HasLiveData.
   */
  public boolean hasLiveData() {
    return mCoreServiceTimeInfo.getHasLiveData();
  }

  /**
   * Gets the time reference of the temporal data.
   */
  public TimeReference getTimeReference() {
    if (mTimeReference == null) {
      // Cached after the first non-null result. Later calls return the same TimeReference
      // instance.
      mTimeReference = TimeReference.createFromInternal(mCoreServiceTimeInfo.getTimeReference());
    }
    return mTimeReference;
  }

  /**
   * Gets the time relation property of the service.
   */
  public TimeRelation getTimeRelation() {
    // Converted from the core enum on every call, not cached.
    return CoreTypeConverterUtil.convertToPublic(mCoreServiceTimeInfo.getTimeRelation());
  }

  /**
   * Gets the time extent.
   */
  public TimeExtent getTimeExtent() {
    if (mTimeExtent == null) {
      // Cached after the first non-null result. Later changes in the core object are not picked up
      // once this field is set.
      mTimeExtent = TimeExtent.createFromInternal(mCoreServiceTimeInfo.getTimeExtent());
    }
    return mTimeExtent;
  }

  // Internal - for converting between public and internal type instances
  public CoreServiceTimeInfo getInternal() { return mCoreServiceTimeInfo; }

  /**
   * The time relation property of the service.
   */
  public enum TimeRelation {
    /**
     * Records with start time and end time inclusive.
     */
    OVERLAPS,

    /**
     * Records with start time not before the service start time, and with end time before service end time.
     */
    AFTER_START_OVERLAPS_END,

    /**
     * Records with start time not after the service end time, and with end time not before service start time.
     */
    OVERLAPS_START_WITHIN_END,

    /**
     * The time relation property was not set.
     */
    UNKNOWN

  }

}
