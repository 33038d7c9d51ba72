package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Contains all information describing a generated route.
 * 
 * Every route includes the route geometry, information about stops 
 * along the route, and directions for traversing the route. Optionally, 
 * the route also includes a travel time, travel distance, start and end 
 * time, and one or more costs.
 */
public class CoreRoute {
    static {
        // Runs before any native method of this class can be called, so the runtime environment is
        // set up before the first native call.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Create a CoreRoute instance from a handle.
     * @hide
     */
    public static CoreRoute createCoreRouteFromHandle(long handle) {
        // A zero handle returns null instead of a wrapper around nothing.
        CoreRoute result = null;
        if(handle != 0) {
            result = new CoreRoute();
            // The no-argument constructor allocates nothing, so mHandle is still 0 here and this
            // destroy branch is skipped.
            if(result.mHandle != 0)
                result.nativeDestroy(result.mHandle);
            // The wrapper takes ownership of the handle and destroys it on dispose or
            // finalization.
            result.setHandle(handle);
        }
        return result;
    }

    /**
     * Construct a route.
     */
    protected CoreRoute() {

    }

    /**
     * Returns 0 after disposal; native getters then receive 0.
     */
    public long getHandle() {
        return mHandle;
    }

    /**
     * The maneuvers along the route.
     */
    public CoreArray getDirectionManeuvers() {
        return CoreArray.createFromHandle(nativeGetDirectionManeuvers(getHandle()));
    }

    /**
     * The end time of this route. 
     */
    public CoreDateTime getEndTime() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetEndTime(getHandle()));
    }

    /**
     * The time zone shift for the end time of the route.
     */
    public double getEndTimeShift() {
        return nativeGetEndTimeShift(getHandle());
    }

    /**
     * Route geometry.
     */
    public CorePolyline getRouteGeometry() {
        return CorePolyline.createCorePolylineFromHandle(nativeGetRouteGeometry(getHandle()));
    }

    /**
     * The name of the route.
     */
    public String getRouteName() {
        String retVal = null;
        byte[] byteArray = nativeGetRouteName(getHandle());
        // Native code returns UTF-8 bytes; a null array gives a null name rather than an empty
        // string.
        if(byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch(UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this wrapper around the checked
                // exception is not expected to be reached.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null,
                        null,
                        e);
            }
        }
        return retVal;
    }

    /**
     * The start time of this route. 
     */
    public CoreDateTime getStartTime() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
    }

    /**
     * The time zone shift for the start time of the route.
     */
    public double getStartTimeShift() {
        return nativeGetStartTimeShift(getHandle());
    }

    /**
     * The stops along the route.
     */
    public CoreArray getStops() {
        return CoreArray.createFromHandle(nativeGetStops(getHandle()));
    }

    /**
     * Return the total travel distance for the stops in a travel sequence.
     */
    public double getTotalLength() {
        return nativeGetTotalLength(getHandle());
    }

    /**
     * Return the total travel (drive) time for the stops in a travel sequence.
     */
    public double getTotalTime() {
        return nativeGetTotalTime(getHandle());
    }

    /**
     * Returns the travel time for the route (as reported in directions.) This may 
     * be different than the total time because the total time includes wait time and 
     * network traversal time.
     */
    public double getTravelTime() {
        return nativeGetTravelTime(getHandle());
    }

    /**
     * The total time out of scheduling preference (outside of an earliest allowable
     * arrival time and latest allowable departure time) for the route.
     */
    public double getViolationTime() {
        return nativeGetViolationTime(getHandle());
    }

    /**
     * The total wait time for the route.
     */
    public double getWaitTime() {
        return nativeGetWaitTime(getHandle());
    }

    /**
     * The cost of this route for the specified attribute name. Use this method 
     * to determine the cost of this route for a custom cost attribute for the analysis.
     */
    public double getCost(String attribute_name) {
        // The attribute name goes to native code as a Java String; the result depends entirely on
        // the native side.
        return nativeGetCost(getHandle(), attribute_name);
    }

    protected static native void nativeDestroy(long jhandle);

    @Override
    protected void finalize() throws Throwable {
        // Errors are printed and swallowed so that super.finalize always runs in the finally
        // block.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreRoute.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long jhandle) {
        mHandle = jhandle;
    }

    protected long mHandle;

    /** 
      * Permanently destroy native instance.
      */
    public void dispose() {
        disposeInner();
    }

    /** 
      * Permanently destroy native instance.
      */
    private void disposeInner() {
        // compareAndSet ensures the native object is destroyed at most once, even when dispose
        // races with the finalizer.
        if(mDisposed.compareAndSet(false, true)) {
            long handle = getHandle();
            if(handle != 0) {
                nativeDestroy(handle);
            }
            // The handle is cleared even if it was already 0, leaving the instance permanently
            // marked as disposed.
            setHandle(0);
        }
    }

    /** 
      * Atomic flag used to track disposed state of instance.
      */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    private static native long nativeGetDirectionManeuvers(long jhandle);

    private static native long nativeGetEndTime(long jhandle);

    private static native double nativeGetEndTimeShift(long jhandle);

    private static native long nativeGetRouteGeometry(long jhandle);

    private static native byte[] nativeGetRouteName(long jhandle);

    private static native long nativeGetStartTime(long jhandle);

    private static native double nativeGetStartTimeShift(long jhandle);

    private static native long nativeGetStops(long jhandle);

    private static native double nativeGetTotalLength(long jhandle);

    private static native double nativeGetTotalTime(long jhandle);

    private static native double nativeGetTravelTime(long jhandle);

    private static native double nativeGetViolationTime(long jhandle);

    private static native double nativeGetWaitTime(long jhandle);

    private static native double nativeGetCost(long jhandle, String jattribute_name);

}
