/*
 * Wraps a native related-features popup definition held by a handle. It exposes a show flag and a
 * sort-order vector through getter/setter pairs that forward to static native methods.
 * Factory-built instances adopt the given handle, and the native object is destroyed once, by
 * dispose() or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupRelatedFeaturesDefinition
{
    static
    {
      // Initializes the runtime before any native method of this class can run.
      ArcGISRuntimeEnvironment.initialize();
    }

    public static CorePopupRelatedFeaturesDefinition createCorePopupRelatedFeaturesDefinitionFromHandle(long handle)
    {
      if (handle == 0)
        return null;

      // The constructor's own native object is destroyed so that the wrapper owns only the
      // supplied handle.
      CorePopupRelatedFeaturesDefinition result = new CorePopupRelatedFeaturesDefinition();
      if (result.mHandle != 0)
nativeDestroy(result.mHandle);

      result.setHandle(handle);
      return result;
    }

    protected long mHandle;
    /**
     * Guards release so that it happens once, even if dispose() and the finalizer race.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    // Constructor
    public CorePopupRelatedFeaturesDefinition()
    {
      setHandle(nativeCreate());
    }

    // Gets the handle value for this native object.
    public long getHandle() { return mHandle; }

    // show_related_features
public boolean getShowRelatedFeatures()
{
	 return nativeGetShowRelatedFeatures(getHandle());
}

public void setShowRelatedFeatures(boolean show_related_features)
{
	 nativeSetShowRelatedFeatures(getHandle(), show_related_features);
}

    // sort_order
public CoreVector getSortOrder()
{
	 // Each call wraps the returned handle in a new CoreVector.
	 return CoreVector.createCoreVectorFromHandle(nativeGetSortOrder(getHandle()));
}

public void setSortOrder(CoreVector sort_order)
{
	 // Null is passed to native code as handle 0.
	 nativeSetSortOrder(getHandle(), sort_order != null ? sort_order.getHandle() : 0);
}


    // Finalize
	@Override
	protected void finalize() throws Throwable {
		try
		{
			disposeInner();
		}
		catch (Exception e)
		{
		    System.err.println("Error - exception thrown in finalizer of CorePopupRelatedFeaturesDefinition.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			// Runs after disposal even when release threw, so the base finalizer is never skipped.
			super.finalize();
		}
	}

	// Set the handle.
	protected void setHandle(long handle) { mHandle = handle; }

    // dispose()
    public void dispose()
    {
      disposeInner();
    }

	// dispose()
	private void disposeInner()
	{
		// Only the first caller destroys the handle; later calls find the flag set and return.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
				nativeDestroy(getHandle());

			setHandle(0);
		}
	}

	// JNI methods
	private static native long nativeCreate();
	protected static native void nativeDestroy(long handle);
private static native boolean nativeGetShowRelatedFeatures(long handle);
private static native void nativeSetShowRelatedFeatures(long handle, boolean show_related_features);
private static native long nativeGetSortOrder(long handle);
private static native void nativeSetSortOrder(long handle, long sort_order);

}
