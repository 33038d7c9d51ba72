/*
 * A trace result that carries geometry: a multipoint, a polygon and a polyline. Each is fetched
 * from native code on every call and wrapped by that geometry type's factory.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityGeometryTraceResult extends CoreUtilityTraceResult
{

	/**
	 * Returns null for handle 0; the private constructor makes this factory the only way other
	 * classes can create an instance.
	 */
	public static CoreUtilityGeometryTraceResult createCoreUtilityGeometryTraceResultFromHandle(long handle)
	{
			CoreUtilityGeometryTraceResult result = null;
			if (handle != 0)
			{
					result = new CoreUtilityGeometryTraceResult();
					if (result.mHandle != 0)
					{
							CoreUtilityGeometryTraceResult.nativeDestroy(result.mHandle);
					}

					result.setHandle(handle);
			}

			return result;
	}

	private CoreUtilityGeometryTraceResult()
	{

	}

	public CoreMultipoint getMultipoint()
	{
			return CoreMultipoint.createCoreMultipointFromHandle(nativeGetMultipoint(getHandle()));
	}

	public CorePolygon getPolygon()
	{
			return CorePolygon.createCorePolygonFromHandle(nativeGetPolygon(getHandle()));
	}

	public CorePolyline getPolyline()
	{
			return CorePolyline.createCorePolylineFromHandle(nativeGetPolyline(getHandle()));
	}

	private static native long nativeGetMultipoint(long handle);

	private static native long nativeGetPolygon(long handle);

	private static native long nativeGetPolyline(long handle);

}
