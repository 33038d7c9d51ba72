package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The base class for all geometry types. Geometry is a representation of shape,
 * and in the ArcGIS Runtime can be home to a broad range of geometry types in
 * two or three dimensions. In the ArcGIS Runtime environment, geometries can
 * assume one of Point, Multipoint, Polyline, Envelope and Polygon shapes.
 */
public class CoreGeometry implements CoreJSONSerializable {
    /**
     * Native object owned by this wrapper. Zero means there is no native object, either because
     * none was set or because it was disposed.
     */
    protected long mHandle;
    /**
     * Makes sure the native object is destroyed at most once, even when dispose and the finalizer
     * run on different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static
    {
        // Runs before any native method of this class can be called, so the runtime is set up
        // first.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Wraps a native geometry in the Java subclass that matches its native type. A zero handle
     * gives null. A type without a subclass case throws UnsupportedOperationException. The
     * returned wrapper takes ownership of the handle.
     */
    public static CoreGeometry createFromHandle(long handle)
    {
        CoreGeometry result = null;

        if (handle != 0) {
            CoreGeometryType type = CoreGeometryType.fromValue(nativeGetObjectType(handle));

            switch (type) {
                case ENVELOPE:
                    result = CoreEnvelope.createCoreEnvelopeFromHandle(handle);
                    break;

                case MULTIPOINT:
                    result = CoreMultipoint.createCoreMultipointFromHandle(handle);
                    break;

                case POINT:
                    result = CorePoint.createCorePointFromHandle(handle);
                    break;

                case POLYGON:
                    result = CorePolygon.createCorePolygonFromHandle(handle);
                    break;

                case POLYLINE:
                    result = CorePolyline.createCorePolylineFromHandle(handle);
                    break;

                default:
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
            }
        }

        return result;
    }

    /**
     * Wraps the handle as a plain CoreGeometry without checking its type. The wrapper takes
     * ownership and destroys the handle when disposed or finalized.
     */
    public static CoreGeometry createCoreGeometryFromHandle(long handle)
    {
        CoreGeometry result = null;

        if (handle != 0) {
            result = new CoreGeometry();

            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }
        return result;
    }

    protected CoreGeometry()
    {
    }

    public long getHandle()
    {
        return mHandle;
    }

    /**
     * The dimension of the geometry or its components. A point geometry
     * contains only points and therefore has spatial dimension 0.
     */
    public CoreGeometryDimension getDimension()
    {
        // Throws UnsupportedOperationException if the native value is outside -1..3.
        return CoreGeometryDimension.fromValue(nativeGetDimension(getHandle()));
    }

    /**
     * extent returns an envelope with the minimum bounding rectangle
     * encompassing all coordinates in this geometry.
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
     * hasM will be true if the coordinates of the geometry include an M ordinate.
     */
    public boolean getHasM()
    {
        return nativeGetHasM(getHandle());
    }

    /**
     * hasZ will be true if the coordinates of the geometry include a Z ordinate.
     */
    public boolean getHasZ()
    {
        return nativeGetHasZ(getHandle());
    }

    /**
     * isEmpty confirms whether this has no coordinates.
     */
    public boolean getIsEmpty()
    {
        return nativeGetIsEmpty(getHandle());
    }

    /**
     * objectType reports the type of the geometry. Clients can use the
     * objectType method to decide which geometry class to cast the object to.
     * For example, if objectType reports &quot;point&quot;, it is appropriate
     * to cast the object to the Point class.
     */
    public CoreGeometryType getObjectType()
    {
        return CoreGeometryType.fromValue(nativeGetObjectType(getHandle()));
    }

    /**
     * spatialReference returns a reference to the SpatialReference.
     */
    public CoreSpatialReference getSpatialReference()
    {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

    /**
     * Provides access to the cached geometry's unknownJSON identifier. When reading from
     * JSON geometry will cache any unknown data as JSON
     */
    @Override
    public CoreDictionary getUnknownJSON()
    {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    /**
     * unsupportedJSON provides access to the cached geometry's unsupported identifier. When
     * reading from JSON geometry will cache any unknown data as JSON
     */
    @Override
    public CoreDictionary getUnsupportedJSON()
    {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    /**
     * Returns true if the left hand side (LHS) geometry is equal to the right hand side
     * (RHS) geometry.
     */
    public boolean equals(CoreGeometry right)
    {
        // A null right side is passed to the native comparison as handle 0.
        return nativeEquals(
            getHandle(),
            ((right != null) ? right.getHandle() : 0));
    }

    /**
     * equalsWithTolerance extends the sematics of the equals method by
     * allowing geometries to be compared with a tolerance.
     */
    public boolean equalsWithTolerance(CoreGeometry right, double tolerance)
    {
        return nativeEqualsWithTolerance(
            getHandle(),
            ((right != null) ? right.getHandle() : 0),
            tolerance);
    }

    /**
     * fromJSON creates an instance of the geometry class from JSON
     */
    public static CoreGeometry fromJSON(String JSON)
    {
        // The returned object is a concrete subclass chosen by createFromHandle. It is null when
        // the native parse returns a zero handle.
        return createFromHandle(nativeFromJSON(JSON));
    }

    /**
     * fromJSONWithSpatialReference creates an instance of the geometry class from JSON
     *
     * @param input_JSON the JSON representation of the geometry object
     */
    public static CoreGeometry fromJSONWithSpatialReference(String input_JSON, CoreSpatialReference spatial_reference)
    {
        // A null spatial reference is passed as handle 0.
        return createFromHandle(nativeFromJSONWithSpatialReference(
            input_JSON,
            ((spatial_reference != null) ? spatial_reference.getHandle() : 0)));
    }

    /**
     * [internal] getHash generates a hash for the geometry object.
     * This is an internal method and it is not intended for public use.
     */
    public long getHash()
    {
        return nativeGetHash(getHandle());
    }

    /**
     * toJSON serializes the geometry to JSON
     */
    @Override
    public String toJSON()
    {
        String retVal = null;
        // The native side returns the JSON as UTF-8 bytes. A null array gives a null string.
        byte[] byteArray = nativeToJSON(getHandle());

        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8. The checked exception is wrapped as a
                // runtime error so callers need no throws clause.
                throw new ArcGISRuntimeException(
                    CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                    ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                    null, null, e);
            }
        }

        return retVal;
    }

    /**
     * Releases the native object if dispose was never called. Exceptions are only logged, so the
     * superclass finalizer still runs.
     */
    @Override
    protected void finalize() throws Throwable
    {
        try {
            disposeInner();
        }
        catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreGeometry.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally {
            super.finalize();
        }
    }

    /**
     * Does not destroy any handle already held. Callers must release it first or hand ownership
     * elsewhere.
     */
    protected void setHandle(long value)
    {
        mHandle = value;
    }

    /**
     * Can be called more than once. After the first call, getHandle returns 0.
     */
    public void dispose()
    {
        disposeInner();
    }

    private void disposeInner()
    {
        // Only the first caller, from dispose or the finalizer, gets past this check. Later calls
        // do nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }

            // Cleared so later native calls receive 0 instead of a freed handle.
            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long handle);

    private static native boolean nativeEquals(long handle, long right_handle);

    private static native boolean nativeEqualsWithTolerance(long handle, long right_handle, double tolerance);

    private static native long nativeFromJSON(String input_JSON);

    private static native long nativeFromJSONWithSpatialReference(String input_JSON, long spatial_reference_handle);

    private static native int nativeGetDimension(long handle);

    private static native long nativeGetExtent(long handle);

    private static native boolean nativeGetHasCurves(long handle);

    private static native boolean nativeGetHasM(long handle);

    private static native boolean nativeGetHasZ(long handle);

    private static native long nativeGetHash(long handle);

    private static native boolean nativeGetIsEmpty(long handle);

    private static native int nativeGetObjectType(long handle);

    private static native long nativeGetSpatialReference(long handle);

    private static native long nativeGetUnknownJSON(long handle);

    private static native long nativeGetUnsupportedJSON(long handle);

    private static native byte[] nativeToJSON(long handle);
}
