package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreRouteTaskInfo;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Provides information about a routing service.
 */
public final class RouteTaskInfo {

  /**
   * Returns null rather than throwing when there is no core object, so callers must check the
   * result.
   */
  public static RouteTaskInfo createFromInternal(CoreRouteTaskInfo coreRouteTaskInfo) {
    return (coreRouteTaskInfo != null) ? new RouteTaskInfo(coreRouteTaskInfo) : null;
  }

  private final CoreRouteTaskInfo mCoreRouteTaskInfo;

  /**
   * Wrapper caches filled lazily by their getters. Null means not built yet, or for the start
   * time, not reported by the core object.
   */
  private List<String> mAccumulateAttributeNames;
  private Map<String, CostAttribute> mCostAttributes;
  private SpatialReference mOutputSpatialReference;
  private List<String> mSupportedLanguages;
  private List<String> mSupportedRestrictionUsageParameterValues;
  private Map<String, RestrictionAttribute> mRestrictionAttributes;
  private List<TravelMode> mTravelModes;
  private Calendar mStartTime;

  /**
   * Private, so instances come only from createFromInternal, which never passes null; the getters
   * therefore need no null check on the core object.
   */
  private RouteTaskInfo(CoreRouteTaskInfo coreRouteTaskInfo) {
    mCoreRouteTaskInfo = coreRouteTaskInfo;
  }

  /**
   * Gets the attributes that can be accumulated in the results of Network Analyst tasks.
   */
  public List<String> getAccumulateAttributeNames() {

    // Built on the first call and cached. Later calls return the same list instance without asking
    // the core object again.
    if (mAccumulateAttributeNames == null) {
      mAccumulateAttributeNames = UnmodifiableListImpl
          .createFromInternal(mCoreRouteTaskInfo.getAccumulateAttributeNames());
    }
    return mAccumulateAttributeNames;
  }

  /**
   * Gets the cost attributes available in the network dataset and whether they are parameterized.
   */
  public Map<String, CostAttribute> getCostAttributes() {

    if (mCostAttributes == null) {
      // Wrapped read-only so callers cannot add or remove entries through the returned map. It is
      // built once and then reused.
      mCostAttributes = Collections
          .unmodifiableMap(new DictionaryImpl<String, CostAttribute>(mCoreRouteTaskInfo.getCostAttributes()));
    }
    return mCostAttributes;
  }

  /**
   * Determines whether the sequence of stops can be reordered by the solver for optimization or efficiency.
   */
  public boolean isFindBestSequence() {

    // Scalar values like this one are read from the core object on every call and are never
    // cached.
    return mCoreRouteTaskInfo.getFindBestSequence();
  }

  /**
   * Gets the maximum snap tolerance. This value indicates the maximum distance a user can specify when setting stops
   * for a route.
   */
  public double getMaxLocatingDistance() {

    return mCoreRouteTaskInfo.getMaxLocatingDistance();
  }

  /**
   * Gets the default travel mode name.
   */
  public String getDefaultTravelModeName() {

    return mCoreRouteTaskInfo.getDefaultTravelModeName();
  }

  /**
   * Returns the unit system that routing services use for distances in the directions strings.
   */
  public UnitSystem getDirectionsDistanceUnits() {

    return CoreTypeConverterUtil.convertToPublic(mCoreRouteTaskInfo.getDirectionsDistanceUnits());
  }

  /**
   * Gets the directions language associated with the routing service.
   */
  public String getDirectionsLanguage() {

    return mCoreRouteTaskInfo.getDirectionsLanguage();
  }

  /**
   * Gets the style used to format directions when description directions are created.
   */
  public DirectionsStyle getDirectionsStyle() {

    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreRouteTaskInfo.getDirectionsStyle());
  }

  /**
   * Gets the start time for the routing network.
   */
  public Calendar getStartTime() {

    // If the core object reports no start time, nothing is cached. The core is asked again on each
    // later call, and null keeps being returned.
    if (mStartTime == null) {
      CoreDateTime coreStartTime = mCoreRouteTaskInfo.getStartTime();
      if (coreStartTime != null) {

        // The native date is disposed in finally so it is released even if conversion throws. The
        // cached Calendar is used after this, so it must not refer to the native object.
        try {
          mStartTime = CoreTypeConverterUtil.convertToPublic(coreStartTime);
        } finally {
          coreStartTime.dispose();
        }
      }
    }

    return mStartTime;
  }

  /**
   * Gets the network Data Source name for the primary dataset associated with the routing service.
   */
  public String getNetworkName() {

    return mCoreRouteTaskInfo.getNetworkName();
  }

  /**
   * Gets spatial reference object representing the spatial reference of the route response.
   */
  public SpatialReference getOutputSpatialReference() {

    // Converted on first use and cached; later calls return the same SpatialReference instance.
    if (mOutputSpatialReference == null) {
      mOutputSpatialReference = SpatialReference
          .createFromInternal(mCoreRouteTaskInfo.getOutputSpatialReference());
    }
    return mOutputSpatialReference;
  }

  /**
   * Determines whether the first stop will be preserved in the optimized sequence. If true, the first stop will be
   * preserved as the first stop in the optimized sequence.
   */
  public boolean isPreserveFirstStop() {

    return mCoreRouteTaskInfo.getPreserveFirstStop();
  }

  /**
   * Determines whether the last stop will be preserved in the optimized sequence. If true, the last stop will be
   * preserved as the last stop in the optimized sequence.
   */
  public boolean isPreserveLastStop() {

    return mCoreRouteTaskInfo.getPreserveLastStop();
  }

  /**
   * Gets the available restriction attributes for the routing network.
   */
  public Map<String, RestrictionAttribute> getRestrictionAttributes() {

    if (mRestrictionAttributes == null) {
      // Same pattern as the cost attributes: a read-only view built once and reused on every later
      // call.
      mRestrictionAttributes = Collections
          .unmodifiableMap(new DictionaryImpl<String, RestrictionAttribute>(
              mCoreRouteTaskInfo.getRestrictionAttributes()));
    }
    return mRestrictionAttributes;
  }

  /**
   * Gets the type of geometry returned with the route.
   */
  public RouteShapeType getRouteShapeType() {

    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreRouteTaskInfo.getRouteShapeType());
  }

  /**
   * The languages in which directions can be generated for the routing service.
   */
  public List<String> getSupportedLanguages() {

    if (mSupportedLanguages == null) {
      mSupportedLanguages = UnmodifiableListImpl.createFromInternal(mCoreRouteTaskInfo.getSupportedLanguages());
    }
    return mSupportedLanguages;
  }

  /**
   * The supported restriction usage parameter values, in the form of a list of strings.
   */
  public List<String> getSupportedRestrictionUsageParameterValues() {

    if (mSupportedRestrictionUsageParameterValues == null) {
      mSupportedRestrictionUsageParameterValues = UnmodifiableListImpl
          .createFromInternal(mCoreRouteTaskInfo.getSupportedRestrictionUsageParameterValues());
    }
    return mSupportedRestrictionUsageParameterValues;
  }

  /**
   * Determines whether the rerouting method on route tasks will return a valid result.
   */
  public boolean isSupportsRerouting() {

    return mCoreRouteTaskInfo.getSupportsRerouting();
  }

  /**
   * The travel modes available for the routing service.
   */
  public List<TravelMode> getTravelModes() {

    if (mTravelModes == null) {
      mTravelModes = UnmodifiableListImpl.createFromInternal(mCoreRouteTaskInfo.getTravelModes());
    }
    return mTravelModes;
  }

  /**
   * Gets the directions support of the network analysis tasks.
   */
  public NetworkDirectionsSupport getDirectionsSupport() {

    return CoreTypeConverterUtil.convertToPublic(mCoreRouteTaskInfo.getDirectionsSupport());
  }

  /**
   * @return the internal type
   */
  public CoreRouteTaskInfo getInternal() {
    // Returns the wrapped core object itself, the same one every getter reads from.
    return mCoreRouteTaskInfo;
  }

}
