package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/** CorePointCloudLayer class
  * A layer that displays point cloud data. Point cloud data typically consists of XYZ values with optional RGB values, LAS or LAZ files.
  */
public class CorePointCloudLayer extends CoreLayer implements CoreRemoteResource
{
    /**
     * A zero handle yields null. The private constructor allocates nothing, so the guard only acts
     * if a handle was already set.
     */
    public static CorePointCloudLayer createCorePointCloudLayerFromHandle(long handle)
    {
        CorePointCloudLayer retVal = null;
        if (handle != 0 )
        {
            retVal = new CorePointCloudLayer();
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
    private CorePointCloudLayer()
    {
    }

    /**
     * Constructor for point cloud layer created from a portal item. Used to display a point cloud on a map or scene, an instance of this class must be added to an instance of ArcGISMap or ArcGISScene.
     * @param item The portal item corresponding to the LAS data.
     */
    public CorePointCloudLayer(CoreItem item)
    {
        // A null item is sent as handle 0 rather than throwing.
        long handle = nativeCreateWithItem(item != null ? item.getHandle() : 0);
        setHandle(handle);
    }

    /**
     * Constructor for point cloud layer created from a URI. Used to display a local point cloud on a map or scene, an instance of this class must be added to an instance of ArcGISMap or ArcGISScene.
     * @param URI The URI of the LAS data.
     */
    public CorePointCloudLayer(String URI)
    {
        // The URI string is forwarded to native code unchanged, including null.
        long handle = nativeCreateWithURI(URI);
        setHandle(handle);
    }

    /**
     * Returns the Uniform Resource Identifier of the PointCloudLayer.
     * @return The Uniform Resource Identifier of the PointCloudLayer.
     */
    public String getURI()
    {
        String retVal = null;
        // A null byte array gives null. Otherwise the bytes are decoded as UTF-8, a charset every
        // Java platform must support.
        byte[] byteArray = nativeGetURI(getHandle());
        if(byteArray != null)
        {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    /**
     * Sets the URI (Uniform Resource Identifier) of the PointCloudLayer.
     */
    public void setURI(String URI)
    {
        nativeSetURI(getHandle(), URI);
    }

    /**
     * The altitude offset for the point cloud data. Default value is 0. Only applicable for data loaded from LAS files.
     */
    public double getAltitudeOffset()
    {
        return nativeGetAltitudeOffset(getHandle());
    }

    /**
     * Setter for CorePointCloudLayer.AltitudeOffset
     * @see CorePointCloudLayer.AltitudeOffset
     */
    public void setAltitudeOffset(double altitude_offset)
    {
        nativeSetAltitudeOffset(getHandle(), altitude_offset);
    }

    /**
     * The unit for the altitude offset. If null, the z values will be used as the offset directly. Only applicable for data loaded from LAS files. Only the scene service vertical units will be used.
     */
    public CoreLinearUnit getAltitudeUnit()
    {
        // A zero handle from native code becomes null, which is the null unit the documentation
        // describes.
        return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetAltitudeUnit(getHandle()));
    }

    /**
     * Setter for CorePointCloudLayer.AltitudeUnit
     * @see CorePointCloudLayer.AltitudeUnit
     */
    public void setAltitudeUnit(CoreLinearUnit altitude_unit)
    {
        // Passing null sends handle 0, which is how the null unit described above is set.
        nativeSetAltitudeUnit(getHandle(), altitude_unit != null ? altitude_unit.getHandle() : 0);
    }

    // Native methods
    private static native long nativeCreateWithItem(long item);
    private static native long nativeCreateWithURI(String URI);
    private static native byte[] nativeGetURI(long handle);
    private static native void nativeSetURI(long handle, String URI);
    private static native double nativeGetAltitudeOffset(long handle);
    private static native void nativeSetAltitudeOffset(long handle, double altitude_offset);
    private static native long nativeGetAltitudeUnit(long handle);
    private static native void nativeSetAltitudeUnit(long handle, long altitude_unit);

};
