/*
 * A trace result whose elements are read from native code as a CoreArray through the inherited
 * handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityElementTraceResult extends CoreUtilityTraceResult
{

	/**
	 * Returns null for handle 0; otherwise it wraps the handle in an instance made by the private
	 * constructor.
	 */
	public static CoreUtilityElementTraceResult createCoreUtilityElementTraceResultFromHandle(long handle)
	{
			CoreUtilityElementTraceResult result = null;
			if (handle != 0)
			{
					result = new CoreUtilityElementTraceResult();
					if (result.mHandle != 0)
					{
							CoreUtilityElementTraceResult.nativeDestroy(result.mHandle);
					}

					result.setHandle(handle);
			}

			return result;
	}

	private CoreUtilityElementTraceResult()
	{

	}

	public CoreArray getElements()
	{
			return CoreArray.createFromHandle(nativeGetElements(getHandle()));
	}

	private static native long nativeGetElements(long handle);

}
