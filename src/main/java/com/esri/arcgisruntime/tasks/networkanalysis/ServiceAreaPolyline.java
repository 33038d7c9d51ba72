/*
 * Wraps a native service-area line so callers get public geometry and network-location objects,
 * plus cumulative costs for each named attribute. Instances come only from createFromInternal.
 * Each object getter converts its core value on the first call and keeps the result in a field.
 * The cost getters query the core object on every call.
 */
package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaPolyline;

public final class ServiceAreaPolyline {

  /**
   * Sole source of every value this class returns; it is set once and handed out unchanged through
   * getInternal.
   */
  private final CoreServiceAreaPolyline mCoreServiceAreaPolyline;
  private Polyline mGeometry;
  private NetworkLocation mFromNetworkLocation;
  private NetworkLocation mToNetworkLocation;

  /**
   * Returns null for a null core line instead of wrapping it, so callers mapping an absent value
   * get null back.
   */
  public static ServiceAreaPolyline createFromInternal(CoreServiceAreaPolyline coreServiceAreaPolyline) {
    if (coreServiceAreaPolyline == null) {
      return null;
    }
    return new ServiceAreaPolyline(coreServiceAreaPolyline);
  }

  private ServiceAreaPolyline(CoreServiceAreaPolyline coreServiceAreaPolyline) {
    mCoreServiceAreaPolyline = coreServiceAreaPolyline;
  }

  public Polyline getGeometry() {
    // If the conversion yields null, the field stays null and the core object is queried again on
    // the next call.
    if (mGeometry == null) {
      mGeometry = Polyline.createFromInternal(mCoreServiceAreaPolyline.getGeometry());
    }
    return mGeometry;
  }

  public NetworkLocation getFromNetworkLocation() {
    if (mFromNetworkLocation == null) {
      mFromNetworkLocation = NetworkLocation.createFromInternal(mCoreServiceAreaPolyline.getFromNetworkLocation());
    }
    return mFromNetworkLocation;
  }

  public NetworkLocation getToNetworkLocation() {
    if (mToNetworkLocation == null) {
      mToNetworkLocation = NetworkLocation.createFromInternal(mCoreServiceAreaPolyline.getToNetworkLocation());
    }
    return mToNetworkLocation;
  }

  /**
   * Not cached, because the result depends on the attribute name passed; the core object is asked
   * afresh each time.
   */
  public double getFromCumulativeCost(String costAttributeName) {
    return mCoreServiceAreaPolyline.getFromCumulativeCost(costAttributeName);
  }

  public double getToCumulativeCost(String costAttributeName) {
    return mCoreServiceAreaPolyline.getToCumulativeCost(costAttributeName);
  }

  public CoreServiceAreaPolyline getInternal() {
    return mCoreServiceAreaPolyline;
  }

}
