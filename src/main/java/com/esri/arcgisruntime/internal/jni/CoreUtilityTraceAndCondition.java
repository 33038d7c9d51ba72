package com.esri.arcgisruntime.internal.jni;

/**
 * UtilityTraceAndCondition is a type of trace condition that determines if both sides of the condition should be considered for filter or barrier, for example, the same asset group and same asset type of the Fuse in series with a transformer. Unlike UtilityTraceOrCondition where either side of the condition must be true, both sides are required to be true.
 */
public class CoreUtilityTraceAndCondition extends CoreUtilityTraceConditionalExpression
{
	/**
	 * Wraps a handle as an AND condition without checking its native type; a zero handle gives
	 * null. The dispatching createFromHandle sends UTILITYTRACEANDCONDITION handles here.
	 */
	static public CoreUtilityTraceAndCondition createCoreUtilityTraceAndConditionFromHandle(long handle)
	{
		CoreUtilityTraceAndCondition result = null;

		if (handle != 0) {
			result = new CoreUtilityTraceAndCondition();

            if (result.mHandle != 0) {

                CoreUtilityTraceAndCondition.nativeDestroy(result.mHandle);
            }

			result.setHandle(handle);
		}

		return result;
	}

	/**
	 * Private, so instances come only from the handle factory or the two-expression constructor.
	 */
	private CoreUtilityTraceAndCondition()
	{

	}

	public CoreUtilityTraceAndCondition(CoreUtilityTraceConditionalExpression left_expression,

									   CoreUtilityTraceConditionalExpression right_expression)
	{
		// Neither expression wrapper is stored in this object. Only their handles reach native
		// code, with a null expression sent as 0.
		setHandle(nativeCreateWithTraceConditions(left_expression != null ? left_expression.getHandle():0, right_expression != null ? right_expression.getHandle():0));
	}

	static private native long nativeCreateWithTraceConditions(long left_expression, long right_expression);


    /** Gets the left side of the UtilityTraceAndCondition. */
	public  CoreUtilityTraceConditionalExpression getLeftExpression()
	{
		// Each call builds a new wrapper chosen by the native type. The cast throws
		// ClassCastException if that wrapper is not a conditional expression.
		return (CoreUtilityTraceConditionalExpression) CoreUtilityTraceConditionalExpression.createFromHandle(nativeGetLeftExpression(getHandle()));
	}

	static private native long nativeGetLeftExpression(long handle);


    /** Gets the right side of the UtilityTraceAndCondition. */
	public  CoreUtilityTraceConditionalExpression getRightExpression()
	{
		return (CoreUtilityTraceConditionalExpression) CoreUtilityTraceConditionalExpression.createFromHandle(nativeGetRightExpression(getHandle()));
	}

	static private native long nativeGetRightExpression(long handle);


}
