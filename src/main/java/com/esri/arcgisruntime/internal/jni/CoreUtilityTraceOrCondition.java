package com.esri.arcgisruntime.internal.jni;

/**
 A trace conditional expression where one condition OR another condition must be true for the result to match the filter.
 */

public class CoreUtilityTraceOrCondition extends CoreUtilityTraceConditionalExpression {

	private static native long nativeCreateWithTraceConditions(long left_expression, long right_expression);

	private static native long nativeGetLeftExpression(long handle);

	private static native long nativeGetRightExpression(long handle);

	/**
	 * A zero handle returns null. nativeDestroy is the static method inherited from
	 * CoreUtilityTraceConditionalExpression. It only runs if the superclass constructor already
	 * set a handle.
	 */
	public static CoreUtilityTraceOrCondition createCoreUtilityTraceOrConditionFromHandle(long handle){
		CoreUtilityTraceOrCondition result = null;
		if(handle != 0){
			result = new CoreUtilityTraceOrCondition();
			if(result.mHandle != 0)
				nativeDestroy(result.mHandle);
			result.setHandle(handle);
		}
		return result;
	}

	/**
	 * Private, so instances come only from the public constructor or the factory above.
	 */
	private CoreUtilityTraceOrCondition() {
	}

	/**
	 Creates a trace or condition with the specified trace conditions.

	 @param left_expression left expression of type TraceConditionalExpression.
	 @param right_expression right expression of type TraceConditionalExpression.
	 */
	public CoreUtilityTraceOrCondition(CoreUtilityTraceConditionalExpression left_expression, CoreUtilityTraceConditionalExpression right_expression) {
		// A null side is sent as handle 0.
		setHandle(nativeCreateWithTraceConditions(left_expression !=null ?  left_expression.getHandle() : 0, right_expression !=null ?  right_expression.getHandle() : 0));
	}

	/**
	 The Left trace conditional expression.
	 */
	public CoreUtilityTraceConditionalExpression getLeftExpression() {
		// Each call builds a new wrapper from the left handle through the superclass factory.
		return (CoreUtilityTraceConditionalExpression)CoreUtilityTraceConditionalExpression.createFromHandle(nativeGetLeftExpression(getHandle()));
	}

	/**
	 The right trace conditional expression.
	 */
	public CoreUtilityTraceConditionalExpression getRightExpression() {
		return (CoreUtilityTraceConditionalExpression)CoreUtilityTraceConditionalExpression.createFromHandle(nativeGetRightExpression(getHandle()));
	}


}
