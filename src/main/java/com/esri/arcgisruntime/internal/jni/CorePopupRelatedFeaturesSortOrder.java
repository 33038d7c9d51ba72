/*
 * Wraps a native sort-order entry for related features held by a handle. It holds an order-by
 * field, exposed as a CoreOrderBy, and a relationship id passed as a long. Accessors forward
 * getHandle() to static native methods. Factory-built instances take ownership of the given
 * handle, and the native object is destroyed once, by dispose() or the finalizer, after which the
 * handle reads 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupRelatedFeaturesSortOrder
{
    static
    {
      // Initializes the runtime before any native method of this class runs.
      ArcGISRuntimeEnvironment.initialize();
    }

    public static CorePopupRelatedFeaturesSortOrder createCorePopupRelatedFeaturesSortOrderFromHandle(long handle)
    {
      if (handle == 0)
        return null;

      // Destroys the native object the constructor just made, then adopts the supplied handle; a 0
      // handle gives null instead.
      CorePopupRelatedFeaturesSortOrder result = new CorePopupRelatedFeaturesSortOrder();
      if (result.mHandle != 0)
nativeDestroy(result.mHandle);

      result.setHandle(handle);
      return result;
    }

    protected long mHandle;
    /**
     * Ensures the native object is released at most once across threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    // Constructor
    public CorePopupRelatedFeaturesSortOrder()
    {
      setHandle(nativeCreate());
    }

    // Gets the handle value for this native object.
    public long getHandle() { return mHandle; }

    // order_by_field
public CoreOrderBy getOrderByField()
{
	 // Each call builds a new CoreOrderBy around the handle returned by native code.
	 return CoreOrderBy.createCoreOrderByFromHandle(nativeGetOrderByField(getHandle()));
}

public void setOrderByField(CoreOrderBy order_by_field)
{
	 // Null clears the field by sending handle 0.
	 nativeSetOrderByField(getHandle(), order_by_field != null ? order_by_field.getHandle() : 0);
}

    // relationship_id
public long getRelationshipId()
{
	 return nativeGetRelationshipId(getHandle());
}

public void setRelationshipId(long relationship_id)
{
	 nativeSetRelationshipId(getHandle(), relationship_id);
}


    // Finalize
	@Override
	protected void finalize() throws Throwable {
		try
		{
			// Errors here are printed, not rethrown, and super.finalize() still runs.
			disposeInner();
		}
		catch (Exception e)
		{
		    System.err.println("Error - exception thrown in finalizer of CorePopupRelatedFeaturesSortOrder.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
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
		// The first caller destroys the native object and zeroes the handle; later calls do
		// nothing.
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
private static native long nativeGetOrderByField(long handle);
private static native void nativeSetOrderByField(long handle, long order_by_field);
private static native long nativeGetRelationshipId(long handle);
private static native void nativeSetRelationshipId(long handle, long relationship_id);

}
