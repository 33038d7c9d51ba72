package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityResult;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * The result of a network analysis {@link ClosestFacilityTask} as returned by
 * {@link ClosestFacilityJob#getResult()}. The scope of the result depends on
 * the {@link ClosestFacilityParameters} submitted to the job.
 */
public final class ClosestFacilityResult {

	/**
	 * The result has no setters and reads everything from this core object. The list fields only
	 * cache wrappers built on first use.
	 */
	private final CoreClosestFacilityResult mCoreClosestFacilityResult;

	private List<Facility> mFacilities;
	private List<Incident> mIncidents;
	private List<PointBarrier> mPointBarriers;
	private List<PolylineBarrier> mPolylineBarriers;
	private List<PolygonBarrier> mPolygonBarriers;
	private List<String> mMessages;

	// getInternal method
	public CoreClosestFacilityResult getInternal() {
		return mCoreClosestFacilityResult;
	}

	// createFromInternal method
	public static ClosestFacilityResult createFromInternal(CoreClosestFacilityResult coreClosestFacilityResult) {
		// A null core result yields null, not an empty result.
		return (coreClosestFacilityResult != null) ? new ClosestFacilityResult(coreClosestFacilityResult) : null;
	}

	// private constructor
	private ClosestFacilityResult(CoreClosestFacilityResult coreClosestFacilityResult) {
		mCoreClosestFacilityResult = coreClosestFacilityResult;
	}

	/**
	 * Gets the {@link Facility} instances used in the analysis.
	 */
	public List<Facility> getFacilities() {

		if (mFacilities == null) {
			// The list is wrapped as unmodifiable once and reused. Later changes made to the core
			// result are not seen through this cached list.
			mFacilities = UnmodifiableListImpl.createFromInternal(mCoreClosestFacilityResult.getFacilities());
		}

		return mFacilities;
	}

	/**
	 * Gets the {@link Incident} instances used in the analysis.
	 */
	public List<Incident> getIncidents() {

		if (mIncidents == null) {
			mIncidents = UnmodifiableListImpl.createFromInternal(mCoreClosestFacilityResult.getIncidents());
		}

		return mIncidents;
	}

	/**
	 * Gets the {@link PointBarrier} instances used in the analysis. Only
	 * instances that intersect {@link #getRoute(int,int)} geometries are
	 * included. This occurs only if
	 * {@link ClosestFacilityParameters#isReturnPointBarriers} is true.
	 */
	public List<PointBarrier> getPointBarriers() {

		if (mPointBarriers == null) {
			mPointBarriers = UnmodifiableListImpl.createFromInternal(mCoreClosestFacilityResult.getPointBarriers());
		}

		return mPointBarriers;
	}

	/**
	 * Gets the {@link PolylineBarrier} instances used in the analysis. These
	 * instances are only included if they intersect {@link #getRoute(int,int)}
	 * geometries. This occurs only if
	 * {@link ClosestFacilityParameters#isReturnPolylineBarriers} is true.
	 */
	public List<PolylineBarrier> getPolylineBarriers() {

		if (mPolylineBarriers == null) {
			mPolylineBarriers = UnmodifiableListImpl.createFromInternal(mCoreClosestFacilityResult
					.getPolylineBarriers());
		}

		return mPolylineBarriers;
	}

	/**
	 * Gets the {@link PolygonBarrier} instances used in the analysis. These
	 * instances are only included if they intersect {@link #getRoute(int,int)}
	 * geometries. This occurs only if
	 * {@link ClosestFacilityParameters#isReturnPolygonBarriers} is true.
	 */
	public List<PolygonBarrier> getPolygonBarriers() {

		if (mPolygonBarriers == null) {
			mPolygonBarriers = UnmodifiableListImpl.createFromInternal(mCoreClosestFacilityResult
					.getPolygonBarriers());
		}

		return mPolygonBarriers;
	}

	/**
	 * Gets any warnings or errors generated during the analysis. You should
	 * always check these messages when error handling is desired.
	 */
	public List<String> getMessages() {

		if (mMessages == null) {
			// Messages follow the same one-time, unmodifiable caching as the lists above.
			mMessages = UnmodifiableListImpl.createFromInternal(mCoreClosestFacilityResult.getMessages());
		}

		return mMessages;
	}

	/**
	 * Gets the name of the language in which the directions were generated.
	 * This property respects the
	 * {@link ClosestFacilityParameters#getDirectionsLanguage()} parameter, but
	 * the specified language may not be supported. If the directions could not
	 * be generated in the specified language, the default language is used.
	 */
	public String getDirectionsLanguage() {

		return mCoreClosestFacilityResult.getDirectionsLanguage();
	}

	/**
	 * Gets a specific route based on the facility index and the incident index.
	 */
	public ClosestFacilityRoute getRoute(int facilityIndex, int incidentIndex) {

		// Routes are not cached, so each call builds a new wrapper. Neither index is checked here,
		// and a null core route gives null.
		return ClosestFacilityRoute
				.createFromInternal(mCoreClosestFacilityResult.getRoute(facilityIndex, incidentIndex));
	}

	/**
	 * Gets the costs for a specific {@link Facility}. The number of costs
	 * returned matches the number of {@link Incident} instances being solved.
	 *
	 * @param attributeName the name of the network cost attribute
	 * @param facilityIndex the index of the {@link Facility} to retrieve
	 * @return the facility costs
	 * @throws NullPointerException if {@code attributeName} is {@code null}
	 * @throws IllegalArgumentException if {@code attributeName} is empty or
	 *             {@code facilityIndex} is negative
	 */
	public List<Double> getFacilityCosts(String attributeName, int facilityIndex) {
		// Both checks run before the core call. An index of 0 passes, while -1 throws
		// IllegalArgumentException.
		Check.throwIfNullOrEmpty(attributeName, "attributeName");
		Check.throwIfNegative(facilityIndex, "facilityIndex");

		// A new unmodifiable list is built on every call rather than cached, because the result
		// depends on both arguments.
		return UnmodifiableListImpl.createFromInternal(mCoreClosestFacilityResult.getFacilityCosts(attributeName,
                facilityIndex));
	}

	/**
	 * Gets the ranking for a specific {@link Incident} based on the results.
	 * For each {@link Incident}, a ranked list is returned that consists of the
	 * {@link Facility} indexes. The ranking corresponds to the ranking method
	 * that was specified in the {@link ClosestFacilityTask} or geodatabase
	 * template used to create the {@link ClosestFacilityParameters}. The
	 * {@link ClosestFacilityParameters} control both the ranking method and the
	 * number of ranked facility indexes returned.
	 *
	 * @param incidentIndex the index of the {@link Incident} to retrieve
	 * @return the ranked facility indexes
	 * @throws IllegalArgumentException if {@code incidentIndex} is negative
	 */
	public List<Integer> getRankedFacilityIndexes(int incidentIndex) {

		// Zero is a valid index, and only negative values are rejected before the core call.
		Check.throwIfNegative(incidentIndex, "incidentIndex");

		return UnmodifiableListImpl.createFromInternal(mCoreClosestFacilityResult
				.getRankedFacilityIndexes(incidentIndex));
	}
}
