/*
 * Exposes the output of a service-area solve, reading its facilities, barriers, messages and
 * per-facility lines and polygons from one native result object. Each getter without arguments
 * builds its list wrapper on the first call and returns that same list afterwards, so repeated
 * calls return the identical instance. The per-facility getters build a new list on every call
 * because their content depends on the index.
 */
package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreServiceAreaResult;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * The result object of the {@link ServiceAreaTask#solveServiceAreaAsync(ServiceAreaParameters) solveServiceAreaAsync}
 * method of the {@link ServiceAreaTask} task.
 */
public final class ServiceAreaResult {

  /**
   * Shared by every getter; nothing in this class replaces it after construction.
   */
  private final CoreServiceAreaResult mCoreServiceAreaResult;
  private List<String> mMessages;
  private List<ServiceAreaFacility> mFacilities;
  private List<PointBarrier> mPointBarriers;
  private List<PolylineBarrier> mPolylineBarriers;
  private List<PolygonBarrier> mPolygonBarriers;

  /**
   * Returns null for a null core result instead of wrapping it.
   */
  public static ServiceAreaResult createFromInternal(CoreServiceAreaResult coreServiceAreaResult) {
    if (coreServiceAreaResult == null) {
      return null;
    }
    return new ServiceAreaResult(coreServiceAreaResult);
  }

  private ServiceAreaResult(CoreServiceAreaResult coreServiceAreaResult) {
    mCoreServiceAreaResult = coreServiceAreaResult;
  }

  public List<ServiceAreaFacility> getFacilities() {
    // If the factory returns null, the field stays unset and the core object is asked again on the
    // next call.
    if (mFacilities == null) {
      mFacilities = UnmodifiableListImpl.createFromInternal(mCoreServiceAreaResult.getFacilities());
    }
    return mFacilities;
  }

  public List<PointBarrier> getPointBarriers() {
    if (mPointBarriers == null) {
      mPointBarriers = UnmodifiableListImpl.createFromInternal(mCoreServiceAreaResult.getPointBarriers());
    }
    return mPointBarriers;
  }

  public List<PolylineBarrier> getPolylineBarriers() {
    if (mPolylineBarriers == null) {
      mPolylineBarriers = UnmodifiableListImpl.createFromInternal(mCoreServiceAreaResult.getPolylineBarriers());
    }
    return mPolylineBarriers;
  }

  public List<PolygonBarrier> getPolygonBarriers() {
    if (mPolygonBarriers == null) {
      mPolygonBarriers = UnmodifiableListImpl.createFromInternal(mCoreServiceAreaResult.getPolygonBarriers());
    }
    return mPolygonBarriers;
  }

  public List<String> getMessages() {
    if (mMessages == null) {
      mMessages = UnmodifiableListImpl.createFromInternal(mCoreServiceAreaResult.getMessages());
    }
    return mMessages;
  }

  /**
   * Not cached: the index goes straight to the core object, so two calls with the same index
   * return distinct list instances.
   */
  public List<ServiceAreaPolyline> getResultPolylines(int facilityIndex) {
    return UnmodifiableListImpl.createFromInternal(mCoreServiceAreaResult.getResultPolylines(facilityIndex));
  }

  public List<ServiceAreaPolygon> getResultPolygons(int facilityIndex) {
    return UnmodifiableListImpl.createFromInternal(mCoreServiceAreaResult.getResultPolygons(facilityIndex));
  }

  public CoreServiceAreaResult getInternal() {
    return mCoreServiceAreaResult;
  }
}
