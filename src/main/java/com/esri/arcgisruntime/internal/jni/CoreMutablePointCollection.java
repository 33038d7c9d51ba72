/*
 * Wraps a native, editable collection of points by handle and forwards size, lookup and edit calls
 * to static native methods. Points are passed as CorePoint handles or as raw x, y and optional z
 * coordinates. Whole collections can be appended from either a mutable or an immutable collection.
 * Each object argument crosses as its handle, with null sent as 0, and getPoint wraps returned
 * handles with CorePoint's factory. The wrapper owns its native object, and disposal destroys it
 * at most once and then sets the handle to 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreMutablePointCollection
{
	/**
	 * Native address of the collection; it is 0 before setHandle and after disposal.
	 */
	protected long mHandle;
    /**
     * Makes disposal one-shot across dispose, the finalizer and concurrent callers.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	// instantiate an instance of this class from a given handle
	public static CoreMutablePointCollection createCoreMutablePointCollectionFromHandle(long handle)
	{
		// Returns null for a 0 handle. Otherwise the new wrapper takes ownership, so its disposal
		// destroys that native collection.
		CoreMutablePointCollection result = null;
    	// null 0 handle case
		if (0 != handle)
		{
			// create new instance
			result = new CoreMutablePointCollection();
			// check whether we had default handle value
			if (0 != result.mHandle)
		    	// destroy old pointer
				CoreMutablePointCollection.nativeDestroy(result.mHandle);
			// set the internal handle
			result.setHandle(handle);
		}
		return result;
	}

	/**
	 * instantiate a new instance of this class.
	 * does not allocate a new native instance.
	 */
	protected CoreMutablePointCollection()
	{
	}

    /**
     * A null spatial reference is sent as handle 0, and the handle returned for the new collection
     * is stored as it is.
     */
    public CoreMutablePointCollection(CoreSpatialReference spatial_reference)
    {
        long arg1 = (spatial_reference != null) ? spatial_reference.getHandle() : 0;
        long handle = nativeCreateWithSpatialReference(arg1);
        setHandle(handle);
    }

    public long getHandle()
    {
        return mHandle;
    }

    public boolean getIsEmpty()
    {
        boolean value = nativeGetIsEmpty(getHandle());
        return value;
    }

    public long getSize()
    {
        long value = nativeGetSize(getHandle());
        return value;
    }

    public com.esri.arcgisruntime.internal.jni.CoreSpatialReference getSpatialReference()
    {
        long handle = nativeGetSpatialReference(getHandle());
        com.esri.arcgisruntime.internal.jni.CoreSpatialReference value = com.esri.arcgisruntime.internal.jni.CoreSpatialReference.createCoreSpatialReferenceFromHandle(handle);
        return value;
    }

    public long addPoint(com.esri.arcgisruntime.internal.jni.CorePoint point)
    {
        // A null point is forwarded as 0, and the native result is returned unchanged.
        long arg1 = (point != null) ? point.getHandle() : 0;
        long value = nativeAddPoint(getHandle(), arg1);
        return value;
    }

    public long addPointXY(double x, double y)
    {
        // Passes only coordinates, so no CorePoint wrapper is involved.
        long value = nativeAddPointXY(getHandle(), x, y);
        return value;
    }

    public long addPointXYZ(double x, double y, double z)
    {
        long value = nativeAddPointXYZ(getHandle(), x, y, z);
        return value;
    }

    public void addPoints(com.esri.arcgisruntime.internal.jni.CoreMutablePointCollection points)
    {
        // Appends another mutable collection by handle, with null sent as 0. The source wrapper
        // keeps its own handle and disposal.
        long arg1 = (points != null) ? points.getHandle() : 0;
        nativeAddPoints(getHandle(), arg1);
    }

    public void addPointsFromImmutable(com.esri.arcgisruntime.internal.jni.CoreImmutablePointCollection points)
    {
        // Immutable sources have their own native entry point; the handle is passed the same way,
        // with null sent as 0.
        long arg1 = (points != null) ? points.getHandle() : 0;
        nativeAddPointsFromImmutable(getHandle(), arg1);
    }

    public com.esri.arcgisruntime.internal.jni.CorePoint getPoint(long index)
    {
        // Each call reads the point from native code and wraps the handle through CorePoint's
        // factory; nothing is cached here.
        long handle = nativeGetPoint(getHandle(), index);
        com.esri.arcgisruntime.internal.jni.CorePoint value = com.esri.arcgisruntime.internal.jni.CorePoint.createCorePointFromHandle(handle);
        return value;
    }

    public long indexOf(com.esri.arcgisruntime.internal.jni.CorePoint point)
    {
        // The point is looked up by its handle, with null sent as 0, and the native result is
        // returned unchanged.
        long arg1 = (point != null) ? point.getHandle() : 0;
        long value = nativeIndexOf(getHandle(), arg1);
        return value;
    }

    public void insertPoint(long point_index, com.esri.arcgisruntime.internal.jni.CorePoint point)
    {
        // Inserts at point_index; there is no return value, unlike the add methods.
        long arg2 = (point != null) ? point.getHandle() : 0;
        nativeInsertPoint(getHandle(), point_index, arg2);
    }

    public void insertPointXY(long point_index, double x, double y)
    {
        nativeInsertPointXY(getHandle(), point_index, x, y);
    }

    public void insertPointXYZ(long point_index, double x, double y, double z)
    {
        nativeInsertPointXYZ(getHandle(), point_index, x, y, z);
    }

    public void removeAll()
    {
        // Clears the points natively but leaves the collection alive for further edits.
        nativeRemoveAll(getHandle());
    }

    public void removePoint(long point_index)
    {
        nativeRemovePoint(getHandle(), point_index);
    }

    public void setPoint(long point_index, com.esri.arcgisruntime.internal.jni.CorePoint point)
    {
        long arg2 = (point != null) ? point.getHandle() : 0;
        // Replaces the point at point_index with the given handle, or with 0 when point is null.
        nativeSetPoint(getHandle(), point_index, arg2);
    }


    /**
     * Releases the native collection on garbage collection when dispose was skipped. Any exception
     * is printed, and super.finalize runs in the finally block.
     */
    @Override
    protected void finalize() throws Throwable
    {
        try {
            // check for native peer
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreMutablePointCollection.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    // native methods
    protected static native void nativeDestroy(long handle);

    /**
     * Every entry point takes the collection's handle first, and object arguments are handles with
     * 0 for null.
     */
    private static native long nativeAddPoint(long handle, long point);
    private static native long nativeAddPointXY(long handle, double x, double y);
    private static native long nativeAddPointXYZ(long handle, double x, double y, double z);
    private static native void nativeAddPoints(long handle, long points);
    private static native void nativeAddPointsFromImmutable(long handle, long points);
    private static native long nativeCreateWithSpatialReference(long spatial_reference);
    private static native boolean nativeGetIsEmpty(long handle);
    private static native long nativeGetPoint(long handle, long index);
    private static native long nativeGetSize(long handle);
    private static native long nativeGetSpatialReference(long handle);
    private static native long nativeIndexOf(long handle, long point);
    private static native void nativeInsertPoint(long handle, long point_index, long point);
    private static native void nativeInsertPointXY(long handle, long point_index, double x, double y);
    private static native void nativeInsertPointXYZ(long handle, long point_index, double x, double y, double z);
    private static native void nativeRemoveAll(long handle);
    private static native void nativeRemovePoint(long handle, long point_index);
    private static native void nativeSetPoint(long handle, long point_index, long point);

	// Initialize the class
	static
	{
        // Runs on class initialization, before any static native call in this class.
        ArcGISRuntimeEnvironment.initialize();
	}

    /**
     * Stores the new handle without releasing the old one.
     */
    protected void setHandle(long handle)
    {
        mHandle = handle;
    }
    
    public void dispose()
    {
        disposeInner();
    }
    
    /**
     * compareAndSet admits one caller; a 0 handle skips nativeDestroy, and the handle is reset to
     * 0 afterwards.
     */
    private void disposeInner()
    {
        if(mDisposed.compareAndSet(false, true))
        {
            if (0 != getHandle())
                CoreMutablePointCollection.nativeDestroy(getHandle());
            this.setHandle(0);
        }        
    }

}
