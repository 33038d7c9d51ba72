package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityNearestNeighbor;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkAttribute;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceCondition;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFilter;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Filter parameters intended to improve trace performance.
 */
public final class UtilityTraceFilter {

	/**
	 * Wrapper fields are filled lazily from core or by the matching setter.
	 */
	private final CoreUtilityTraceFilter mCoreUtilityTraceFilter;
	private UtilityTraceCondition mBarriers;
	private UtilityNetworkAttribute mBitsetNetworkAttribute;
	private List<UtilityTraceFunctionBarrier> mFunctionBarriers;
	private UtilityNearestNeighbor mNearestNeighbor;

	/**
	 * Wraps an existing core filter. The public constructor and createFromInternal both come here.
	 */
	private UtilityTraceFilter(CoreUtilityTraceFilter coreUtilityTraceFilter) { mCoreUtilityTraceFilter = coreUtilityTraceFilter; }

	public UtilityTraceFilter() {
		this(new CoreUtilityTraceFilter());
	}

	/**
	 * The barrier condition to be used in the filter.
	 *
	 * @return the UtilityTraceCondition used as a barrier condition.
	 */
	public UtilityTraceCondition getBarriers() {
		if (mBarriers == null) {
			// A null core result is not cached, so later calls ask core again.
			mBarriers = CoreTypeConverterUtil.convertToPublic(mCoreUtilityTraceFilter.getBarriers());
		}

		return mBarriers;
	}

	/**
	 * Sets the barriers condition to be used in this filter.
	 *
	 * @param barriers the barrier condition to be used in this filter.
	 */
	public void setBarriers(UtilityTraceCondition barriers) {
		// Null clears the barrier condition. Core is updated before the cache.
		CoreUtilityTraceCondition coreUtilityTraceCondition =
				barriers == null ? null : barriers.getInternal();

		mCoreUtilityTraceFilter.setBarriers(coreUtilityTraceCondition);

		mBarriers = barriers;
	}

	/**
	 * The bit set network attribute.
	 *
	 * @return the UtilityNetworkAttribute defining a bit set field in the network.
	 */
	public UtilityNetworkAttribute getBitsetNetworkAttribute() {
		if (mBitsetNetworkAttribute == null) {
			mBitsetNetworkAttribute = UtilityNetworkAttribute.
					createFromInternal(mCoreUtilityTraceFilter.getBitsetNetworkAttribute());
		}

		return mBitsetNetworkAttribute;
	}

	/**
	 * Sets the {@link UtilityNetworkAttribute} to be used in this filter.
	 *
	 * @param attribute the UtilityNetworkAttribute to be used.
	 */
	public void setBitsetNetworkAttribute(UtilityNetworkAttribute attribute) {
		CoreUtilityNetworkAttribute bitsetNetworkAttribute =
				attribute == null ? null : attribute.getInternal();

		mCoreUtilityTraceFilter.setBitsetNetworkAttribute(bitsetNetworkAttribute);

		mBitsetNetworkAttribute = attribute;
	}

	/**
	 * An ordered list of {@link UtilityTraceFunctionBarrier} objects.
	 *
	 * @return an ordered list of Utility trace function barriers.
	 */
	public List<UtilityTraceFunctionBarrier> getFunctionBarriers() {
		if (mFunctionBarriers == null) {
			// Built once, so the same list instance is returned on every call.
			mFunctionBarriers = new ListImpl<>(mCoreUtilityTraceFilter.getFunctionBarriers());
		}

		return mFunctionBarriers;
	}

	/**
	 * The {@link UtilityNearestNeighbor} definition.
	 *
	 * @return the UtilityNearestNeighbor used in the trace.
	 */
	public UtilityNearestNeighbor getNearestNeighbor() {
		if (mNearestNeighbor == null) {
			mNearestNeighbor = UtilityNearestNeighbor.createFromInternal(mCoreUtilityTraceFilter.getNearestNeighbor());
		}

		return mNearestNeighbor;
	}

	/**
	 * Sets the {@link UtilityNearestNeighbor} definition.
	 *
	 * @param uNN the UtilityNearestNeighbor to be used.
	 */
	public void setNearestNeighbor(UtilityNearestNeighbor uNN) {
		CoreUtilityNearestNeighbor coreUtilityNearestNeighbor =
				uNN == null ? null : uNN.getInternal();

		mCoreUtilityTraceFilter.setNearestNeighbor(coreUtilityNearestNeighbor);

		mNearestNeighbor = uNN;
	}

	/**
	 * An enum indicating the scope of the filter.
	 *
	 * @return the scope of the filter.
	 */
	public UtilityTraversabilityScope getScope() {
		// Not cached. Each call converts the current core scope.
		return CoreTypeConverterUtil.convertToPublic(mCoreUtilityTraceFilter.getScope());
	}

	/**
	 * An enum indicating the scope of the filter.
	 *
	 * @param scope the scope of this filter.
	 */
	public void setScope(UtilityTraversabilityScope scope) {
		// Unlike the other setters, null is rejected here, before any conversion or core call.
		Check.throwIfNull(scope, "scope");

		mCoreUtilityTraceFilter.setScope(CoreTypeConverterUtil.convertToInternal(scope));
	}

	/**
	 * A null core filter maps to null.
	 */
	public static UtilityTraceFilter createFromInternal(CoreUtilityTraceFilter coreUtilityTraceFilter) {
		return coreUtilityTraceFilter != null ? new UtilityTraceFilter(coreUtilityTraceFilter) : null;
	}

	public CoreUtilityTraceFilter getInternal() { return mCoreUtilityTraceFilter; }
}
