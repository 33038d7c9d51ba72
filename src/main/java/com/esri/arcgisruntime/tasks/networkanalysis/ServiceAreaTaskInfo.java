package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaTaskInfo;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
* Provides information about a service area service.
*/
public final class ServiceAreaTaskInfo {

  /**
   * The fields below cache wrapped values built on first access. Scalar and enum getters are never
   * cached and read the core object on each call.
   */
  private final CoreServiceAreaTaskInfo mCoreServiceAreaTaskInfo;
  private Map<String, CostAttribute> mCostAttributes;
  private Map<String, RestrictionAttribute> mRestrictionAttributes;
  private List<String> mSupportedRestrictionUsageParameterValues;
  private List<String> mAccumulateAttributeNames;
  private List<TravelMode> mTravelModes;
  private Calendar mStartTime;
  private SpatialReference mOutputSpatialReference;
  private List<Double> mDefaultImpedanceCutoffs;

  /**
   * A null core result gives null here, not an empty info object.
   */
  public static ServiceAreaTaskInfo createFromInternal(CoreServiceAreaTaskInfo coreServiceAreaTaskInfo) {
    if (coreServiceAreaTaskInfo == null) {
      return null;
    }
    return new ServiceAreaTaskInfo(coreServiceAreaTaskInfo);
  }

  private ServiceAreaTaskInfo(CoreServiceAreaTaskInfo coreServiceAreaTaskInfo) {
    mCoreServiceAreaTaskInfo = coreServiceAreaTaskInfo;
  }

   /**
   * Gets the name of the transportation network dataset used in the service area mobile geodatabase.
   * This property will return null if the service area is not on a local a mobile geodatabase.
   *
   * @return The transportation network dataset name.
   */
  public String getNetworkName() {
    return mCoreServiceAreaTaskInfo.getNetworkName();
  }

  /**
   * Gets the collection of cost attributes used for analysis parameters.
   * @return A collection of cost attributes.
   */
  public Map<String, CostAttribute> getCostAttributes() {
    if (mCostAttributes == null) {
      // The map is wrapped as unmodifiable, so callers cannot change the cached copy. It is built
      // once, and the same instance is returned afterwards.
      mCostAttributes = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreServiceAreaTaskInfo.getCostAttributes()));
    }
    return mCostAttributes;
  }

  /**
   * Gets the collection of restriction attributes that can be used for analysis parameters.
   * Note that these attributes are independent of the travel modes.
   *
   * @return a collection of restriction attributes.
   */
  public Map<String, RestrictionAttribute> getRestrictionAttributes() {
    if (mRestrictionAttributes == null) {
      mRestrictionAttributes = Collections.unmodifiableMap(
          new DictionaryImpl<>(mCoreServiceAreaTaskInfo.getRestrictionAttributes()));
    }
    return mRestrictionAttributes;
  }

  /**
   * Gets the supported values of RestrictionUsageParameterName.
   * @return The supported values of RestrictionUsageParameterName.
   */
  public List<String> getSupportedRestrictionUsageParameterValues() {
    if (mSupportedRestrictionUsageParameterValues == null) {
      // Built once, then the same unmodifiable list is returned on later calls.
      mSupportedRestrictionUsageParameterValues = UnmodifiableListImpl.createFromInternal(
          mCoreServiceAreaTaskInfo.getSupportedRestrictionUsageParameterValues());
    }
    return mSupportedRestrictionUsageParameterValues;
  }

  /*
   * Gets the accumulation attributes names.
   * These attributes are a subset of the CostAttributeNames property contained in
   * CostAttributes as a set of attributes that can be accumulated while traveling
   * along a route.
   */
  public List<String> getAccumulateAttributeNames() {
    if (mAccumulateAttributeNames == null) {
      mAccumulateAttributeNames = UnmodifiableListImpl.createFromInternal(
          mCoreServiceAreaTaskInfo.getAccumulateAttributeNames());
    }
    return mAccumulateAttributeNames;
  }

  /**
   * Gets the TravelMode(s) supported by this service area service.
   * @return The supported TravelMode(s).
   */
  public List<TravelMode> getTravelModes() {
    if (mTravelModes == null) {
      mTravelModes = UnmodifiableListImpl.createFromInternal(mCoreServiceAreaTaskInfo.getTravelModes());
    }
    return mTravelModes;
  }

  /**
   * Gets the name of the default TravelMode available in this service area service.
   * @return The name of the default TravelMode.
   */
  public String getDefaultTravelModeName() {
    return mCoreServiceAreaTaskInfo.getDefaultTravelModeName();
  }

  /**
   * Gets the default time used to perform service areas.
   *
   * @return The default time used to perform service areas.
   */
  public Calendar getStartTime() {
    if (mStartTime == null) {
      // The core date is only needed to build the Calendar. It is disposed in the finally block,
      // so it is released even if the conversion throws.
      CoreDateTime coreStartTime = mCoreServiceAreaTaskInfo.getStartTime();
      // When the core object has no start time, mStartTime stays null, so the core object is asked
      // again on the next call.
      if (coreStartTime != null) {
        try {
          // Calendar is mutable, and this cached instance is returned on every later call. Changes
          // a caller makes to it show up in later results.
          mStartTime = CoreTypeConverterUtil.convertToPublic(coreStartTime);
        } finally {
          coreStartTime.dispose();
        }
      }
    }
    return mStartTime;
  }

  /**
   * Gets the value of the default spatial reference for the output geometry. The shape of each facility and the
   * service area polygon and line features generated by the service area task will be projected into this spatial
   * reference.
   * @return the spatial reference for the output geometry
   */
  public SpatialReference getOutputSpatialReference() {
    if (mOutputSpatialReference == null) {
      // Cached on first access. A null result is not cached, so the core object is asked again on
      // the next call.
      mOutputSpatialReference = SpatialReference
          .createFromInternal(mCoreServiceAreaTaskInfo.getOutputSpatialReference());
    }
    return mOutputSpatialReference;
  }

 /**
   * Gets the collection of default impedance cutoffs used to generate service area polygon or line features at
   * various time, distance, or cost ranges (depending on what the impedance is measured in).
   * <p>
   * <p>
   * Note: Service areas are created by measuring network distance from locations. All points on a network
   * that can be reached within the specified distance of that location constitute its service area.
   * <p>
   * @return The default impedance cutoffs used to generate service areas.
   */
  public List<Double> getDefaultImpedanceCutoffs() {
    if (mDefaultImpedanceCutoffs == null) {
      // Built once from the core list, then the same unmodifiable list is returned.
      mDefaultImpedanceCutoffs = UnmodifiableListImpl
          .createFromInternal(mCoreServiceAreaTaskInfo.getDefaultImpedanceCutoffs());
    }
    return mDefaultImpedanceCutoffs;
  }

  /**
   * Gets the direction with which to perform a service area analysis.
   * @return The direction with which to perform a service area analysis.
   */
  public TravelDirection getTravelDirection() {
    // Converted from the core enum on every call, not cached.
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreServiceAreaTaskInfo.getTravelDirection());
  }

  /**
   * Gets the distance at which the service area features will be buffered. If PolygonBufferDistance is specified,
   * then PolygonDetail must also be specified.
   * @return The buffer distance for polygon service areas.
   */
  public double getPolygonBufferDistance() {
    // Passed straight through from the core object on every call.
    return mCoreServiceAreaTaskInfo.getPolygonBufferDistance();
  }

  /**
   * Gets the level of detail used to create service area polygons. This property determines the number of segments
   * used to approximate a circular buffer around network edges. If PolygonDetail is specified, then PolygonBufferDistance
   * must also be specified.
   * @return The level of polygon detail.
   */
  public ServiceAreaPolygonDetail getPolygonDetail() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreServiceAreaTaskInfo.getPolygonDetail());
  }

  /**
   * Gets the specified geometry to use when service areas overlap.
   * @return The geometry to use where service areas overlap.
   */
  public ServiceAreaOverlapGeometry getGeometryAtOverlap() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreServiceAreaTaskInfo.getGeometryAtOverlap());
  }

  /**
   * Gets the value of the maximum distance used to locate facilities.
   * @return The maximum locating distance. Value specified in meters.
   */
  public double getMaxLocatingDistance() {
    return mCoreServiceAreaTaskInfo.getMaxLocatingDistance();
  }

  /**
   * Gets the geometry representation of a service area polygon at the cutoff.
   * @return The geometry of a service area polygon around the cutoff distance.
   */
  public ServiceAreaPolygonCutoffGeometry getGeometryAtCutoff() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreServiceAreaTaskInfo.getGeometryAtCutoff());
  }

  /**
   * Gets if polylines will be generated.
   * @return if polylines will be generated.
   */
  public boolean isReturnPolylines() {
    // Maps the core getReturnPolylines to the public is-prefixed boolean form.
    return mCoreServiceAreaTaskInfo.getReturnPolylines();
  }

  /**
   * Gets if polygon service areas must be generated.
   * @return if polygon service areas must be generated.
   */
  public boolean isReturnPolygons() {
    return mCoreServiceAreaTaskInfo.getReturnPolygons();
  }

}
