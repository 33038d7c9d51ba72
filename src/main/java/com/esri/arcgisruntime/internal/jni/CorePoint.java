package com.esri.arcgisruntime.internal.jni;

/** CorePoint class
  * Defines a single point geometry used to represent a fixed or movable point.
  */
public class CorePoint extends CoreGeometry
{
    /**
     * Wraps a native point handle, and zero yields null. The destroy guard only acts if
     * construction already produced a handle of its own.
     */
    public static CorePoint createCorePointFromHandle(long handle)
    {
        CorePoint retVal = null;
        if (handle != 0 )
        {
            retVal = new CorePoint();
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
    private CorePoint()
    {
    }

    /**
     * Constructor for a point with X & Y coordinates only.
     * @param x X component
     * @param y Y component
     */
    public CorePoint(double x, double y)
    {
        // Constructors keep whatever handle native creation returns, even 0. The static factories
        // below return null in that case instead.
        long handle = nativeCreateWithXY(x, y);
        setHandle(handle);
    }

    /**
     * Constructor for a point with X & Y coordinates only, along with an explicit Spatial Reference.
     * @param x X component
     * @param y Y component
     * @param spatial_reference The spatial reference of the point
     */
    public CorePoint(double x, double y, CoreSpatialReference spatial_reference)
    {
        // A null spatial reference is sent as handle 0 rather than throwing.
        long handle = nativeCreateWithXYSpatialReference(x, y, spatial_reference != null ? spatial_reference.getHandle() : 0);
        setHandle(handle);
    }

    /**
     * Constructor for a point with X, Y and Z coordinates.
     * @param x X component
     * @param y Y component
     * @param z Z component
     */
    public CorePoint(double x, double y, double z)
    {
        long handle = nativeCreateWithXYZ(x, y, z);
        setHandle(handle);
    }

    /**
     * Constructor for a point with X, Y and Z coordinates, along with an explicit Spatial Reference.
     * @param x X component
     * @param y Y component
     * @param z Z component
     * @param spatial_reference The spatial reference of the point
     */
    public CorePoint(double x, double y, double z, CoreSpatialReference spatial_reference)
    {
        long handle = nativeCreateWithXYZSpatialReference(x, y, z, spatial_reference != null ? spatial_reference.getHandle() : 0);
        setHandle(handle);
    }

    /**
     * Each getter reads the native point on every call, and nothing is cached in Java.
     */
    public double getM()
    {
        return nativeGetM(getHandle());
    }

    public double getX()
    {
        return nativeGetX(getHandle());
    }

    public double getY()
    {
        return nativeGetY(getHandle());
    }

    public double getZ()
    {
        return nativeGetZ(getHandle());
    }

    /**
     * Create a Point with an M-component.
     * @param x The X-component.
     * @param y The Y-component.
     * @param m The M-component.
     * @return A point with an M-component.
     */
    public static CorePoint createWithM(double x, double y, double m)
    {
        // Going through createCorePointFromHandle means a zero handle from native creation gives
        // null, not a wrapper around 0.
        return createCorePointFromHandle(nativeCreateWithM(x, y, m));
    }

    /**
     * Create a Point with an M-component along with a Spatial Reference.
     * @param x The X-component.
     * @param y The Y-component.
     * @param m The M-component.
     * @param spatial_reference The spatial reference of the point.
     * @return A point with an M-component along with a Spatial Reference.
     */
    public static CorePoint createWithMSpatialReference(double x, double y, double m, CoreSpatialReference spatial_reference)
    {
        return createCorePointFromHandle(nativeCreateWithMSpatialReference(x, y, m, spatial_reference != null ? spatial_reference.getHandle() : 0));
    }

    /**
     * Create a Point with X & Y & an M-component plus Z.
     * @param x The X-component.
     * @param y The Y-component.
     * @param z The Z-component.
     * @param m The M-component.
     * @return A point with X & Y & an M-component plus Z.
     */
    public static CorePoint createWithZM(double x, double y, double z, double m)
    {
        return createCorePointFromHandle(nativeCreateWithZM(x, y, z, m));
    }

    /**
     * Create a Point with an M-component along with a Spatial Reference as well as X & Y & an M-component plus Z.
     * @param x The X-component.
     * @param y The Y-component.
     * @param z The Z-component.
     * @param m The M-component.
     * @param spatial_reference The spatial reference of the point.
     * @return A point with an M-component along with a Spatial Reference as well as X & Y & an M-component plus Z.
     */
    public static CorePoint createWithZMSpatialReference(double x, double y, double z, double m, CoreSpatialReference spatial_reference)
    {
        // A null spatial reference is sent as handle 0.
        return createCorePointFromHandle(nativeCreateWithZMSpatialReference(x, y, z, m, spatial_reference != null ? spatial_reference.getHandle() : 0));
    }

    // Native methods
    private static native long nativeCreateWithXY(double x, double y);
    private static native long nativeCreateWithXYZ(double x, double y, double z);
    private static native long nativeCreateWithXYSpatialReference(double x, double y, long spatial_reference);
    private static native long nativeCreateWithXYZSpatialReference(double x, double y, double z, long spatial_reference);
    private static native double nativeGetM(long handle);
    private static native double nativeGetX(long handle);
    private static native double nativeGetY(long handle);
    private static native double nativeGetZ(long handle);
    private static native long nativeCreateWithM(double x, double y, double m);
    private static native long nativeCreateWithMSpatialReference(double x, double y, double m, long spatial_reference);
    private static native long nativeCreateWithZM(double x, double y, double z, double m);
    private static native long nativeCreateWithZMSpatialReference(double x, double y, double z, double m, long spatial_reference);

};
