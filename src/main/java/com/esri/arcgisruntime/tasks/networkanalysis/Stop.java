package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreStop;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.Calendar;

/**
 * Defines a stop in a vehicle routing problem (VRP) route proposal.
 */
public final class Stop {

  /**
   * Kind of stop. The value lives in the core stop and is translated through
   * RoutingCoreTypeConverterUtil on every get and set, so this enum must stay in step with that
   * converter.
   */
  public enum Type {

    /**
     * A stop at a unique geographic location.
     */
    STOP,
    /**
     * A stop at a unique geographic location that the route passes or navigates through without stopping to take
     * action.
     */
    WAYPOINT,
    /**
     * A stop representing a rest break.
     */
    REST_BREAK;
  }

  /**
   * The core stop holds all state, and the pass-through getters and setters read and write it
   * directly. It is final, so a Stop wraps one core stop for its whole life.
   */
  private final CoreStop mCoreStop;
  /**
   * This field and the ones below are Java-side caches filled on first read. Once non-null they
   * are returned as is and never refreshed from the core stop. Only the matching setter, where
   * there is one, replaces them.
   */
  private NetworkLocation mNetworkLocation;
  private Calendar mTimeWindowStart;
  private Calendar mTimeWindowEnd;
  private Calendar mArrivalTime;
  private Calendar mDepartureTime;
  private Point mGeometry;

  /**
   * Constructs an instance of a Stop with a specified location.
   *
   * @param point {@link com.esri.arcgisruntime.geometry.Point} at which the stop location is defined
   */
  public Stop(Point point) {
    // A this(...) call must be the first statement, so the null check and core creation run inside
    // check(point) as its argument. The caller's Point is then cached, so getGeometry returns that
    // same instance without converting back from core.
    this(check(point));
    mGeometry = point;
  }

  /**
   * Creates a {@link Stop} from an internal ArcGIS Runtime Core instance.
   *
   * @param coreStop an internal ArcGIS Runtime Core instance
   * @return the {@link Stop} equivalent of the internal ArcGIS Runtime Core instance, or null if coreStop is null
   */
  public static Stop createFromInternal(CoreStop coreStop) {
    // Null in gives null out, rather than a Stop around a null core that would fail on its first
    // call.
    return coreStop != null ? new Stop(coreStop) : null;
  }

  /**
   * No null check here. Both callers pass a non-null core stop.
   */
  private Stop(CoreStop coreStop) {
    mCoreStop = coreStop;
  }

  /**
   * Retrieves the name assigned to the stop.
   *
   * @return the name of the stop.
   */
  public String getName() {
    return mCoreStop.getName();
  }

  /**
   * Sets the name corresponding to the stop.
   *
   * @param name name corresponding to the stop.
   */
  public void setName(String name) {
    mCoreStop.setName(name);
  }

  /**
   * Retrieves the type of the stop.
   *
   * @return the type of the stop.
   */
  public Type getType() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreStop.getStopType());
  }

  /**
   * Sets the type of the stop.
   *
   * @param type the type of the stop.
   */
  public void setType(Type type) {
    // Rejected before conversion, so the converter never sees null.
    Check.throwIfNull(type, "type");
    mCoreStop.setStopType(RoutingCoreTypeConverterUtil.convertToInternal(type));
  }

  /**
   * Retrieves the name of the route assigned to the stop.
   *
   * @return a name of the route assigned to the stop.
   */
  public String getRouteName() {
    return mCoreStop.getRouteName();
  }

  /**
   * Sets the name of the route assigned to the stop.
   *
   * @param routeName name of the route assigned to the stop
   */
  public void setRouteName(String routeName) {
    mCoreStop.setRouteName(routeName);
  }

  /**
   * Retrieves a specification of whether vehicles must approach a stop on either the right or left when arriving at or
   * departing the stop.
   *
   * @return a specification of whether vehicles must approach a stop on either the right or left when arriving at or
   * departing the stop.
   */
  public CurbApproach getCurbApproach() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreStop.getCurbApproach());
  }

  /**
   * Sets the value that specifies whether vehicles must approach the stop on the right or left side of the vehicle when
   * arriving and departing from the stop.
   *
   * @param curbApproach value that specifies whether vehicles must approach the stop on the right or left side of the
   *                     vehicle when arriving and departing from the stop
   */
  public void setCurbApproach(CurbApproach curbApproach) {
    Check.throwIfNull(curbApproach, "curbApproach");
    mCoreStop.setCurbApproach(RoutingCoreTypeConverterUtil.convertToInternal(curbApproach));
  }

  /**
   * Gets the value of the cost attribute that is added or subtracted to the actual cost associated with order
   * assignments to vehicle routes generated by the Vehicle Routing Problem (VRP) solver.
   *
   * @param attributeName the name of the attribute for which the added cost is requested.
   * @return the value of the cost attribute that is added or subtracted to the actual cost associated with order
   * assignments to vehicle routes generated by the VRP solver.
   */
  public double getAddedCost(String attributeName) {
    return mCoreStop.getAddedCost(attributeName);
  }

  /**
   * Adds a value to the cost attribute to add or subtract from the actual cost associated with order assignments to
   * vehicle routes generated by the VRP solver.
   *
   * @param attributeName name of the attribute for which the added cost is defined.
   * @param addedCost     cost (positive value) or savings (negative value) associated with order assignments to vehicle
   *                      routes that are generated by the VRP solver.
   */
  public void setAddedCost(String attributeName, double addedCost) {
    mCoreStop.setAddedCost(attributeName, addedCost);
  }

  /**
   * Retrieves the closest network location to the specified point.
   *
   * @return the closest network location to the specified point.
   */
  public NetworkLocation getNetworkLocation() {
    // Converted once. Later calls return the same NetworkLocation even if the core stop's location
    // changes, until setNetworkLocation replaces it.
    if (mNetworkLocation == null) {
      mNetworkLocation = NetworkLocation.createFromInternal(mCoreStop.getNetworkLocation());
    }
    return mNetworkLocation;
  }

  /**
   * Sets the closest network location to the specified point.
   *
   * @param networkLocation a closest network location to the specified point.
   */
  public void setNetworkLocation(NetworkLocation networkLocation) {
    Check.throwIfNull(networkLocation, "networkLocation");
    // Core is updated first. If that call throws, the cache still matches the old core value.
    mCoreStop.setNetworkLocation(networkLocation.getInternal());
    mNetworkLocation = networkLocation;
  }

  /**
   * Retrieves the distance between the point geometry that defines the stop location and the corresponding
   * NetworkLocation object.
   *
   * @return the distance between the point geometry that defines the stop location and the corresponding
   * NetworkLocation object.
   */
  public double getDistanceToNetworkLocation() {
    return mCoreStop.getDistanceToNetworkLocation();
  }

  /**
   * Retrieves a value for the direction the vehicle travels at the current stop location.
   *
   * @return a value for the direction the vehicle travels at the current stop location.
   */
  public double getCurrentBearing() {
    return mCoreStop.getCurrentBearing();
  }

  /**
   * Sets the direction the vehicle travels at the current stop location.
   *
   * @param currentBearing direction the vehicle travels at the current stop location.
   */
  public void setCurrentBearing(double currentBearing) {
    mCoreStop.setCurrentBearing(currentBearing);
  }

  /**
   * Gets the tolerance in degrees for the current travel direction.
   *
   * @return the tolerance in degrees for the current travel direction.
   */
  public double getCurrentBearingTolerance() {
    return mCoreStop.getCurrentBearingTolerance();
  }

  /**
   * Sets the tolerance in degrees for the current travel direction.
   *
   * @param currentBearingTolerance tolerance in degrees for the current travel direction.
   */
  public void setCurrentBearingTolerance(double currentBearingTolerance) {
    mCoreStop.setCurrentBearingTolerance(currentBearingTolerance);
  }

  /**
   * Gets the estimated wait time for the vehicle to enter a location.
   *
   * @return the estimated wait time for the vehicle to enter a location.
   */
  public double getNavigationLatency() {
    return mCoreStop.getNavigationLatency();
  }

  /**
   * Sets the estimated wait time for the vehicle to enter a location.
   *
   * @param navigationLatency estimated wait time for the vehicle to enter a location.
   */
  public void setNavigationLatency(double navigationLatency) {
    mCoreStop.setNavigationLatency(navigationLatency);
  }

  /**
   * Gets the top speed of the vehicle that will be used at the stop location to help determine the approach and
   * departure to the stop.
   *
   * @return the top speed of the vehicle that will be used at the stop location to help determine the approach and
   * departure to the stop.
   */
  public double getNavigationSpeed() {
    return mCoreStop.getNavigationSpeed();
  }

  /**
   * Sets the top speed of the vehicle that will be used at the stop location to help determine the approach and
   * departure to the stop.
   *
   * @param navigationSpeed speed of the vehicle that is attempting to enter a location.
   */
  public void setNavigationSpeed(double navigationSpeed) {
    mCoreStop.setNavigationSpeed(navigationSpeed);
  }

  /**
   * Gets whether the preceding stop is on the left or right of the vehicle when arriving at this stop.
   *
   * @return whether the preceding stop is on the left or right of the vehicle when arriving at this stop.
   */
  public CurbApproach getArrivalCurbApproach() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreStop.getArrivalCurbApproach());
  }

  /**
   * Gets whether the following stop is on the left or right of the vehicle when departing this stop.
   *
   * @return whether the following stop is on the left or right of the vehicle when departing this stop.
   */
  public CurbApproach getDepartureCurbApproach() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreStop.getDepartureCurbApproach());
  }

  /**
   * Gets the cumulative value of the given cost attribute from the first stop in the sequence to this stop.
   *
   * @param attributeName name of the cost parameter for which the cumulative value is defined.
   * @return the cumulative value of the given cost attribute.
   */
  public double getCumulativeCost(String attributeName) {
    return mCoreStop.getCumulativeCost(attributeName);
  }

  /**
   * Gets the time that the vehicle arrives at a stop.
   *
   * @return time that the vehicle arrives at a stop.
   */
  public Calendar getArrivalTime() {
    // Only a non-null core time is cached. While the core has none, each call asks again, so a
    // time set later in the core is still picked up.
    if (mArrivalTime == null) {
      // get the internal core arrival time of the stop
      CoreDateTime coreArrivalTime = mCoreStop.getArrivalTime();
      if (coreArrivalTime != null) {
        try {
          mArrivalTime = CoreTypeConverterUtil.convertToPublic(coreArrivalTime);
        } finally {
          // The native date-time handle is released whether or not conversion succeeds. Only the
          // converted Calendar is kept.
          coreArrivalTime.dispose();
        }
      }
    }
    return mArrivalTime;
  }

  /**
   * Retrieves the time shifted from the time at which the stop's service time starts.
   *
   * @return the time shifted from the time at which the stop's service time starts.
   */
  public double getArrivalTimeShift() {
    return mCoreStop.getArrivalTimeShift();
  }

  /**
   * Gets the time at which the vehicle leaves the stop.
   *
   * @return time at which the vehicle leaves the stop.
   */
  public Calendar getDepartureTime() {
    // Same caching as getArrivalTime. There is no setter, so once cached the departure time is
    // never replaced.
    if (mDepartureTime == null) {
      // get the internal core departure time of the stop
      CoreDateTime coreDepartureTime = mCoreStop.getDepartureTime();
      if (coreDepartureTime != null) {
        try {
          mDepartureTime = CoreTypeConverterUtil.convertToPublic(coreDepartureTime);
        } finally {
          coreDepartureTime.dispose();
        }
      }
    }
    return mDepartureTime;
  }

  /**
   * Gets the time shift applied to the departure from the stop.
   *
   * @return the time shift applied to the departure from the stop.
   */
  public double getDepartureTimeShift() {
    return mCoreStop.getDepartureTimeShift();
  }

  /**
   * Gets the time at which the stop service begins.
   *
   * @return time at which the stop service begins.
   */
  public Calendar getTimeWindowStart() {
    // Same caching as getArrivalTime. setTimeWindowStart overwrites this cache.
    if (mTimeWindowStart == null) {
      // get the internal core time window start of the stop
      CoreDateTime coreStartTime = mCoreStop.getTimeWindowStart();
      if (coreStartTime != null) {
        try {
          mTimeWindowStart = CoreTypeConverterUtil.convertToPublic(coreStartTime);
        } finally {
          coreStartTime.dispose();
        }
      }
    }
    return mTimeWindowStart;
  }

  /**
   * Sets the time at which the stop service begins.
   *
   * @param timeWindowStart time at which the stop service begins.
   */
  public void setTimeWindowStart(Calendar timeWindowStart) {

    // if datetime is not null
    if (timeWindowStart != null) {
      // create a core datetime corresponding to the java datetime
      CoreDateTime coreTimeWindowStart = CoreDateTime.fromUnixMilliseconds(timeWindowStart.getTimeInMillis());
      // Only the instant in epoch milliseconds reaches the core; the Calendar's time zone is not
      // passed on. For example, 09:00 in UTC+2 and 07:00 in UTC are the same value to the core.
      try {
        // set the core time window start in the stop
        mCoreStop.setTimeWindowStart(coreTimeWindowStart);
      } finally {
        // dispose of the time window start
        coreTimeWindowStart.dispose();
      }
    } else {
      // Null clears the window in the core. The cache is also set to null below, so the next get
      // reads the core again. For a non-null value, the caller's Calendar object itself is cached.
      // Later edits to it show in getTimeWindowStart but not in the core.
      mCoreStop.setTimeWindowStart(null);
    }

    // store in private var
    mTimeWindowStart = timeWindowStart;
  }

  /**
   * Gets the time at which the stop service concludes.
   *
   * @return time at which the stop service concludes.
   */
  public Calendar getTimeWindowEnd() {
    // Same caching as getArrivalTime. setTimeWindowEnd overwrites this cache.
    if (mTimeWindowEnd == null) {
      // get the internal core time window end of the stop
      CoreDateTime coreTimeWindowEnd = mCoreStop.getTimeWindowEnd();
      if (coreTimeWindowEnd != null) {
        try {
          mTimeWindowEnd = CoreTypeConverterUtil.convertToPublic(coreTimeWindowEnd);
        } finally {
          coreTimeWindowEnd.dispose();
        }
      }
    }
    return mTimeWindowEnd;
  }

  /**
   * Sets the time at which the stop service concludes.
   *
   * @param timeWindowEnd time at which the stop service concludes.
   */
  public void setTimeWindowEnd(Calendar timeWindowEnd) {

    // if datetime is not null
    if (timeWindowEnd != null) {
      // create a core datetime corresponding to the java datetime
      CoreDateTime coreTimeWindowEnd = CoreDateTime.fromUnixMilliseconds(timeWindowEnd.getTimeInMillis());
      // Same conversion as setTimeWindowStart: only epoch milliseconds reach the core, and the
      // caller's Calendar is kept by reference.
      try {
        // set the core time window end in the stop
        mCoreStop.setTimeWindowEnd(coreTimeWindowEnd);
      } finally {
        // dispose of the time window end
        coreTimeWindowEnd.dispose();
      }
    } else {
      // Null clears the end time in both the core and the cache.
      mCoreStop.setTimeWindowEnd(null);
    }

    // store in private var
    mTimeWindowEnd = timeWindowEnd;
  }

  /**
   * Gets the location status of the stop.
   *
   * @return location status of the stop.
   */
  public LocationStatus getLocationStatus() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreStop.getLocationStatus());
  }

  /**
   * Retrieves the point geometry that defines the stop location.
   *
   * @return point geometry that defines the stop location.
   */
  public Point getGeometry() {
    // Converted from the core once. Later core changes are not seen until setGeometry replaces the
    // cached Point.
    if (mGeometry == null) {
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreStop.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Specifies the geometry for the stop.
   *
   * @param location the geometry for the stop.
   */
  public void setGeometry(Point location) {
    Check.throwIfNull(location, "location");
    // The given Point is kept as is, so getGeometry returns the caller's instance.
    mGeometry = location;
    mCoreStop.setGeometry(location.getInternal());
  }

  /**
   * Gets the relative number representing the position (index) of the stop within the route.
   *
   * @return the relative number representing the position (index) of the stop within the route.
   */
  public int getSequence() {
    return mCoreStop.getSequence();
  }

  /**
   * Gets the ID of the stop.
   *
   * @return the ID of the stop.
   */
  public int getStopId() {
    return mCoreStop.getStopId();
  }

  /**
   * Sets the ID of the stop.
   *
   * @param stopId the ID of the stop.
   */
  public void setStopId(int stopId) {
    mCoreStop.setStopId(stopId);
  }

  /**
   * Gets the time between the deadline of the stop's time window and the arrival time.
   *
   * @return the time between the deadline and the arrival time.
   */
  public double getViolationTime() {
    return mCoreStop.getViolationTime();
  }

  /**
   * Gets the wait time for the stop.
   *
   * @return the wait time for the stop.
   */
  public double getWaitTime() {
    return mCoreStop.getWaitTime();
  }

  /**
   * Gets the internal ArcGIS Runtime Core instance of this object.
   *
   * @return internal ArcGIS Runtime Core instance
   */
  public CoreStop getInternal() {
    return mCoreStop;
  }

  /**
   * This helper lets the constructor check for null inside its this(...) argument. It throws
   * before any core stop is created.
   */
  private static CoreStop check(Point point) {
    Check.throwIfNull(point, "point");
    return new CoreStop(point.getInternal());
  }

}
