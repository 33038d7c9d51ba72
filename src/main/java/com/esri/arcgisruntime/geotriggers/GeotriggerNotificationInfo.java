package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.internal.jni.CoreGeotriggerNotificationInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.location.LocationDataSource;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Contains details about a geotrigger notification.
 */
public class GeotriggerNotificationInfo {

  /**
   * The native info every getter reads from. It is fixed at construction.
   */
  private final CoreGeotriggerNotificationInfo mCoreGeotriggerNotificationInfo;

  protected GeotriggerNotificationInfo(CoreGeotriggerNotificationInfo coreGeotriggerNotificationInfo) {
    mCoreGeotriggerNotificationInfo = coreGeotriggerNotificationInfo;
  }

  /**
   * The response from when a match rule in the geotrigger message expression was evaluated as true. The messages in
   * the actions array is an array of strings displayed with each matching location.
   *
   * @return un-modifiable list of messages.
   */
  public List<String> getActions() {
    // Converted on first call and cached. The returned list cannot be modified.
    if (mActions == null) {
      mActions = UnmodifiableListImpl.createFromInternal(mCoreGeotriggerNotificationInfo.getActions());
    }
    return mActions;
  }

  /**
   * The ID of the entity that initiated the geotrigger notification.
   *
   * @return feed entity id.
   */
  public String getFeedEntityId() {
    // Read from the native side on every call, not cached.
    return mCoreGeotriggerNotificationInfo.getFeedEntityId();
  }

  /**
   * The location of the entity that initiated the geotrigger notification.
   *
   * @return feed entity location data.
   */
  public LocationDataSource.Location getFeedLocation() {
    if (mFeedLocation == null) {
      mFeedLocation = CoreTypeConverterUtil.convertToPublic(mCoreGeotriggerNotificationInfo.getFeedLocation());
    }
    return mFeedLocation;
  }

  /**
   * The geotrigger monitor that raised the notification info.
   *
   * @return the geotrigger monitor
   */
  public GeotriggerMonitor getGeotriggerMonitor() {
    if (mGeotriggerMonitor == null) {
      // Goes through GeotriggerMonitor.createFromInternal, so the monitor is looked up in the
      // wrapper cache rather than always newly wrapped.
      mGeotriggerMonitor = GeotriggerMonitor.createFromInternal(mCoreGeotriggerNotificationInfo.getGeotriggerMonitor());
    }
    return mGeotriggerMonitor;
  }

  /**
   * The geotrigger notification.
   *
   * @return notification message.
   */
  public String getMessage() {
    // Not cached: read from the native side each call.
    return mCoreGeotriggerNotificationInfo.getMessage();
  }

  /**
   * The geotrigger message properties.
   * @return read-only map of property key/value pairs.
   */
  public Map<String, Object> getMessageProperties() {
    if (mMessageProperties == null) {
      // unmodifiableMap makes writes throw UnsupportedOperationException. The map is built once
      // and cached.
      mMessageProperties = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreGeotriggerNotificationInfo.getMessageProperties()));
    }
    return mMessageProperties;
  }

  private List<String> mActions;
  private LocationDataSource.Location mFeedLocation;
  private GeotriggerMonitor mGeotriggerMonitor;
  private Map<String, Object> mMessageProperties;

  public CoreGeotriggerNotificationInfo getInternal() {
    return mCoreGeotriggerNotificationInfo;
  }

  public static GeotriggerNotificationInfo
  createFromInternal(CoreGeotriggerNotificationInfo coreGeotriggerNotificationInfo) {
    // Null in, null out. Unlike monitors, a fresh wrapper is made on every call.
    return coreGeotriggerNotificationInfo == null ? null
        : new GeotriggerNotificationInfo(coreGeotriggerNotificationInfo);
  }
}
