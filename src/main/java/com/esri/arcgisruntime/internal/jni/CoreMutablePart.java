/*
 * Wraps a native mutable part that is reached through a long handle, and forwards each query and
 * edit to a static native method that takes that handle as its first argument. Point, segment and
 * spatial reference arguments are passed as their own handles, with null sent as 0. Results that
 * are handles come back wrapped by the matching class's factory. The wrapper owns its handle:
 * dispose or finalization destroys the native object once and resets the handle to 0, and every
 * later forwarding call then passes 0. A static initializer prepares the runtime environment
 * before any native method of the class can run.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreMutablePart
{
	/**
	 * Address of the native part, where 0 means there is no native object: the protected
	 * constructor leaves it at 0, and disposal sets it back to 0.
	 */
	protected long mHandle;
    /**
     * Becomes true on the first call to disposeInner, so the native object is destroyed at most
     * once even if dispose and the finalizer both run, or if several threads call dispose
     * together.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	// instantiate an instance of this class from a given handle
	public static CoreMutablePart createCoreMutablePartFromHandle(long handle)
	{
		// A 0 handle gives null. Any other handle goes to a new wrapper made with the protected
		// constructor, and that wrapper then owns the handle, so its dispose or finalizer destroys
		// that native object.
		CoreMutablePart result = null;
    	// null 0 handle case
		if (0 != handle)
		{
			// create new instance
			result = new CoreMutablePart();
			// check whether we had default handle value
			if (0 != result.mHandle)
		    	// destroy old pointer
				CoreMutablePart.nativeDestroy(result.mHandle);
			// set the internal handle
			result.setHandle(handle);
		}
		return result;
	}

	/**
	 * instantiate a new instance of this class.
	 * does not allocate a new native instance.
	 */
	protected CoreMutablePart()
	{
	}

    /**
     * Allocates a new native part. A null spatial reference is sent as handle 0, and whatever
     * handle native code returns is stored as it is.
     */
    public CoreMutablePart(CoreSpatialReference spatial_reference)
    {
        long arg1 = (spatial_reference != null) ? spatial_reference.getHandle() : 0;
        long handle = nativeCreateWithSpatialReference(arg1);
        setHandle(handle);
    }

    public long getHandle()
    {
        return mHandle;
    }

    public com.esri.arcgisruntime.internal.jni.CorePoint getEndPoint()
    {
        // Calls native code on every call with no caching here, then hands the returned handle to
        // CorePoint's factory.
        long handle = nativeGetEndPoint(getHandle());
        com.esri.arcgisruntime.internal.jni.CorePoint value = com.esri.arcgisruntime.internal.jni.CorePoint.createCorePointFromHandle(handle);
        return value;
    }

    public boolean getHasCurves()
    {
        // The value comes straight from native code and is not cached, so it reflects any segments
        // added or replaced since the last call.
        boolean value = nativeGetHasCurves(getHandle());
        return value;
    }

    public boolean getIsEmpty()
    {
        boolean value = nativeGetIsEmpty(getHandle());
        return value;
    }

    public long getPointCount()
    {
        // Point and segment counts are read from native code on each call, so they follow any
        // insert or remove made through this wrapper.
        long value = nativeGetPointCount(getHandle());
        return value;
    }

    public long getSegmentCount()
    {
        long value = nativeGetSegmentCount(getHandle());
        return value;
    }

    public com.esri.arcgisruntime.internal.jni.CoreSpatialReference getSpatialReference()
    {
        long handle = nativeGetSpatialReference(getHandle());
        com.esri.arcgisruntime.internal.jni.CoreSpatialReference value = com.esri.arcgisruntime.internal.jni.CoreSpatialReference.createCoreSpatialReferenceFromHandle(handle);
        return value;
    }

    public com.esri.arcgisruntime.internal.jni.CorePoint getStartPoint()
    {
        long handle = nativeGetStartPoint(getHandle());
        com.esri.arcgisruntime.internal.jni.CorePoint value = com.esri.arcgisruntime.internal.jni.CorePoint.createCorePointFromHandle(handle);
        return value;
    }

    public long addPoint(com.esri.arcgisruntime.internal.jni.CorePoint point)
    {
        // A null point is forwarded as handle 0, and the native long result is returned unchanged.
        long arg1 = (point != null) ? point.getHandle() : 0;
        long value = nativeAddPoint(getHandle(), arg1);
        return value;
    }

    public long addPointXY(double x, double y)
    {
        // Only coordinates cross to native code here, so no CorePoint wrapper is needed.
        long value = nativeAddPointXY(getHandle(), x, y);
        return value;
    }

    public long addPointXYZ(double x, double y, double z)
    {
        long value = nativeAddPointXYZ(getHandle(), x, y, z);
        return value;
    }

    public long addSegment(com.esri.arcgisruntime.internal.jni.CoreSegment segment)
    {
        // A null segment is forwarded as handle 0, and the native result is returned unchanged.
        long arg1 = (segment != null) ? segment.getHandle() : 0;
        long value = nativeAddSegment(getHandle(), arg1);
        return value;
    }

    public long getEndPointIndexFromSegmentIndex(long segment_index)
    {
        // The mapping between segment and point indexes is computed entirely in native code; this
        // method only passes the index in and the result back.
        long value = nativeGetEndPointIndexFromSegmentIndex(getHandle(), segment_index);
        return value;
    }

    public com.esri.arcgisruntime.internal.jni.CorePoint getPoint(long point_index)
    {
        long handle = nativeGetPoint(getHandle(), point_index);
        com.esri.arcgisruntime.internal.jni.CorePoint value = com.esri.arcgisruntime.internal.jni.CorePoint.createCorePointFromHandle(handle);
        return value;
    }

    public com.esri.arcgisruntime.internal.jni.CoreImmutablePointCollection getPoints()
    {
        long handle = nativeGetPoints(getHandle());
        // The points come back as a handle to an immutable collection and are wrapped by that
        // class's factory, not by CoreMutablePointCollection.
        com.esri.arcgisruntime.internal.jni.CoreImmutablePointCollection value = com.esri.arcgisruntime.internal.jni.CoreImmutablePointCollection.createCoreImmutablePointCollectionFromHandle(handle);
        return value;
    }

    public com.esri.arcgisruntime.internal.jni.CoreSegment getSegment(long segment_index)
    {
        long handle = nativeGetSegment(getHandle(), segment_index);
        // Segments use CoreSegment.createFromHandle, a factory named differently from the point
        // and spatial reference ones.
        com.esri.arcgisruntime.internal.jni.CoreSegment value = com.esri.arcgisruntime.internal.jni.CoreSegment.createFromHandle(handle);
        return value;
    }

    public long getSegmentIndexFromEndPointIndex(long point_index)
    {
        long value = nativeGetSegmentIndexFromEndPointIndex(getHandle(), point_index);
        return value;
    }

    public long getSegmentIndexFromStartPointIndex(long point_index)
    {
        long value = nativeGetSegmentIndexFromStartPointIndex(getHandle(), point_index);
        return value;
    }

    public long getStartPointIndexFromSegmentIndex(long segment_index)
    {
        long value = nativeGetStartPointIndexFromSegmentIndex(getHandle(), segment_index);
        return value;
    }

    public void insertPoint(long point_index, com.esri.arcgisruntime.internal.jni.CorePoint point)
    {
        // A null point becomes handle 0. The method returns nothing, so the Java side gets no
        // index back for the inserted point.
        long arg1 = (point != null) ? point.getHandle() : 0;
        nativeInsertPoint(getHandle(), point_index, arg1);
    }

    public void insertPointXY(long point_index, double x, double y)
    {
        nativeInsertPointXY(getHandle(), point_index, x, y);
    }

    public void insertPointXYZ(long point_index, double x, double y, double z)
    {
        nativeInsertPointXYZ(getHandle(), point_index, x, y, z);
    }

    public void insertSegment(long segment_index, com.esri.arcgisruntime.internal.jni.CoreSegment segment)
    {
        // A null segment is forwarded as handle 0 at the given segment index.
        long arg2 = (segment != null) ? segment.getHandle() : 0;
        nativeInsertSegment(getHandle(), segment_index, arg2);
    }

    public void removeAll()
    {
        // Clears the native contents but keeps the native part alive; only dispose or finalization
        // destroys it.
        nativeRemoveAll(getHandle());
    }

    public void removePoint(long point_index)
    {
        nativeRemovePoint(getHandle(), point_index);
    }

    public void removeSegment(long segment_index)
    {
        nativeRemoveSegment(getHandle(), segment_index);
    }

    public void setPoint(long point_index, com.esri.arcgisruntime.internal.jni.CorePoint point)
    {
        // Replaces the point at point_index with the given point's handle, or with 0 when point is
        // null.
        long arg2 = (point != null) ? point.getHandle() : 0;
        nativeSetPoint(getHandle(), point_index, arg2);
    }

    public void setSegment(long segment_index, com.esri.arcgisruntime.internal.jni.CoreSegment segment)
    {
        long arg2 = (segment != null) ? segment.getHandle() : 0;
        nativeSetSegment(getHandle(), segment_index, arg2);
    }


    /**
     * Lets a wrapper that was never disposed still release its native object when it is collected.
     * Exceptions are printed instead of thrown, and super.finalize runs in the finally block
     * either way.
     */
    @Override
    protected void finalize() throws Throwable
    {
        try {
            // check for native peer
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreMutablePart.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    // native methods
    protected static native void nativeDestroy(long handle);

    /**
     * Each native entry point takes the part's handle first, and every object argument is a
     * handle, with 0 standing for null.
     */
    private static native long nativeAddPoint(long handle, long point);
    private static native long nativeAddPointXY(long handle, double x, double y);
    private static native long nativeAddPointXYZ(long handle, double x, double y, double z);
    private static native long nativeAddSegment(long handle, long segment);
    private static native long nativeCreateWithSpatialReference(long spatial_reference);
    private static native long nativeGetEndPoint(long handle);
    private static native long nativeGetEndPointIndexFromSegmentIndex(long handle, long segment_index);
    private static native boolean nativeGetHasCurves(long handle);
    private static native boolean nativeGetIsEmpty(long handle);
    private static native long nativeGetPoint(long handle, long point_index);
    private static native long nativeGetPointCount(long handle);
    private static native long nativeGetPoints(long handle);
    private static native long nativeGetSegment(long handle, long segment_index);
    private static native long nativeGetSegmentCount(long handle);
    private static native long nativeGetSegmentIndexFromEndPointIndex(long handle, long point_index);
    private static native long nativeGetSegmentIndexFromStartPointIndex(long handle, long point_index);
    private static native long nativeGetSpatialReference(long handle);
    private static native long nativeGetStartPoint(long handle);
    private static native long nativeGetStartPointIndexFromSegmentIndex(long handle, long segment_index);
    private static native void nativeInsertPoint(long handle, long point_index, long point);
    private static native void nativeInsertPointXY(long handle, long point_index, double x, double y);
    private static native void nativeInsertPointXYZ(long handle, long point_index, double x, double y, double z);
    private static native void nativeInsertSegment(long handle, long segment_index, long segment);
    private static native void nativeRemoveAll(long handle);
    private static native void nativeRemovePoint(long handle, long point_index);
    private static native void nativeRemoveSegment(long handle, long segment_index);
    private static native void nativeSetPoint(long handle, long point_index, long point);
    private static native void nativeSetSegment(long handle, long segment_index, long segment);

	// Initialize the class
	static
	{
        // Runs when the class is initialized, which happens before any of its static native
        // methods can be called.
        ArcGISRuntimeEnvironment.initialize();
	}

    /**
     * Stores the handle without destroying the previous one, so a caller that replaces a live
     * handle must release it first.
     */
    protected void setHandle(long handle)
    {
        mHandle = handle;
    }
    
    /**
     * May be called more than once; only the first call destroys the native object.
     */
    public void dispose()
    {
        disposeInner();
    }
    
    private void disposeInner()
    {
        // compareAndSet lets exactly one caller pass, so a concurrent finalizer and dispose cannot
        // both reach nativeDestroy.
        if(mDisposed.compareAndSet(false, true))
        {
            // A 0 handle, whether from a native create that returned 0 or from the factory, skips
            // the destroy call.
            if (0 != getHandle())
                CoreMutablePart.nativeDestroy(getHandle());
            // Resetting to 0 means later calls through this wrapper pass 0 instead of a freed
            // address.
            this.setHandle(0);
        }        
    }

}
