package com.esri.arcgisruntime.internal.jni;

/**
 * UtilityTraceConditionalExpression is the base class for types of conditions that can be applied to filter or barrier. A utility trace condition with conditional expression can activate either a category, a network attribute or an expression that evaluates two conditions. A conditional expression can be created using a UtilityCategoryComparison, UtilityNetworkAttributeComparison, UtilityTraceAndCondition, or UtilityTraceOrCondition object.
 */
public class CoreUtilityTraceConditionalExpression extends CoreUtilityTraceCondition
{
	/**
	 * Wraps the handle as this intermediate type only. Unlike createFromHandle, it does not
	 * dispatch to the AND, OR or comparison subclasses.
	 */
	static public CoreUtilityTraceConditionalExpression createCoreUtilityTraceConditionalExpressionFromHandle(long handle)
	{
		CoreUtilityTraceConditionalExpression result = null;

		if (handle != 0) {
			result = new CoreUtilityTraceConditionalExpression();

            if (result.mHandle != 0) {

                CoreUtilityTraceConditionalExpression.nativeDestroy(result.mHandle);
            }

			result.setHandle(handle);
		}

		return result;
	}


	/**
	 * Protected so subclasses can call it. Their factory or constructor sets the handle
	 * afterwards.
	 */
	protected CoreUtilityTraceConditionalExpression()
	{

	}


}
