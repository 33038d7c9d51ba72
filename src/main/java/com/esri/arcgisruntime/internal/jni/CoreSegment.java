/*
 * Wraps a native segment object held by a long handle, forwarding each query to a static native
 * method keyed on that handle. Handles from native code become Java objects through
 * createFromHandle, which picks the concrete subclass from the native type code, or through
 * createCoreSegmentFromHandle, which builds the base class. Returned points and spatial references
 * are wrapped the same way from native handles. The peer is released once, by whichever of dispose
 * or the finalizer reaches disposeInner first, after which the handle reads as 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSegment
{

    // static init trigger
    static
    {
	    // Runs when the class is initialized, so the runtime environment is set up before any
	    // native method here can be invoked.
	    ArcGISRuntimeEnvironment.initialize();
    }

    // Holds the C++ Handle
    protected long mHandle;

    // flag to verify we don't overwrite handles
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static CoreSegment createFromHandle(long handle)
    {
        CoreSegment retVal = null;

        // A zero handle means there is no native object, so null is returned.
        if (handle != 0)
        {
            // The native type code picks the wrapper: code 2 maps to CUBICBEZIERSEGMENT and the
            // cubic Bezier factory, UNKNOWN (-1) reaches the default branch and throws, and an
            // unmapped code throws inside fromValue.
            CoreSegmentType segType = CoreSegmentType.fromValue(nativeGetObjectType(handle));
            switch (segType)
            {
                case CUBICBEZIERSEGMENT:
                    retVal = CoreCubicBezierSegment.createCoreCubicBezierSegmentFromHandle(handle);
                    break;
                case ELLIPTICARCSEGMENT:
                    retVal = CoreEllipticArcSegment.createCoreEllipticArcSegmentFromHandle(handle);
                    break;
                case LINESEGMENT:
                    retVal = CoreLineSegment.createCoreLineSegmentFromHandle(handle);
                    break;
                default:
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + segType.toString());
            }
        }

        return retVal;
    }

    public static CoreSegment createCoreSegmentFromHandle(long handle)
    {
        CoreSegment retVal = null;

        if (handle != 0)
        {
            // Builds the base class whatever the native segment type, so the result is typed only
            // as CoreSegment.
            retVal = new CoreSegment();
            // if this newly create core already has a handle, destroy it
            if (retVal.mHandle != 0)
            {
                CoreSegment.nativeDestroy(retVal.mHandle);
            }

            // set the handle to the new (and only the new) peer
            retVal.setHandle(handle);
        }

        return retVal;
    }
    protected CoreSegment()
    {
    }

    public long getHandle()
    {
        return mHandle;
    }

    public CorePoint getEndPoint() {
        return CorePoint.createCorePointFromHandle(nativeGetEndPoint(getHandle()));
    }

    public boolean getIsClosed() {
        return nativeGetIsClosed(getHandle());
    }
    
    public boolean getIsCurve() {
        return nativeGetIsCurve(getHandle());
    }
    
    public CoreSegmentType getObjectType() {
        return CoreSegmentType.fromValue(nativeGetObjectType(getHandle()));
    }

    public CoreSpatialReference getSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

    public CorePoint getStartPoint() {
        return CorePoint.createCorePointFromHandle(nativeGetStartPoint(getHandle()));
    }


    /**
     * Overloads rather than overrides equals(Object), so it is chosen only when the argument's
     * static type is CoreSegment; a null argument is sent to native code as handle 0.
     */
    public boolean equals(CoreSegment right) {
        long rightHandle = right != null ? right.getHandle() : 0 ;
        return nativeEquals(getHandle(), rightHandle);
    }

    public long getHash() {
        return nativeGetHash(getHandle());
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
            // Handle an exception if the dispose fails
            System.err.println("Error - exception thrown in finalizer of CoreSegment.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            super.finalize();
        }
    }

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
        // compareAndSet lets only the first caller, dispose or the finalizer, destroy the native
        // peer, so it is never freed twice.
        if (mDisposed.compareAndSet(false, true))
        {
            if (getHandle() != 0)
            {
                CoreSegment.nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long handle);

    private static native boolean nativeEquals(long handle, long right);
    private static native long nativeGetEndPoint(long handle);
    private static native long nativeGetHash(long handle);
    private static native boolean nativeGetIsClosed(long handle);
    private static native boolean nativeGetIsCurve(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native long nativeGetSpatialReference(long handle);
    private static native long nativeGetStartPoint(long handle);
}
