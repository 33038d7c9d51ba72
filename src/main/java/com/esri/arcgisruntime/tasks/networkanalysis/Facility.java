package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreFacility;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A facility in a routing problem.
 * <p>
 * Facilities have a geographic position, defined by a {@link Point}, which is accessible through the
 * {@link #getGeometry()} property.
 * {@link #getNetworkLocation()} identifies the location on a network source feature that corresponds to the facility's geographic location.
 * Facilities have additional attributes such as {@link #getName() name}, which can be specified by the user.
 */
public final class Facility {

	/**
	 * Internal core facility.
	 */
	private final CoreFacility mCoreFacility;

	/**
	 * The geographic point of location.
	 */
	private Point mGeometry;

	/**
	 * The network location metadata.
	 */
	private NetworkLocation mNetworkLocation;

	/**
	 * Constructs a Facility at the given point.
	 *
	 * @param point a point for this facility
	 * @throws IllegalArgumentException if point is {@code null}
	 */
	public Facility(Point point) {
		// The null check has to run inside the this(...) argument, because Java allows nothing
		// before this(...). A null point therefore throws before any core facility is created.
		this(check(point));
		// The caller's own Point is kept, so getGeometry returns this instance without converting
		// back from the core facility.
		mGeometry = point;
	}

	/**
	 * Converts an implementation-level facility into a facility.
	 *
	 * @param coreFacility Core facility
	 * @return Facility created from the core facility; {@code null} if {@code coreFacility} is
	 * {@code null}
	 */
	public static Facility createFromInternal(CoreFacility coreFacility) {
		// Null in gives null out, so callers can pass a core value that may be absent without
		// checking it first.
		if (coreFacility != null) {
			return new Facility(coreFacility);
		} else {
			return null;
		}
	}

	/**
	 * Creates a Facility from a {@link CoreFacility core facility}.
	 *
	 * @param coreFacility a core facility
	 */
	private Facility(CoreFacility coreFacility) {
		// Neither mGeometry nor mNetworkLocation is set here; both are filled from the core
		// facility on first access.
		mCoreFacility = coreFacility;
	}

	/**
	 * Gets the name of this facility.
	 *
	 * @return a name for this facility
	 */
	public String getName() {
		return mCoreFacility.getName();
	}

	/**
	 * Sets the name of this facility.
	 *
	 * @param name a name for this facility
	 */
	public void setName(String name) {
		mCoreFacility.setName(name);
	}

	/**
	 * Gets the curb approach for this facility.
	 *
	 * @return a curb approach for this facility
	 */
	public CurbApproach getCurbApproach() {
		return RoutingCoreTypeConverterUtil.convertToPublic(mCoreFacility.getCurbApproach());
	}

	/**
	 * Sets the curb approach for this facility.
	 *
	 * @param curbApproach a curb approach for this facility
	 * @throws IllegalArgumentException if curbApproach is {@code null}
	 */
	public void setCurbApproach(CurbApproach curbApproach) {
		// Null is rejected before it reaches the converter, so the caller gets an
		// IllegalArgumentException naming the parameter.
		Check.throwIfNull(curbApproach, "curbApproach");
		mCoreFacility.setCurbApproach(RoutingCoreTypeConverterUtil.convertToInternal(curbApproach));
	}

	/**
	 * Gets the network location of this facility.
	 *
	 * @return a network location for this facility, or {@code null} if not set
	 */
	public NetworkLocation getNetworkLocation() {
		// The wrapper is built once and then reused. If the core facility has no network location,
		// null is returned and the core facility is asked again on the next call.
		if (mNetworkLocation == null) {
			mNetworkLocation = NetworkLocation.createFromInternal(mCoreFacility.getNetworkLocation());
		}
		return mNetworkLocation;
	}

	/**
	 * Sets the network location of this facility.
	 *
	 * @param networkLocation a network location for this facility
	 */
	public void setNetworkLocation(NetworkLocation networkLocation) {
		// The core facility and the cached wrapper are updated together, so the getter returns the
		// same instance that was passed in. Null clears both.
		mCoreFacility.setNetworkLocation(networkLocation != null ? networkLocation.getInternal() : null);
		mNetworkLocation = networkLocation;
	}

	/**
	 * Gets the impedance cutoff of this facility.
	 *
	 * @return a cutoff impedance for this facility
	 */
	public double getImpedanceCutoff() {
		return mCoreFacility.getImpedanceCutoff();
	}

	/**
	 * Sets the impedance cutoff of this facility.
	 *
	 * @param impedanceCutoff a cutoff impedance for this facility
	 */
	public void setImpedanceCutoff(double impedanceCutoff) {
		mCoreFacility.setImpedanceCutoff(impedanceCutoff);
	}

	/**
	 * Gets the distance of this facility to the snapped location on the network source feature.
	 *
	 * @return the distance of this facility to the snapped location on the network source feature.
	 */
	public double getDistanceToNetworkLocation() {
		return mCoreFacility.getDistanceToNetworkLocation();
	}

	/**
	 * Gets the location status of this facility.
	 *
	 * @return the location status of this facility.
	 */
	public LocationStatus getLocationStatus() {
		return RoutingCoreTypeConverterUtil.convertToPublic(mCoreFacility.getLocationStatus());
	}

	/**
	 * Gets the identifier of the facility.
	 *
	 * @return the identifier of the facility.
	 */
	public int getFacilityId() {
		return mCoreFacility.getFacilityId();
	}

	/**
	 * Sets the identifier of the facility.
	 *
	 * @param facilityId identifier to set for the facility.
	 */
	public void setFacilityId(int facilityId) {
		mCoreFacility.setFacilityId(facilityId);
	}

	/**
	 * Gets the geometry of point of this facility.
	 *
	 * @return a point of location for this facility
	 */
	public Point getGeometry() {
		// This class has no setter for geometry, so once cached the Point stays the same for the
		// life of this object.
		if (mGeometry == null) {
			mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreFacility.getGeometry());
		}
		return mGeometry;
	}

	/**
	 * Gets the added cost for this facility for the specified cost attribute.
	 *
	 * @param attributeName the cost attribute for which to get the added cost.
	 * @return the added cost for this facility for the specified cost attribute.
	 */
	public double getAddedCost(String attributeName) {
		return mCoreFacility.getAddedCost(attributeName);
	}

	/**
	 * Set the added cost for this facility for the specified cost attribute.
	 *
	 * @param attributeName the cost attribute for which to set the added cost.
	 * @param addedCost the added cost for this facility.
	 */
	public void setAddedCost(String attributeName, double addedCost) {
		mCoreFacility.setAddedCost(attributeName, addedCost);
	}

	/**
	 * Get the current bearing, in degrees.
	 *
	 * @return current bearing.
	 */
	public double getCurrentBearing() {
		return mCoreFacility.getCurrentBearing();
	}

	/**
	 * Updates the current bearing, in degrees.
	 *
	 * @param currentBearing in degrees
	 */
	public void setCurrentBearing(double currentBearing) {
		mCoreFacility.setCurrentBearing(currentBearing);
	}

	/**
	 * Returns the current bearing tolerance
	 *
	 * @return current bearing tolerance
	 */
	public double getCurrentBearingTolerance() {
		return mCoreFacility.getCurrentBearingTolerance();
	}

	/**
	 * Sets the current bearing tolerance, for which you can specify values between 0 and 180 degrees.
	 *
	 * @param currentBearingTolerance in degrees
	 * @throws IllegalArgumentException if tolerance value is not in valid range
	 */
	public void setCurrentBearingTolerance(double currentBearingTolerance) {
		// Values outside 0 to 180 degrees are rejected here and never reach the core facility.
		Check.throwIfNotInRange(currentBearingTolerance, "currentBearingTolerance", 0.0, 180.0);
		mCoreFacility.setCurrentBearingTolerance(currentBearingTolerance);
	}

	/**
	 * Gets the navigation latency.
	 *
	 * @return the navigation latency.
	 */
	public double getNavigationLatency() {
		return mCoreFacility.getNavigationLatency();
	}

	/**
	 * Sets the navigation latency.
	 *
	 * @param navigationLatency the navigation latency.
	 */
	public void setNavigationLatency(double navigationLatency) {
		mCoreFacility.setNavigationLatency(navigationLatency);
	}

	/**
	 * Get the current navigation speed.
	 *
	 * @return current navigation speed.
	 */
	public double getNavigationSpeed() {
		return mCoreFacility.getNavigationSpeed();
	}

	/**
	 * Set the current navigation speed.
	 *
	 * @param navigationSpeed the navigation speed.
	 */
	public void setNavigationSpeed(double navigationSpeed) {
		mCoreFacility.setNavigationSpeed(navigationSpeed);
	}

	/**
	 * Gets the underlying core facility.
	 *
	 * @return a core facility
	 */
	public CoreFacility getInternal() {
		// This is the live backing object. Changes made through it bypass the cached geometry and
		// network location held by this wrapper.
		return mCoreFacility;
	}

	/**
	 * Checks the required parameters for instantiation.
	 *
	 * @param point a point for this facility
	 * @return a core facility
	 * @throws IllegalArgumentException if point is {@code null}
	 */
	private static CoreFacility check(Point point) {
		// Checking before point.getInternal() turns a null point into an IllegalArgumentException
		// instead of a NullPointerException.
		Check.throwIfNull(point, "point");
		return new CoreFacility(point.getInternal());
	}
}
