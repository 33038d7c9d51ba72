/*
 * Wraps a native category comparison behind a long handle. This is a trace condition that tests a
 * category with an operator. The static factory adopts an existing handle, while the two
 * constructors ask native code to build a new comparison from a category object or a category
 * name. The getters read the category and operator back through that handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityCategoryComparison extends CoreUtilityTraceConditionalExpression
{

	/**
	 * Returns null for handle 0; otherwise it wraps the given handle in a new instance made by the
	 * private constructor.
	 */
	public static CoreUtilityCategoryComparison createCoreUtilityCategoryComparisonFromHandle(long handle)
	{
			CoreUtilityCategoryComparison result = null;
			if (handle != 0)
			{
					result = new CoreUtilityCategoryComparison();
					if (result.mHandle != 0)
					{
							CoreUtilityCategoryComparison.nativeDestroy(result.mHandle);
					}

					result.setHandle(handle);
			}

			return result;
	}

	private CoreUtilityCategoryComparison()
	{

	}

	public CoreUtilityCategoryComparison(CoreUtilityCategory category, CoreUtilityCategoryComparisonOperator comparison_operator)
	{
			// A null category is sent to native code as handle 0.
			long category_handle = category != null ? category.getHandle() : 0;
			setHandle(nativeCreateWithCategory(category_handle, comparison_operator.getValue()));
	}

	public CoreUtilityCategoryComparison(String category_name, CoreUtilityCategoryComparisonOperator comparison_operator)
	{
			setHandle(nativeCreateWithCategoryName(category_name, comparison_operator.getValue()));
	}

	public CoreUtilityCategory getCategory()
	{
			return CoreUtilityCategory.createCoreUtilityCategoryFromHandle(nativeGetCategory(getHandle()));
	}

	public CoreUtilityCategoryComparisonOperator getComparisonOperator()
	{
			return CoreUtilityCategoryComparisonOperator.fromValue(nativeGetComparisonOperator(getHandle()));
	}

	private static native long nativeCreateWithCategory(long category, int comparison_operator);

	private static native long nativeCreateWithCategoryName(String category_name, int comparison_operator);

	private static native long nativeGetCategory(long handle);

	private static native int nativeGetComparisonOperator(long handle);

}
