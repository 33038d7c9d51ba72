/*
 * Wraps a native query-parameters object that is reached through a long handle. The public
 * constructor creates a new native object, while the static factory adopts a handle that already
 * exists. Four getter and setter pairs read and write the vector fields (creators, global IDs,
 * names, tags) by passing handles across JNI, and a null vector is sent as 0. Both dispose and the
 * finalizer go through disposeInner, whose atomic flag lets the native destroy run at most once;
 * after that the handle is 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityNamedTraceConfigurationQueryParameters 
{
	/**
	 * Address of the native object; 0 means there is none or it has already been destroyed.
	 */
	protected long mHandle;

	/**
	 * Flipped once by disposeInner, so that an explicit dispose racing with the finalizer cannot
	 * destroy the native object twice.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static
	{
		// Runs once when the class loads, before any native method of this class can be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	public static CoreUtilityNamedTraceConfigurationQueryParameters createCoreUtilityNamedTraceConfigurationQueryParametersFromHandle(long handle)
	{
		CoreUtilityNamedTraceConfigurationQueryParameters result = null;
		// A handle of 0 gives null rather than a wrapper around nothing.
		if (handle != 0)
		{
			result = new CoreUtilityNamedTraceConfigurationQueryParameters();
			
			// The no-argument constructor has already made its own native object, so it is
			// destroyed here before the adopted handle replaces it; otherwise it would leak.
			if (result.mHandle != 0)
			{
				nativeDestroy(result.mHandle);
			}
			
			result.setHandle(handle);
		}
		
		return result;
	}

	public CoreUtilityNamedTraceConfigurationQueryParameters()
	{
		long handle = nativeCreate();

		setHandle(handle);
	}

	public long getHandle() {
		return mHandle;
	}

	public CoreVector getCreators()
	{
		// Each call wraps the native vector handle in a new CoreVector object.
		long handle = nativeGetCreators(getHandle());
		return CoreVector.createCoreVectorFromHandle(handle);
	}

	public void setCreators(CoreVector creators)
	{
		// A null vector is passed to the native side as handle 0.
		nativeSetCreators(getHandle(), creators != null ? creators.getHandle() : 0);
	}

	public CoreVector getGlobalIds()
	{
		long handle = nativeGetGlobalIds(getHandle());
		return CoreVector.createCoreVectorFromHandle(handle);
	}

	public void setGlobalIds(CoreVector global_ids)
	{
		nativeSetGlobalIds(getHandle(), global_ids != null ? global_ids.getHandle() : 0);
	}

	public CoreVector getNames()
	{
		long handle = nativeGetNames(getHandle());
		return CoreVector.createCoreVectorFromHandle(handle);
	}

	public void setNames(CoreVector names)
	{
		nativeSetNames(getHandle(), names != null ? names.getHandle() : 0);
	}

	public CoreVector getTags()
	{
		long handle = nativeGetTags(getHandle());
		return CoreVector.createCoreVectorFromHandle(handle);
	}

	public void setTags(CoreVector tags)
	{
		nativeSetTags(getHandle(), tags != null ? tags.getHandle() : 0);
	}

	@Override
	protected void finalize() throws Throwable 
	{
		try
		{
			disposeInner();
		}
		catch(Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of CoreUtilityNamedTraceConfigurationQueryParameters.\n" + e.getMessage());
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
		// Only the first caller wins the compare-and-set; every later call, from dispose or the
		// finalizer, does nothing.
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

	private static native long nativeCreate();
	private static native long nativeGetCreators(long handle);
	private static native void nativeSetCreators(long handle, long creators);
	private static native long nativeGetGlobalIds(long handle);
	private static native void nativeSetGlobalIds(long handle, long global_ids);
	private static native long nativeGetNames(long handle);
	private static native void nativeSetNames(long handle, long names);
	private static native long nativeGetTags(long handle);
	private static native void nativeSetTags(long handle, long tags);
}
