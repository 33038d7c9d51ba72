/*
 * Wraps a native mutable point behind a long handle, which every method passes to a matching
 * native call. Instances come from the two public constructors or from
 * createCorePointBuilderFromHandle. The handle field, setHandle, getHandle and nativeDestroy are
 * inherited from CoreGeometryBuilder. Coordinates live only on the native side, so each getter
 * reads the current native value and each setter writes it straight through, with no Java-side
 * copy.
 */
package com.esri.arcgisruntime.internal.jni;

/** CorePointBuilder class
  * For mutable points
  */
public class CorePointBuilder extends CoreGeometryBuilder
{
    /**
     * Returns null when the handle is 0; otherwise the wrapper adopts the given handle. Any handle
     * already set during the no-argument construction is destroyed first, so it is not left behind
     * when overwritten.
     */
    public static CorePointBuilder createCorePointBuilderFromHandle(long handle)
    {
        CorePointBuilder retVal = null;
        if (handle != 0 )
        {
            retVal = new CorePointBuilder();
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
    private CorePointBuilder()
    {
    }

    /**
     * Create a point builder from an existing point.
     * @param point The point
     */
    public CorePointBuilder(CorePoint point)
    {
        // A null point is sent to native code as handle 0.
        long handle = nativeCreateFromPoint(point != null ? point.getHandle() : 0);
        setHandle(handle);
    }

    /**
     * Create a point builder from a spatial reference.
     * @param spatial_reference The spatial reference
     */
    public CorePointBuilder(CoreSpatialReference spatial_reference)
    {
        // A null spatial reference is sent as handle 0, the same convention the other methods use
        // for null arguments.
        long handle = nativeCreateFromSpatialReference(spatial_reference != null ? spatial_reference.getHandle() : 0);
        setHandle(handle);
    }

    /**
     * The M, X, Y and Z accessors below follow one pattern: a single native call on the current
     * handle, with no caching, so a set is seen by the next get.
     */
    public double getM()
    {
        return nativeGetM(getHandle());
    }

    public void setM(double m)
    {
        nativeSetM(getHandle(), m);
    }

    public double getX()
    {
        return nativeGetX(getHandle());
    }

    public void setX(double x)
    {
        nativeSetX(getHandle(), x);
    }

    public double getY()
    {
        return nativeGetY(getHandle());
    }

    public void setY(double y)
    {
        nativeSetY(getHandle(), y);
    }

    public double getZ()
    {
        return nativeGetZ(getHandle());
    }

    public void setZ(double z)
    {
        nativeSetZ(getHandle(), z);
    }

    public void normalize()
    {
        nativeNormalize(getHandle());
    }

    public void normalizeToEnvelope(CoreEnvelope envelope)
    {
        // A null envelope is passed as handle 0.
        nativeNormalizeToEnvelope(getHandle(), envelope != null ? envelope.getHandle() : 0);
    }

    public void normalizeToPointClosestTo(CorePoint target)
    {
        // A null target is passed as handle 0.
        nativeNormalizeToPointClosestTo(getHandle(), target != null ? target.getHandle() : 0);
    }

    public void offsetBy(double offset_x, double offset_y)
    {
        nativeOffsetBy(getHandle(), offset_x, offset_y);
    }

    public void setXY(double x, double y)
    {
        // Sets both coordinates in one native call rather than calling setX and then setY.
        nativeSetXY(getHandle(), x, y);
    }

    /**
     * Static, so it needs no builder instance. It returns null if the native call gives back
     * handle 0, because createCorePointFromHandle maps 0 to null.
     */
    public static CorePoint toPointFromValues(double x, double y, double z, double m, boolean has_z, boolean has_m, CoreSpatialReference spatial_reference)
    {
        return CorePoint.createCorePointFromHandle(nativeToPointFromValues(x, y, z, m, has_z, has_m, spatial_reference != null ? spatial_reference.getHandle() : 0));
    }

    // Native methods
    private static native long nativeCreateFromPoint(long point);
    private static native long nativeCreateFromSpatialReference(long spatial_reference);
    private static native double nativeGetM(long handle);
    private static native void nativeSetM(long handle, double m);
    private static native double nativeGetX(long handle);
    private static native void nativeSetX(long handle, double x);
    private static native double nativeGetY(long handle);
    private static native void nativeSetY(long handle, double y);
    private static native double nativeGetZ(long handle);
    private static native void nativeSetZ(long handle, double z);
    private static native void nativeNormalize(long handle);
    private static native void nativeNormalizeToEnvelope(long handle, long envelope);
    private static native void nativeNormalizeToPointClosestTo(long handle, long target);
    private static native void nativeOffsetBy(long handle, double offset_x, double offset_y);
    private static native void nativeSetXY(long handle, double x, double y);
    private static native long nativeToPointFromValues(double x, double y, double z, double m, boolean has_z, boolean has_m, long spatial_reference);

};
