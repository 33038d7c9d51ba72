package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CorePointBarrier;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A point barrier in a routing problem, defined by a {@link Point}.
 */
public final class PointBarrier {

	/**
	 * Internal core point barrier.
	 */
	private final CorePointBarrier mCorePointBarrier;

	/**
	 * The geographic point of location.
	 */
	private Point mGeometry;

	/**
	 * Proxy factory method to create an instance of this class.
	 *
	 * @param corePointBarrier the core object being proxied
	 *
	 * @return a PointBarrier for the core object; {@code null} if {@code corePointBarrier} is {@code null}
	 */
	public static PointBarrier createFromInternal(CorePointBarrier corePointBarrier) {
		// Null in gives null out, so callers can pass a core value that may be absent without
		// checking it first.
		if (corePointBarrier != null) {
			return new PointBarrier(corePointBarrier);
		} else {
			return null;
		}
	}

	/**
	 * Creates a PointBarrier from a {@link CorePointBarrier core point barrier}.
	 *
	 * @param corePointBarrier a core point barrier
	 */
	private PointBarrier(CorePointBarrier corePointBarrier) {
		// mGeometry is not set here; getGeometry fills it from the core point barrier on first
		// access.
		mCorePointBarrier = corePointBarrier;
	}

	/**
	 * Creates a PointBarrier at the given point.
	 *
	 * @param point a point of the given barrier
	 * @throws IllegalArgumentException if point is {@code null}
	 */
	public PointBarrier(Point point) {
		// The null check has to run inside the this(...) argument, because Java allows nothing
		// before this(...). A null point therefore throws before any core barrier is created.
		this(check(point));
		// The caller's own Point is kept, so getGeometry returns this instance without converting
		// back from the core barrier.
		mGeometry = point;
	}

	/**
	 * Gets the Barrier ID of the point barrier.
	 *
	 * @return the Barrier ID of the point barrier.
	 */
	public int getBarrierId(){
		return mCorePointBarrier.getBarrierId();
	}

	/**
	 * Sets the Barrier ID of the point barrier.
	 *
	 * @param barrierId the Barrier ID of the point barrier.
	 */
	public void setBarrierId(int barrierId){
		mCorePointBarrier.setBarrierId(barrierId);
	}

	/**
	 * Gets the curb approach of this point barrier.
	 *
	 * @return the curb approach of this point barrier.
	 */
	public CurbApproach getCurbApproach(){
		return RoutingCoreTypeConverterUtil.convertToPublic(mCorePointBarrier.getCurbApproach());
	}

	/**
	 * Sets the curb approach of this point barrier.
	 *
	 * @param curbApproach the curb approach of this point barrier
	 */
	public void setCurbApproach(CurbApproach curbApproach) {
		mCorePointBarrier.setCurbApproach(RoutingCoreTypeConverterUtil.convertToInternal(curbApproach));
	}

	/**
	 * Gets the type of point barrier
	 *
	 * @return BarrierType.
	 */
	public BarrierType getType() {
		return RoutingCoreTypeConverterUtil.convertToPublic(mCorePointBarrier.getType());
	}

	/**
	 * Sets the type of point barrier
	 *
	 * @param type BarrierType.
	 */
	public void setType(BarrierType type) {
		mCorePointBarrier.setType(RoutingCoreTypeConverterUtil.convertToInternal(type));
	}

	/**
	 * Gets the added cost for this point barrier for the specified cost attribute.
	 *
	 * @param attributeName the name of the cost attribute.
	 * @return The added cost value.
	 */
	public double getAddedCost(String attributeName) {
		return mCorePointBarrier.getAddedCost(attributeName);
	}

	/**
	 * Set the added cost for this point barrier for the specified cost attribute.
	 *
	 * @param attributeName the name of the cost attribute.
	 * @param addedCost The added cost value.
	 */
	public void setAddedCost(String attributeName, double addedCost) {
		mCorePointBarrier.setAddedCost(attributeName, addedCost);
	}

	/**
	 * Gets the location status of this point barrier.
	 *
	 * @return the location status of this point barrier.
	 */
	public LocationStatus getLocationStatus(){
		return RoutingCoreTypeConverterUtil.convertToPublic(mCorePointBarrier.getLocationStatus());
	}

	/**
	 * Gets the geometry of point of this PointBarrier.
	 *
	 * @return a point of location for this PointBarrier
	 */
	public Point getGeometry() {
		// This class has no setter for geometry, so once cached the Point stays the same for the
		// life of this object.
		if (mGeometry == null) {
			mGeometry = CoreTypeConverterUtil.convertToPublic(mCorePointBarrier.getGeometry());
		}
		return mGeometry;
	}

	/**
	 * Gets the name of this PointBarrier.
	 *
	 * @return a name for this PointBarrier
	 */
	public String getName() {
		return mCorePointBarrier.getName();
	}

	/**
	 * Sets the name of this PointBarrier.
	 *
	 * @param name a name for this PointBarrier
	 */
	public void setName(String name) {
		mCorePointBarrier.setName(name);
	}

	/**
	 * Gets the underlying core point barrier.
	 *
	 * @return a core point barrier
	 */
	public CorePointBarrier getInternal(){
		// This is the live backing object. Changes made through it bypass the geometry cached by
		// this wrapper.
		return mCorePointBarrier;
	}

	/**
	 * Checks the required parameters for instantiation.
	 *
	 * @param point a point for this barrier
	 * @return a core point barrier
	 * @throws IllegalArgumentException if point is {@code null}
	 */
	private static CorePointBarrier check(Point point) {
		// Checking before point.getInternal() turns a null point into an IllegalArgumentException
		// instead of a NullPointerException.
		Check.throwIfNull(point, "point");
		return new CorePointBarrier(point.getInternal());
	}
}
