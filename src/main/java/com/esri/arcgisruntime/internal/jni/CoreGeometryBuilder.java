/*
 * Wraps a native geometry builder, held as a long handle, in a Java object whose getters and
 * operations each pass that handle to a static native method and wrap any returned handle in the
 * matching Java type. The createFromHandle factory asks the native side for the builder's type
 * code and dispatches to the subclass wrapper for that type, so callers get an envelope,
 * multipoint, point, polygon or polyline builder instead of the base class. The wrapper owns its
 * handle: dispose or finalize releases it once and then sets it to 0, so any later call passes 0
 * to native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeometryBuilder {
    protected long mHandle;
    /**
     * Flipped once by disposeInner, so nativeDestroy runs at most once even if dispose and the
     * finalizer race.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        // Runs before any native method of this class can be called, so the runtime environment is
        // set up first.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * A zero handle yields null, not an exception. A type code outside CoreGeometryBuilderType
     * makes fromValue throw; UNKNOWN (-1) maps but reaches the default branch and throws here.
     */
    public static CoreGeometryBuilder createFromHandle(long handle)
    {
        CoreGeometryBuilder result = null;

        if (handle != 0) {
            CoreGeometryBuilderType type = CoreGeometryBuilderType.fromValue(nativeGetObjectType(handle));

            switch (type) {
                case ENVELOPEBUILDER:
                    result = CoreEnvelopeBuilder.createCoreEnvelopeBuilderFromHandle(handle);
                    break;

                case MULTIPOINTBUILDER:
                    result = CoreMultipointBuilder.createCoreMultipointBuilderFromHandle(handle);
                    break;

                case POINTBUILDER:
                    result = CorePointBuilder.createCorePointBuilderFromHandle(handle);
                    break;

                case POLYGONBUILDER:
                    result = CorePolygonBuilder.createCorePolygonBuilderFromHandle(handle);
                    break;

                case POLYLINEBUILDER:
                    result = CorePolylineBuilder.createCorePolylineBuilderFromHandle(handle);
                    break;

                default:
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
            }
        }

        return result;
    }

    /**
     * Wraps the handle in the base class without checking its type, and the new object takes
     * ownership of it.
     */
    public static CoreGeometryBuilder createCoreGeometryBuilderFromHandle(long handle)
    {
        CoreGeometryBuilder result = null;

        if (handle != 0) {
            result = new CoreGeometryBuilder();

            // The empty constructor leaves mHandle at 0, so this branch only matters if a
            // constructor ever sets a handle before it is overwritten.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }
        return result;
    }

    protected CoreGeometryBuilder()
    {
    }

    public long getHandle()
    {
        return mHandle;
    }

    /**
     * The minimum bounding rectangle (MBR) encompassing the geometry's
     * sub-features.
     */
    public CoreEnvelope getExtent()
    {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
    }

    /**
     * hasCurves denotes whether this geometry contains any true curves
     */
    public boolean getHasCurves()
    {
        return nativeGetHasCurves(getHandle());
    }

    /**
     * hasM is true for geometries that are ready to accept M-aware values
     */
    public boolean getHasM()
    {
        return nativeGetHasM(getHandle());
    }

    /**
     * hasZ is true for geometries that are ready to accept z-aware values
     */
    public boolean getHasZ()
    {
        return nativeGetHasZ(getHandle());
    }

    /**
     * isEmpty indicates whether the geometry builder contains any valid
     * coordinates.
     */
    public boolean getIsEmpty()
    {
        return nativeGetIsEmpty(getHandle());
    }

    /**
     * Indicates whether the geometry sketch is in a valid state for the
     * geometry's geometry type.
     */
    public boolean getIsSketchValid()
    {
        return nativeGetIsSketchValid(getHandle());
    }

    /**
     * Object type returns the type of the geometry builder.
     */
    public CoreGeometryBuilderType getObjectType()
    {
        return CoreGeometryBuilderType.fromValue(nativeGetObjectType(getHandle()));
    }

    /**
     * getSpatialReference returns a reference to the SpatialReference
     */
    public CoreSpatialReference getSpatialReference()
    {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

    /**
     * Creates a CoreGeometryBuilder from a geometry definition
     */
    public static CoreGeometryBuilder createFromGeometry(CoreGeometry geometry)
    {
        // A null geometry is sent as handle 0; a zero handle from native code comes back as null
        // through createFromHandle.
        return createFromHandle(nativeCreateFromGeometry(
            ((geometry != null) ? geometry.getHandle() : 0)));
    }

    /**
     * Creates a CoreGeometryBuilder from a geometry type and spatial reference
     */
    public static CoreGeometryBuilder createFromGeometryTypeAndSpatialReference(
        CoreGeometryType geometry_type,
        CoreSpatialReference spatial_reference
    )
    {
        // geometry_type must not be null, since getValue is called on it; a null spatial reference
        // is sent as handle 0.
        return createFromHandle(nativeCreateFromGeometryTypeAndSpatialReference(
            geometry_type.getValue(),
            ((spatial_reference != null) ? spatial_reference.getHandle() : 0)));
    }

    /**
     * Allows for the modification of the geometry of the builder
     */
    public void replaceGeometry(CoreGeometry geometry)
    {
        // A null geometry is passed to native code as handle 0.
        nativeReplaceGeometry(
            getHandle(),
            ((geometry != null) ? geometry.getHandle() : 0));
    }

    /**
     * Converts the GeometryBuilder to a geometry object.
     */
    public CoreGeometry toGeometry()
    {
        // Dispatches through CoreGeometry.createFromHandle, so the result is the concrete geometry
        // subclass, or null if the native call returns 0.
        return CoreGeometry.createFromHandle(nativeToGeometry(getHandle()));
    }

    @Override
    protected void finalize() throws Throwable
    {
        try {
            // Exceptions are caught and printed so they do not escape the finalizer, and
            // super.finalize still runs in the finally block.
            disposeInner();
        }
        catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreGeometryBuilder.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally {
            super.finalize();
        }
    }

    protected void setHandle(long value)
    {
        mHandle = value;
    }

    public void dispose()
    {
        disposeInner();
    }

    private void disposeInner()
    {
        // Only the first caller wins the compare-and-set; later calls to dispose or finalize do
        // nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }

            // Reset even when the handle was already 0, so getHandle reports 0 after disposal.
            setHandle(0);
        }
    }

    /**
     * Each native method below takes handles as longs, with 0 sent where the Java argument was
     * null.
     */
    private static native long nativeCreateFromGeometry(long geometry_handle);

    private static native long nativeCreateFromGeometryTypeAndSpatialReference(
        int geometry_type_value,
        long spatial_reference_handle
    );

    protected static native void nativeDestroy(long handle);

    private static native long nativeGetExtent(long handle);

    private static native boolean nativeGetHasCurves(long handle);

    private static native boolean nativeGetHasM(long handle);

    private static native boolean nativeGetHasZ(long handle);

    private static native boolean nativeGetIsEmpty(long handle);

    private static native boolean nativeGetIsSketchValid(long handle);

    private static native int nativeGetObjectType(long handle);

    private static native long nativeGetSpatialReference(long handle);

    private static native void nativeReplaceGeometry(long handle, long geometry_handle);

    private static native long nativeToGeometry(long handle);
}
