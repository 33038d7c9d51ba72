/*
 * Wraps a native collection of mutable parts by handle and forwards its size, lookup and edit
 * calls to static native methods. Parts go in as CoreMutablePart handles, with 0 for null, through
 * add, insert, set and indexOf. getPart wraps each returned handle in a new CoreMutablePart that
 * then owns it. Dispose and finalization destroy the collection's own native object at most once
 * and reset its handle to 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreMutablePartCollection
{
	/**
	 * Address of the native collection; it is 0 before setHandle and after disposal.
	 */
	protected long mHandle;
    /**
     * Guards disposeInner so that nativeDestroy runs at most once for this wrapper.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	// instantiate an instance of this class from a given handle
	public static CoreMutablePartCollection createCoreMutablePartCollectionFromHandle(long handle)
	{
		// Returns null for a 0 handle. Otherwise a new wrapper takes ownership of the handle and
		// destroys it when disposed or finalized.
		CoreMutablePartCollection result = null;
    	// null 0 handle case
		if (0 != handle)
		{
			// create new instance
			result = new CoreMutablePartCollection();
			// check whether we had default handle value
			if (0 != result.mHandle)
		    	// destroy old pointer
				CoreMutablePartCollection.nativeDestroy(result.mHandle);
			// set the internal handle
			result.setHandle(handle);
		}
		return result;
	}

	/**
	 * instantiate a new instance of this class.
	 * does not allocate a new native instance.
	 */
	protected CoreMutablePartCollection()
	{
	}

    /**
     * A null spatial reference is sent as 0, and the handle returned for the new collection is
     * stored unchecked.
     */
    public CoreMutablePartCollection(CoreSpatialReference spatial_reference)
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

    public long addPart(com.esri.arcgisruntime.internal.jni.CoreMutablePart mutable_part)
    {
        // Only the part's handle is passed, with 0 for null. The Java part wrapper keeps its own
        // handle and its own disposal.
        long arg1 = (mutable_part != null) ? mutable_part.getHandle() : 0;
        long value = nativeAddPart(getHandle(), arg1);
        return value;
    }

    public com.esri.arcgisruntime.internal.jni.CoreMutablePart getPart(long index)
    {
        // A 0 handle from native code gives null. Otherwise each call builds a separate
        // CoreMutablePart, and disposing that part destroys only the handle it holds, apart from
        // this collection's disposal.
        long handle = nativeGetPart(getHandle(), index);
        com.esri.arcgisruntime.internal.jni.CoreMutablePart value = com.esri.arcgisruntime.internal.jni.CoreMutablePart.createCoreMutablePartFromHandle(handle);
        return value;
    }

    public long indexOf(com.esri.arcgisruntime.internal.jni.CoreMutablePart mutable_part)
    {
        // The part is identified by its handle, with null sent as 0, and the native result is
        // returned unchanged.
        long arg1 = (mutable_part != null) ? mutable_part.getHandle() : 0;
        long value = nativeIndexOf(getHandle(), arg1);
        return value;
    }

    public void insertPart(long index, com.esri.arcgisruntime.internal.jni.CoreMutablePart mutable_part)
    {
        long arg2 = (mutable_part != null) ? mutable_part.getHandle() : 0;
        // Inserts the part's handle, or 0 for null, at the given index.
        nativeInsertPart(getHandle(), index, arg2);
    }

    public void removeAll()
    {
        // Empties the native collection while this wrapper and its handle stay valid.
        nativeRemoveAll(getHandle());
    }

    public void removePart(long index)
    {
        nativeRemovePart(getHandle(), index);
    }

    public void setPart(long index, com.esri.arcgisruntime.internal.jni.CoreMutablePart mutable_part)
    {
        long arg2 = (mutable_part != null) ? mutable_part.getHandle() : 0;
        nativeSetPart(getHandle(), index, arg2);
    }


    /**
     * Releases the native collection on collection if dispose was never called. Errors are
     * printed, and super.finalize always runs.
     */
    @Override
    protected void finalize() throws Throwable
    {
        try {
            // check for native peer
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreMutablePartCollection.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    // native methods
    protected static native void nativeDestroy(long handle);

    private static native long nativeAddPart(long handle, long mutable_part);
    private static native long nativeCreateWithSpatialReference(long spatial_reference);
    private static native boolean nativeGetIsEmpty(long handle);
    private static native long nativeGetPart(long handle, long index);
    private static native long nativeGetSize(long handle);
    private static native long nativeGetSpatialReference(long handle);
    private static native long nativeIndexOf(long handle, long mutable_part);
    private static native void nativeInsertPart(long handle, long index, long mutable_part);
    private static native void nativeRemoveAll(long handle);
    private static native void nativeRemovePart(long handle, long index);
    private static native void nativeSetPart(long handle, long index, long mutable_part);

	// Initialize the class
	static
	{
        // Prepares the runtime environment before any native method of this class is called.
        ArcGISRuntimeEnvironment.initialize();
	}

    /**
     * Overwrites the handle without releasing the previous one.
     */
    protected void setHandle(long handle)
    {
        mHandle = handle;
    }
    
    public void dispose()
    {
        disposeInner();
    }
    
    private void disposeInner()
    {
        // Only the first caller passes compareAndSet; a 0 handle skips nativeDestroy, and the
        // handle is then cleared.
        if(mDisposed.compareAndSet(false, true))
        {
            if (0 != getHandle())
                CoreMutablePartCollection.nativeDestroy(getHandle());
            this.setHandle(0);
        }        
    }

}
