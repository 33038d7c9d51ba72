package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaFacility;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 *  The starting locations for generating service areas (polygons that surround the accessible area from the location).
 */
public final class ServiceAreaFacility {

  private final CoreServiceAreaFacility mCoreServiceAreaFacility;

  private NetworkLocation mNetworkLocation;
  private Point mGeometry;
  private List<Double> mImpedanceCutoffs;

  /**
   * check(point) runs as the argument to this(...), so a null point throws before any core
   * facility is created. The caller's point is kept as the geometry, so getGeometry returns that
   * same instance without converting.
   */
  public ServiceAreaFacility(Point point) {
    this(check(point));
    mGeometry = point;
  }

  /**
   * Returns null for a null core object instead of throwing.
   */
  public static ServiceAreaFacility createFromInternal(CoreServiceAreaFacility coreFacility) {
    return (coreFacility != null) ? new ServiceAreaFacility(coreFacility) : null;
  }

  private ServiceAreaFacility(CoreServiceAreaFacility coreFacility) {
    mCoreServiceAreaFacility = coreFacility;
  }

  /**
   * The name of the facility.
   */
  public String getName() {
    return mCoreServiceAreaFacility.getName();
  }

  /**
   * The name of the facility.
   */
  public void setName(String name) {
    mCoreServiceAreaFacility.setName(name);
  }

  /**
   * The specified approach when traveling to the facility.
   */
  public CurbApproach getCurbApproach() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreServiceAreaFacility.getCurbApproach());
  }

  /**
   * The specified approach when traveling to the facility.
   */
  public void setCurbApproach(CurbApproach curbApproach) {
    // Null is rejected before conversion, leaving the core value unchanged.
    Check.throwIfNull(curbApproach, "curbApproach");
    mCoreServiceAreaFacility.setCurbApproach(RoutingCoreTypeConverterUtil.convertToInternal(curbApproach));
  }

  /**
   * The network location of the facility.
   */
  public NetworkLocation getNetworkLocation() {
    if (mNetworkLocation == null) {
      mNetworkLocation = NetworkLocation.createFromInternal(mCoreServiceAreaFacility.getNetworkLocation());
    }
    return mNetworkLocation;
  }

  /**
   * The network location of the facility.
   */
  public void setNetworkLocation(NetworkLocation networkLocation) {
    // The core object and the cache are updated together, so getNetworkLocation returns the
    // instance given here. Passing null clears both, and the next get rebuilds the value from the
    // core object.
    mCoreServiceAreaFacility.setNetworkLocation(networkLocation != null ? networkLocation.getInternal() : null);
    mNetworkLocation = networkLocation;
  }

  /**
   * The cutoffs being used for the service area polygon.
   */
  public List<Double> getImpedanceCutoffs() {
    // Built once from the core object's list and cached; later calls return the same list
    // instance.
    if (mImpedanceCutoffs == null) {
      mImpedanceCutoffs = new ListImpl<Double>(mCoreServiceAreaFacility.getImpedanceCutoffs());
    }
    return mImpedanceCutoffs;
  }

  /**
   * The distance from the original facility to the network location of the facility.
   */
  public double getDistanceToNetworkLocation() {
    return mCoreServiceAreaFacility.getDistanceToNetworkLocation();
  }

  /**
   * The ID of a facility.
   */
  public int getFacilityId() {
    return mCoreServiceAreaFacility.getFacilityId();
  }

  /**
   * The ID of a facility.
   */
  public void setFacilityId(int facilityId) {
    mCoreServiceAreaFacility.setFacilityId(facilityId);
  }

  /**
   * The status of the resulting location object.
   */
  public LocationStatus getLocationStatus() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreServiceAreaFacility.getLocationStatus());
  }

  /**
   * The geometry of the facility.
   */
  public Point getGeometry() {
    // Already set when built from a Point. Otherwise it is converted from the core geometry on
    // first use and cached.
    if (mGeometry == null) {
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreServiceAreaFacility.getGeometry());
    }
    return mGeometry;
  }

  /**
   * The impedance that will be added to the cost attribute available for travel when performing the network analysis.
   */
  public double getAddedCost(String attributeName) {
    // Added cost is kept per cost attribute name. Reads and writes go straight to the core object
    // with no caching.
    return mCoreServiceAreaFacility.getAddedCost(attributeName);
  }

  /**
   * The impedance that will be added to the cost attribute available for travel when performing the network analysis.
   */
  public void setAddedCost(String attributeName, double addedCost) {
    mCoreServiceAreaFacility.setAddedCost(attributeName, addedCost);
  }

  /**
   * The direction the point is traveling, measured in degrees clockwise from true north. This value will be matched to
   * feature edges with similar digitized directions.
   */
  public double getCurrentBearing() {
    return mCoreServiceAreaFacility.getCurrentBearing();
  }

  /**
   * The direction the point is traveling, measured in degrees clockwise from true north. This value will be matched to
   * feature edges with similar digitized directions.
   */
  public void setCurrentBearing(double currentBearing) {
    mCoreServiceAreaFacility.setCurrentBearing(currentBearing);
  }

  /**
   * The tolerance for matching the current bearing to an appropriate edge.
   */
  public double getCurrentBearingTolerance() {
    return mCoreServiceAreaFacility.getCurrentBearingTolerance();
  }

  /**
   * The tolerance for matching the current bearing to an appropriate edge, in the range 0 to 180.
   */
  public void setCurrentBearingTolerance(double currentBearingTolerance) {
    // Values outside 0 to 180 throw before the core object is touched, so the previous tolerance
    // stays in place.
    Check.throwIfNotInRange(currentBearingTolerance, "currentBearingTolerance", 0.0, 180.0);
    mCoreServiceAreaFacility.setCurrentBearingTolerance(currentBearingTolerance);
  }

  /**
   * The latency, or correction for any measurement delay, associated with this facility's current speed and bearing.
   */
  public double getNavigationLatency() {
    return mCoreServiceAreaFacility.getNavigationLatency();
  }

  /**
   * The latency, or correction for any measurement delay, associated with this facility's current speed and bearing.
   */
  public void setNavigationLatency(double navigationLatency) {
    mCoreServiceAreaFacility.setNavigationLatency(navigationLatency);
  }

  /**
   * The speed at which the facility is moving.
   */
  public double getNavigationSpeed() {
    return mCoreServiceAreaFacility.getNavigationSpeed();
  }

  /**
   * The speed at which the facility is moving.
   */
  public void setNavigationSpeed(double navigationSpeed) {
    mCoreServiceAreaFacility.setNavigationSpeed(navigationSpeed);
  }

  /**
   * @return the internal type
   */
  public CoreServiceAreaFacility getInternal() {
    return mCoreServiceAreaFacility;
  }

  /**
   * Static because the null check must run inside the this(...) argument, and Java allows no
   * statement before that call.
   */
  private static CoreServiceAreaFacility check(Point point) {
    Check.throwIfNull(point, "point");
    return new CoreServiceAreaFacility(point.getInternal());
  }

}
