/*
 * Wraps a native subtype feature layer in a Java object that holds only its handle, and passes
 * other wrappers to native calls as their handles. A layer is built from a feature table, from an
 * item with a layer id, or by adopting an existing handle. Sublayer lookups by subtype code or
 * name return new wrappers built from the handles native code returns.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSubtypeFeatureLayer extends CoreFeatureLayer
{
    /**
     * Adopts an existing native handle, and a 0 handle yields null instead of an object. If the
     * private constructor leaves a nonzero handle, that native object is destroyed before the
     * given handle replaces it.
     */
    public static CoreSubtypeFeatureLayer createCoreSubtypeFeatureLayerFromHandle(long handle) {
        CoreSubtypeFeatureLayer result = null;

        if (handle != 0) {
            result = new CoreSubtypeFeatureLayer();

            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    private CoreSubtypeFeatureLayer() {}
    
    /**
     * Creates a Subtype feature layer with a feature table.
     */
    public CoreSubtypeFeatureLayer(CoreArcGISFeatureTable feature_table) {
        super();
        // A null table is passed as handle 0, and the returned native handle becomes this
        // wrapper's handle.
        setHandle(nativeCreateWithFeatureTable((feature_table != null)?feature_table.getHandle():0));
    }
    
    /**
     * Creates a Subtype feature layer from an item and a layer id.
     */
    public CoreSubtypeFeatureLayer(CoreItem item, long layer_id) {
        super();
        // A null item becomes handle 0, and layer_id is passed through unchanged.
        setHandle(nativeCreateWithItem((item != null)?item.getHandle():0,
                layer_id));
    }
    
    /**
     * The subtype sublayers managed by the Subtype feature layer.
     */
    public CoreVector getSubtypeSublayers() {
        return CoreVector.createCoreVectorFromHandle(nativeGetSubtypeSublayers(getHandle()));
    }

    public void setSubtypeSublayers(CoreVector subtype_sublayers) {
        nativeSetSubtypeSublayers(getHandle(),(subtype_sublayers != null)?subtype_sublayers.getHandle():0);
    }
    
    /**
     * Gets the subtype sublayer with the given subtype code.
     */
    public CoreSubtypeSublayer getSublayerWithSubtypeCode(CoreElement code) {
        // A null code is sent as handle 0. The sublayer wrapper comes from the sublayer factory
        // applied to whatever handle the lookup returns.
        return CoreSubtypeSublayer.createCoreSubtypeSublayerFromHandle(nativeGetSublayerWithSubtypeCode(getHandle(),(code != null)?code.getHandle():0));
    }
    
    /**
     * Gets the subtype sublayer with the given subtype name.
     */
    public CoreSubtypeSublayer getSublayerWithSubtypeName(String name) {
        return CoreSubtypeSublayer.createCoreSubtypeSublayerFromHandle(nativeGetSublayerWithSubtypeName(getHandle(), name));
    }

    private static native long nativeCreateWithFeatureTable(long feature_table);

    private static native long nativeCreateWithItem(long item,
            long layer_id);

    private static native long nativeGetSublayerWithSubtypeCode(long handle,
            long code);

    private static native long nativeGetSublayerWithSubtypeName(long handle,
            String name);

    private static native long nativeGetSubtypeSublayers(long handle);

    private static native void nativeSetSubtypeSublayers(long handle,
            long subtype_sublayers);
}
