/*
 * A trace result that reads its function outputs from native code as a CoreArray through the
 * inherited handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityFunctionTraceResult extends CoreUtilityTraceResult
{

	/**
	 * Returns null for handle 0; otherwise it wraps the handle in an instance made by the private
	 * constructor, which is the only way other classes can obtain one.
	 */
	public static CoreUtilityFunctionTraceResult createCoreUtilityFunctionTraceResultFromHandle(long handle)
	{
			CoreUtilityFunctionTraceResult result = null;
			if (handle != 0)
			{
					result = new CoreUtilityFunctionTraceResult();
					if (result.mHandle != 0)
					{
							CoreUtilityFunctionTraceResult.nativeDestroy(result.mHandle);
					}

					result.setHandle(handle);
			}

			return result;
	}

	private CoreUtilityFunctionTraceResult()
	{

	}

	public CoreArray getFunctionOutputs()
	{
			return CoreArray.createFromHandle(nativeGetFunctionOutputs(getHandle()));
	}

	private static native long nativeGetFunctionOutputs(long handle);

}
