package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.jni.CorePolygonBarrier;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A polygon barrier in a routing problem, defined by a {@link Polygon}.
 */
public final class PolygonBarrier {

	/**
	 * Internal core polygon barrier.
	 */
	private final CorePolygonBarrier mCorePolygonBarrier;

	/**
	 * The geographic polygon of the area of location.
	 */
	private Polygon mGeometry;

	/**
	 * Proxy factory method to create an instance of this class.
	 *
	 * @param corePolygonBarrier a core object
	 *
	 * @return a PolygonBarrier for the core object; {@code null} if {@code corePolygonBarrier} is {@code null}
	 */
	public static PolygonBarrier createFromInternal(CorePolygonBarrier corePolygonBarrier) {
		// Null in gives null out, so callers can pass a core value that may be absent without
		// checking it first.
		if (corePolygonBarrier != null) {
			return new PolygonBarrier(corePolygonBarrier);
		} else {
			return null;
		}
	}

	/**
	 * Creates a PolygonBarrier from a {@link CorePolygonBarrier core polygon barrier}.
	 *
	 * @param corePolygonBarrier a core polygon barrier
	 */
	private PolygonBarrier(CorePolygonBarrier corePolygonBarrier) {
		// mGeometry is not set here; getGeometry fills it from the core polygon barrier on first
		// access.
		mCorePolygonBarrier = corePolygonBarrier;
	}

	/**
	 * Creates a PolygonBarrier at the given polygon.
	 *
	 * @param polygon a polygon of the given barrier
	 * @throws IllegalArgumentException if polygon is {@code null}
	 */
	public PolygonBarrier(Polygon polygon) {
		// The null check has to run inside the this(...) argument, because Java allows nothing
		// before this(...). A null polygon therefore throws before any core barrier is created.
		this(check(polygon));
		// The caller's own Polygon is kept, so getGeometry returns this instance without
		// converting back from the core barrier.
		mGeometry = polygon;
	}

	/**
	 * Returns the Barrier ID of the polygon barrier.
	 *
	 * @return the Barrier ID of the polygon barrier
	 */
	public int getBarrierId(){
		return mCorePolygonBarrier.getBarrierId();
	}

	/**
	 * Sets the Barrier ID of the polygon barrier.
	 *
	 * @param barrierId the Barrier ID of the polygon barrier
	 */
	public void setBarrierId(int barrierId) {
		mCorePolygonBarrier.setBarrierId(barrierId);
	}

	/**
	 * Gets the Type of polygon barrier
	 *
	 * @return BarrierType.
	 */
	public BarrierType getType() {
		return RoutingCoreTypeConverterUtil.convertToPublic(mCorePolygonBarrier.getType());
	}

	/**
	 * Sets the Type of polygon barrier
	 *
	 * @param type BarrierType.
	 */
	public void setType(BarrierType type) {
		mCorePolygonBarrier.setType(RoutingCoreTypeConverterUtil.convertToInternal(type));
	}

	/** Gets the Scale Factor for this polygon barrier for the specified cost attribute.
	 *
	 * @param attributeName the name of the cost attribute.
	 * @return The scale factor value.
	 */
	public double getScaleFactorForCost(String attributeName) {
		return mCorePolygonBarrier.getScaleFactorForCost(attributeName);
	}

	/** Sets the Scale Factor for this polygon barrier for the specified cost attribute.
	 *
	 * @param attributeName the name of the cost attribute.
	 * @param addedCost The scale factor value.
	 */
	public void setScaleFactorForCost(String attributeName, double addedCost) {
		// The value passed as addedCost is stored as the scale factor for this attribute.
		mCorePolygonBarrier.setScaleFactorForCost(attributeName, addedCost);
	}

	/**
	 * Gets the geometry of polygon of this PolygonBarrier.
	 *
	 * @return a polygon of location for this PolygonBarrier
	 */
	public Polygon getGeometry() {
		// This class has no setter for geometry, so once cached the Polygon stays the same for the
		// life of this object.
		if (mGeometry == null) {
			mGeometry = CoreTypeConverterUtil.convertToPublic(mCorePolygonBarrier.getGeometry());
		}
		return mGeometry;
	}

	/**
	 * Gets the name of this PolygonBarrier.
	 *
	 * @return a name for this PolygonBarrier
	 */
	public String getName() {
		return mCorePolygonBarrier.getName();
	}

	/**
	 * Sets the name of this PolygonBarrier.
	 *
	 * @param name a name for this PolygonBarrier
	 */
	public void setName(String name) {
		mCorePolygonBarrier.setName(name);
	}

	/**
	 * Gets the underlying core polygon barrier.
	 *
	 * @return a core polygon barrier
	 */
	public CorePolygonBarrier getInternal(){
		return mCorePolygonBarrier;
	}

	/**
	 * Checks the required parameters for instantiation.
	 *
	 * @param polygon a polygon for this barrier
	 * @return a core polygon barrier
	 * @throws IllegalArgumentException if polygon is {@code null}
	 */
	private static CorePolygonBarrier check(Polygon polygon) {
		// Checking before polygon.getInternal() turns a null polygon into an
		// IllegalArgumentException instead of a NullPointerException.
		Check.throwIfNull(polygon, "polygon");
		return new CorePolygonBarrier(polygon.getInternal());
	}
}
