package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * Annotation layer wrapper. It can be created from a feature table, from an item with a layer id,
 * or from a URI.
 */
public class CoreAnnotationLayer extends CoreLayer implements CoreRemoteResource {

    // ==================================================== NATIVE METHOD DECLARATIONS
    private static native void nativeClearSelection(long handle);
    private static native long nativeCreateWithFeatureTable(long pFeatureTable);
    private static native long nativeCreateWithItem(long pItem, long layerId);
    private static native long nativeCreateWithURI(String pURI);
    private static native int nativeGetBarrierWeight(long handle);
    private static native byte[] nativeGetDefinitionExpression(long handle);
    private static native long nativeGetFeatureTable(long handle);
    private static native long nativeGetLayerId(long handle);
    private static native double nativeGetReferenceScale(long handle);
    private static native long nativeGetSelectedFeaturesAsync(long handle);
    private static native byte[] nativeGetURI(long handle);
    private static native void nativeResetFeaturesVisible(long handle);
    private static native void nativeSelectFeature(long handle, long pFeature);
    private static native void nativeSelectFeatures(long handle, long pFeatures);
    private static native long nativeSelectFeaturesAsync(long handle, long pParameters, int imode);
    private static native void nativeSetBarrierWeight(long handle, int labelBarrierWeight);
    private static native void nativeSetDefinitionExpression(long handle, String definitionExpression);
    private static native void nativeSetFeatureVisible(long handle, long pFeature, boolean restore);
    private static native void nativeSetFeaturesVisible(long handle, long pFeatures, boolean restore);
    private static native void nativeUnselectFeature(long handle, long pFeature);
    private static native void nativeUnselectFeatures(long handle, long pFeatures);

    // ==================================================== CONSTRUCTOR

    /**
     * Adopt Core {@code CoreAnnotationLayer} object from the given {@code handle} using
     * the <em>copy constructor</em> memory management model. If {@code handle} is NULL, return NULL.
     *
     * <p> <b> NOTE: This method is needed for framework use only. Applications should not call this
     * method.  </b>
     *
     * @param handle Native handle to {@code CoreAnnotationLayer} native object
     * @return New {@code CoreAnnotationLayer} object with internal handle set, or NULL if
     *         {@code handle == NULL}.
     */

    public static CoreAnnotationLayer createCoreAnnotationLayerFromHandle(long handle) {

        CoreAnnotationLayer obj = null;

        if(handle != 0) {
            obj = new CoreAnnotationLayer();

            // if handle already set, delete it before adopting a new one via copy construction
            if (obj.mHandle != 0) {
                nativeDestroy(obj.mHandle);
            }

            obj.setHandle(handle);
        }

        return obj;
    }

    // Default private constructor
private    CoreAnnotationLayer() {}

    /**
     * Creates an AnnotationLayer.
     * @param annotationLayerFeatureTable the ArcGISFeatureTable used by the AnnotationLayer
     */
    public CoreAnnotationLayer(CoreArcGISFeatureTable annotationLayerFeatureTable) {
        // A null table is sent as handle 0.
        setHandle(nativeCreateWithFeatureTable(
            (annotationLayerFeatureTable != null) ? annotationLayerFeatureTable.getHandle() : 0
        ));
    }

    /**
     * Creates an AnnotationLayer.
     * @param annotationLayerItem the Item used by the AnnotationLayer
     * @param annotationLayerId layer id of the AnnotationLayer
     */
    public CoreAnnotationLayer(CoreItem annotationLayerItem, long annotationLayerId) {
        // A null item is sent as handle 0; the layer id is passed unchanged.
        setHandle(nativeCreateWithItem(
            (annotationLayerItem != null) ? annotationLayerItem.getHandle() : 0, annotationLayerId
        ));
    }

    /**
     * Creates an AnnotationLayer.
     * @param URI the URI used by the AnnotationLayer
     */
    public CoreAnnotationLayer(String URI) {
        // The URI is passed as a Java String, so a null URI reaches native code as null.
        setHandle(nativeCreateWithURI(URI));
    }

    /**
     * Returns the URI associated with this remote resource.
     *
     * @return the uri
     */
    public String getURI() {
        String retVal = null;
        // Native code returns raw bytes, which are decoded here as UTF-8. A null array gives null,
        // not an empty string.
        byte[] byteArray = nativeGetURI(getHandle());
        if(byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            }
            catch (UnsupportedEncodingException ex) {
                // Every Java platform must support UTF-8, so this path is not expected; the
                // original exception is kept as the cause.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null ,null, ex);
            }
        }
        return retVal;
    }

    /**
     * Returns the barrier weight for feature label placement.
     *
     * @return the label barrier weight
     */
    public CoreLabelBarrierWeight getBarrierWeight() {
        return CoreLabelBarrierWeight.fromValue(nativeGetBarrierWeight(getHandle()));
    }

    /**
     * Sets the barrier weight for feature label placement.
     *
     * @param barrierWeight the new label barrier weight
     */
    public void setBarrierWeight(CoreLabelBarrierWeight barrierWeight) {
        // A null barrierWeight throws NullPointerException before the native call.
        nativeSetBarrierWeight(getHandle(), barrierWeight.getValue());
    }

    /**
     * Returns the definition expression for the annotation layer. The definition expression will be applied to all annotation features in the layer.
     *
     * @return the definition expression
     */
    public String getDefinitionExpression() {
        String retVal = null;
        // Decoded the same way as getURI: UTF-8 bytes, with null giving null.
        byte[] byteArray = nativeGetDefinitionExpression(getHandle());
        if(byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            }
            catch (UnsupportedEncodingException ex) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null ,null, ex);
            }
        }
        return retVal;
    }

    /**
     * Set the definition expression for the annotation layer.
     *
     * @param definitionExpression defintion expression for annotation features
     */
    public void setDefinitionExpression(String definitionExpression) {
        // The setter passes the String directly, while the getter receives UTF-8 bytes.
        nativeSetDefinitionExpression(getHandle(), definitionExpression);
    }

    /**
     * Returns the Annotation Feature Table.
     *
     * @return the Annotation Feature Table for the layer
     */
    public CoreArcGISFeatureTable getFeatureTable() {
        // The generic factory's result is cast here, so a native table of another wrapper type
        // would throw ClassCastException.
        return (CoreArcGISFeatureTable) CoreArcGISFeatureTable.createFromHandle(
            nativeGetFeatureTable(getHandle())
        );
    }

    /**
     * The id of the annotation layer.
     *
     * @return the layer id
     */
    public long getLayerId() {
        return nativeGetLayerId(getHandle());
    }

    /**
     * Returns the reference scale of the annotation layer. Annotation features will maintain a constant size relative to the map at the reference scale.
     *
     * @return the reference scale of annotation features
     */
    public double getReferenceScale() {
        return nativeGetReferenceScale(getHandle());
    }

    /**
     * Clears the selection.
     */
    public void clearSelection() {
        nativeClearSelection(getHandle());
    }

    /**
     * Gets the currently selected features as a list.
     *
     * @return an async task that when executed provides the selected features list
     */
    public CoreTask getSelectedFeaturesAsync() {
        // The selected features come from running the returned task, not from this call.
        return CoreTask.createCoreTaskFromHandle(
            nativeGetSelectedFeaturesAsync(getHandle())
        );
    }

    /**
     * Resets visibility on all features based on the feature layer's definition expression.
     */
    public void resetFeaturesVisible() {
        nativeResetFeaturesVisible(getHandle());
    }

    /**
     * Selects the feature.
     *
     * @param feature the feature
     */
    public void selectFeature(CoreFeature feature) {
        nativeSelectFeature(getHandle(),
            (feature != null) ? feature.getHandle() : 0
        );
    }

    /**
     * Select features.
     *
     * @param features feature collection
     */
    public void selectFeatures(CoreArray features) {
        nativeSelectFeatures(getHandle(),
            (features != null) ? features.getHandle() : 0
        );
    }

    /**
     * Selects all features that satisfy the query parameters. Previous selected features are unselected, unless SelectionMode is Add.
     *
     * @param parameters A QueryParameters object that provides the query filter.
     *
     * @param mode SelectionMode to be applied.
     *
     * @return A task that returns a FeatureQueryResult.
     */
    public CoreTask selectFeaturesAsync(CoreQueryParameters parameters, CoreSelectionMode mode) {
        // Null parameters are sent as handle 0. A null mode throws NullPointerException before the
        // native call.
        return CoreTask.createCoreTaskFromHandle(
            nativeSelectFeaturesAsync(getHandle(),
                (parameters != null) ? parameters.getHandle() : 0,
                mode.getValue()
            )
        );
    }

    /**
     * Changes the visibility of the feature.
     *
     * @param feature the feature
     *
     * @param visible the visibility
     */
    public void setFeatureVisible(CoreFeature feature, boolean visible) {
        // A null feature is sent as handle 0.
        nativeSetFeatureVisible(getHandle(),
            (feature != null) ? feature.getHandle() : 0, visible
        );
    }

    /**
     * Set features visiblity.
     *
     * @param features feature collection
     *
     * @param visible true if visible otherwise false
     */
    public void setFeaturesVisible(CoreArray features, boolean visible) {
        // A null collection is sent as handle 0.
        nativeSetFeaturesVisible(getHandle(),
            (features != null) ? features.getHandle() : 0, visible
        );
    }

    /**
     * UnSelects the feature.
     *
     * @param feature the feature
     */
    public void unselectFeature(CoreFeature feature) {
        // A null feature is sent as handle 0.
        nativeUnselectFeature(getHandle(),
            (feature != null) ? feature.getHandle() : 0
        );
    }

    /**
     * Unselect features.
     *
     * @param features feature collection
     */
    public void unselectFeatures(CoreArray features) {
        nativeUnselectFeatures(getHandle(),
            (features != null) ? features.getHandle() : 0
        );
    }

}
