package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityTaskInfo;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Contains settings supported by the Closest Facility task service, and a set of default settings.
 */
public final class ClosestFacilityTaskInfo {

  /**
   * Scalar and enum getters read through to this core object on every call. Collection, time and
   * spatial-reference getters build a wrapper once and cache it in the fields below.
   */
  private final CoreClosestFacilityTaskInfo mCoreClosestFacilityTaskInfo;
  private List<String> mAccumulateAttributeNames;
  private Map<String, CostAttribute> mCostAttributes;
  private SpatialReference mOutputSpatialReference;
  private Map<String, RestrictionAttribute> mRestrictionAttributes;
  private List<String> mSupportedLanguages;
  private List<String> mSupportedRestrictionUsageParameterValues;
  private List<TravelMode> mTravelModes;
  private Calendar mStartTime;

  /**
   * A null core object gives null rather than an instance, so callers must check the result.
   */
  public static ClosestFacilityTaskInfo createFromInternal(CoreClosestFacilityTaskInfo coreClosestFacilityTaskInfo) {
    return coreClosestFacilityTaskInfo != null ? new ClosestFacilityTaskInfo(coreClosestFacilityTaskInfo) : null;
  }

  private ClosestFacilityTaskInfo(CoreClosestFacilityTaskInfo coreClosestFacilityTaskInfo) {
    mCoreClosestFacilityTaskInfo = coreClosestFacilityTaskInfo;
  }

  /**
   * Gets the name of the network dataset used to solve the closest facility.
   *
   * @return the network name
   */
  public String getNetworkName() {
    return mCoreClosestFacilityTaskInfo.getNetworkName();
  }

  /**
   * Gets a map of the cost attributes supported by the closest facility task service.
   *
   * @return a map of cost attributes
   */
  public Map<String, CostAttribute> getCostAttributes() {
    // The map is built on the first call and the same read-only map is returned afterwards.
    // Changes made to the core object later are not picked up.
    if (mCostAttributes == null) {
      mCostAttributes = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreClosestFacilityTaskInfo.getCostAttributes()));
    }
    return mCostAttributes;
  }

  /**
   * Gets a dictionary of restriction attributes parameter names and restriction attributes.
   *
   * @return a map of restriction attributes
   */
  public Map<String, RestrictionAttribute> getRestrictionAttributes() {
    if (mRestrictionAttributes == null) {
      mRestrictionAttributes = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreClosestFacilityTaskInfo.getRestrictionAttributes()));
    }
    return mRestrictionAttributes;
  }

  /**
   * Gets a list of supported restriction usage parameter values supported by the Closest Facility task service.
   *
   * @return list of supported restriction usage parameter values
   */
  public List<String> getSupportedRestrictionUsageParameterValues() {
    if (mSupportedRestrictionUsageParameterValues == null) {
      // This value is cached after the first call like the other lists. The same list instance is
      // returned each time.
      mSupportedRestrictionUsageParameterValues = UnmodifiableListImpl.createFromInternal(mCoreClosestFacilityTaskInfo.getSupportedRestrictionUsageParameterValues());
    }
    return mSupportedRestrictionUsageParameterValues;
  }

  /**
   * Gets a list of travel modes supported by the Closest Facility task service.
   *
   * @return a list of travel modes
   */
  public List<TravelMode> getTravelModes() {
    if (mTravelModes == null) {
      mTravelModes = UnmodifiableListImpl.createFromInternal(mCoreClosestFacilityTaskInfo.getTravelModes());
    }
    return mTravelModes;
  }

  /**
   * Gets the default travel mode name used by the Closest Facility task service.
   *
   * @return the travel mode name
   */
  public String getDefaultTravelModeName() {
    return mCoreClosestFacilityTaskInfo.getDefaultTravelModeName();
  }

  /**
   * Gets a list of supported accumulation attributes supported by the Closest Facility task service.
   *
   * @return a list of accumulation attributes
   */
  public List<String> getAccumulateAttributeNames() {
    if (mAccumulateAttributeNames == null) {
      mAccumulateAttributeNames = UnmodifiableListImpl.createFromInternal(mCoreClosestFacilityTaskInfo.getAccumulateAttributeNames());
    }
    return mAccumulateAttributeNames;
  }

  /**
   * Gets the default start time for the closest facility task service.
   *
   * @return the default start time
   */
  public Calendar getStartTime() {
    // If the core has no start time, the field stays null. Each later call then asks the core
    // again and returns null.
    if (mStartTime == null) {
      CoreDateTime coreStartTime = mCoreClosestFacilityTaskInfo.getStartTime();
      if (coreStartTime != null) {
        try {
          mStartTime = CoreTypeConverterUtil.convertToPublic(coreStartTime);
        } finally {
          // The core date-time is released in finally, so it is freed even if conversion throws.
          // Because it is disposed immediately, the cached Calendar must not depend on it.
          coreStartTime.dispose();
        }
      }
    }
    return mStartTime;
  }

  /**
   * Gets the start time usage supported by the Closest Facility task service.
   *
   * @return the start time usage
   */
  public StartTimeUsage getStartTimeUsage() {
    // The enum is converted again on each call and not cached; this is cheap compared with the
    // collections.
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreClosestFacilityTaskInfo.getStartTimeUsage());
  }

  /**
   * Gets the default target facility count, which is the number of closest facilities to search for.
   *
   * @return the target facility count
   */
  public int getDefaultTargetFacilityCount() {
    return mCoreClosestFacilityTaskInfo.getDefaultTargetFacilityCount();
  }

  /**
   * Gets the default impedance cutoff defined in the service.
   *
   * @return the default impedance cutoff
   */
  public double getDefaultImpedanceCutoff() {
    return mCoreClosestFacilityTaskInfo.getDefaultImpedanceCutoff();
  }

  /**
   * Gets the travel direction supported by the Closest Facility task service.
   *
   * @return the travel direction
   */
  public TravelDirection getTravelDirection() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreClosestFacilityTaskInfo.getTravelDirection());
  }

  /**
   * Gets the route shape type supported by the Closest Facility task service.
   *
   * @return the route shape type
   */
  public RouteShapeType getRouteShapeType() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreClosestFacilityTaskInfo.getRouteShapeType());
  }

  /**
   * Gets the default output spatial reference used by the Closest Facility task service.
   *
   * @return the default spatial reference
   */
  public SpatialReference getOutputSpatialReference() {
    if (mOutputSpatialReference == null) {
      // The spatial reference is wrapped once and reused for every later call.
      mOutputSpatialReference = SpatialReference.createFromInternal(mCoreClosestFacilityTaskInfo.getOutputSpatialReference());
    }
    return mOutputSpatialReference;
  }

  /**
   * Gets a list of languages supported for generating locale-specific directions for the Closest Facility task
   * service.
   *
   * @return a list of languages
   */
  public List<String> getSupportedLanguages() {
    if (mSupportedLanguages == null) {
      mSupportedLanguages = UnmodifiableListImpl.createFromInternal(mCoreClosestFacilityTaskInfo.getSupportedLanguages());
    }
    return mSupportedLanguages;
  }

  /**
   * Gets the unit system supported for route directions for the Closest Facility task service.
   *
   * @return the unit system
   */
  public UnitSystem getDirectionsDistanceUnits() {
    return CoreTypeConverterUtil.convertToPublic(mCoreClosestFacilityTaskInfo.getDirectionsDistanceUnits());
  }

  /**
   * Gets the default language used when generating directions for the Closest Facility task service.
   *
   * @return the default language
   */
  public String getDirectionsLanguage() {
    return mCoreClosestFacilityTaskInfo.getDirectionsLanguage();
  }

  /**
   * Gets the default directions style used when generating directions for the Closest Facility task service.
   *
   * @return the default directions style
   */
  public DirectionsStyle getDirectionsStyle() {
    return RoutingCoreTypeConverterUtil.convertToPublic(
            mCoreClosestFacilityTaskInfo.getDirectionsStyle());
  }

  /**
   * Gets the maximum distance to search when locating stops during network analysis.
   *
   * @return the maximum distance to search for stops
   */
  public double getMaxLocatingDistance() {
    return mCoreClosestFacilityTaskInfo.getMaxLocatingDistance();
  }

  /**
   * Gets the directions support level for the Closest Facility task service.
   *
   * @return the directions support level
   */
  public NetworkDirectionsSupport getDirectionsSupport() {
    return CoreTypeConverterUtil.convertToPublic(mCoreClosestFacilityTaskInfo.getDirectionsSupport());
  }

  /**
   * This returns the wrapped core object itself, so it is shared with this instance.
   */
  public CoreClosestFacilityTaskInfo getInternal() {
    return mCoreClosestFacilityTaskInfo;
  }
}
