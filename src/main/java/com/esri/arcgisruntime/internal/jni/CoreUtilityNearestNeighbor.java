/*
 * Wraps a native nearest-neighbor setting for utility network traces: a cost network attribute, a
 * neighbor count, and asset types, categories or both. The constructor is protected and creates no
 * native object. Callers therefore get instances from the three createWith factories, which send
 * their arguments as handles (null as 0) and adopt the handle that comes back. Getters read fields
 * back through JNI and wrap array and attribute handles in new Java objects. Disposal uses one
 * atomic flag, so the native object is destroyed at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityNearestNeighbor 
{
	/**
	 * Address of the native object; it stays 0 until a factory adopts a handle, and is reset to 0
	 * after disposal.
	 */
	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	public static CoreUtilityNearestNeighbor createCoreUtilityNearestNeighborFromHandle(long handle)
	{
		CoreUtilityNearestNeighbor result = null;
		if (handle != 0)
		{
			// Makes an empty wrapper through the protected constructor; the adopted handle is set
			// just below.
			result = new CoreUtilityNearestNeighbor();
			
			if (result.mHandle != 0)
			{
				nativeDestroy(result.mHandle);
			}
			
			result.setHandle(handle);
		}
		
		return result;
	}

	/**
	 * Allocates nothing native, so an instance built here and never given a handle holds 0.
	 */
	protected CoreUtilityNearestNeighbor()
	{
	}

	public long getHandle() {
		return mHandle;
	}

	public CoreArray getAssetTypes()
	{
		long handle = nativeGetAssetTypes(getHandle());
		// The native array handle is wrapped by CoreArray.createFromHandle on each call.
		return CoreArray.createFromHandle(handle);
	}

	public CoreArray getCategories()
	{
		long handle = nativeGetCategories(getHandle());
		return CoreArray.createFromHandle(handle);
	}

	public CoreUtilityNetworkAttribute getCostNetworkAttribute()
	{
		long handle = nativeGetCostNetworkAttribute(getHandle());
		return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(handle);
	}

	public int getCount()
	{
		// The count comes back as a plain int, so no wrapper or handle is involved.
		return nativeGetCount(getHandle());
	}

	public static CoreUtilityNearestNeighbor createWithAssetTypes(CoreUtilityNetworkAttribute cost_network_attribute, int count, CoreVector asset_types)
	{
		// The cost attribute and asset-type vector go over as handles, with null sent as 0. If the
		// native call returns 0, the factory returns null.
		long handle = nativeCreateWithAssetTypes(cost_network_attribute != null ? cost_network_attribute.getHandle() : 0, count, asset_types != null ? asset_types.getHandle() : 0);
		return createCoreUtilityNearestNeighborFromHandle(handle);
	}

	public static CoreUtilityNearestNeighbor createWithAssetTypesAndCategories(CoreUtilityNetworkAttribute cost_network_attribute, int count, CoreVector asset_types, CoreVector categories)
	{
		// Both the asset-type and category vectors are passed, each as 0 when null, along with the
		// count.
		long handle = nativeCreateWithAssetTypesAndCategories(cost_network_attribute != null ? cost_network_attribute.getHandle() : 0, count, asset_types != null ? asset_types.getHandle() : 0, categories != null ? categories.getHandle() : 0);
		return createCoreUtilityNearestNeighborFromHandle(handle);
	}

	public static CoreUtilityNearestNeighbor createWithCategories(CoreUtilityNetworkAttribute cost_network_attribute, int count, CoreVector categories)
	{
		// Same as createWithAssetTypes, but the vector holds categories instead.
		long handle = nativeCreateWithCategories(cost_network_attribute != null ? cost_network_attribute.getHandle() : 0, count, categories != null ? categories.getHandle() : 0);
		return createCoreUtilityNearestNeighborFromHandle(handle);
	}

	@Override
	protected void finalize() throws Throwable 
	{
		try
		{
			// Shares disposeInner with dispose, so if dispose already ran, finalization does not
			// destroy the native object again.
			disposeInner();
		}
		catch(Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of CoreUtilityNearestNeighbor.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	protected void setHandle(long handle) 
	{
		this.mHandle = handle;
	}

	public void dispose()
	{
		disposeInner();
	}
	
	private void disposeInner()
	{
		// The atomic compare-and-set makes destruction happen at most once, even when dispose and
		// the finalizer run on different threads.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
			{
				nativeDestroy(getHandle());
			}
			
			// clear the handle so the destroyed native object is not used again
			setHandle(0);
		}
	}


	protected static native void nativeDestroy(long handle);

	private static native long nativeGetAssetTypes(long handle);
	private static native long nativeGetCategories(long handle);
	private static native long nativeGetCostNetworkAttribute(long handle);
	private static native int nativeGetCount(long handle);
	private static native long nativeCreateWithAssetTypes(long costNetworkAttribute, int count, long assetTypes);
	private static native long nativeCreateWithAssetTypesAndCategories(long costNetworkAttribute, int count, long assetTypes, long categories);
	private static native long nativeCreateWithCategories(long costNetworkAttribute, int count, long categories);
}
