/*
 * Owns a native scene layer polygon filter that pairs a vector of polygons with a spatial
 * relationship. The handle comes from the public constructor or is adopted by the static factory.
 * Every accessor forwards it to a native getter or setter. Dispose or finalization releases it at
 * most once through disposeInner. After release the handle reads 0, and later accessor calls pass
 * 0 to native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSceneLayerPolygonFilter {
    private static native long nativeCreateWithPolygonsAndSpatialRelationship(long polygons, int spatialRelationship);

    protected static native void nativeDestroy(long handle);

    private static native long nativeGetPolygons(long handle);

    private static native int nativeGetSpatialRelationship(long handle);

    private static native void nativeSetPolygons(long handle, long polygons);

    private static native void nativeSetSpatialRelationship(long handle, int spatialRelationship);

    static {
        // Runs once when the class is initialized, before any of its native methods can be reached
        // through the factory or an instance.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * 0 means there is no native object: either none was set, as after the protected constructor,
     * or the handle has already been released.
     */
    protected long mHandle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * The protected constructor leaves mHandle at 0, so the destroy branch is not taken here and
     * the passed handle is simply adopted. Handle 0 yields null.
     */
    public static CoreSceneLayerPolygonFilter createCoreSceneLayerPolygonFilterFromHandle(long handle) {
        CoreSceneLayerPolygonFilter result = null;
        if (handle != 0) {
            result = new CoreSceneLayerPolygonFilter();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);

        }
        return result;
    }

    protected CoreSceneLayerPolygonFilter() {
    }

    /**
     * A null polygons vector is sent as 0, but spatial_relationship is dereferenced and must not
     * be null.
     */
    public CoreSceneLayerPolygonFilter(CoreVector polygons, CoreSceneLayerPolygonFilterSpatialRelationship spatial_relationship) {
        setHandle(nativeCreateWithPolygonsAndSpatialRelationship(polygons != null ? polygons.getHandle() : 0, spatial_relationship.getValue()));
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreVector getPolygons() {
        return CoreVector.createCoreVectorFromHandle(nativeGetPolygons(getHandle()));
    }

    public void setPolygons(CoreVector polygons) {
        nativeSetPolygons(getHandle(), polygons != null ? polygons.getHandle() : 0);
    }

    public CoreSceneLayerPolygonFilterSpatialRelationship getSpatialRelationship() {
        return CoreSceneLayerPolygonFilterSpatialRelationship.fromValue(nativeGetSpatialRelationship(getHandle()));
    }

    public void setSpatialRelationship(CoreSceneLayerPolygonFilterSpatialRelationship spatial_relationship) {
        nativeSetSpatialRelationship(getHandle(), spatial_relationship.getValue());
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreSceneLayerPolygonFilter.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // compareAndSet lets only the first of dispose and finalize, or of concurrent callers,
        // destroy the handle. Every later call does nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }
}
