package com.esri.arcgisruntime.internal.jni;

/** CorePolygon class
  * Represents an immutable polygon geometry type composed of Rings. A ring may intersect itself and rings are allowed to contain other rings. This makes it ambiguous to compute intersections, area and other operations, therefore Polygon cannot be used as input to a method.Its main purpose is to be used as the output of a GeometryBuilder. Polygon is also used to represent an Envelope both because in its most general form (for example after a project operation), an envelope becomes a polygon and also to simplify the creation of GeometryBuilders.
  */
public class CorePolygon extends CoreMultipart
{
    /**
     * A zero handle yields null. The private constructor allocates nothing, so the guard only acts
     * if a handle was already set.
     */
    public static CorePolygon createCorePolygonFromHandle(long handle)
    {
        CorePolygon retVal = null;
        if (handle != 0 )
        {
            retVal = new CorePolygon();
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
    private CorePolygon()
    {
    }

    /**
     * Returns a new polyline based on the polygon.
     */
    public CorePolyline toPolyline()
    {
        // Returns a new polyline wrapper, or null when the native conversion yields handle 0.
        return CorePolyline.createCorePolylineFromHandle(nativeToPolyline(getHandle()));
    }

    // Native methods
    private static native long nativeToPolyline(long handle);

};
