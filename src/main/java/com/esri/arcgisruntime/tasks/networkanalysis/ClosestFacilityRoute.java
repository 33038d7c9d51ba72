package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityRoute;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Calendar;
import java.util.List;

/**
 * A route, from a {@link ClosestFacilityTask}, consisting of a geometry, cost
 * values, and directions.
 */
public final class ClosestFacilityRoute {

	/**
	 * The route is read-only and every value comes from this core object. Geometry, times and
	 * maneuvers are cached after their first conversion.
	 */
	private final CoreClosestFacilityRoute mCoreClosestFacilityRoute;

	private Polyline mRouteGeometry;
	private Calendar mStartTime;
	private Calendar mEndTime;
	private List<DirectionManeuver> mDirectionManeuvers;

	// getInternal method
	public CoreClosestFacilityRoute getInternal() {
		return mCoreClosestFacilityRoute;
	}

	// createFromInternal method
	public static ClosestFacilityRoute createFromInternal(CoreClosestFacilityRoute coreClosestFacilityRoute) {
		// A null core route yields null, so getRoute can pass a missing route straight through.
		return (coreClosestFacilityRoute != null) ? new ClosestFacilityRoute(coreClosestFacilityRoute) : null;
	}

	// private constructor
	private ClosestFacilityRoute(CoreClosestFacilityRoute coreClosestFacilityRoute) {
		mCoreClosestFacilityRoute = coreClosestFacilityRoute;
	}

	/**
	 * Gets the geometry of the route.
	 */
	public Polyline getRouteGeometry() {

		if (mRouteGeometry == null) {
			// The geometry is wrapped once. If the core returns none, the cache stays null and the
			// core is asked again next time.
			mRouteGeometry = Polyline.createFromInternal(mCoreClosestFacilityRoute.getRouteGeometry());
		}

		return mRouteGeometry;
	}

	/**
	 * Gets the travel time from the {@link Facility} to the {@link Incident},
	 * in minutes, as computed by the travel-time impedance
	 * {@link CostAttribute} in the network dataset, excluding any included
	 * {@link PolylineBarrier}s and/or {@link PointBarrier}s.
	 */
	public double getTravelTime() {

		return mCoreClosestFacilityRoute.getTravelTime();
	}

	/**
	 * Gets the total time from the {@link Facility} to the {@link Incident}, in
	 * minutes, as computed by the travel-time impedance {@link CostAttribute}
	 * in the network dataset, including any included {@link PolylineBarrier}s
	 * and/or {@link PointBarrier}s.
	 */
	public double getTotalTime() {

		return mCoreClosestFacilityRoute.getTotalTime();
	}

	/**
	 * Gets the start time for the analysis.
	 */
	public Calendar getStartTime() {

		if (mStartTime == null) {
			// The native date-time from the core must be released after conversion. A null result
			// means no start time and leaves the cache empty.
			final CoreDateTime coreDateTime = mCoreClosestFacilityRoute.getStartTime();
			if (coreDateTime != null) {
				try {
					mStartTime = CoreTypeConverterUtil.convertToPublic(coreDateTime);
				} finally {
					// Disposal sits in finally so the native object is released even when the
					// conversion throws.
					coreDateTime.dispose();
				}
			}
		}

		return mStartTime;
	}

	/**
	 * Gets the amount of time the network analysis start time may need to be
	 * shifted to accommodate parameters.
	 */
	public double getStartTimeShift() {

		return mCoreClosestFacilityRoute.getStartTimeShift();
	}

	/**
	 * Gets the end time for the analysis.
	 */
	public Calendar getEndTime() {

		if (mEndTime == null) {
			// This follows the same pattern as getStartTime: convert once, always dispose the
			// native object, and retry while the result is null.
			final CoreDateTime coreDateTime = mCoreClosestFacilityRoute.getEndTime();
			if (coreDateTime != null) {
				try {
					mEndTime = CoreTypeConverterUtil.convertToPublic(coreDateTime);
				} finally {
					coreDateTime.dispose();
				}
			}
		}

		return mEndTime;
	}

	/**
	 * Gets the amount of time the network analysis end time may need to be
	 * shifted to accommodate parameters.
	 */
	public double getEndTimeShift() {

		return mCoreClosestFacilityRoute.getEndTimeShift();
	}

	/**
	 * Gets the total cost to move along the road network from the facility to
	 * the incident. The units of length are those specified at the time the
	 * network dataset was built.
	 */
	public double getTotalLength() {

		return mCoreClosestFacilityRoute.getTotalLength();
	}

	/**
	 * Gets the type of curb approach used at the start of the route.
	 */
	public CurbApproach getDepartureCurbApproach() {

		// Curb approaches are converted on every call and not cached.
		return RoutingCoreTypeConverterUtil.convertToPublic(mCoreClosestFacilityRoute.getDepartureCurbApproach());
	}

	/**
	 * Gets the type of curb approach used at the end of the route.
	 */
	public CurbApproach getArrivalCurbApproach() {

		return RoutingCoreTypeConverterUtil.convertToPublic(mCoreClosestFacilityRoute.getArrivalCurbApproach());
	}

	/**
	 * Gets the step-by-step directions for the route. The directions are ordered
	 * in the sequence that they are generated, which is the order of travel.
	 */
	public List<DirectionManeuver> getDirectionManeuvers() {

		if (mDirectionManeuvers == null) {
			// The maneuver list is wrapped as unmodifiable on first call and reused, which keeps
			// the order of travel.
			mDirectionManeuvers = UnmodifiableListImpl.createFromInternal(mCoreClosestFacilityRoute
					.getDirectionManeuvers());
		}

		return mDirectionManeuvers;
	}

	/**
	 * Gets the total cost for a given {@link CostAttribute}. The costs depend on
	 * the specified {@link ClosestFacilityParameters#getAccumulateAttributeNames()}.
	 * If the attribute does not exist or no cost has been accumulated, 0.0 is
	 * returned.
	 *
	 * @param attributeName the cost attribute name
	 * @return the attribute cost
	 * @throws NullPointerException if {@code attributeName} is {@code null}
	 * @throws IllegalArgumentException if {@code attributeName} is empty
	 */
	public double getCost(String attributeName) {
		// Null and empty names are rejected here. Any other name goes to the core, which the
		// javadoc says returns 0.0 for unknown attributes.
		Check.throwIfNullOrEmpty(attributeName, "attributeName");

		return mCoreClosestFacilityRoute.getCost(attributeName);
	}

}
