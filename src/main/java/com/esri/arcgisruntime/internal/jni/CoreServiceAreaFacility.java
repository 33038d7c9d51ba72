package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/** A starting or stopping location that specifies an associated impact on traversal. */
public class CoreServiceAreaFacility
{

    // static init trigger
    static
    {
        ArcGISRuntimeEnvironment.initialize();
    }

    // Holds the C++ Handle
    protected long mHandle;

    // flag to verify we don't overwrite handles
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Adopts a native handle that this wrapper will later destroy. Handle 0 returns null.
     */
    public static CoreServiceAreaFacility createCoreServiceAreaFacilityFromHandle(long handle)
    {
        CoreServiceAreaFacility retVal = null;

        if (handle != 0)
        {
            // The protected constructor allocates nothing, so mHandle is 0 here and the destroy
            // below is a guard only.
            retVal = new CoreServiceAreaFacility();
            // if this newly create core already has a handle, destroy it
            if (retVal.mHandle != 0)
            {
                CoreServiceAreaFacility.nativeDestroy(retVal.mHandle);
            }

            // set the handle to the new (and only the new) peer
            retVal.setHandle(handle);
        }

        return retVal;
    }
    /**
     * This creates no native object, so the factory can attach an existing handle without leaking
     * a fresh one.
     */
    protected CoreServiceAreaFacility()
    {
    }

    /** Constructs the ServiceAreaFacility with a point. */
    public CoreServiceAreaFacility(
        CorePoint point)
    {
        // A null point is sent as handle 0.
        setHandle(CoreServiceAreaFacility.nativeCreateWithPoint(
            point != null ? point.getHandle() : 0 ));
    }

    public long getHandle()
    {
        return mHandle;
    }

    /** Constraint for travel around the facility. */
    public CoreCurbApproach getCurbApproach() {
        // An int from native code with no CoreCurbApproach constant throws
        // UnsupportedOperationException.
        return CoreCurbApproach.fromValue(nativeGetCurbApproach(getHandle()));
    }

    /** Constraint for travel around the facility. */
    public void setCurbApproach(CoreCurbApproach curb_approach) {
        // A null curb_approach throws NullPointerException at getValue(), before any native call.
        nativeSetCurbApproach(getHandle(), curb_approach.getValue());
    }

    /** Current heading in degrees. */
    public double getCurrentBearing() {
        return nativeGetCurrentBearing(getHandle());
    }

    /** Current heading in degrees. */
    public void setCurrentBearing(double current_bearing) {
        nativeSetCurrentBearing(getHandle(), current_bearing);
    }

    /** Tolerance applied to the current bearing. */
    public double getCurrentBearingTolerance() {
        return nativeGetCurrentBearingTolerance(getHandle());
    }

    /** Tolerance applied to the current bearing. */
    public void setCurrentBearingTolerance(double current_bearing_tolerance) {
        nativeSetCurrentBearingTolerance(getHandle(), current_bearing_tolerance);
    }

    /** Distance between this ServiceAreaFacility and where it is located on the network. */
    public double getDistanceToNetworkLocation() {
        // There is no setter. This value is only read back.
        return nativeGetDistanceToNetworkLocation(getHandle());
    }

    /** Optional ID of the facility. */
    public int getFacilityId() {
        return nativeGetFacilityId(getHandle());
    }

    /** Optional ID of the facility. */
    public void setFacilityId(int facility_id) {
        nativeSetFacilityId(getHandle(), facility_id);
    }

    public CorePoint getGeometry() {
        return CorePoint.createCorePointFromHandle(nativeGetGeometry(getHandle()));
    }

    /** Impedance cutoffs of the facility. */
    public CoreVector getImpedanceCutoffs() {
        return CoreVector.createCoreVectorFromHandle(nativeGetImpedanceCutoffs(getHandle()));
    }

    /** Impedance cutoffs of the facility. */
    public void setImpedanceCutoffs(CoreVector impedance_cutoffs) {
        // A null vector is sent as handle 0.
        nativeSetImpedanceCutoffs(getHandle(), impedance_cutoffs != null ? impedance_cutoffs.getHandle() : 0);
    }

    /** Result of location calculation represented by this object. */
    public CoreLocationStatus getLocationStatus() {
        // Status codes with no matching constant throw rather than returning null.
        return CoreLocationStatus.fromValue(nativeGetLocationStatus(getHandle()));
    }

    /** Text description that does not need to be unique. */
    public String getName() {
        String retVal = null;

        // The name arrives as raw bytes and is decoded as UTF-8. A null array gives a null name.
        byte[] byteArray = nativeGetName(getHandle());
        if (byteArray != null)
        {
            try {

                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this wrapper exception is not
                // expected to be thrown.
                throw new ArcGISRuntimeException(
                    CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                    ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                    null, // message
                    null, // additional message
                    e);
            }
        }
        return retVal;
    }

    /** Text description that does not need to be unique. */
    public void setName(String name) {
        // The name is handed over as a Java String, unlike getName, which receives bytes.
        nativeSetName(getHandle(), name);
    }

    /** Actor navigation latency. */
    public double getNavigationLatency() {
        return nativeGetNavigationLatency(getHandle());
    }

    /** Actor navigation latency. */
    public void setNavigationLatency(double navigation_latency) {
        nativeSetNavigationLatency(getHandle(), navigation_latency);
    }

    /** The actor/agent speed. */
    public double getNavigationSpeed() {
        return nativeGetNavigationSpeed(getHandle());
    }

    /** The actor/agent speed. */
    public void setNavigationSpeed(double navigation_speed) {
        nativeSetNavigationSpeed(getHandle(), navigation_speed);
    }

    /** Location of the facility on the network. */
    public CoreNetworkLocation getNetworkLocation() {
        return CoreNetworkLocation.createCoreNetworkLocationFromHandle(nativeGetNetworkLocation(getHandle()));
    }

    /** Location of the facility on the network. */
    public void setNetworkLocation(CoreNetworkLocation network_location) {
        nativeSetNetworkLocation(getHandle(), network_location != null ? network_location.getHandle() : 0);
    }

    @Override
    public CoreServiceAreaFacility clone()
    {
        // The native clone returns a new handle, and the new wrapper owns it and destroys it on
        // its own. super.clone() is not used, so Cloneable is not needed. A zero handle returns
        // null.
        return CoreServiceAreaFacility.createCoreServiceAreaFacilityFromHandle(
            nativeClone(getHandle()));
    }

    /** Gets the added cost for the named attribute. */
    public double getAddedCost(String attribute_name) {
        // Costs are keyed by attribute name, and the name goes to native code unchanged.
        return nativeGetAddedCost(getHandle(), attribute_name);
    }

    /** Sets the added cost for the named attribute. */
    public void setAddedCost(String attribute_name, double added_cost) {
        nativeSetAddedCost(getHandle(), attribute_name, added_cost);
    }

    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            // This is a fallback when dispose() was not called. Errors are printed, and
            // super.finalize() still runs.
            disposeInner();
        }
        catch(Exception e)
        {
            // Handle an exception if the dispose fails
            System.err.println("Error - exception thrown in finalizer of CoreServiceAreaFacility.\n" + e.getMessage());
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
        // Same as calling disposeInner() directly. It is safe to call more than once.
        CoreServiceAreaFacility.this.disposeInner();
    }

    private void disposeInner()
    {
        // compareAndSet ensures the native object is destroyed at most once, even if dispose() and
        // the finalizer race.
        if (mDisposed.compareAndSet(false, true))
        {
            if (getHandle() != 0)
            {
                CoreServiceAreaFacility.nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }



	private static native long nativeClone(long handle);
	private static native long nativeCreateWithPoint(long point);
	protected static native void nativeDestroy(long handle);
	private static native double nativeGetAddedCost(long handle, String attribute_name);
	private static native int nativeGetCurbApproach(long handle);
	private static native double nativeGetCurrentBearing(long handle);
	private static native double nativeGetCurrentBearingTolerance(long handle);
	private static native double nativeGetDistanceToNetworkLocation(long handle);
	private static native int nativeGetFacilityId(long handle);
	private static native long nativeGetGeometry(long handle);
	private static native long nativeGetImpedanceCutoffs(long handle);
	private static native int nativeGetLocationStatus(long handle);
	private static native byte[] nativeGetName(long handle);
	private static native double nativeGetNavigationLatency(long handle);
	private static native double nativeGetNavigationSpeed(long handle);
	private static native long nativeGetNetworkLocation(long handle);
	private static native void nativeSetAddedCost(long handle, String attribute_name, double added_cost);
	private static native void nativeSetCurbApproach(long handle, int curb_approach);
	private static native void nativeSetCurrentBearing(long handle, double current_bearing);
	private static native void nativeSetCurrentBearingTolerance(long handle, double current_bearing_tolerance);
	private static native void nativeSetFacilityId(long handle, int facility_id);
	private static native void nativeSetImpedanceCutoffs(long handle, long impedance_cutoffs);
	private static native void nativeSetName(long handle, String name);
	private static native void nativeSetNavigationLatency(long handle, double navigation_latency);
	private static native void nativeSetNavigationSpeed(long handle, double navigation_speed);
	private static native void nativeSetNetworkLocation(long handle, long network_location);
}
