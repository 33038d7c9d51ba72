package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreRoute;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Calendar;
import java.util.List;

/**
 * A Route represents a single route for a set of stops.
 */
public final class Route {

	/**
	 * Internal core route.
	 */
	private final CoreRoute mCoreRoute;

	/**
	 * The geographic shape of the route.
	 */
	private Polyline mRouteGeometry;

	/**
	 * The stops belonging to the route.
	 */
	private List<Stop> mStops;

	/**
	 * The start time of the route.
	 */
	private Calendar mStartTime;

	/**
	 * The end time of the route.
	 */
	private Calendar mEndTime;

	/**
	 * The direction maneuvers of this route.
	 */
	private List<DirectionManeuver> mDirectionManeuvers;

	/**
	 * Converts an implementation-level route into a route.
	 *
	 * @param coreRoute core route
	 * @return route created from {@code coreRoute}; {@code null} if {@code coreRoute} is {@code
	 * null}
	 */
	public static Route createFromInternal(CoreRoute coreRoute) {
		// Null in gives null out, so callers can pass a core value that may be absent without
		// checking it first.
		if (coreRoute != null) {
			return new Route(coreRoute);
		} else {
			return null;
		}
	}

	/**
	 * Creates a route from a {@link CoreRoute core route}.
	 *
	 * @param coreRoute a core route
	 */
	private Route(CoreRoute coreRoute) {
		mCoreRoute = coreRoute;
	}

	/**
	 * Gets the geographic shape of the route, represented as a polyline.
	 *
	 * @return a polyline representing the shape of this route
	 */
	public Polyline getRouteGeometry() {
		if (mRouteGeometry == null) {
			// The geometry is converted once and then reused; later calls return the same
			// Polyline.
			mRouteGeometry = Polyline.createFromInternal(mCoreRoute.getRouteGeometry());
		}
		return mRouteGeometry;
	}

	/**
	 * The name of the route.
	 *
	 * @return name of the route
	 */
	public String getRouteName() {
		return mCoreRoute.getRouteName();
	}

	/**
	 * Gets the ordered list of stops visited by this route.
	 *
	 * @return the ordered list of stops for this route
	 */
	public List<Stop> getStops() {
		if (mStops == null) {
			// The list is built once per Route and cannot be modified by callers.
			mStops = UnmodifiableListImpl.createFromInternal(mCoreRoute.getStops());
		}
		return mStops;
	}

	/**
	 * Gets the cost for travelling the route for the given cost attribute.
	 *
	 * @param attributeName name of the cost attribute.
	 * @return the cost of the route for the given cost attribute
	 * @throws IllegalArgumentException if attributeName is {@code null} or empty
	 */
	public double getCost(String attributeName) {
		// Null and empty names are rejected here, before any lookup is made on the core route.
		Check.throwIfNullOrEmpty(attributeName, "attributeName");
		return mCoreRoute.getCost(attributeName);
	}

	/**
	 * Gets the length of time it takes to travel the route. This does not include wait time.
	 *
	 * @return the length of time it takes to travel the route
	 */
	public double getTravelTime() {
		return mCoreRoute.getTravelTime();
	}

	/**
	 * Gets the total length of time to complete the route.
	 *
	 * @return the total length of time to complete the route
	 */
	public double getTotalTime() {
		return mCoreRoute.getTotalTime();
	}

	/**
	 * Gets the total amount of time from the route's start to its end that was spent waiting.
	 *
	 * @return the total amount of waiting time of the route
	 */
	public double getWaitTime() {
		return mCoreRoute.getWaitTime();
	}

	/**
	 * Gets the length of time the route is in violation of time windows.
	 *
	 * @return the violation time of the route
	 */
	public double getViolationTime() {
		return mCoreRoute.getViolationTime();
	}

	/**
	 * Gets the time when this route starts.
	 *
	 * @return date/time at which the route starts, or {@code null} if not available
	 */
	public Calendar getStartTime() {
		if (mStartTime == null) {
			// A null core time leaves mStartTime null, so the core route is asked again on the
			// next call.
			CoreDateTime coreArriveTime = mCoreRoute.getStartTime();
			if (coreArriveTime != null) {
				try{
					// The dispose call is in finally, so the native date is released even if
					// conversion throws. Only the converted Calendar is kept.
					mStartTime = CoreTypeConverterUtil.convertToPublic(coreArriveTime);
				} finally {
					coreArriveTime.dispose();
				}
			}
		}
		return mStartTime;
	}

	/**
	 * Gets the time shift applied for this route's start time.
	 *
	 * @return the time shift of the route's start time
	 */
	public double getStartTimeShift(){
		return mCoreRoute.getStartTimeShift();
	}

	/**
	 * Gets the time when this route ends.
	 *
	 * @return date/time at which the route ends, or {@code null} if not available
	 */
	public Calendar getEndTime() {
		if (mEndTime == null) {
			// A null core time leaves mEndTime null, so the core route is asked again on the next
			// call.
			CoreDateTime coreEndTime = mCoreRoute.getEndTime();
			if (coreEndTime != null) {
				try{
					// The dispose call is in finally, so the native date is released even if
					// conversion throws. Only the converted Calendar is kept.
					mEndTime = CoreTypeConverterUtil.convertToPublic(coreEndTime);
				} finally {
					coreEndTime.dispose();
				}
			}
		}
		return mEndTime;
	}

	/**
	 * Gets the time shift applied for this route's end time.
	 *
	 * @return the time shift of the route's end time
	 */
	public double getEndTimeShift(){
		return mCoreRoute.getEndTimeShift();
	}

	/**
	 * Returns the total length of the route.
	 *
	 * @return the length of the route
	 */
	public double getTotalLength(){
		return mCoreRoute.getTotalLength();
	}

	/**
	 * Gets the list of driving directions (coded as DirectionManeuvers) for the route
	 *
	 * @return list of driving directions for the route
	 */
	public List<DirectionManeuver> getDirectionManeuvers() {
		if (mDirectionManeuvers == null) {
			// The list is built once per Route and cannot be modified by callers.
			mDirectionManeuvers = UnmodifiableListImpl.createFromInternal(mCoreRoute.getDirectionManeuvers());
		}
		return mDirectionManeuvers;
	}

	/**
	 * Gets the core route.
	 *
	 * @return the core route that is backing the route
	 */
	public CoreRoute getInternal() {
		return mCoreRoute;
	}
}
