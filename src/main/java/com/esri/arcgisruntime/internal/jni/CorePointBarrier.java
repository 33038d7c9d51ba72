package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/** CorePointBarrier class
  * Represents a point barrier used in a network analysis task
  */
public class CorePointBarrier
{
    /**
     * Runs once at class initialization, before any native method in this class can be reached.
     */
    static
    {
        ArcGISRuntimeEnvironment.initialize();
    }
    
    /**
     * A zero handle yields null. The returned object owns the handle and frees it on dispose or
     * finalization.
     */
    public static CorePointBarrier createCorePointBarrierFromHandle(long handle)
    {
        CorePointBarrier retVal = null;
        if (handle != 0 )
        {
            retVal = new CorePointBarrier();
            if(retVal.mHandle != 0) {
                nativeDestroy(retVal.mHandle);
            }
            retVal.setHandle(handle);
        }
        
        return retVal;
    }

    /**
    * Default constructor. Used to instantiate a new instance. 
    */
    protected CorePointBarrier()
    {
    }

    /**
     * Constructs a point barrier with the given point.
     * @param point The geometry location of the point barrier.
     */
    public CorePointBarrier(CorePoint point)
    {
        // A null point is sent as handle 0 rather than throwing.
        long handle = nativeCreateWithPoint(point != null ? point.getHandle() : 0);
        setHandle(handle);
    }

    /**
    * Retrieve the handle for this object.
    * @return The native handle 
    */
    public long getHandle()
    {
        return mHandle;
    }

    /**
     * The point barrier is identified by this id for use in network analysis. If set to zero, the id will be auto-generated.
     */
    public int getBarrierId()
    {
        return nativeGetBarrierId(getHandle());
    }

    /**
     * Setter for CorePointBarrier.BarrierId
     * @see CorePointBarrier.BarrierId
     */
    public void setBarrierId(int barrier_id)
    {
        nativeSetBarrierId(getHandle(), barrier_id);
    }

    /**
     * How the curb is oriented.
     */
    public CoreCurbApproach getCurbApproach()
    {
        return CoreCurbApproach.fromValue(nativeGetCurbApproach(getHandle()));
    }

    /**
     * Setter for CorePointBarrier.CurbApproach
     * @see CorePointBarrier.CurbApproach
     */
    public void setCurbApproach(CoreCurbApproach curb_approach)
    {
        // curb_approach must not be null. getValue() is called on it directly, so null throws
        // NullPointerException before any native call.
        nativeSetCurbApproach(getHandle(), curb_approach.getValue());
    }

    /**
     * The location where the barrier is created.
     */
    public CorePoint getGeometry()
    {
        // Each call builds a separate wrapper object, and the result is null when the native side
        // returns 0.
        return CorePoint.createCorePointFromHandle(nativeGetGeometry(getHandle()));
    }

    /**
     * Setter for CorePointBarrier.Geometry
     * @see CorePointBarrier.Geometry
     */
    public void setGeometry(CorePoint geometry)
    {
        // A null geometry is sent as handle 0.
        nativeSetGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0);
    }

    /**
     * The locating status as defined in the CoreLocationStatus enum.
     */
    public CoreLocationStatus getLocationStatus()
    {
        return CoreLocationStatus.fromValue(nativeGetLocationStatus(getHandle()));
    }

    /**
     * A name for the point barrier.
     */
    public String getName()
    {
        // A null byte array from native code gives null, not an empty string.
        String retVal = null;
        byte[] byteArray = nativeGetName(getHandle());
        if(byteArray != null)
        {
            try {
                // UTF-8 is a charset every Java platform must support, so this catch is not
                // expected to run. If it does, it surfaces as ArcGISRuntimeException.
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    /**
     * Setter for CorePointBarrier.Name
     * @see CorePointBarrier.Name
     */
    public void setName(String name)
    {
        // The name goes to native code as a Java String, while the getter receives UTF-8 bytes.
        nativeSetName(getHandle(), name);
    }

    /**
     * The type of barrier created.
     */
    public CoreBarrierType getType()
    {
        return CoreBarrierType.fromValue(nativeGetType(getHandle()));
    }

    /**
     * Setter for CorePointBarrier.Type
     * @see CorePointBarrier.Type
     */
    public void setType(CoreBarrierType type)
    {
        // type must not be null, for the same reason as setCurbApproach.
        nativeSetType(getHandle(), type.getValue());
    }

    /**
    * Creates a copy of the current CorePointBarrier with all its properties.
    * @return A new CorePointBarrier containing the same property values as the current CorePointBarrier
    */
    @Override
    public CorePointBarrier clone()
    {
        // Returns null if the native clone yields 0. Otherwise the copy owns its own handle and is
        // disposed independently of this barrier.
        return createCorePointBarrierFromHandle(nativeClone(getHandle())); 
    }

    /**
     * This method returns the added cost of the specified cost attribute name.
     * @param attribute_name the name of the cost attribute
     * @return the cost added by the barrier. Returns 0 if the barrier only cuts off driving over
     *         the edges or through the junctions and has no added costs
     */
    public double getAddedCost(String attribute_name)
    {
        return nativeGetAddedCost(getHandle(), attribute_name);
    }

    /**
     * This method sets an added cost value for the specified cost attribute
     * name. The cost value specified will get added to the cost of driving through the barrier.
     * @param attribute_name the name of the cost attribute
     * @param added_cost the cost added by the barrier
     */
    public void setAddedCost(String attribute_name, double added_cost)
    {
        nativeSetAddedCost(getHandle(), attribute_name, added_cost);
    }

    /**
     * Finalizes the current CorePointBarrier instance and releases any native 
     * resources still held by the instance.
     * 
     * @throws Throwable 
     */
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize() throws Throwable 
    {
        try 
        {
            // Shares the once-only guard with dispose, so an explicit dispose plus finalization
            // frees the handle at most once.
            disposeInner();
        }
        catch(Exception ex) 
        {
            System.err.println("Error - exception thrown in finalizer of CorePointBarrier.\n" + ex.getMessage());
            ex.printStackTrace();
        }
        finally {
            super.finalize();

        }
    }

    /** native method - destroy 
    * Clean up the native resources held by a java object.
    *@param handle The handle  of the object
    */
    protected static native void nativeDestroy(long handle);

    /** setHandle 
    * Sets an internal handle pointer of the object 
    *@param handle       The internal handle
    */
    protected void setHandle( long handle )
    {
        mHandle = handle;
    }

    /** dispose 
    * Clean up any resources held by this object. The object remains in an invalid state after being disposed.
    * If this isn't explicitly called then the native memory will be cleaned up when the java object is 
    * garbage collected.
    */
    public void dispose()
    {
        disposeInner();
    }

    private void disposeInner() {
        // An object should only call disposeInner once
        if(mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            
            // Zero marks the barrier as disposed, and getHandle returns 0 from then on.
            setHandle(0);
        }
    }

    // Native methods
    private static native long nativeClone(long handle);
    private static native long nativeCreateWithPoint(long point);
    private static native int nativeGetBarrierId(long handle);
    private static native void nativeSetBarrierId(long handle, int barrier_id);
    private static native int nativeGetCurbApproach(long handle);
    private static native void nativeSetCurbApproach(long handle, int curb_approach);
    private static native long nativeGetGeometry(long handle);
    private static native void nativeSetGeometry(long handle, long geometry);
    private static native int nativeGetLocationStatus(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native void nativeSetName(long handle, String name);
    private static native int nativeGetType(long handle);
    private static native void nativeSetType(long handle, int type);
    private static native double nativeGetAddedCost(long handle, String attribute_name);
    private static native void nativeSetAddedCost(long handle, String attribute_name, double added_cost);

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

};
