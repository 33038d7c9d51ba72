/*
 * Wraps a native scene layer, addressed by a long handle, in Java getters, setters and selection
 * calls. Each method reads the handle with getHandle() and forwards it to a matching static native
 * method. Java wrapper arguments are reduced to their handles, and null is sent as 0. Native
 * results come back as handles, int codes or UTF-8 byte arrays, and are turned back into Core
 * wrappers, enum values or Strings. Instances come from the item or URI constructors, or from
 * createCoreArcGISSceneLayerFromHandle, which adopts a handle the native side already made.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

//@@EXCLUDE
public class CoreArcGISSceneLayer extends CoreLayer implements
        CoreAPIKeyResource,
        CoreFloorAware,
        CoreRemoteResource {

    /**
     * Adopts an existing native handle. A zero handle gives null, so callers must check the
     * result. A nonzero handle gets a wrapper from the private constructor, whose own body creates
     * no native object.
     */
    public static CoreArcGISSceneLayer createCoreArcGISSceneLayerFromHandle(long handle) {

        CoreArcGISSceneLayer result = null;

        if (handle != 0) {

            result = new CoreArcGISSceneLayer();

            // destroy any existing object as we are replacing it
            if (result.mHandle != 0) {
                // Runs only if construction already set a handle. Freeing it first keeps that
                // native object from being orphaned when setHandle overwrites the field.
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }

    private CoreArcGISSceneLayer() {
    }

    public CoreArcGISSceneLayer(CoreItem item) {

        // A null item sends handle 0 to the native create call instead of throwing, and the
        // returned handle becomes this wrapper's own.
        setHandle(nativeCreateWithItem((item != null) ? item.getHandle() : 0));
    }

    public CoreArcGISSceneLayer(String URI) {

        // The URI goes to native as a Java String, while the URI getter below receives bytes.
        setHandle(nativeCreateWithURI(URI));
    }

    //--------------------------------------------------------------------------

    @Override
    public String getAPIKey() {

        String retVal = null;

        // The native side returns the key as UTF-8 bytes. A null array stays a null result rather
        // than becoming an empty string.
        byte[] byteArray = nativeGetAPIKey(getHandle());

        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // A decoding failure is rethrown unchecked as an ArcGISRuntimeException carrying
                // the COMMONUSERDEFINEDFAILURE code, with the original exception as its cause.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return retVal;
    }

    @Override
    public void setAPIKey(String API_key) {

        nativeSetAPIKey(getHandle(), API_key);
    }

    //--------------------------------------------------------------------------

    public String getURI() {

        String retVal = null;

        // Decoded the same way as getAPIKey: null bytes give null, and anything else is read as
        // UTF-8.
        byte[] byteArray = nativeGetURI(getHandle());

        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return retVal;
    }

    //--------------------------------------------------------------------------

    public double getAltitudeOffset() {

        return nativeGetAltitudeOffset(getHandle());
    }

    public void setAltitudeOffset(double altitude_offset) {

        nativeSetAltitudeOffset(getHandle(), altitude_offset);
    }

    public CoreLinearUnit getAltitudeUnit() {

        // Each call builds a new CoreLinearUnit wrapper around the handle native returns.
        return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetAltitudeUnit(getHandle()));
    }

    public void setAltitudeUnit(CoreLinearUnit altitude_unit) {

        // A null unit is sent as handle 0; the Java object itself is not stored here.
        nativeSetAltitudeUnit(getHandle(), (altitude_unit != null) ? altitude_unit.getHandle() : 0);
    }

    public CoreSceneLayerDataType getDataType() {

        // The native layer reports its data type as an int code, which fromValue maps to the enum.
        return CoreSceneLayerDataType.fromValue(nativeGetDataType(getHandle()));
    }

    public CoreFeatureTable getFeatureTable() {

        return CoreFeatureTable.createFromHandle(nativeGetFeatureTable(getHandle()));
    }

    //--------------------------------------------------------------------------

    @Override
    public CoreLayerFloorDefinition getFloorDefinition() {

        return CoreLayerFloorDefinition.createCoreLayerFloorDefinitionFromHandle(nativeGetFloorDefinition(getHandle()));
    }

    @Override
    public void setFloorDefinition(CoreLayerFloorDefinition floor_definition) {

        // The same null-to-0 convention applies to every object-typed setter in this class.
        nativeSetFloorDefinition(getHandle(), (floor_definition != null) ? floor_definition.getHandle() : 0);
    }

    //--------------------------------------------------------------------------

    public boolean getLabelsEnabled() {

        return nativeGetLabelsEnabled(getHandle());
    }

    public void setLabelsEnabled(boolean labels_enabled) {

        nativeSetLabelsEnabled(getHandle(), labels_enabled);
    }

    public CoreSceneLayerPolygonFilter getPolygonFilter() {

        return CoreSceneLayerPolygonFilter.createCoreSceneLayerPolygonFilterFromHandle(nativeGetPolygonFilter(getHandle()));
    }

    public void setPolygonFilter(CoreSceneLayerPolygonFilter polygon_filter) {

        nativeSetPolygonFilter(getHandle(), (polygon_filter != null) ? polygon_filter.getHandle() : 0);
    }

    //--------------------------------------------------------------------------

    public CoreRenderer getRenderer() {

        return CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
    }

    public void setRenderer(CoreRenderer renderer) {

        nativeSetRenderer(getHandle(), (renderer != null) ? renderer.getHandle() : 0);
    }

    //--------------------------------------------------------------------------

    public CoreSurfacePlacement getSurfacePlacement() {

        // Surface placement travels as an int code in both directions, converted with fromValue on
        // read and getValue on write.
        return CoreSurfacePlacement.fromValue(nativeGetSurfacePlacement(getHandle()));
    }

    public void setSurfacePlacement(CoreSurfacePlacement surface_placement) {

        // There is no null check here, unlike the handle-based setters: surface_placement must be
        // non-null because getValue() is called on it.
        nativeSetSurfacePlacement(getHandle(), surface_placement.getValue());
    }

    //--------------------------------------------------------------------------

    // Selection Methods
    public void clearSelection() {

        nativeClearSelection(getHandle());
    }

    public CoreTask getSelectedFeatures() {

        // Returns a CoreTask wrapping the native handle, not the selected features themselves.
        return CoreTask.createCoreTaskFromHandle(nativeGetSelectedFeatures(getHandle()));
    }

    public void resetFeaturesVisible() {

        nativeResetFeaturesVisible(getHandle());
    }

    public void selectFeature(CoreFeature feature) {

        // A null feature is passed as handle 0, as in the vector-based and visibility calls below.
        nativeSelectFeature(getHandle(), (feature != null) ? feature.getHandle() : 0);
    }

    public void selectFeatures(CoreVector features) {

        nativeSelectFeatures(getHandle(), (features != null) ? features.getHandle() : 0);
    }

    public void setFeatureVisible(CoreFeature feature, boolean visible) {

        // The visible flag goes to native together with the single feature handle;
        // setFeaturesVisible does the same for a vector of features.
        nativeSetFeatureVisible(getHandle(), (feature != null) ? feature.getHandle() : 0, visible);
    }

    public void setFeaturesVisible(CoreVector features, boolean visible) {

        nativeSetFeaturesVisible(getHandle(), (features != null) ? features.getHandle() : 0, visible);
    }

    public void unselectFeature(CoreFeature feature) {

        nativeUnselectFeature(getHandle(), (feature != null) ? feature.getHandle() : 0);
    }

    public void unselectFeatures(CoreVector features) {

        nativeUnselectFeatures(getHandle(), (features != null) ? features.getHandle() : 0);
    }

    //--------------------------------------------------------------------------

    // JNI Access
    private static native void nativeClearSelection(long handle);

    /**
     * Every native method is static and takes the layer handle first, except the two create calls,
     * which return the new handle instead.
     */
    private static native long nativeCreateWithItem(long item);

    private static native long nativeCreateWithURI(String URI);

    /**
     * String getters receive byte arrays that are decoded in Java, while string setters such as
     * nativeSetAPIKey take a Java String directly.
     */
    private static native byte[] nativeGetAPIKey(long handle);

    private static native double nativeGetAltitudeOffset(long handle);

    private static native long nativeGetAltitudeUnit(long handle);

    private static native int nativeGetDataType(long handle);

    private static native long nativeGetFeatureTable(long handle);

    private static native long nativeGetFloorDefinition(long handle);

    private static native boolean nativeGetLabelsEnabled(long handle);

    private static native long nativeGetPolygonFilter(long handle);

    private static native long nativeGetRenderer(long handle);

    private static native long nativeGetSelectedFeatures(long handle);

    private static native int nativeGetSurfacePlacement(long handle);

    private static native byte[] nativeGetURI(long handle);

    private static native void nativeResetFeaturesVisible(long handle);

    private static native void nativeSelectFeature(long handle, long feature);

    private static native void nativeSelectFeatures(long handle, long features);

    private static native void nativeSetAPIKey(long handle, String API_key);

    private static native void nativeSetAltitudeOffset(long handle, double altitude_offset);

    private static native void nativeSetAltitudeUnit(long handle, long altitude_unit);

    private static native void nativeSetFeatureVisible(long handle, long feature, boolean visible);

    private static native void nativeSetFeaturesVisible(long handle, long features, boolean visible);

    private static native void nativeSetFloorDefinition(long handle, long floor_definition);

    private static native void nativeSetLabelsEnabled(long handle, boolean labels_enabled);

    private static native void nativeSetPolygonFilter(long handle, long polygon_filter);

    private static native void nativeSetRenderer(long handle, long renderer);

    private static native void nativeSetSurfacePlacement(long handle, int surface_placement);

    private static native void nativeUnselectFeature(long handle, long feature);

    private static native void nativeUnselectFeatures(long handle, long features);

}
