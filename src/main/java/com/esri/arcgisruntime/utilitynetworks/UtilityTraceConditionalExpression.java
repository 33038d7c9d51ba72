/*
 * Abstract base for conditional trace expressions: it hands its core expression handle to
 * UtilityTraceCondition and also keeps it here, so both levels wrap the same core object.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceConditionalExpression;

/**
 * An expression using field values to produce a conditional.
 */
public abstract class UtilityTraceConditionalExpression extends UtilityTraceCondition {

	/**
	 * Held with the narrower type so getInternal can return it without a cast.
	 */
	private final CoreUtilityTraceConditionalExpression mCoreUtilityTraceConditionalExpression;

	protected UtilityTraceConditionalExpression(CoreUtilityTraceConditionalExpression coreUtilityTraceConditionalExpression) {
		super(coreUtilityTraceConditionalExpression);
		mCoreUtilityTraceConditionalExpression = coreUtilityTraceConditionalExpression;
	}

	/**
	 * Overrides with a covariant return type.
	 */
	@Override
	public CoreUtilityTraceConditionalExpression getInternal() { return mCoreUtilityTraceConditionalExpression; }
}
