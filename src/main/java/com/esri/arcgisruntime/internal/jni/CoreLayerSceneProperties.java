/*
 * Wraps a native scene-properties object holding an altitude offset, an altitude unit and a
 * surface placement. Setters write straight through to the native object and getters read back
 * from it, so Java keeps no copy of these values, only the handle. Surface placement crosses the
 * boundary as an int through getValue and fromValue, and the unit crosses as a handle. The native
 * object is released at most once, by dispose or by the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLayerSceneProperties {

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);


	/**
	 * A 0 handle gives null; any other handle becomes owned by the new wrapper and is destroyed on
	 * dispose.
	 */
	public static CoreLayerSceneProperties createCoreLayerScenePropertiesFromHandle(long handle) {
		CoreLayerSceneProperties ret = null;
		if (handle != 0) {
			ret = new CoreLayerSceneProperties();
			if (ret.mHandle != 0) {
				nativeDestroy(ret.mHandle);
			}
			ret.setHandle(handle);
		}
		return ret;
    }

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    //constructor
    public CoreLayerSceneProperties()
    {
        // The native side picks the initial property values.
        setHandle(nativeCreate());
    }
    public CoreLayerSceneProperties(CoreSurfacePlacement surface_placement)
    {
        // surface_placement must not be null: getValue would throw NullPointerException before any
        // native object is created.
        setHandle( nativeCreateWithSurfacePlacement(surface_placement.getValue()));

    }
    //end of constructor

    public long getHandle()
    {
        return mHandle;
    }

    public double getAltitudeOffset()
    {
        return nativeGetAltitudeOffset(getHandle());
    }
    public void setAltitudeOffset(double altitude_offset)
    {
        nativeSetAltitudeOffset(getHandle(),altitude_offset);
    }
    public CoreLinearUnit getAltitudeUnit()
    {
        // Each call builds a new CoreLinearUnit wrapper around the handle native code returns.
        return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetAltitudeUnit(getHandle()));
    }
    public void setAltitudeUnit(CoreLinearUnit altitude_unit)
    {
        // A null unit is sent to native code as handle 0.
        nativeSetAltitudeUnit(getHandle(), altitude_unit!=null? altitude_unit.getHandle():0);
    }
    public CoreSurfacePlacement getSurfacePlacement()
    {
        return CoreSurfacePlacement.fromValue(nativeGetSurfacePlacement(getHandle()));
    }
    public void setSurfacePlacement(CoreSurfacePlacement surface_placement)
    {
        // Unlike setAltitudeUnit, a null argument here throws NullPointerException in getValue.
        nativeSetSurfacePlacement(getHandle(),surface_placement.getValue());
    }

    protected void finalize() throws Throwable {
        try
        {
            disposeInner();
        }
        catch(Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreLayerSceneProperties.\n"+e.getMessage());
            e.printStackTrace();
        }
        finally {
            super.finalize();
        }

    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }
    public void dispose() {
        disposeInner();
    }

    private void disposeInner()
    {
        // Only the first caller of dispose or finalize passes this check, so the native object is
        // freed once.
        if (mDisposed.compareAndSet(false, true))
        {
            if(getHandle()!=0)
            {
                nativeDestroy( getHandle());
            }
            // Later getters and setters then pass 0 to native code instead of a stale address.
            setHandle( 0 );
        }

    }
    private native static long nativeCreate();
    private native static long nativeCreateWithSurfacePlacement(int surfacePlacement);
    protected native static void nativeDestroy(long handler);
    private native static double nativeGetAltitudeOffset(long handle);
    private static native long nativeGetAltitudeUnit(long handle);
    private static native int nativeGetSurfacePlacement(long handle);
    private static native void nativeSetAltitudeOffset(long handle, double altitudeOffset);
    private static native void nativeSetAltitudeUnit(long handle, long altitudeUnit);
    private static native void nativeSetSurfacePlacement(long handle, int surfacePlacement);
}
