/*
 * Wraps a native feature layer held as a long handle. Each property read or write, and each
 * selection or visibility call, goes to a static native method that takes that handle. Getters
 * turn the native handles they receive into Java wrappers through each wrapper class's factory,
 * and setters send a null argument as handle 0. Besides the handle, the only Java-side state is
 * the full-time-extent callback, a native registration handle plus a weak listener reference.
 * setFullTimeExtentChangedCallback sets it up, onFullTimeExtentChanged fires it, and dispose or
 * finalization tears it down behind an AtomicBoolean guard, so teardown runs at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFeatureLayer extends CoreLayer implements CoreFloorAware, CorePopupSource, CoreRefreshable, CoreSnapSource, CoreTimeAware {

    /**
     * Set to true by the first dispose or finalize, so the callback teardown in disposeInner runs
     * at most once even if both happen, possibly on different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native registration handle for the full-time-extent callback; 0 means nothing is registered,
     * and disposeFullTimeExtentChangedCallback tests for that before destroying anything.
     */
    private long mFullTimeExtentChangedCallbackHandle;
    /**
     * Held weakly so the layer does not keep the listener alive; once the listener is collected,
     * native notifications reach onFullTimeExtentChanged and are dropped there.
     */
    private WeakReference<CoreFullTimeExtentChangedCallbackListener> mFullTimeExtentChangedCallbackListener;

    /**
     * Adopts an existing native layer handle, and returns null for handle 0 rather than a wrapper
     * around nothing.
     */
    public static CoreFeatureLayer createCoreFeatureLayerFromHandle(long handle) {
        CoreFeatureLayer result = null;
        if (handle != 0) {
            result = new CoreFeatureLayer();
            // Releases any native object the protected constructor might already have attached, so
            // it is not leaked when the given handle replaces it.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            // The overridden setHandle only stores the value, so the wrapper takes the given
            // handle exactly as passed.
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreFeatureLayer() {
    }

    public CoreFeatureLayer(CoreItem item) {
        // A null item is sent to the native constructor as handle 0, and the result becomes this
        // wrapper's handle.
        setHandle(nativeCreateWithFeatureLayerItem(item != null ? item.getHandle() : 0));
    }

    public CoreFeatureLayer(CoreFeatureTable feature_table) {
        setHandle(nativeCreateWithFeatureTable(feature_table != null ? feature_table.getHandle() : 0));
    }

    public CoreFeatureLayer(CoreItem item, long layer_id) {
        // layer_id is passed to the native constructor unchanged, alongside the item handle or 0
        // for a null item.
        setHandle(nativeCreateWithItem(item != null ? item.getHandle() : 0, layer_id));
    }

    public String getDefinitionExpression() {
        String retVal = null;
        // The native side returns the expression as UTF-8 bytes; a null array yields a null
        // string, not an empty one.
        byte[] byteArray = nativeGetDefinitionExpression(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // The JVM is required to support UTF-8, so this path is not expected to run; if it
                // does, the checked exception becomes an unchecked ArcGISRuntimeException with the
                // common user-defined failure code and the original as its cause.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    public void setDefinitionExpression(String definition_expression) {
        // Unlike the getter, the expression goes to native code as a Java String, with no byte
        // conversion on this side.
        nativeSetDefinitionExpression(getHandle(), definition_expression);
    }

    public CoreDisplayFilterDefinition getDisplayFilterDefinition() {
        return CoreDisplayFilterDefinition.createFromHandle(nativeGetDisplayFilterDefinition(getHandle()));
    }

    public void setDisplayFilterDefinition(CoreDisplayFilterDefinition display_filter_definition) {
        nativeSetDisplayFilterDefinition(getHandle(), display_filter_definition != null ? display_filter_definition.getHandle() : 0);
    }

    public CoreFeatureReduction getFeatureReduction() {
        // CoreFeatureReduction.createFromHandle returns null for handle 0, builds the clustering
        // subclass for native type code 1, and throws UnsupportedOperationException for any other
        // type.
        return CoreFeatureReduction.createFromHandle(nativeGetFeatureReduction(getHandle()));
    }

    public void setFeatureReduction(CoreFeatureReduction feature_reduction) {
        // A null reduction is sent as handle 0; no Java-side state changes, so a later
        // getFeatureReduction reports whatever the native layer now holds.
        nativeSetFeatureReduction(getHandle(), feature_reduction != null ? feature_reduction.getHandle() : 0);
    }

    public CoreFeatureTable getFeatureTable() {
        return CoreFeatureTable.createFromHandle(nativeGetFeatureTable(getHandle()));
    }

    @Override
    public CoreLayerFloorDefinition getFloorDefinition() {
        return CoreLayerFloorDefinition.createCoreLayerFloorDefinitionFromHandle(nativeGetFloorDefinition(getHandle()));
    }

    @Override
    public void setFloorDefinition(CoreLayerFloorDefinition floor_definition) {
        // A null floor definition is sent as handle 0, the same convention every object-taking
        // setter here follows.
        nativeSetFloorDefinition(getHandle(), floor_definition != null ? floor_definition.getHandle() : 0);
    }

    @Override
    public CoreTimeExtent getFullTimeExtent() {
        return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetFullTimeExtent(getHandle()));
    }

    @Override
    public boolean getIsPopupEnabled() {
        return nativeGetIsPopupEnabled(getHandle());
    }

    @Override
    public void setIsPopupEnabled(boolean is_popup_enabled) {
        nativeSetIsPopupEnabled(getHandle(), is_popup_enabled);
    }

    @Override
    public boolean getIsTimeFilteringEnabled() {
        return nativeGetIsTimeFilteringEnabled(getHandle());
    }

    @Override
    public void setIsTimeFilteringEnabled(boolean is_time_filtering_enabled) {
        nativeSetIsTimeFilteringEnabled(getHandle(), is_time_filtering_enabled);
    }

    public CoreVector getLabelDefinitions() {
        // Label definitions come back as a generic CoreVector; this wrapper does not check what
        // the elements are.
        return CoreVector.createCoreVectorFromHandle(nativeGetLabelDefinitions(getHandle()));
    }

    public void setLabelDefinitions(CoreVector label_definitions) {
        // The vector's handle is passed, not a copy made on this side, and a null vector is sent
        // as 0.
        nativeSetLabelDefinitions(getHandle(), label_definitions != null ? label_definitions.getHandle() : 0);
    }

    public boolean getLabelsEnabled() {
        return nativeGetLabelsEnabled(getHandle());
    }

    public void setLabelsEnabled(boolean labels_enabled) {
        nativeSetLabelsEnabled(getHandle(), labels_enabled);
    }

    @Override
    public CorePopupDefinition getPopupDefinition() {
        return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(getHandle()));
    }

    @Override
    public void setPopupDefinition(CorePopupDefinition popup_definition) {
        nativeSetPopupDefinition(getHandle(), popup_definition != null ? popup_definition.getHandle() : 0);
    }

    @Override
    public long getRefreshInterval() {
        // The interval is forwarded as a raw long; no unit conversion or range check happens on
        // this side.
        return nativeGetRefreshInterval(getHandle());
    }

    @Override
    public void setRefreshInterval(long refresh_interval) {
        nativeSetRefreshInterval(getHandle(), refresh_interval);
    }

    public CoreRenderer getRenderer() {
        return CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
    }

    public void setRenderer(CoreRenderer renderer) {
        nativeSetRenderer(getHandle(), renderer != null ? renderer.getHandle() : 0);
    }

    public CoreFeatureRenderingMode getRenderingMode() {
        // The native int goes through CoreFeatureRenderingMode.fromValue, so a code outside 0 to 2
        // throws UnsupportedOperationException instead of returning null.
        return CoreFeatureRenderingMode.fromValue(nativeGetRenderingMode(getHandle()));
    }

    public void setRenderingMode(CoreFeatureRenderingMode rendering_mode) {
        // rendering_mode must not be null, because getValue is called on it before the native
        // call; for example, DYNAMIC sends 2.
        nativeSetRenderingMode(getHandle(), rendering_mode.getValue());
    }

    public boolean getScaleSymbols() {
        return nativeGetScaleSymbols(getHandle());
    }

    public void setScaleSymbols(boolean scale_symbols) {
        nativeSetScaleSymbols(getHandle(), scale_symbols);
    }

    public CoreLayerSceneProperties getSceneProperties() {
        return CoreLayerSceneProperties.createCoreLayerScenePropertiesFromHandle(nativeGetSceneProperties(getHandle()));
    }

    public void setSceneProperties(CoreLayerSceneProperties scene_properties) {
        nativeSetSceneProperties(getHandle(), scene_properties != null ? scene_properties.getHandle() : 0);
    }

    public CoreColor getSelectionColor() {
        return CoreColor.createFromHandle(nativeGetSelectionColor(getHandle()));
    }

    public void setSelectionColor(CoreColor selection_color) {
        nativeSetSelectionColor(getHandle(), selection_color != null ? selection_color.getHandle() : 0);
    }

    public double getSelectionWidth() {
        return nativeGetSelectionWidth(getHandle());
    }

    public void setSelectionWidth(double selection_width) {
        // The width is forwarded as a double with no range check on this side.
        nativeSetSelectionWidth(getHandle(), selection_width);
    }

    @Override
    public boolean getSupportsTimeFiltering() {
        return nativeGetSupportsTimeFiltering(getHandle());
    }

    public CoreFeatureTilingMode getTilingMode() {
        // The native int is mapped back through CoreFeatureTilingMode.fromValue rather than
        // returned raw.
        return CoreFeatureTilingMode.fromValue(nativeGetTilingMode(getHandle()));
    }

    public void setTilingMode(CoreFeatureTilingMode tiling_mode) {
        // tiling_mode must not be null, because getValue is called on it before the native call.
        nativeSetTilingMode(getHandle(), tiling_mode.getValue());
    }

    @Override
    public CoreTimeValue getTimeInterval() {
        return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeInterval(getHandle()));
    }

    @Override
    public CoreTimeValue getTimeOffset() {
        return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeOffset(getHandle()));
    }

    @Override
    public void setTimeOffset(CoreTimeValue time_offset) {
        // A null offset is sent as handle 0.
        nativeSetTimeOffset(getHandle(), time_offset != null ? time_offset.getHandle() : 0);
    }

    public CoreDictionary getUnknownJSON() {
        // Returns the JSON that the native layer holds as unknown, wrapped as a CoreDictionary.
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    public void clearSelection() {
        nativeClearSelection(getHandle());
    }

    public CoreTask getSelectedFeatures() {
        // Returns the native result wrapped as a CoreTask rather than the selected features
        // themselves.
        return CoreTask.createCoreTaskFromHandle(nativeGetSelectedFeatures(getHandle()));
    }

    // Invoked from native code when the full time extent changes.
    @SuppressWarnings("unused")
    protected void onFullTimeExtentChanged() {
        // Reads the weak reference once into a local, so the listener cannot be collected between
        // the null check and the call.
        CoreFullTimeExtentChangedCallbackListener listener = mFullTimeExtentChangedCallbackListener != null ? mFullTimeExtentChangedCallbackListener.get() : null;
        // Nothing happens if no listener was set, if it was cleared by disposal, or if it has been
        // garbage-collected.
        if (listener != null) {
            listener.fullTimeExtentChanged();
        }
    }

    public void resetFeaturesVisible() {
        nativeResetFeaturesVisible(getHandle());
    }

    public void resetRenderer() {
        nativeResetRenderer(getHandle());
    }

    public void selectFeature(CoreFeature feature) {
        // A null feature is sent as handle 0.
        nativeSelectFeature(getHandle(), feature != null ? feature.getHandle() : 0);
    }

    public void selectFeatures(CoreVector features) {
        nativeSelectFeatures(getHandle(), features != null ? features.getHandle() : 0);
    }

    public CoreTask selectFeaturesWithQuery(CoreQueryParameters parameters, CoreSelectionMode mode) {
        // mode must not be null because getValue is called on it, while null parameters are sent
        // as handle 0.
        return CoreTask.createCoreTaskFromHandle(nativeSelectFeaturesWithQuery(getHandle(), parameters != null ? parameters.getHandle() : 0, mode.getValue()));
    }

    public void setFeatureVisible(CoreFeature feature, boolean visible) {
        // The visibility flag goes to native code for the single feature's handle, or for handle 0
        // when the feature is null.
        nativeSetFeatureVisible(getHandle(), feature != null ? feature.getHandle() : 0, visible);
    }

    public void setFeaturesVisible(CoreVector features, boolean visible)
    {
        nativeSetFeaturesVisible(getHandle(), features != null ? features.getHandle() : 0, visible);
    }

    @Override
    public void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener fullTimeExtentChangedCallbackListener) {
        // Removes any earlier registration first, so each layer has at most one native callback;
        // passing null therefore only unregisters.
        disposeFullTimeExtentChangedCallback();
        if (fullTimeExtentChangedCallbackListener != null) {
            // The weak reference is stored before native registration, so a notification that
            // arrives right after registering already finds the listener.
            mFullTimeExtentChangedCallbackListener = new WeakReference<>(fullTimeExtentChangedCallbackListener);
            // Passes this layer as the callback object and keeps the returned registration handle,
            // which teardown needs later.
            mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(mHandle, this);
        }
    }

    public void unselectFeature(CoreFeature feature)
    {
        nativeUnselectFeature(getHandle(), feature != null ? feature.getHandle() : 0);
    }

    public void unselectFeatures(CoreVector features)
    {
        nativeUnselectFeatures(getHandle(), features != null ? features.getHandle() : 0);
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Tears down the callback registration; any exception is printed instead of rethrown,
            // so super.finalize still runs.
            disposeInner();
        }
        catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreFeatureLayer.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    @Override
    protected void setHandle(long handle) {
        // Only stores the handle and releases nothing, so callers that replace a handle must free
        // the old one themselves, as the factory does.
        this.mHandle = handle;
    }

    @Override
    public void dispose() {
        try  {
            // The callback is torn down first, while mHandle is still set, because the native
            // teardown needs the layer handle; the finally block makes super.dispose run even if
            // that teardown throws.
            disposeInner();
        } finally {
            super.dispose();
        }
    }

    private void disposeInner() {
        // if was not disposed
        if (mDisposed.compareAndSet(false, true)) {
            // Reached only on the first dispose or finalize; later calls skip the teardown.
            disposeCallbacks();
        }
    }

    private void disposeCallbacks() {
        disposeFullTimeExtentChangedCallback();
    }

    private void disposeFullTimeExtentChangedCallback() {
        if (this.mFullTimeExtentChangedCallbackHandle != 0) {
            // Needs both the layer handle and the registration handle; both Java fields are then
            // cleared, so a repeat call does nothing.
            nativeDestroyFeatureLayerFullTimeExtentChangedCallback(this.mHandle, this.mFullTimeExtentChangedCallbackHandle);
            this.mFullTimeExtentChangedCallbackHandle = 0;
            this.mFullTimeExtentChangedCallbackListener = null;
        }
    }

    /**
     * Every native method is static and takes the layer handle first; object arguments cross as
     * handles, enums as ints, and the definition expression as a String going in and bytes coming
     * out.
     */
    private static native void nativeClearSelection(long handle);
    private static native long nativeCreateWithFeatureLayerItem(long item_handle);
    private static native long nativeCreateWithFeatureTable(long feature_table_handle);
    private static native long nativeCreateWithItem(long item_handle, long layer_id);
    private static native byte[] nativeGetDefinitionExpression(long handle);
    private static native long nativeGetDisplayFilterDefinition(long handle);
    private static native long nativeGetFeatureReduction(long handle);
    private static native long nativeGetFeatureTable(long handle);
    private static native long nativeGetFloorDefinition(long handle);
    private static native long nativeGetFullTimeExtent(long handle);
    private static native boolean nativeGetIsPopupEnabled(long handle);
    private static native boolean nativeGetIsTimeFilteringEnabled(long handle);
    private static native long nativeGetLabelDefinitions(long handle);
    private static native boolean nativeGetLabelsEnabled(long handle);
    private static native long nativeGetPopupDefinition(long handle);
    private static native long nativeGetRefreshInterval(long handle);
    private static native long nativeGetRenderer(long handle);
    private static native int nativeGetRenderingMode(long handle);
    private static native boolean nativeGetScaleSymbols(long handle);
    private static native long nativeGetSceneProperties(long handle);
    private static native long nativeGetSelectedFeatures(long handle);
    private static native long nativeGetSelectionColor(long handle);
    private static native double nativeGetSelectionWidth(long handle);
    private static native boolean nativeGetSupportsTimeFiltering(long handle);
    private static native int nativeGetTilingMode(long handle);
    private static native long nativeGetTimeInterval(long handle);
    private static native long nativeGetTimeOffset(long handle);
    private static native long nativeGetUnknownJSON(long handle);
    private static native long nativeGetUnsupportedJSON(long handle);
    private static native void nativeResetFeaturesVisible(long handle);
    private static native void nativeResetRenderer(long handle);
    private static native void nativeSelectFeature(long handle, long feature_handle);
    private static native void nativeSelectFeatures(long handle, long features_handle);
    private static native long nativeSelectFeaturesWithQuery(long handle, long parameters_handle, int mode);
    private static native void nativeSetDefinitionExpression(long handle, String definition_expression);
    private static native void nativeSetDisplayFilterDefinition(long handle, long display_filter_definition_handle);
    private static native void nativeSetFeatureReduction(long handle, long feature_reduction_handle);
    private static native void nativeSetFeatureVisible(long handle, long feature_handle, boolean visible);
    private static native void nativeSetFeaturesVisible(long handle, long features_handle, boolean visible);
    private static native void nativeSetFloorDefinition(long handle, long floor_definition_handle);
    /**
     * The listener parameter is typed Object and receives the layer itself; the long returned is
     * the registration handle.
     */
    private static native long nativeSetFullTimeExtentChangedCallback(long handle, Object listener);
    private static native void nativeDestroyFeatureLayerFullTimeExtentChangedCallback(long handle, long callback_handle);
    private static native void nativeSetIsPopupEnabled(long handle, boolean is_popup_enabled);
    private static native void nativeSetIsTimeFilteringEnabled(long handle, boolean is_time_filtering_enabled);
    private static native void nativeSetLabelDefinitions(long handle, long label_definitions_handle);
    private static native void nativeSetLabelsEnabled(long handle, boolean labels_enabled);
    private static native void nativeSetPopupDefinition(long handle, long popup_definition_handle);
    private static native void nativeSetRefreshInterval(long handle, long refresh_interval);
    private static native void nativeSetRenderer(long handle, long renderer_handle);
    private static native void nativeSetRenderingMode(long handle, int rendering_mode);
    private static native void nativeSetScaleSymbols(long handle, boolean scale_symbols);
    private static native void nativeSetSceneProperties(long handle, long scene_properties_handle);
    private static native void nativeSetSelectionColor(long handle, long selection_color_handle);
    private static native void nativeSetSelectionWidth(long handle, double selection_width);
    private static native void nativeSetTilingMode(long handle, int tiling_mode);
    private static native void nativeSetTimeOffset(long handle, long time_offset_handle);
    private static native void nativeUnselectFeature(long handle, long feature_handle);
    private static native void nativeUnselectFeatures(long handle, long features_handle);

}
