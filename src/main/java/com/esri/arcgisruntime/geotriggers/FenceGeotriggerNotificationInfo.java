package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreFenceGeotriggerNotificationInfo;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.mapping.GeoElement;

/**
 * Contains information related to a fence geotrigger monitor's notification event.
 *
 * @see Geotrigger
 * @see GeotriggerMonitor
 * @see GeotriggerNotificationInfo
 */
public class FenceGeotriggerNotificationInfo extends GeotriggerNotificationInfo {
  
  private final CoreFenceGeotriggerNotificationInfo mCoreFenceGeotriggerNotificationInfo;
  private GeoElement mFenceGeoElement;
  private Geometry mFenceGeometry;
  
  /**
   * Unlike the other wrappers, nothing is converted eagerly here. Each property is converted on
   * first access.
   */
  private FenceGeotriggerNotificationInfo(CoreFenceGeotriggerNotificationInfo coreFenceGeotriggerNotificationInfo) {
    super(coreFenceGeotriggerNotificationInfo);
    mCoreFenceGeotriggerNotificationInfo = coreFenceGeotriggerNotificationInfo;
  }

  /**
   * Gets the fence geotrigger GeoElement.
   *
   * @return the fence geotrigger GeoElement.
   */
  public GeoElement getFenceGeoElement() {
    if (mFenceGeoElement == null) {
      // The collection converter returns a general type, so the result is cast to GeoElement.
      mFenceGeoElement = (GeoElement) CoreCollectionTypeConverterUtil.convertToPublic(mCoreFenceGeotriggerNotificationInfo.getFenceGeoElement());
    }
    return mFenceGeoElement;
  }

  /**
   * Gets the fence geotrigger geometry.
   *
   * @return the fence geotrigger geometry.
   */
  public Geometry getFenceGeometry() {
    // The geometry is converted once and then reused. A null result causes the conversion to run
    // again on each call.
    if (mFenceGeometry == null) {
      mFenceGeometry = CoreTypeConverterUtil.convertToPublic(mCoreFenceGeotriggerNotificationInfo.getFenceGeometry());
    }
    return mFenceGeometry;
  }

  /**
   * Gets the geotrigger result fence ID.
   *
   * @return the geotrigger result fence ID.
   */
  public String getFenceId() {
    return mCoreFenceGeotriggerNotificationInfo.getFenceId();
  }

  /**
   * Gets the fence geotrigger notification type.
   *
   * @return the fence geotrigger notification type.
   */
  public FenceNotificationType getFenceNotificationType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreFenceGeotriggerNotificationInfo.getFenceNotificationType());
  }

  @Override
  public CoreFenceGeotriggerNotificationInfo getInternal() {
    return mCoreFenceGeotriggerNotificationInfo;
  }

  /**
   * A null core object gives null instead of a wrapper.
   */
  public static FenceGeotriggerNotificationInfo createFromInternal(CoreFenceGeotriggerNotificationInfo coreFenceGeotriggerNotificationInfo) {
    return coreFenceGeotriggerNotificationInfo == null ? null : new FenceGeotriggerNotificationInfo(coreFenceGeotriggerNotificationInfo);
  }
}
