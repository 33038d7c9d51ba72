package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.internal.jni.CorePolylineBarrier;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A polyline barrier in a routing problem, defined by a {@link Polyline}.
 */
public final class PolylineBarrier {

	/**
	 * Internal core polyline barrier.
	 */
	private final CorePolylineBarrier mCorePolylineBarrier;

	/**
	 * The geographic polyline of the barrier.
	 */
	private Polyline mGeometry;

	/**
	 * Proxy factory method to create an instance of this class.
	 *
	 * @param corePolylineBarrier a core object
	 *
	 * @return a PolylineBarrier for the core object; {@code null} if {@code corePolylineBarrier} is {@code null}
	 */
	public static PolylineBarrier createFromInternal(CorePolylineBarrier corePolylineBarrier) {
		// Null in gives null out, so callers can pass a core value that may be absent without
		// checking it first.
		if (corePolylineBarrier != null) {
			return new PolylineBarrier(corePolylineBarrier);
		} else {
			return null;
		}
	}

	/**
	 * Creates a PolylineBarrier from a {@link CorePolylineBarrier core polyline barrier}.
	 *
	 * @param corePolylineBarrier a core polyline barrier
	 */
	private PolylineBarrier(CorePolylineBarrier corePolylineBarrier) {
		// mGeometry is not set here; getGeometry fills it from the core polyline barrier on first
		// access.
		mCorePolylineBarrier = corePolylineBarrier;
	}

	/**
	 * Creates a PolylineBarrier at the given polyline.
	 *
	 * @param polyline a polyline of the given barrier
	 * @throws IllegalArgumentException if polyline is {@code null}
	 */
	public PolylineBarrier(Polyline polyline) {
		// The null check has to run inside the this(...) argument, because Java allows nothing
		// before this(...). A null polyline therefore throws before any core barrier is created.
		this(check(polyline));
		// The caller's own Polyline is kept, so getGeometry returns this instance without
		// converting back from the core barrier.
		mGeometry = polyline;
	}

	/**
	 * Returns the Barrier ID of the polyline barrier.
	 *
	 * @return the Barrier ID of the polyline barrier
	 */
	public int getBarrierId(){
		return mCorePolylineBarrier.getBarrierId();
	}

	/**
	 * Sets the Barrier ID of the polyline barrier.
	 *
	 * @param barrierId the Barrier ID of the polyline barrier
	 */
	public void setBarrierId(int barrierId) {
		mCorePolylineBarrier.setBarrierId(barrierId);
	}

	/**
	 * Gets the Type of polyline barrier
	 *
	 * @return BarrierType.
	 */
	public BarrierType getType() {
		return RoutingCoreTypeConverterUtil.convertToPublic(mCorePolylineBarrier.getType());
	}

	/**
	 * Sets the Type of polyline barrier
	 *
	 * @param type BarrierType.
	 */
	public void setType(BarrierType type) {
		mCorePolylineBarrier.setType(RoutingCoreTypeConverterUtil.convertToInternal(type));
	}

	/** Gets the Scale Factor for this polyline barrier for the specified cost attribute.
	 *
	 * @param attributeName the name of the cost attribute.
	 * @return The scale factor value.
	 */
	public double getScaleFactorForCost(String attributeName) {
		return mCorePolylineBarrier.getScaleFactorForCost(attributeName);
	}

	/** Sets the Scale Factor for this polyline barrier for the specified cost attribute.
	 *
	 * @param attributeName the name of the cost attribute.
	 * @param addedCost The scale factor value.
	 */
	public void setScaleFactorForCost(String attributeName, double addedCost) {
		// The value passed as addedCost is stored as the scale factor for this attribute.
		mCorePolylineBarrier.setScaleFactorForCost(attributeName, addedCost);
	}

	/**
	 * Gets the geometry of polyline of this PolylineBarrier.
	 *
	 * @return a polyline of location for this PolylineBarrier
	 */
	public Polyline getGeometry() {
		// This class has no setter for geometry, so once cached the Polyline stays the same for
		// the life of this object.
		if (mGeometry == null) {
			mGeometry = CoreTypeConverterUtil.convertToPublic(mCorePolylineBarrier.getGeometry());
		}
		return mGeometry;
	}

	/**
	 * Gets the name of this PolylineBarrier.
	 *
	 * @return a name for this PolylineBarrier
	 */
	public String getName() {
		return mCorePolylineBarrier.getName();
	}

	/**
	 * Sets the name of this PolylineBarrier.
	 *
	 * @param name a name for this PolylineBarrier
	 */
	public void setName(String name) {
		mCorePolylineBarrier.setName(name);
	}

	/**
	 * Gets the underlying core polyline barrier.
	 *
	 * @return a core polyline barrier
	 */
	public CorePolylineBarrier getInternal(){
		return mCorePolylineBarrier;
	}

	/**
	 * Checks the required parameters for instantiation.
	 *
	 * @param polyline a polyline for this barrier
	 * @return a core polyline barrier
	 * @throws IllegalArgumentException if polyline is {@code null}
	 */
	private static CorePolylineBarrier check(Polyline polyline) {
		// Checking before polyline.getInternal() turns a null polyline into an
		// IllegalArgumentException instead of a NullPointerException.
		Check.throwIfNull(polyline, "polyline");
		return new CorePolylineBarrier(polyline.getInternal());
	}

}
