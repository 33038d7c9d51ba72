package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreIncident;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * An incident in a routing problem.
 * <p>
 * Incidents have a geographic position, defined by a {@link Point}.
 * This location can be obtained using the {@link #getGeometry()} function.
 * {@link #getNetworkLocation()}  identifies the location on a network source feature
 * that corresponds to the incident's geographic location.
 * Incidents have additional attributes such as {@link #getName() name}, which can be specified by the user.
 */
public final class Incident {

	/**
	 * Internal core incident.
	 */
	private final CoreIncident mCoreIncident;

	/**
	 * The geographic point of location.
	 */
	private Point mGeometry;

	/**
	 * The network location metadata.
	 */
	private NetworkLocation mNetworkLocation;

	/**
	 * Creates an Incident at the given point
	 *
	 * @param point a point for this incident
	 * @throws IllegalArgumentException if point is {@code null}
	 */
	public Incident(Point point) {
		// The null check has to run inside the this(...) argument, because Java allows nothing
		// before this(...). A null point therefore throws before any core incident is created.
		this(check(point));
		// The caller's own Point is kept, so getGeometry returns this instance without converting
		// back from the core incident.
		mGeometry = point;
	}

	/**
	 * Converts an implementation-level incident into an incident.
	 *
	 * @param coreIncident Core incident
	 * @return Incident created from the core incident; {@code null} if {@code coreIncident} is {@code null}
	 */
	public static Incident createFromInternal(CoreIncident coreIncident) {
		// Null in gives null out, so callers can pass a core value that may be absent without
		// checking it first.
		if (coreIncident != null) {
			return new Incident(coreIncident);
		} else {
			return null;
		}
	}

	/**
	 * Creates an Incident from a {@link CoreIncident core incident}.
	 *
	 * @param coreIncident a core incident
	 */
	private Incident(CoreIncident coreIncident) {
		// Neither mGeometry nor mNetworkLocation is set here; both are filled from the core
		// incident on first access.
		mCoreIncident = coreIncident;
	}

	/**
	 * Gets the name of this incident.
	 *
	 * @return a name for this incident
	 */
	public String getName() {
		return mCoreIncident.getName();
	}

	/**
	 * Sets the name of this incident.
	 *
	 * @param name a name of this incident
	 */
	public void setName(String name) {
		mCoreIncident.setName(name);
	}

	/**
	 * Gets the curb approach for this incident.
	 *
	 * @return a curb approach for this incident
	 */
	public CurbApproach getCurbApproach() {
		return RoutingCoreTypeConverterUtil.convertToPublic(mCoreIncident.getCurbApproach());
	}

	/**
	 * Sets the curb approach for this incident.
	 *
	 * @param curbApproach a curb approach for this incident
	 * @throws IllegalArgumentException if curbApproach is {@code null}
	 */
	public void setCurbApproach(CurbApproach curbApproach) {
		// Null is rejected before it reaches the converter, so the caller gets an
		// IllegalArgumentException naming the parameter.
		Check.throwIfNull(curbApproach, "curbApproach");
		mCoreIncident.setCurbApproach(RoutingCoreTypeConverterUtil.convertToInternal(curbApproach));
	}

	/**
	 * Gets the desired count of facilities for this incident.
	 *
	 * @return the number of desired facility count for this incident
	 */
	public int getTargetFacilityCount() {
		return mCoreIncident.getTargetFacilityCount();
	}

	/**
	 * Sets the desired facility count for this incident.
	 *
	 * @param targetFacilityCount the number of desired facility count for this incident
	 */
	public void setTargetFacilityCount(int targetFacilityCount) {
		// The count is passed to the core incident as given; no range is checked at this level.
		mCoreIncident.setTargetFacilityCount(targetFacilityCount);
	}

	/**
	 * Gets the network location of this incident.
	 *
	 * @return a network location for this incident, or {@code null} if not set
	 */
	public NetworkLocation getNetworkLocation() {
		// The wrapper is built once and then reused. If the core incident has no network location,
		// null is returned and the core incident is asked again on the next call.
		if (mNetworkLocation == null) {
			mNetworkLocation = NetworkLocation.createFromInternal(mCoreIncident.getNetworkLocation());
		}
		return mNetworkLocation;
	}

	/**
	 * Sets the network location of this incident.
	 *
	 * @param networkLocation a network location for this incident
	 */
	public void setNetworkLocation(NetworkLocation networkLocation) {
		// The core incident and the cached wrapper are updated together, so the getter returns the
		// same instance that was passed in. Null clears both.
		mCoreIncident.setNetworkLocation(networkLocation != null ? networkLocation.getInternal() : null);
		mNetworkLocation = networkLocation;
	}

	/**
	 * Gets the impedance cutoff of this incident.
	 *
	 * @return a cutoff impedance for this incident
	 */
	public double getImpedanceCutoff() {
		return mCoreIncident.getImpedanceCutoff();
	}

	/**
	 * Sets the impedance cutoff of this incident.
	 *
	 * @param impedanceCutoff a cutoff impedance for this incident
	 */
	public void setImpedanceCutoff(double impedanceCutoff) {
		mCoreIncident.setImpedanceCutoff(impedanceCutoff);
	}

	/**
	 * Gets the identifier of the incident.
	 *
	 * @return the identifier of the incident.
	 */
	public int getIncidentId() {
		return mCoreIncident.getIncidentId();
	}

	/**
	 * Sets the identifier of the incident.
	 *
	 * @param incidentId identifier to set for the incident.
	 */
	public void setIncidentId(int incidentId) {
		mCoreIncident.setIncidentId(incidentId);
	}

	/**
	 * Gets the distance of this incident to the snapped location on the network source feature.
	 *
	 * @return the distance of this incident to the snapped location on the network source feature.
	 */
	public double getDistanceToNetworkLocation() {
		return mCoreIncident.getDistanceToNetworkLocation();
	}

	/**
	 * Gets the location status of this incident.
	 *
	 * @return the location status of this incident.
	 */
	public LocationStatus getLocationStatus() {
		return RoutingCoreTypeConverterUtil.convertToPublic(mCoreIncident.getLocationStatus());
	}

	/**
	 * Gets the geometry of point of this incident.
	 *
	 * @return a point of location for this incident
	 */
	public Point getGeometry() {
		// This class has no setter for geometry, so once cached the Point stays the same for the
		// life of this object.
		if (mGeometry == null) {
			mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreIncident.getGeometry());
		}
		return mGeometry;
	}

	/**
	 * Gets the added cost for this incident for the specified cost attribute.
	 *
	 * @param attributeName the cost attribute for which to get the added cost.
	 * @return the added cost for this incident for the specified cost attribute.
	 */
	public double getAddedCost(String attributeName) {
		return mCoreIncident.getAddedCost(attributeName);
	}

	/**
	 * Set the added cost for this incident for the specified cost attribute.
	 *
	 * @param attributeName the cost attribute for which to set the added cost.
	 * @param addedCost the added cost for this incident.
	 */
	public void setAddedCost(String attributeName, double addedCost) {
		mCoreIncident.setAddedCost(attributeName, addedCost);
	}

	/**
	 * Get the current bearing, in degrees.
	 *
	 * @return current bearing.
	 */
	public double getCurrentBearing() {
		return mCoreIncident.getCurrentBearing();
	}

	/**
	 * Updates the current bearing, in degrees.
	 *
	 * @param currentBearing in degrees
	 */
	public void setCurrentBearing(double currentBearing) {
		mCoreIncident.setCurrentBearing(currentBearing);
	}

	/**
	 * Returns the current bearing tolerance
	 *
	 * @return current bearing tolerance
	 */
	public double getCurrentBearingTolerance() {
		return mCoreIncident.getCurrentBearingTolerance();
	}

	/**
	 * Sets the current bearing tolerance, for which you can specify values between 0 and 180 degrees.
	 *
	 * @param currentBearingTolerance in degrees
	 * @throws IllegalArgumentException if tolerance value is not in valid range
	 */
	public void setCurrentBearingTolerance(double currentBearingTolerance) {
		// Values outside 0 to 180 degrees are rejected here and never reach the core incident.
		Check.throwIfNotInRange(currentBearingTolerance, "currentBearingTolerance", 0.0, 180.0);
		mCoreIncident.setCurrentBearingTolerance(currentBearingTolerance);
	}

	/**
	 * Gets the navigation latency.
	 *
	 * @return the navigation latency.
	 */
	public double getNavigationLatency() {
		return mCoreIncident.getNavigationLatency();
	}

	/**
	 * Sets the navigation latency.
	 *
	 * @param navigationLatency the navigation latency.
	 */
	public void setNavigationLatency(double navigationLatency) {
		mCoreIncident.setNavigationLatency(navigationLatency);
	}

	/**
	 * Get the current navigation speed.
	 *
	 * @return current navigation speed.
	 */
	public double getNavigationSpeed() {
		return mCoreIncident.getNavigationSpeed();
	}

	/**
	 * Set the current navigation speed.
	 *
	 * @param navigationSpeed the navigation speed.
	 */
	public void setNavigationSpeed(double navigationSpeed) {
		mCoreIncident.setNavigationSpeed(navigationSpeed);
	}

	/**
	 * Gets the underlying core incident.
	 *
	 * @return a core incident
	 */
	public CoreIncident getInternal() {
		// This is the live backing object. Changes made through it bypass the cached geometry and
		// network location held by this wrapper.
		return mCoreIncident;
	}

	/**
	 * Checks the required parameters for instantiation.
	 *
	 * @param point a point for this incident
	 * @return a core incident
	 * @throws IllegalArgumentException if point is {@code null}
	 */
	private static CoreIncident check(Point point) {
		// Checking before point.getInternal() turns a null point into an IllegalArgumentException
		// instead of a NullPointerException.
		Check.throwIfNull(point, "point");
		return new CoreIncident(point.getInternal());
	}
}
