package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFunction;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A trace function that will be applied during the trace operation.
 */
public final class UtilityTraceFunction {

	/**
	 * Only the core object is fixed. The attribute and condition wrappers are filled lazily.
	 */
	private final CoreUtilityTraceFunction mCoreUtilityTraceFunction;
	private UtilityNetworkAttribute mUtilityNetworkAttribute;
	private UtilityTraceCondition mCondition;

	/**
	 * Wraps an existing core function. Only createFromInternal calls this.
	 */
	private UtilityTraceFunction(CoreUtilityTraceFunction coreUtilityTraceFunction) { mCoreUtilityTraceFunction = coreUtilityTraceFunction; }

	/**
	 * Creates a {@code UtilityTraceFunction}.
	 *
	 * @param functionType: The function type of the function.
	 * @param networkAttribute: The network attribute where the functions are operating.
	 */
	public UtilityTraceFunction(UtilityTraceFunctionType functionType,
								UtilityNetworkAttribute networkAttribute) {
		// Both arguments are checked before any core object is created, so bad input leaves
		// nothing half-built.
		Check.throwIfNull(functionType, "functionType");
        Check.throwIfNull(networkAttribute, "networkAttribute");

		// The arguments are not cached here. getNetworkAttribute and getCondition build fresh
		// wrappers from core on first call.
		mCoreUtilityTraceFunction =
				new CoreUtilityTraceFunction(CoreTypeConverterUtil.convertToInternal(functionType), networkAttribute.getInternal());
	}

	/**
	 * Creates a {@code UtilityTraceFunction}.
	 *
	 * @param functionType: The function type of the function.
	 * @param networkAttribute: The network attribute where the functions are operating.
	 * @param condition: A condition before the function is applied.
	 */
	public UtilityTraceFunction(UtilityTraceFunctionType functionType,
								UtilityNetworkAttribute networkAttribute,
								UtilityTraceCondition condition) {
        // This form requires a condition. Use the two-argument constructor for none; setCondition
        // accepts null later.
        Check.throwIfNull(functionType, "functionType");
        Check.throwIfNull(networkAttribute, "networkAttribute");
        Check.throwIfNull(condition, "condition");

		mCoreUtilityTraceFunction =
				new CoreUtilityTraceFunction(CoreTypeConverterUtil.convertToInternal(functionType), networkAttribute.getInternal(), condition.getInternal());
	}

	/**
	 * The function type of the function.
	 *
	 * @return the UtilityTraceFunctionType of this function.
	 */
	public UtilityTraceFunctionType getFunctionType() {
		// Not cached. Converted from core on each call.
		return CoreTypeConverterUtil.convertToPublic(mCoreUtilityTraceFunction.getFunctionType());
	}

	/**
	 * The network attribute where the functions are operating.
	 *
	 * @return the UtilityNetworkAttribute on which the functions are operating.
	 */
	public UtilityNetworkAttribute getNetworkAttribute() {
		if (mUtilityNetworkAttribute == null) {
			mUtilityNetworkAttribute = UtilityNetworkAttribute.createFromInternal(mCoreUtilityTraceFunction.getNetworkAttribute());
		}

		return mUtilityNetworkAttribute;
	}

	/**
	 * A condition before the function is applied.
	 *
	 * @return the condition of the function.
	 */
	public UtilityTraceCondition getCondition() {
		if (mCondition == null) {
			mCondition = CoreTypeConverterUtil.convertToPublic(mCoreUtilityTraceFunction.getCondition());
		}
		return mCondition;
	}

	/**
	 * Sets a condition before the function is applied.
	 *
	 * @param condition the condition to be applied to the function.
	 */
	public void setCondition(UtilityTraceCondition condition) {
		// Null clears the condition. The cache is written before core.
		mCondition = condition;

		mCoreUtilityTraceFunction.setCondition(condition == null ? null : condition.getInternal());
	}

	/**
	 * A null core function maps to null.
	 */
	public static UtilityTraceFunction createFromInternal(CoreUtilityTraceFunction coreUtilityTraceFunction) {
		return coreUtilityTraceFunction != null ? new UtilityTraceFunction(coreUtilityTraceFunction) : null;
	}

	public CoreUtilityTraceFunction getInternal() { return mCoreUtilityTraceFunction; }
}
